/*
 * Process-wide cache of presenters by string key. Each lookup first sweeps the cache, dropping
 * entries whose presenter reports itself not effective but never the entry being asked for, and
 * then returns that entry or null. A miss creates nothing; addPresenter is how entries get stored.
 */
package library.base.mvp.presenter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import library.base.mvp.IContract;

/**
 * <pre>
 *     desc   : 管理presenter 避免无限生成
 * </pre>
 */

public class PresenterManager implements IContract.IPresenterManager {

    private ConcurrentHashMap<String, BasePresenter> presenterCache;

    private PresenterManager() {
        presenterCache = new ConcurrentHashMap<>();
    }


    public static PresenterManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public BasePresenter getPresenter(String key) {
        // ConcurrentHashMap iterators tolerate removal during the walk, so entries can be dropped
        // inside this loop without ConcurrentModificationException.
        for (Map.Entry<String,BasePresenter > entry  :  presenterCache.entrySet()){

            if (entry.getKey() == null ||  entry.getValue() == null) {
                presenterCache.remove(entry.getKey());
                continue;
            }
            // The requested key is exempt, so its presenter is returned even when it is no longer
            // effective.
            if (!entry.getValue().isEffective() && !entry.getKey().equals(key)){
                presenterCache.remove(entry.getKey());
                continue;
            }
        }
        if (presenterCache.containsKey(key)) {
            return presenterCache.get(key);
        }
        return null;
    }

    @Override
    public void addPresenter(String key, BasePresenter basePresenter) {
        // Null keys and presenters are skipped because ConcurrentHashMap rejects nulls. An
        // existing entry under the same key is replaced.
        if (key == null || basePresenter == null) {
            return;
        }
        presenterCache.put(key, basePresenter);
    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that creation happen once across threads.
     */
    private static class InstanceHolder {
        private static PresenterManager INSTANCE = new PresenterManager();
    }


}

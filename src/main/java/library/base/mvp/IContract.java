package library.base.mvp;

import library.base.mvp.event.BaseEvent;
import library.base.mvp.presenter.BasePresenter;

/**
 * <pre>
 *     desc   : mvp 契约 IView IPresenter 接口契约类
 * </pre>
 */

public interface IContract {

    /**
     * mvp 中view 层的基本行为 响应handle Message 或者其余动作
     */
    interface IView {
        // 响应消息 （此为event 消息总线）的接收行为
        <E extends BaseEvent> void onEventMessageReceive(E e);
    }


    /**
     * 契约类 presenter 层
     */
    interface IPresenter {
    }

    /**
     * presenter 管理者
     */
    interface IPresenterManager {

        /**
         * Returns the presenter stored under this key, or null if there is none.
         */
        public BasePresenter getPresenter(String key);

        /**
         * Stores a presenter under a string key so later lookups reuse the same instance.
         */
        public void addPresenter(String key, BasePresenter basePresenter);
    }

}

package com.tuya.smart.framework;

import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.framework.config.EventModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The module apps of the router: which module class serves a route target, which modules take an
 * event, and the module app instances (made once from their class names).
 */
public class ModuleManager {
    private static final ModuleManager instance = new ModuleManager();
    private final Map<String, String> targetModules = new HashMap<>();
    private final Map<String, List<EventModule>> eventModules = new HashMap<>();
    private final Map<String, ModuleApp> apps = new HashMap<>();

    public static ModuleManager getInstance() {
        return instance;
    }

    /** The module class (a ModuleApp) that serves the target. */
    public synchronized void registerTarget(String target, String moduleClass) {
        targetModules.put(target, moduleClass);
    }

    /** The module (by class name) takes the event, on a worker thread when thread is true. */
    public synchronized void registerEvent(String event, String moduleClass, boolean thread) {
        EventModule module = new EventModule();
        module.name = moduleClass;
        module.thread = thread;
        List<EventModule> list = eventModules.get(event);
        if (list == null) {
            list = new ArrayList<>();
            eventModules.put(event, list);
        }
        list.add(module);
    }

    public synchronized String getModuleClassByTarget(String target) {
        return targetModules.get(target);
    }

    public synchronized List<EventModule> getEventModules(String event) {
        List<EventModule> list = eventModules.get(event);
        return list == null ? null : new ArrayList<>(list);
    }

    public ModuleApp findAppByTarget(String target) {
        String moduleClass = getModuleClassByTarget(target);
        return moduleClass == null ? null : findModuleApp(moduleClass);
    }

    /** The module app of that class, made on first use; null when it can't be made. */
    public synchronized ModuleApp findModuleApp(String moduleClass) {
        ModuleApp app = apps.get(moduleClass);
        if (app == null) {
            try {
                app = (ModuleApp) Class.forName(moduleClass).getDeclaredConstructor().newInstance();
                apps.put(moduleClass, app);
            } catch (ReflectiveOperationException | ClassCastException e) {
                return null;
            }
        }
        return app;
    }
}

/*
 * Checks scheme dispatch through SchemeServiceImpl. A target and an event are registered with the
 * ModuleManager singleton against PanelApp's class name. Then execute and sendEvent are called
 * once with the registered names and once with names nothing is registered for. PanelApp writes
 * every route and event call into the shared static list, and the test compares that list with the
 * two expected calls in order. It also checks that the target lookup gives back the registered
 * class name.
 */
package com.tuya.smart.framework;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tuya.smart.api.module.ModuleApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SchemeServiceImplTest {
    /**
     * Static because the test never holds a PanelApp instance; only its class name is registered.
     */
    public static final List<String> calls = new ArrayList<>();

    public static class PanelApp extends ModuleApp {
        @Override
        public void route(Context context, String target, Bundle params, int requestCode) {
            calls.add("route " + target + " " + params.getString("devId") + " " + requestCode);
        }

        @Override
        public void invokeEvent(String event, Bundle data) {
            calls.add("event " + event);
        }
    }

    @Test
    public void urlsRouteToTheirModuleAndEventsReachItsSubscribers() {
        // Cleared first because a static list outlives a single test method.
        calls.clear();
        ModuleManager.getInstance().registerTarget("panel", PanelApp.class.getName());
        ModuleManager.getInstance().registerEvent("global_user_event", PanelApp.class.getName(), false);
        SchemeServiceImpl service = new SchemeServiceImpl();

        service.execute(RuntimeEnvironment.getApplication(), "tuyaSmart://panel?devId=d1", null, 7);
        // No module is registered for this target and unknown_event has no subscriber, so neither
        // call may add anything to calls.
        service.execute(RuntimeEnvironment.getApplication(), "tuyaSmart://nothing", null, 1);
        service.sendEvent("global_user_event", new Bundle());
        service.sendEvent("unknown_event", new Bundle());

        assertEquals(List.of("route panel d1 7", "event global_user_event"), calls);
        assertEquals(PanelApp.class.getName(), service.getModuleClassByTarget("panel"));
    }
}

/*
 * Turns URLs into in-app navigation and dispatches named events to modules. A URL string is
 * parsed: web schemes go to the H5 service, while an accepted app scheme with a host becomes a
 * UrlBuilder targeting that host. That builder passes through the redirect service's interceptor
 * before routeToApp finds the module app for the target. Failures go to the route listener with a
 * code: 1 for an empty URL, a bad scheme, a missing host or target; 2 when there is no H5 service;
 * 3 when no app matches. sendEvent runs each subscriber on the UI thread or a worker.
 */
package com.tuya.smart.framework;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.api.logger.LogUtil;
import com.tuya.smart.api.module.ModuleApp;
import com.tuya.smart.api.router.UrlBuilder;
import com.tuya.smart.api.service.H5Service;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.api.service.RedirectService;
import com.tuya.smart.api.service.RouteEventListener;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.framework.config.EventModule;

import java.util.List;
import java.util.Set;

public class SchemeServiceImpl extends SchemeService {

    /**
     * Custom scheme set by setScheme; the literal default stays accepted by isSchemeSupport even
     * after this value is replaced.
     */
    private String appScheme = "tuyaSmart";

    private RouteEventListener routeEventListener;
    /**
     * Bound to the main looper at construction, so anything posted to it runs on the UI thread
     * whatever thread built this object.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void setScheme(String scheme) {
        appScheme = scheme;
    }

    @Override
    public String getAppScheme() {
        return appScheme;
    }

    @Override
    public boolean isSchemeSupport(String scheme) {
        if (TextUtils.isEmpty(scheme)) {
            return false;
        }

        // Both comparisons ignore case, so for example "MYAPP" passes when appScheme is "myapp".
        return ("tuyaSmart".equalsIgnoreCase(scheme)) || (scheme.equalsIgnoreCase(appScheme));
    }

    @Override
    public void execute(Context context, String url, Bundle extras, int requestCode) {
        if (TextUtils.isEmpty(url)) {
            if(routeEventListener != null) {
                routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, extras));
            }
            LogUtil.e("SchemeServiceImpl", "invalid url: " + url);
            return;
        }

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        // These comparisons are case sensitive: a URL starting with "HTTP" does not match here and
        // is checked as an app scheme below instead.
        if("http".equals(scheme) ||
                "https".equals(scheme) ||
                "file".equals(scheme)) {
            LogUtil.d("SchemeServiceImpl", "go web url");
            // The web URL is passed on with the original extras but without the request code.
            H5Service h5Service = (H5Service) MicroContext.getServiceManager().findServiceByInterface(H5Service.class.getName());
            if (h5Service != null) {
                h5Service.execute(context, url, extras);
            } else {
                if(routeEventListener != null) {
                    routeEventListener.onFaild(2, new UrlBuilder(context, "", url, requestCode, extras));
                }
                LogUtil.e("SchemeServiceImpl", "no H5Service found");
            }
            return;
        }

        if(!isSchemeSupport(scheme)) {
            LogUtil.w("SchemeServiceImpl", "Invalid scheme: " + url);
            if(routeEventListener != null) {
                routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, extras));
            }
            return;
        }

        String target = uri.getHost();
        if (TextUtils.isEmpty(target)) {
            if(routeEventListener != null) {
                routeEventListener.onFaild(1, new UrlBuilder(context, "", url, requestCode, extras));
            }
            LogUtil.e("SchemeServiceImpl", "TODO  invalid url, no target set: " + url);
            return;
        }


        Set<String> paramKeys = uri.getQueryParameterNames();
        Bundle params = new Bundle();
        if (paramKeys != null && !paramKeys.isEmpty()) {
            for (String paramKey : paramKeys) {
                params.putString(paramKey, uri.getQueryParameter(paramKey));
            }
        }
        // Extras are merged after the query parameters, so an extra with the same key wins: query
        // id=5 with extra id=7 routes with id=7. Query values are always stored as strings.
        if (extras != null) {
            params.putAll(extras);
        }

        UrlBuilder urlBuilder = new UrlBuilder(context, target, url);
        urlBuilder.putExtras(params);
        urlBuilder.setRequestCode(requestCode);

        execute(urlBuilder);
    }

    @Override
    public void execute(final UrlBuilder urlBuilder) {
        // A null builder also reaches the listener here, so a listener must accept a null argument
        // with code 1.
        if (urlBuilder == null || urlBuilder.target == null) {
            if(routeEventListener != null) {
                routeEventListener.onFaild(1, urlBuilder);
            }
            LogUtil.e("SchemeServiceImpl", "invalid urlBuilder app is null");
            return;
        }

        RedirectService redirectService = (RedirectService) MicroServiceManager
                .getInstance().findServiceByInterface(RedirectService.class.getName());
        // Without a redirect service the builder is routed at once; with one, routing happens only
        // when the callback's onContinue runs.
        if (redirectService != null) {
            LogUtil.d("SchemeServiceImpl", "urlBuilder redirect before: " + urlBuilder.target);
            redirectService.redirectUrl(urlBuilder, new RedirectService.InterceptorCallback() {
                @Override
                public void onContinue(UrlBuilder routerCallBack) {

                    // The interceptor may hand back a different builder; a null one falls back to
                    // the original.
                    routeToApp(null != routerCallBack? routerCallBack: urlBuilder);
                }

                @Override
                public void interceptor(String path) {
                    LogUtil.d("SchemeServiceImpl", "interceptor: " + path);
                }
            });
        } else {
            routeToApp(urlBuilder);
        }
    }

    @Override
    public void sendEvent(final String event, final Bundle data) {
        final ModuleManager appManager = ModuleManager.getInstance();
        List<EventModule> eventModules = appManager.getEventModules(event);
        // An event with no subscribed modules returns silently.
        if (eventModules == null) {
            return;
        }

        // The elapsed time covers dispatch on the calling thread only; handlers handed to the
        // executor or posted to the main handler finish after it is measured.
        long start = System.currentTimeMillis();
        for (final EventModule module : eventModules) {
            final ModuleApp app = appManager.findModuleApp(module.name);
            if (app == null) {
                LogUtil.e("SchemeServiceImpl", "no app found: " + module.name);
                continue;
            }

            // The check gives the same answer on every pass; every module receives the same event
            // and data objects, which may then be read on different threads.
            boolean isMain = Looper.myLooper() == Looper.getMainLooper();

            //当前线程为UI线程
            if (isMain) {

                //指定触发线程后，需要切换到指定线程执行
                if (module.thread) {
                    EventThreadExecutor.getInstance().execute(new EventThreadExecutor.NamedRunnable(module.name) {
                        @Override
                        public void run() {
                            app.invokeEvent(event, data);
                        }
                    });
                } else {
                    //继续在当前线程触发
                    app.invokeEvent(event, data);
                }
            } else {

                //当前线程为非UI线程，如果需要在子线程执行，直接触发
                if (module.thread) {
                    app.invokeEvent(event, data);
                } else {

                    //指定了需要在UI线程执行
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            app.invokeEvent(event, data);
                        }
                    });
                }
            }
        }

        LogUtil.d("SchemeServiceImpl", "invoke event " + event + "take: " + (System.currentTimeMillis() - start));
    }


    @Override
    public String getModuleClassByTarget(String target) {
        // Delegates to the module manager; no scheme parsing happens here.
        return ModuleManager.getInstance().getModuleClassByTarget(target);
    }

    @Override
    public void registerRouteEventListener(RouteEventListener listener) {
        // Only one listener is kept: registering again replaces it, and null turns off failure
        // reports.
        this.routeEventListener = listener;
    }

    /**
     * Called directly or from inside the redirect callback. The app receives the builder's
     * context, target, params and request code, not the builder itself.
     */
    private void routeToApp(UrlBuilder urlBuilder) {
        ModuleApp app = ModuleManager.getInstance().findAppByTarget(urlBuilder.target);
        if (app == null) {
            LogUtil.e("SchemeServiceImpl", "Invalid target, no app found: " + urlBuilder.target);
            if(routeEventListener != null) {
                routeEventListener.onFaild(3, urlBuilder);
            }
            return;
        }

        LogUtil.d("SchemeServiceImpl", "go: " + urlBuilder.target);

        app.route(urlBuilder.context, urlBuilder.target, urlBuilder.params, urlBuilder.requestCode);
    }

}

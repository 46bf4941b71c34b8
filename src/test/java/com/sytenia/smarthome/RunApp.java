package com.sytenia.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the program under Robolectric: the manifest's application, then the launcher activity
 * (or the activity named by -Dopen=class), clicks the views named by -Dclick=id1,id2 (resource
 * entry names), prints the view tree (ids and texts) and writes target/screenshots/run-X.png.
 * -Dtype=id=text,... sets texts before the clicks (an id=text among the clicks types in its turn, and
 * "@sms:phone" types the SMS code that the stand-in sent to that phone; "@launcher" among the clicks
 * starts the launcher again); -Daccount=phone:password adds that account to the stand-in back end,
 * -Ddevice=productKey:deviceName,... binds devices of its catalogue to that account and
 * -Drelease=versionCode publishes a newer build there;
 * -Dpush=json taps a push notification with that extraMap after the clicks. Permission requests are
 * answered as a user who allows them. -Dapp=class starts another Application than the manifest's
 * (the standalone module apps). -Dextra=key=value,... puts extras into the intent that starts the first
 * activity (the launcher or -Dopen's): strings, or key:int=5, key:long=5, key:boolean=true where the
 * activity reads the extra as that type (getIntExtra...).
 * mvn test-compile exec:exec@run-app [-Dclick=...] [-Dtype=...] [-Daccount=...] [-Ddevice=...] [-Drelease=...] [-Dopen=...] [-Dextra=...] [-Dapp=...] [-Dpush=...]
 */
public class RunApp {
    private static final String SMS_CODES = "runapp.smsCodes";

    public static void main(String[] args) {
        Result r = new JUnitCore().run(Run.class);
        r.getFailures().forEach(f -> {
            System.out.println("FAILED: " + f.getMessage());
            System.out.println(f.getTrace());
        });
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    /** Takes the application from -Dapp when it is given. */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> test) throws org.junit.runners.model.InitializationError {
            super(test, defaultInjector().bind(GlobalConfigProvider.class, Runner::config).build());
            // the loopback stand-in of the outside clouds, up before the application starts: it
            // sets the one URL setting (app.baseUrl) that the application's init reads
            try {
                com.sytenia.stubserver.StubServer server = com.sytenia.stubserver.StubServer.start();
                // the SMS codes it sends, for -Dclick's "@sms:phone" (a JDK map: the test runs in Robolectric's class loader)
                System.getProperties().put(SMS_CODES, server.state.smsCodes);
                System.out.println("stand-in server: " + server.baseUrl());
                String account = System.getProperty("account", "");
                if (!account.isEmpty()) addAccount(server, account.split(":", 2)[0], account.split(":", 2)[1]);
                // -Ddevice=productKey:deviceName,...: catalogue devices the account bound earlier
                for (String device : System.getProperty("device", "").split(",")) {
                    if (device.isEmpty()) continue;
                    server.state.bind(account.split(":", 2)[0], device.split(":", 2)[0], device.split(":", 2)[1]);
                    System.out.println("device on the account: " + device);
                }
                // -Drelease=versionCode: a newer build the back end publishes
                if (!System.getProperty("release", "").isEmpty()) server.publish(Integer.parseInt(System.getProperty("release")));
            } catch (java.io.IOException e) {
                throw new org.junit.runners.model.InitializationError(e);
            }
        }

        /**
         * -Daccount=phone:password: registers the account on the stand-in back end (SMS code, then
         * register with the password hash the login screen sends: MD5 of phone + password).
         */
        private static void addAccount(com.sytenia.stubserver.StubServer server, String phone, String password) throws java.io.IOException {
            post(server, "rest/oauth/sms", "{\"telephone\":\"" + phone + "\"}");
            String hash;
            try {
                StringBuilder h = new StringBuilder();
                for (byte b : java.security.MessageDigest.getInstance("MD5").digest((phone + password).getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                    h.append(String.format("%02x", b));
                }
                hash = h.toString();
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
            post(server, "rest/oauth/register", "{\"telephone\":\"" + phone + "\",\"password\":\"" + hash
                    + "\",\"code\":\"" + server.state.smsCodes.get(phone) + "\"}");
            System.out.println("account on the stand-in back end: " + phone);
        }

        private static void post(com.sytenia.stubserver.StubServer server, String path, String json) throws java.io.IOException {
            java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.baseUrl() + "/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (java.io.OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            c.getInputStream().close();
        }

        private static Config config() {
            String app = System.getProperty("app", "");
            if (app.isEmpty()) return new Config.Builder().build();
            try {
                return new Config.Builder().setApplication(Class.forName(app).asSubclass(android.app.Application.class)).build();
            } catch (ClassNotFoundException e) {
                throw new IllegalArgumentException("no application class " + app, e);
            }
        }
    }

    @RunWith(Runner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Run {
        @Test
        public void run() throws Exception {
            String open = System.getProperty("open", "");
            Intent intent;
            if (open.isEmpty()) {
                intent = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
                if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
            } else {
                intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), open);
            }
            for (String extra : System.getProperty("extra", "").split(",")) {
                if (!extra.isBlank()) extra(intent, extra);
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = follow(Robolectric.buildActivity(cls, intent).setup().visible().get());
            for (String pair : System.getProperty("type", "").split(",")) {
                if (!pair.isBlank()) type(activity, pair);
            }
            for (String id : System.getProperty("click", "").split(",")) {
                if (id.isBlank()) continue;
                if (id.contains("=")) {
                    type(activity, id);
                    continue;
                }
                if (id.trim().equals("@launcher")) {
                    // the user starts the app again from the launcher
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    System.out.println("launcher again");
                    activity = follow(Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                            .asSubclass(Activity.class), launch).setup().visible().get());
                    continue;
                }
                int res = activity.getResources().getIdentifier(id.trim(), "id", activity.getPackageName());
                View v = res == 0 ? null : activity.findViewById(res);
                if (v == null) throw new IllegalStateException("no view with id " + id);
                System.out.println("click #" + id);
                v.performClick();
                activity = follow(activity);
            }
            String push = System.getProperty("push", "");
            if (!push.isEmpty()) {
                // the user taps a push notification: the push SDK hands the tap to the app's receiver
                System.out.println("push opened " + push);
                activity.sendBroadcast(new Intent(com.alibaba.sdk.android.push.MessageReceiver.ACTION_OPENED)
                        .setPackage(activity.getPackageName()).putExtra("extraMap", push));
                activity = follow(activity);
            }
            System.out.println("== " + activity.getClass().getName());
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != null) {
                System.out.println("last toast: \"" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + "\"");
            }
            print(activity.getWindow().getDecorView(), "");
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File("target/screenshots/run-" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream f = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            System.out.println("screenshot: " + out);
        }

        /**
         * Lets the main looper and the background work run (up to -Dwait seconds, 6 unless given), then goes on to the
         * activity that this one (or the application, for ARouter's jumps) started, as often as one
         * is started.
         */
        private static Activity follow(Activity activity) throws Exception {
            for (int hop = 0; hop < 5; hop++) {
                Intent next = null;
                for (int i = 0; i < 10 * Integer.getInteger("wait", 6) && next == null; i++) {
                    ShadowLooper.idleMainLooper();
                    allow(activity);
                    next = Shadows.shadowOf(activity).getNextStartedActivity();
                    if (next == null) next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    // an intent without a component (the system's permission dialog) is no screen of the app
                    if (next != null && next.getComponent() == null) next = null;
                    if (next == null) Thread.sleep(100);
                }
                if (next == null || next.getComponent() == null) return activity;
                System.out.println("started " + next.getComponent().getClassName());
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(cls, next).setup().visible().get();
            }
            return activity;
        }

        /**
         * id=text: types text into the view; "@sms:phone" stands for the last SMS code that the
         * stand-in back end sent to that phone (what the user reads on the phone).
         */
        private static void type(Activity activity, String pair) {
            String id = pair.split("=", 2)[0].trim();
            String text = pair.split("=", 2)[1];
            if (text.startsWith("@sms:")) text = String.valueOf(((java.util.Map<?, ?>) System.getProperties().get(SMS_CODES)).get(text.substring(5)));
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View v = res == 0 ? null : activity.findViewById(res);
            if (!(v instanceof TextView)) throw new IllegalStateException("no text view with id " + id);
            System.out.println("type #" + id);
            ((TextView) v).setText(text);
        }

        /** key=value (a string), key:int=5, key:long=5 or key:boolean=true: one extra of the starting intent. */
        private static void extra(Intent intent, String pair) {
            String key = pair.split("=", 2)[0].trim();
            String value = pair.split("=", 2)[1];
            String type = key.contains(":") ? key.substring(key.indexOf(':') + 1) : "string";
            key = key.contains(":") ? key.substring(0, key.indexOf(':')) : key;
            System.out.println("extra " + key + " (" + type + ")");
            switch (type) {
                case "int": intent.putExtra(key, Integer.parseInt(value)); break;
                case "long": intent.putExtra(key, Long.parseLong(value)); break;
                case "boolean": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "string": intent.putExtra(key, value); break;
                default: throw new IllegalArgumentException("extra type " + type + ": string, int, long or boolean");
            }
        }

        private static final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

        /** Answers the screen's permission request as a user who allows it (no system dialog runs here). */
        private static void allow(Activity activity) {
            ShadowActivity.PermissionsRequest request = Shadows.shadowOf(activity).getLastRequestedPermission();
            if (request == null || !answered.add(request)) return;
            System.out.println("allow " + String.join(",", request.requestedPermissions));
            Shadows.shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(results, android.content.pm.PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        private static void print(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            StringBuilder sb = new StringBuilder(indent).append(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException e) {
                    sb.append(" #").append(v.getId());
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(": \"").append(((TextView) v).getText()).append('"');
            }
            System.out.println(sb);
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }
    }
}

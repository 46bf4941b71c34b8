package com.sytenia.smarthome;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.pluginapi.config.GlobalConfigProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the program under Robolectric: the manifest's application, then the launcher activity
 * (or the activity named by -Dopen=class), clicks the views named by -Dclick=id1,id2 (resource
 * entry names), prints the view tree (ids and texts, and the dialog or popup shown on top) and writes
 * target/screenshots/run-X.png.
 * A click names "id", "id#N" (the N-th shown view with that id, counted from 1 in the printed tree:
 * a list's rows, the tabs) or "@text:word" (the view showing that text), looked up first in the dialog or
 * popup on top; the nearest clickable view from it up takes the tap (a list row: the list's item click);
 * "id*N" taps it N times, a user's quick taps apart, then waits once.
 * "@ime:id" performs the keyboard's action (the field's imeOptions: search, done...) on a text field;
 * "@open:class" opens that activity from the current one (the signed-in session stays), with -Dextra's
 * extras; "@pick:path" gives that picture file to the photo picker or camera that the screen started for a
 * result (RESULT_OK, the file's Uri; a camera's EXTRA_OUTPUT gets the file), or shows it to the scan
 * camera on the screen. A screen that finishes goes back to the one under it, with its result (one that finishes
 * on it goes back in its turn, with its own); "@back"
 * presses the phone's back key on the dialog or popup on top, else on the screen.
 * -Dtype=id=text,... sets texts before the clicks (an id=text among the clicks types in its turn, and
 * "@sms:phone" types the SMS code that the stand-in sent to that phone; "@launcher" among the clicks
 * starts the launcher again); -Daccount=phone:password adds that account to the stand-in back end,
 * -Ddevice=productKey:deviceName,... binds devices of its catalogue to that account and
 * -Drelease=versionCode publishes a newer build there;
 * -Dpush=json taps a push notification with that extraMap after the clicks (with -Dpushtitle=title the
 * notification arrives instead, as a doorbell's ring does). Permission requests are
 * answered as a user who allows them, through the request's own path. -Dapp=class starts another
 * Application than the manifest's (the standalone module apps). -Dextra=key=value,... puts extras into the intent that starts the first
 * activity (the launcher or -Dopen's), or @open's where the clicks have one: strings, or key:int=5,
 * key:long=5, key:boolean=true where the activity reads the extra as that type (getIntExtra...).
 * -Dwifi=SSID puts the phone on that Wi-Fi network (connected, in the scan results) before the first screen.
 * mvn test-compile exec:exec@run-app [-Dclick=...] [-Dtype=...] [-Daccount=...] [-Ddevice=...] [-Drelease=...] [-Dopen=...] [-Dextra=...] [-Dapp=...] [-Dpush=...] [-Dwifi=...]
 */
public class RunApp {
    private static final String SMS_CODES = "runapp.smsCodes";
    private static final String LOCKS = "runapp.locks";
    private static final String FILES = "runapp.files";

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
                // -Ddevice=productKey:deviceName,...: catalogue devices the account bound earlier (iotId -> productKey:name,
                // and the back end's files, for the locks' databases that the run leaves there: JDK maps, as SMS_CODES)
                java.util.Map<String, String> locks = new java.util.LinkedHashMap<>();
                System.getProperties().put(LOCKS, locks);
                System.getProperties().put(FILES, server.state.files);
                for (String device : System.getProperty("device", "").split(",")) {
                    if (device.isEmpty()) continue;
                    com.sytenia.stubserver.StubState.Device d = server.state.bind(account.split(":", 2)[0], device.split(":", 2)[0], device.split(":", 2)[1]);
                    locks.put(d.iotId, d.productKey + ":" + d.nickName + ":" + d.deviceName);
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
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    public static class Run {
        @Test
        public void run() throws Exception {
            String wifi = System.getProperty("wifi", "");
            if (!wifi.isEmpty()) wifi(wifi);
            lockDatabases();
            String open = System.getProperty("open", "");
            Intent intent;
            if (open.isEmpty()) {
                intent = RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
                if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
            } else {
                intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), open);
            }
            // the extras go to @open's screen where the clicks open one, else to the first screen
            if (!System.getProperty("click", "").contains("@open:")) extras(intent);
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = follow(start(cls, intent));
            for (String pair : System.getProperty("type", "").split(",")) {
                if (!pair.isBlank()) type(activity, pair);
            }
            for (String id : System.getProperty("click", "").split(",")) {
                if (id.isBlank()) continue;
                String click = id.trim();
                if (click.startsWith("@open:")) {
                    // the current screen opens that one, as its own startActivity would
                    Intent next = new Intent().setClassName(activity, click.substring(6));
                    extras(next);
                    System.out.println("open " + click.substring(6));
                    activity.startActivity(next);
                } else if (click.startsWith("@pick:")) {
                    pick(activity, click.substring(6));
                } else if (click.startsWith("@ime:")) {
                    // the keyboard's action key (search, done...) on that text field
                    TextView field = (TextView) find(activity, click.substring(5));
                    int action = field.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                    if (action == EditorInfo.IME_ACTION_UNSPECIFIED) {
                        action = field.focusSearch(View.FOCUS_FORWARD) != null ? EditorInfo.IME_ACTION_NEXT : EditorInfo.IME_ACTION_DONE;
                    }
                    System.out.println("keyboard action " + action + " on " + describe(field));
                    field.onEditorAction(action);
                } else if (click.contains("=") && !click.startsWith("@text:")) {
                    type(activity, id);
                    continue;
                } else if (click.equals("@back")) {
                    back(activity);
                } else if (click.equals("@launcher")) {
                    // the user starts the app again from the launcher
                    Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                    System.out.println("launcher again");
                    back.clear();
                    activity = follow(start(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch));
                    continue;
                } else {
                    // "id*N": N taps on that view, a user's quick taps apart (150 ms of the looper's clock), then the one wait
                    String[] starred = click.split("\\*(?=\\d+$)");
                    int taps = starred.length > 1 ? Integer.parseInt(starred[1]) : 1;
                    View v = find(activity, starred[0]);
                    String shown = v.isShown() ? "" : " (not shown)";
                    View tapped = tap(v);
                    for (int t = 1; t < taps; t++) {
                        ShadowLooper.idleMainLooper(150, java.util.concurrent.TimeUnit.MILLISECONDS);
                        tap(v);
                    }
                    System.out.println("click " + click + ": " + describe(v) + (tapped == v ? "" : " (taps " + describe(tapped) + ")") + shown);
                }
                activity = follow(activity);
            }
            String push = System.getProperty("push", "");
            if (!push.isEmpty() && !System.getProperty("pushtitle", "").isEmpty()) {
                // a notification arrives (a doorbell's ring: -Dpushtitle=门铃呼叫): the push SDK hands it to the app's receiver
                System.out.println("push arrived " + System.getProperty("pushtitle") + " " + push);
                activity.sendBroadcast(new Intent(com.alibaba.sdk.android.push.MessageReceiver.ACTION_NOTIFICATION)
                        .setPackage(activity.getPackageName()).putExtra("title", System.getProperty("pushtitle")).putExtra("extraMap", push));
                activity = follow(activity);
            } else if (!push.isEmpty()) {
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
            List<View> windows = windows(activity);
            for (int i = windows.size() - 1; i >= 0; i--) {
                if (i < windows.size() - 1) System.out.println("== on top: " + (((android.view.WindowManager.LayoutParams) windows.get(i).getLayoutParams()).type
                        == android.view.WindowManager.LayoutParams.TYPE_APPLICATION ? "dialog" : "popup window"));
                print(windows.get(i), "");
            }
            // the screen and the dialogs and popups on it, each window where it lies
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            for (int i = windows.size() - 1; i >= 0; i--) {
                int[] at = new int[2];
                windows.get(i).getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                windows.get(i).draw(canvas);
                canvas.restore();
            }
            File out = new File("target/screenshots/run-" + activity.getClass().getSimpleName() + ".png");
            out.getParentFile().mkdirs();
            try (FileOutputStream f = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, f);
            }
            System.out.println("screenshot: " + out);
        }

        /** The screens under the current one, newest first, the request code that started each followed screen and each screen's controller. */
        private static final Deque<Activity> back = new ArrayDeque<>();
        private static final Map<Activity, Integer> requestCodes = new IdentityHashMap<>();
        private static final Map<Activity, ActivityController<? extends Activity>> controllers = new IdentityHashMap<>();
        /** The screens that are covered, paused and stopped. */
        private static final java.util.Set<Activity> stopped = java.util.Collections.newSetFromMap(new IdentityHashMap<>());
        /** The last request for a result that went outside the app (a photo picker, the camera), and the screen that made it. */
        private static ShadowActivity.IntentForResult pickRequest;
        private static Activity picker;

        /**
         * Lets the main looper (its clock moving with the wait) and the background work run (up to -Dwait seconds, 6 unless
         * given), then goes on to the activity that this one (or the application, for ARouter's jumps) started, as often as one
         * is started. The screen it covers is paused and stopped. A screen that finishes goes back to the one under it, with
         * its result where it was started for one; that one is resumed (or, finishing on it, goes back in its turn) and the
         * finished one destroyed.
         */
        private static Activity follow(Activity activity) throws Exception {
            for (int hop = 0; hop < 5; hop++) {
                ShadowActivity.IntentForResult next = null;
                for (int i = 0; i < 10 * Integer.getInteger("wait", 6) && next == null; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    next = Shadows.shadowOf(activity).getNextStartedActivityForResult();
                    // an intent without a component (the system's permission dialog, photo picker or camera) is no screen of the app
                    if (next != null && next.intent.getComponent() == null) {
                        if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.intent.getAction())) {
                            allow(activity, next);
                        } else if (next.requestCode >= 0) {
                            pickRequest = next;
                            picker = activity;
                        }
                        next = null;
                    }
                    if (next == null && activity.isFinishing() && !back.isEmpty()) break;
                    if (next == null) Thread.sleep(100);
                }
                if (next == null) {
                    if (!activity.isFinishing() || back.isEmpty()) return activity;
                    Activity under = back.pop();
                    ActivityController<? extends Activity> finished = controllers.remove(activity);
                    // a covered screen that finishes is stopped already
                    boolean shown = !stopped.remove(activity);
                    if (finished != null && shown) finished.pause();
                    ShadowActivity done = Shadows.shadowOf(activity);
                    if (requestCodes.getOrDefault(activity, -1) >= 0 && !under.isFinishing()) {
                        Shadows.shadowOf(under).receiveResult(activity.getIntent(), done.getResultCode(), done.getResultIntent());
                    }
                    System.out.println("back to " + under.getClass().getName() + " (result " + done.getResultCode() + ")");
                    if (finished != null) (shown ? finished.stop() : finished).destroy();
                    activity = under;
                    // one that finishes on that result (or had finished) goes back in its turn, with its own result
                    if (under.isFinishing() && !back.isEmpty()) continue;
                    if (controllers.containsKey(under)) controllers.get(under).restart().resume();
                    stopped.remove(under);
                    continue;
                }
                System.out.println("started " + next.intent.getComponent().getClassName());
                Class<? extends Activity> cls = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
                if (!activity.isFinishing()) back.push(activity);
                ActivityController<? extends Activity> covered = activity.isFinishing() ? controllers.remove(activity) : controllers.get(activity);
                if (covered != null) covered.pause();
                activity = start(cls, next.intent);
                requestCodes.put(activity, next.requestCode);
                if (covered != null) covered.stop();
                if (covered != null && covered.get().isFinishing()) covered.destroy();
                else if (covered != null) stopped.add(covered.get());
            }
            return activity;
        }

        /** Creates, starts, resumes and shows the screen, as the system does, and keeps its controller for its later states. */
        private static Activity start(Class<? extends Activity> cls, Intent intent) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup().visible();
            controllers.put(controller.get(), controller);
            return controller.get();
        }

        /** "@back": the phone's back key, pressed and let go, on the dialog or popup on top, else on the screen. */
        private static void back(Activity activity) {
            View top = windows(activity).get(0);
            System.out.println("back key on " + (top == activity.getWindow().getDecorView() ? activity.getClass().getName() : "the window on top"));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            top.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        }

        /**
         * "@pick:path": the photo picker or camera that the screen started for a result gives back that file's
         * picture as a user's pick does (RESULT_OK, the file's Uri as data; a camera writes it to its EXTRA_OUTPUT).
         * A screen showing the scan camera's view (ScanKit's RemoteView) sees the picture through the camera instead.
         */
        private static void pick(Activity activity, String path) throws Exception {
            File file = new File(path).getAbsoluteFile();
            if (!file.isFile()) throw new IllegalArgumentException("no picture file " + path);
            if (pickRequest != null && picker == activity) {
                ShadowActivity.IntentForResult request = pickRequest;
                pickRequest = null;
                android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
                if (output != null) {
                    try (java.io.OutputStream o = activity.getContentResolver().openOutputStream(output)) {
                        java.nio.file.Files.copy(file.toPath(), o);
                    }
                }
                System.out.println("pick " + file + " for " + request.intent.getAction() + (output == null ? "" : " into " + output));
                Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
                return;
            }
            List<View> cameras = new ArrayList<>();
            collect(activity.getWindow().getDecorView(), v -> v instanceof com.huawei.hms.hmsscankit.RemoteView, cameras);
            if (cameras.isEmpty()) throw new IllegalStateException("the screen asked for no picture and shows no scan camera");
            System.out.println("the scan camera sees " + file);
            ((com.huawei.hms.hmsscankit.RemoteView) cameras.get(0)).onFrame(android.graphics.BitmapFactory.decodeFile(file.getPath()));
        }

        /**
         * -Dwifi=SSID: the phone is on that Wi-Fi network, as a user's phone is when setting a device up: connected
         * (WifiManager's connection and DHCP info, ConnectivityManager's active network) and in the scan results.
         * Its addresses are the loopback's, where the stand-ins run.
         */
        private static void wifi(String ssid) {
            android.app.Application app = RuntimeEnvironment.getApplication();
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) app.getSystemService(android.content.Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = org.robolectric.shadows.ShadowWifiInfo.newInstance();
            org.robolectric.shadows.ShadowWifiInfo shadowInfo = Shadows.shadowOf(info);
            shadowInfo.setSSID(ssid);
            shadowInfo.setBSSID("02:00:00:00:00:01");
            shadowInfo.setNetworkId(1);
            shadowInfo.setSupplicantState(android.net.wifi.SupplicantState.COMPLETED);
            shadowInfo.setFrequency(2437);
            shadowInfo.setRssi(-50);
            shadowInfo.setInetAddress(java.net.InetAddress.getLoopbackAddress());
            Shadows.shadowOf(wifi).setConnectionInfo(info);
            android.net.wifi.ScanResult scan = new android.net.wifi.ScanResult();
            scan.SSID = ssid;
            scan.BSSID = "02:00:00:00:00:01";
            scan.capabilities = "[WPA2-PSK-CCMP][ESS]";
            scan.frequency = 2437;
            scan.level = -50;
            Shadows.shadowOf(wifi).setScanResults(java.util.Collections.singletonList(scan));
            android.net.DhcpInfo dhcp = new android.net.DhcpInfo();
            dhcp.ipAddress = dhcp.gateway = dhcp.dns1 = 0x0100007f; // 127.0.0.1, low byte first
            dhcp.netmask = 0x000000ff;
            Shadows.shadowOf(wifi).setDhcpInfo(dhcp);
            Shadows.shadowOf((android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                            android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
            System.out.println("wifi " + ssid);
        }

        /**
         * The screen's windows, top first: the dialogs and popups shown over it (those added after its own window, then
         * its own added before it: shown while it was created), then its own.
         */
        private static List<View> windows(Activity activity) {
            View decor = activity.getWindow().getDecorView();
            List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
            List<View> windows = new ArrayList<>();
            for (int i = roots.size() - 1; i >= 0; i--) {
                View r = roots.get(i);
                if (r != decor && r.isShown() && ((android.view.WindowManager.LayoutParams) r.getLayoutParams()).type
                        != android.view.WindowManager.LayoutParams.TYPE_BASE_APPLICATION
                        && (i > roots.indexOf(decor) || owner(r.getContext()) == activity)) windows.add(r);
            }
            windows.add(decor);
            return windows;
        }

        /** The activity that a window's context is, or wraps (a dialog's theme wrapper). */
        private static Activity owner(android.content.Context context) {
            while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
                context = ((android.content.ContextWrapper) context).getBaseContext();
            }
            return context instanceof Activity ? (Activity) context : null;
        }

        /**
         * The view named by "id", "id#N" (the N-th shown view with that id, counted from 1 in the printed tree's
         * order: list rows, tabs) or "@text:word" (the view showing that text), in the top window that has one
         * (a dialog or popup over the screen, else the screen).
         */
        private static View find(Activity activity, String target) {
            boolean text = target.startsWith("@text:");
            String name = text ? target.substring(6) : target.contains("#") ? target.substring(0, target.indexOf('#')) : target;
            int n = !text && target.contains("#") ? Integer.parseInt(target.substring(target.indexOf('#') + 1)) : 1;
            int res = text ? 0 : activity.getResources().getIdentifier(name, "id", activity.getPackageName());
            if (!text && res == 0) throw new IllegalStateException("no id " + name);
            for (View window : windows(activity)) {
                List<View> found = new ArrayList<>();
                collect(window, v -> text ? v instanceof TextView && name.equals(((TextView) v).getText().toString().trim()) : v.getId() == res, found);
                if (found.isEmpty()) continue;
                if (found.size() < n) throw new IllegalStateException(found.size() + " shown views " + name + ", no " + target);
                return found.get(n - 1);
            }
            // a plain id that no window shows: the screen's view, hidden as it is (as the clicks always took it)
            View hidden = text || n != 1 ? null : activity.findViewById(res);
            if (hidden == null) throw new IllegalStateException("no shown view " + target);
            return hidden;
        }

        /** The shown views under v (v too) that match, in the printed tree's order. */
        private static void collect(View v, java.util.function.Predicate<View> match, List<View> found) {
            if (v.getVisibility() != View.VISIBLE) return;
            if (match.test(v)) found.add(v);
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
            }
        }

        /**
         * Taps v as a finger does: the nearest clickable view from v up takes it (a list's row: the list's item click), by a
         * touch on the screen where it shows; one that no touch reaches there (hidden, covered) is clicked, and the runner says so.
         */
        private static View tap(View v) {
            for (View t = v; t.getParent() instanceof View; t = (View) t.getParent()) {
                if (t.isClickable()) {
                    android.graphics.Rect r = new android.graphics.Rect();
                    if (t.isShown() && t.getGlobalVisibleRect(r) && LayoutCheck.touched(t.getRootView(), r.centerX(), r.centerY()) == t) {
                        LayoutCheck.touch(t.getRootView(), r.centerX(), r.centerY());
                    } else {
                        System.out.println("not reached by a touch: " + describe(t) + (t.isShown() ? " " + LayoutCheck.place(t) : " (not shown)"));
                        t.performClick();
                    }
                    return t;
                }
                if (t.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) t.getParent();
                    int position = list.getPositionForView(t);
                    list.performItemClick(t, position, list.getItemIdAtPosition(position));
                    return t;
                }
            }
            v.performClick();
            return v;
        }

        /**
         * id=text: types text into the view (id or id#N, as the clicks name it), or turns a wheel to that item; "@sms:phone" stands for the last
         * SMS code that the stand-in back end sent to that phone (what the user reads on the phone).
         */
        private static void type(Activity activity, String pair) {
            String id = pair.split("=", 2)[0].trim();
            String text = pair.split("=", 2)[1];
            if (text.startsWith("@sms:")) text = String.valueOf(((java.util.Map<?, ?>) System.getProperties().get(SMS_CODES)).get(text.substring(5)));
            View v = find(activity, id);
            if (v instanceof com.contrarywind.view.WheelView) {
                turn((com.contrarywind.view.WheelView) v, text);
                return;
            }
            if (!(v instanceof TextView)) throw new IllegalStateException("no text view with id " + id);
            System.out.println("type #" + id);
            ((TextView) v).setText(text);
        }

        /** id=text on a wheel: turns it to the item that shows that text, where a user's drag leaves it. */
        private static void turn(com.contrarywind.view.WheelView wheel, String text) {
            com.contrarywind.adapter.WheelAdapter<?> items = wheel.getAdapter();
            for (int i = 0; items != null && i < items.getItemsCount(); i++) {
                if (text.equals(String.valueOf(items.getItem(i)))) {
                    System.out.println("turn " + describe(wheel) + " to " + text);
                    wheel.setCurrentItem(i);
                    return;
                }
            }
            throw new IllegalStateException("no item " + text + " on " + describe(wheel));
        }

        /** -Dextra's extras into the intent. */
        private static void extras(Intent intent) {
            for (String extra : System.getProperty("extra", "").split(",")) {
                if (!extra.isBlank()) extra(intent, extra);
            }
        }

        /**
         * The database of each lock that -Ddevice bound, as the phone that added the lock uploaded it
         * (the app's own lock database with the lock as its default record, as the add-lock flow writes it from
         * the lock's QR code, and the phone's account as the lock's first user, its admin), left on the back end.
         * The device's name stands for the QR code's MAC, serial and node id.
         */
        @SuppressWarnings("unchecked")
        private static void lockDatabases() {
            android.content.Context app = RuntimeEnvironment.getApplication();
            java.util.Map<String, String> locks = (java.util.Map<String, String>) System.getProperties().get(LOCKS);
            for (java.util.Map.Entry<String, String> lock : locks.entrySet()) {
                String productKey = lock.getValue().split(":", 2)[0];
                if (!com.belderix.sytenia.aep.living.page.ilopmain.NewNetEthernetActivity.hasLockDevices(productKey)) continue;
                com.smart.lock.utils.DB_Utils.setProductkey_Mac(app, productKey, lock.getKey().replaceAll(":", "&"));
                com.smart.lock.db.bean.DeviceInfo record = new com.smart.lock.db.bean.DeviceInfo();
                String qr = lock.getValue().split(":", 3)[2];
                record.setDeviceName(lock.getValue().split(":", 3)[1]);
                record.setBleMac(qr);
                record.setDeviceSn(qr);
                record.setDeviceNodeId(qr);
                record.setUserId((short) 1);
                record.setDeviceDefault(true);
                com.smart.lock.db.dao.DeviceInfoDao.getInstance(app).insert(record);
                com.smart.lock.db.bean.DeviceUser owner = new com.smart.lock.db.bean.DeviceUser();
                owner.setDevNodeId(qr);
                owner.setUserId((short) 1);
                owner.setUserPermission((byte) 1);
                owner.setUserName(System.getProperty("account").split(":", 2)[0]);
                com.smart.lock.db.dao.DeviceUserDao.getInstance(app).insert(owner);
                com.smart.lock.db.helper.DtDatabaseHelper.getHelper(app).close();
                String name = com.smart.lock.utils.DB_Utils.getDB_Name(app);
                try {
                    ((java.util.Map<String, byte[]>) System.getProperties().get(FILES)).put(new com.smart.lock.entity.UploadBody(name).getFilePath() + name,
                            java.nio.file.Files.readAllBytes(new File(com.smart.lock.utils.DB_Utils.getDBPath(app)).toPath()));
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                com.smart.lock.db.helper.DtDatabaseHelper.getHelper(app).deleteDatabse(app, com.smart.lock.utils.DB_Utils.getDBNameLists(app));
                System.out.println("lock database on the back end: " + name);
            }
            com.smart.lock.utils.DB_Utils.clearProductkey_Mac(app);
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

        /**
         * Answers the screen's permission request (the system's dialog that it started for a result) as a user who allows
         * it: the permissions granted, and the dialog's result back through the screen's own path (onRequestPermissionsResult).
         */
        private static void allow(Activity activity, ShadowActivity.IntentForResult request) {
            String[] permissions = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            System.out.println("allow " + String.join(",", permissions));
            Shadows.shadowOf(activity.getApplication()).grantPermissions(permissions);
            int[] results = new int[permissions.length];
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            Shadows.shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        }

        /** Each shown view with its place on the screen and size in px, and what keeps it from a user (LayoutCheck). */
        private static void print(View v, String indent) {
            if (v.getVisibility() != View.VISIBLE) return;
            String fault = LayoutCheck.fault(v.getRootView(), v);
            System.out.println(indent + describe(v) + " " + LayoutCheck.place(v) + (fault == null ? "" : "  !! " + fault));
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
            }
        }

        /** Class, id (as the clicks name it: "android:" for the platform's ids) and text of a view. */
        private static String describe(View v) {
            StringBuilder sb = new StringBuilder(v.getClass().getSimpleName());
            if (v.getId() != View.NO_ID) {
                try {
                    sb.append(" #").append("android".equals(v.getResources().getResourcePackageName(v.getId())) ? "android:" : "")
                            .append(v.getResources().getResourceEntryName(v.getId()));
                } catch (RuntimeException e) {
                    sb.append(" #").append(v.getId());
                }
            }
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                sb.append(": \"").append(((TextView) v).getText()).append('"');
            }
            return sb.toString();
        }
    }
}

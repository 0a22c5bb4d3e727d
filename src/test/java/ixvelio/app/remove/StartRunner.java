package ixvelio.app.remove;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import com.android.billingclient.api.BillingClientImpl;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.junit.runner.notification.RunNotifier;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start command, not a test: starts the app as Android's launcher does (the manifest's
 * Application, then its LAUNCHER activity, or with -Dstart.share=FILE the ACTION_SEND target with
 * that image), lets the main looper run, and prints each activity that comes up (its views' text,
 * Compose semantics too) with a PNG in -Dstart.out (target/start). -Dstart.taps=a,b taps in order
 * the view (id entry name or text) or Compose node (text) named, printing the screen after each;
 * -Dstart.wait=SECONDS bounds each wait (30). The backend stand-in, if present, starts first. The
 * app's permissions are granted; -Dstart.photos=a.jpg,b.png puts photos in the device's MediaStore.
 * -Dstart.config=FILE (a JSON object) sets remote-config values over the shipped defaults, as a
 * fetch would; -Dstart.store=FILE (a JSON array of Play product details) lists the store's products.
 * The manifest's content providers start with the process, as on Android. The tap "@away" leaves
 * the app and comes back to it (the app-open ad's moment).
 * mvn -B test -Dtest=StartRunner [-Dstart.share=photo.jpg] [-Dstart.photos=...] [-Dstart.taps=...]
 */
@RunWith(StartRunner.Host.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home composes all its services
public class StartRunner {

    /** Runs {@link #start()} in Robolectric's sandbox, only when -Dtest names this class (or -Dstart.run). */
    public static class Host extends RobolectricTestRunner {
        public Host(Class<?> testClass) throws InitializationError { super(testClass); }

        @Override protected List<FrameworkMethod> computeTestMethods() { return start(getTestClass().getJavaClass()); }

        @Override // the same one method inside the sandbox, on its copy of this class
        protected HelperTestRunner getHelperTestRunner(Class<?> sandboxed) throws InitializationError {
            return new HelperTestRunner(sandboxed) {
                @Override protected List<FrameworkMethod> computeTestMethods() { return start(sandboxed); }
            };
        }

        static List<FrameworkMethod> start(Class<?> runner) {
            try { return List.of(new FrameworkMethod(runner.getMethod("start"))); }
            catch (NoSuchMethodException e) { throw new IllegalStateException(e); }
        }

        private Object environment;

        @Override // Robolectric starts the manifest's providers (androidx.startup's among them) only when asked
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            environment = ((AndroidSandbox) sandbox).getTestEnvironment();
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }

        @Override // the sandbox goes on to the tests of the same run, which start no providers
        protected void finallyAfterTest(FrameworkMethod method) {
            super.finallyAfterTest(method);
            try { environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, false); }
            catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
        }

        @Override public void run(RunNotifier notifier) {
            if (!System.getProperty("test", "").contains("StartRunner") && System.getProperty("start.run") == null) return;
            try { // the backend must answer before the Application's onCreate calls it
                Class.forName("backend.BackendServer").getMethod("start", int.class).invoke(null, 8080);
            } catch (ClassNotFoundException absent) { System.out.println("(no backend.BackendServer: not started)");
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
            super.run(notifier);
        }
    }

    private final List<ActivityController<? extends Activity>> shown = new ArrayList<>();
    private final Set<Activity> stopped = new HashSet<>();
    private final Map<Activity, Runnable> results = new HashMap<>(); // started for a result: its delivery to the caller
    private final File out = new File(System.getProperty("start.out", "target/start"));
    private final long waitMs = Long.parseLong(System.getProperty("start.wait", "30")) * 1000;
    private int screens;

    public void start() throws Exception {
        out.mkdirs();
        if (!System.getProperty("start.screen", "").isEmpty()) RuntimeEnvironment.setQualifiers(System.getProperty("start.screen")); // -Dstart.screen=w360dp-h740dp: another phone
        // The phone's clock shows today, as AnimeJobTest sets it: Robolectric's starts on 1 January 1970,
        // the day on which the suggest-enhance popup's never-stored last time (0) falls.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        // The user allows what the app asks for; -Dstart.photos=a.jpg,b.png are the device's photos.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // A phone is online and has OpenGL ES 2.0, as the tests set them (ToolRun.online(), EditorJobTest).
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkCapabilities(app.getSystemService(ConnectivityManager.class).getActiveNetwork(), internet);
        ConfigurationInfo gles = new ConfigurationInfo();
        gles.reqGlEsVersion = 0x20000;
        shadowOf(app.getSystemService(ActivityManager.class)).setDeviceConfigurationInfo(gles);
        ShadowChoreographer.setPaused(true); // frames come as settle() moves the clock: an endless animation (a spinner) can't push it forever
        FakeMediaStore.Companion.install(); // the device's gallery: the photos given, and the app's saves
        // The host has no EGL (javax.microedition.khronos.egl is loaded outside Robolectric's sandbox,
        // so EGLContext.getEGL() fails to link): the cropper gets the texture size it falls back to, 2048.
        java.lang.reflect.Field maxTexture = Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize");
        maxTexture.setAccessible(true);
        maxTexture.setInt(null, 2048);
        for (String photo : System.getProperty("start.photos", "").split(",")) {
            if (photo.isBlank()) continue;
            File copy = new File(app.getCacheDir(), new File(photo.trim()).getName());
            Files.copy(new File(photo.trim()).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.out.println("(photo on the device: " + FakeMediaStore.Companion.put(copy, "Camera") + ")");
        }
        // -Dstart.config: remote-config values, set over the shipped defaults as the tests set them.
        if (!System.getProperty("start.config", "").isBlank()) {
            JSONObject config = new JSONObject(Files.readString(new File(System.getProperty("start.config")).toPath()));
            Map<String, Object> values = new HashMap<>();
            for (Iterator<String> keys = config.keys(); keys.hasNext(); ) { String key = keys.next(); values.put(key, config.get(key).toString()); }
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(values);
        }
        if (!System.getProperty("start.store", "").isBlank()) { // -Dstart.store: the store's products
            JSONArray products = new JSONArray(Files.readString(new File(System.getProperty("start.store")).toPath()));
            List<String> details = new ArrayList<>();
            for (int i = 0; i < products.length(); i++) details.add(products.get(i).toString());
            BillingClientImpl.setProductsForTest(details);
        }
        String share = System.getProperty("start.share", "");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        if (!share.isEmpty()) { // the photo goes into the app's cache, where the app can read it
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), new File(share).getName());
            Files.copy(new File(share).toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
            intent = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(photo));
        }
        // -Dstart.activity=CLASS -Dstart.extras=KEY=value,...: that activity with those string extras, as the activity manager starts it
        if (!System.getProperty("start.activity", "").isEmpty()) intent = new Intent().setClassName(app, System.getProperty("start.activity"));
        for (String extra : System.getProperty("start.extras", "").split(",")) if (extra.contains("=")) intent.putExtra(extra.split("=", 2)[0], extra.split("=", 2)[1]);
        intent.setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> targets = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        intent.setClassName(targets.get(0).activityInfo.packageName, targets.get(0).activityInfo.name);
        launch(intent, -1);
        settle();
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.isBlank()) continue;
            if (tap.trim().equals("@away")) { // the user leaves the app (each live screen stops) and comes back (they restart, the top one last)
                for (ActivityController<? extends Activity> c : shown) if (!c.get().isFinishing()) c.pause().stop();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                for (ActivityController<? extends Activity> c : shown) if (!c.get().isFinishing()) c.restart().resume();
                System.out.println("\n>>> away and back");
                settle();
                continue;
            }
            String[] typed = tap.trim().split("=", 2);
            if (typed.length == 2 && typed[0].startsWith("@id/")) { // a typing step: the field with that id takes the text
                int id = app.getResources().getIdentifier(typed[0].substring(4), "id", app.getPackageName());
                TextView field = windows().stream().map(w -> (TextView) w.findViewById(id)).filter(Objects::nonNull).findFirst().orElse(null);
                if (field != null) field.setText(typed[1]);
                System.out.println("\n>>> type \"" + typed[1] + "\" into " + typed[0] + (field != null ? "" : ": nothing shows it"));
                settle();
                continue;
            }
            boolean tapped = windows().stream().anyMatch(w -> tap(w, tap.trim())); // the top window first
            System.out.println("\n>>> tap \"" + tap.trim() + "\"" + (tapped ? "" : ": nothing shows it"));
            settle();
        }
    }

    @SuppressWarnings("unchecked") // settle() then lets the looper and the app's threads run, launching what they start
    private void launch(Intent intent, int requestCode) throws ClassNotFoundException {
        // A single-top start of the running top activity (or, with CLEAR_TOP, of one under others,
        // which then close) reaches it through onNewIntent, as Android's task does.
        int i = shown.size() - 1, top = -1;
        for (; i >= 0 && (shown.get(i).get().isFinishing() || !shown.get(i).get().getComponentName().equals(intent.getComponent())); i--) {
            if (top < 0 && !shown.get(i).get().isFinishing()) top = i;
        }
        boolean singleTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0
                || intent.resolveActivityInfo(RuntimeEnvironment.getApplication().getPackageManager(), 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TOP;
        if (i >= 0 && singleTop && (top < 0 || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
            for (int j = i + 1; j < shown.size(); j++) if (!shown.get(j).get().isFinishing()) shown.get(j).get().finish();
            shown.get(i).newIntent(intent);
            return;
        }
        Activity caller = shown.isEmpty() ? null : current();
        shown.add(Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup());
        Activity started = shown.get(shown.size() - 1).get();
        if (requestCode >= 0) results.put(started, () -> shadowOf(caller).receiveResult(intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent()));
    }

    private void settle() throws Exception {
        long end = System.currentTimeMillis() + waitMs, quiet = System.currentTimeMillis(), quietClock = SystemClock.uptimeMillis();
        // quiet: 3 s of the host's time and 3 s of the looper's clock (which frames no longer push) with nothing started
        while (System.currentTimeMillis() < end && (System.currentTimeMillis() - quiet < 3000 || SystemClock.uptimeMillis() - quietClock < 3000)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            for (Activity done : new ArrayList<>(results.keySet())) if (done.isFinishing()) results.remove(done).run(); // its result, to its caller
            for (ActivityController<? extends Activity> c : shown) if (c.get().isFinishing() && stopped.add(c.get())) c.pause().stop(); // a finished screen stops, as on a phone
            IntentForResult next = shadowOf(current()).getNextStartedActivityForResult();
            if (next == null || next.intent.getComponent() == null) { Thread.sleep(20); continue; }
            print();
            System.out.println("\n>>> start " + next.intent.getComponent().getShortClassName());
            launch(next.intent, next.requestCode);
            quiet = System.currentTimeMillis();
            quietClock = SystemClock.uptimeMillis();
        }
        print();
    }

    private Activity current() {
        for (int i = shown.size() - 1; i > 0; i--) if (!shown.get(i).get().isFinishing()) return shown.get(i).get();
        return shown.get(0).get();
    }

    /** The top activity's windows, the top one first: the dialogs, sheets and popups it shows, then its own. */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        List<View> windows = new ArrayList<>((List<View>) ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews"));
        windows.removeIf(w -> owner(w.getContext()) != current() || w == current().getWindow().getDecorView());
        windows.add(0, current().getWindow().getDecorView());
        Collections.reverse(windows);
        return windows;
    }

    private static Context owner(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        return context;
    }

    private void print() throws Exception {
        Activity activity = current();
        System.out.println("\n=== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        List<View> windows = windows();
        for (int w = windows.size() - 1; w >= 0; w--) { // its own window, then each window over it
            View root = windows.get(w);
            if (w < windows.size() - 1) System.out.println("  --- over it: " + ((WindowManager.LayoutParams) root.getLayoutParams()).getTitle());
            dump(root, "  ");
            for (String fault : ScreensKt.layoutFaults(root)) System.out.println("  !! " + fault);
            if (root.getVisibility() != View.VISIBLE || root.getWidth() == 0 || root.getHeight() == 0) continue;
            File png = new File(out, String.format("%02d-%s%s.png", ++screens, activity.getClass().getSimpleName(), w < windows.size() - 1 ? "-window" : ""));
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream file = new FileOutputStream(png)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, file); }
            System.out.println("  [png] " + png);
        }
    }

    private static String id(View view) {
        try { return view.getId() == View.NO_ID ? "" : " @id/" + view.getResources().getResourceEntryName(view.getId()); }
        catch (RuntimeException e) { return ""; }
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName()).append(id(view));
        if (view instanceof TextView) line.append(" \"").append(((TextView) view).getText()).append('"');
        if (view.getContentDescription() != null) line.append(" [").append(view.getContentDescription()).append(']');
        int[] at = new int[2];
        view.getLocationInWindow(at);
        line.append(String.format(" (%dx%d at %d,%d)", view.getWidth(), view.getHeight(), at[0], at[1])); // its size and place in px
        System.out.println(line);
        if (view instanceof ViewRootForTest) dump(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), indent + "  ");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
    }

    private static String text(SemanticsNode node) {
        Object text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        Object description = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getContentDescription(), () -> null);
        return ((text == null ? "" : text.toString()) + (description == null ? "" : description)).replaceAll("[\\[\\]]", "");
    }

    private static void dump(SemanticsNode node, String indent) {
        if (!text(node).isEmpty()) System.out.println(indent + "compose \"" + text(node) + "\"");
        for (SemanticsNode child : node.getChildren()) dump(child, text(node).isEmpty() ? indent : indent + "  ");
    }

    /** Clicks the first view (or Compose node) with that id entry name or text, depth first. */
    private static boolean tap(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) return false;
        boolean match = id(view).equals(" @id/" + what.replaceFirst("^@id/", ""))
                || (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(what))
                || (view.getContentDescription() != null && view.getContentDescription().toString().equalsIgnoreCase(what));
        for (View v = view; match && v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) return v.performClick();
        }
        if (match) return view.performClick();
        if (view instanceof ViewRootForTest && tap(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), what)) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tap(((ViewGroup) view).getChildAt(i), what)) return true;
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static boolean tap(SemanticsNode node, String what) {
        if (text(node).trim().equalsIgnoreCase(what)) { // the node or its nearest clickable ancestor
            for (SemanticsNode n = node; n != null; n = n.getParent()) {
                AccessibilityAction<Function0<Boolean>> click = (AccessibilityAction<Function0<Boolean>>)
                        n.getConfig().getOrElseNullable(SemanticsActions.INSTANCE.getOnClick(), () -> null);
                if (click != null && click.getAction() != null) return click.getAction().invoke();
            }
        }
        for (SemanticsNode child : node.getChildren()) if (tap(child, what)) return true;
        return false;
    }
}

package ixvelio.app.remove;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * What the app's main thread throws and nothing catches stops the app on a phone; Robolectric
 * only prints it. This plugin (META-INF/services) gives each test's main thread a handler that
 * prints it and throws it on, so the test, or the start command, fails there.
 */
public final class MainThreadCrash implements TestEnvironmentLifecyclePlugin {
    static final class Stopped extends AssertionError {
        Stopped(Throwable e) { super("the app stopped, as a phone's would: its main thread threw " + e, e); }
    }

    @Override public void onSetupApplicationState() {
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> {
            // a coroutine hands on the failure of its own handler: thrown once, printed once
            for (Throwable c = e; c != null; c = c.getCause()) if (c instanceof Stopped) throw (Stopped) c;
            System.err.print("Exception in thread \"" + thread.getName() + "\": the app stopped, as a phone's would. ");
            e.printStackTrace();
            throw new Stopped(e);
        });
    }
}

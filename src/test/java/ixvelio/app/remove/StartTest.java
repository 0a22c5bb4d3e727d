package ixvelio.app.remove;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import app.startup.ServiceLocator;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start through the app's own classes: Robolectric creates the manifest's Application, whose
 * onCreate runs to its end (Koin started with the app's modules, notification channels made, the
 * open-ads observer registered), and the manifest's LAUNCHER activity comes up.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void stopKoin() {
        // Koin's context is global to the sandbox: the next test's Application starts it again.
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void applicationStartsKoinAndTheLauncherComesUp() throws Exception {
        IxveLioApplication app = (IxveLioApplication) RuntimeEnvironment.getApplication();
        assertSame(app, IxveLioApplication.instance);
        // onCreate's last statements register the open-ads manager, which reads its lazy value.
        assertTrue(app.openAdsManager.isInitialized());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertNotNull(notifications.getNotificationChannel("general_channel_id"));
        assertNotNull(notifications.getNotificationChannel("news_channel_id"));
        // Koin is started with the app's modules: the definitions resolve through them.
        assertNotNull(GlobalContext.INSTANCE.getOrNull());
        assertNotNull(app.apiCallChannel.getValue());
        assertNotNull(ServiceLocator.getSubscriptionRepository(app));

        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> targets = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, targets.size());
        assertEquals("ixvelio.app.remove.screen.splash.SplashScreenActivity", targets.get(0).activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> splash = (Class<? extends Activity>) Class.forName(targets.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(splash, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getWindow().getDecorView());
        assertTrue(activity.isFinishing() || activity.hasWindowFocus() || activity.getWindow().getDecorView().isAttachedToWindow());
    }
}

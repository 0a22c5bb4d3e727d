package ixvelio.app.remove

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The screens within three touches of the home on a phone of 360 by 740 dp, as a finger goes:
 * the settings, and for each service on the first screenful of the home its picker and the
 * screen that the picked photo opens (its tutorial closed by its own button). On each, every
 * control, text and picture that it shows is more than 0 px, on the screen and the first thing
 * that a touch at its middle reaches (layoutFaults).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SmallPhoneWalkTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun eachScreenNearTheStartShowsItsControlsWhereAFingerReachesThem() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
        ToolRun.online()
        shadowOf(app.getSystemService(ActivityManager::class.java)).setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        // The host has no EGL: the photo editor's cropper gets the texture size it falls back to.
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        FakeMediaStore.install()
        val photo = FakeMediaStore.put(File(ToolRun.photo().path!!), "Camera").toString()
        val faults = mutableListOf<String>()
        fun check(screen: Activity) { faults += layoutFaults(screen.window.decorView).map { "${screen.javaClass.simpleName}: $it" } }

        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { tap(home, "Settings") }
        check(open(nextStarted(home)!!))
        for (service in listOf("remove_object", "remove_background", "enhance_image", "anime", "restyle", "sky_wizard", "passport_maker", "restoration", "editor")) {
            waitFor { tap(home, service) }
            var screen = open(nextStarted(home)!!)
            if (screen is ImagePickerActivity) {
                check(screen)
                touch(waitFor { find(screen.window.decorView, photo) }!!)
                screen = open(waitFor { nextStarted(screen) }!!)
            }
            // A tutorial over the screen: its button, then the dimmed overlay where the button only moves it on.
            screen.findViewById<View>(R.id.btnTutorialAction)?.let { button ->
                repeat(2) { if (button.isShown) touch(button) }
                generateSequence(button.parent as? View) { it.parent as? View }.lastOrNull { it.isClickable && it.isShown }?.let { touch(it) }
            }
            check(screen)
        }
        assertEquals(emptyList<String>(), faults)
    }

    /** Starts the screen as Android does and lets it settle (its first results come in). */
    private fun open(intent: Intent): Activity {
        val screen = ToolRun.open<Activity>(intent)
        ToolRun.idleFor(3000)
        return screen
    }

    /** A finger's tap at the middle of [view], sent through its window. */
    private fun touch(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ToolRun.idleFor(500)
    }
}

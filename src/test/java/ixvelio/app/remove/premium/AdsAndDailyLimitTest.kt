package ixvelio.app.remove.premium

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.billing.BitmapUtils
import app.popup.DailyLimitSheet
import app.popup.SavedImageDialogFragment
import app.popup.SelectTierSheet
import app.util.persistSavingCounter
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.nextStarted
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.tap
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.photoeditor.EditorActivity
import ixvelio.app.remove.screen.photoeditor.crop.RotateCrop
import ixvelio.app.remove.screen.photoeditor.navigation.EditorTool
import ixvelio.app.remove.screen.splash.SplashScreenActivity
import ixvelio.app.remove.waitFor
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The ads a free user meets, through the ad SDK stand-in: the splash's interstitial before the
 * home, the app-open ad when the app comes back, and the rewarded ad that the daily-limit sheet
 * offers, which frees the tool's save again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdsAndDailyLimitTest {

    @After
    fun stop() = ToolRun.stop()

    /** The launcher as Android starts it, the splash always showing its ad (remote config at 100%). */
    private fun launch(): SplashScreenActivity {
        ToolRun.startBackend()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("ADS_CONFIG" to """{"show_splash_ad_percent":100,"splash_ad_type":"inter"}"""))
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashScreenActivity::class.java)
        return Robolectric.buildActivity(SplashScreenActivity::class.java, launcher).setup().get()
    }

    @Test
    fun theSplashShowsItsAdThenTheHome() {
        val splash = launch()
        val ad = waitFor { nextStarted(splash) }!!
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
        // The ad is closed, and the splash goes on to the home.
        val home = waitFor { nextStarted(splash) }!!
        assertEquals(HomeComposeActivity::class.java.name, home.component!!.className)
    }

    @Test
    fun theAppOpenAdShowsWhenTheAppComesBack() {
        // Android starts the manifest's providers with the process: lifecycle-process's one tracks
        // when the app is in the foreground.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ixvelio.app.remove.androidx-startup")
        // The app comes to the front on the home (an app-open ad is loaded for the next time), the
        // user leaves it and comes back.
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        home.start().resume()
        val ad = waitFor { nextStarted(home.get()) }!!
        assertEquals(AdActivity::class.java.name, ad.component!!.className)
    }

    @Test
    fun theHomeLoadsTheBannerThatThePickerShows() {
        // Remote config enables ads and the user is not pro: the home, as it comes up, loads the banner.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { tap(home, "remove_object") }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        // The picker shows it at its foot.
        assertTrue(waitFor { picker.findViewById<ViewGroup>(R.id.adView)?.getChildAt(0) } is AdView)
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun atTheDailyLimitTheRewardedAdLetsTheSaveThrough() {
        waitFor { nextStarted(launch())?.takeIf { it.component!!.className == HomeComposeActivity::class.java.name } }
        // Today's three free editor saves (remote config's limit) are used up.
        val writing = thread { runBlocking { persistSavingCounter(SaveCounter(0, 0, 0, 0, 0, 0, 0, 0, 0, 3)) } }
        waitFor { !writing.isAlive }
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java))
            .setDeviceConfigurationInfo(android.content.pm.ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        shadowOf(app).clearNextStartedActivities() // what the splash started is behind us
        Class.forName("com.canhub.cropper.BitmapUtils").getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 2048)
        val editor = ToolRun.open<EditorActivity>(ToolRun.pick("editor"))
        ToolRun.idleFor(2000)
        // A quarter turn in the crop tool (the host has no OpenGL for the filter tools' capture).
        editor.onToolSelected(EditorTool.CROP)
        ToolRun.idleFor(3000) { editor.toolViewModel.currentTool() == EditorTool.CROP }
        ToolRun.idleFor(1500)
        editor.onCropOptionClicked(RotateCrop)
        val before = editor.toolViewModel.currentUri()
        editor.binding.cropNavigation.findViewById<View>(R.id.tv_crop_apply)!!.performClick()
        ToolRun.idleFor(5000) { editor.toolViewModel.currentUri() != before }

        editor.binding.controlPanel.saveButton.performClick()
        val sheet = waitFor { editor.supportFragmentManager.fragments.filterIsInstance<DailyLimitSheet>().firstOrNull() }!!
        sheet.requireView().findViewById<View>(R.id.watch_ads)!!.performClick()
        // The rewarded ad comes up and is watched to its end: the saves are earned back.
        assertEquals(AdActivity::class.java.name, waitFor { nextStarted(editor) }!!.component!!.className)
        waitFor { findText(editor.window.decorView, app.getString(R.string.daily_limit_earned_saves, 3)) }
        waitFor { !editor.toolViewModel.isLimitReached("editor") }

        // Save again: the tier sheet, "standard", and the photo is in the gallery.
        val gallery = File(BitmapUtils.getImagesDirectory())
        val kept = gallery.listFiles().orEmpty().map { it.name }.toSet()
        editor.binding.controlPanel.saveButton.performClick()
        val tiers = waitFor { editor.supportFragmentManager.findFragmentByTag("DownloadEnhanceImageFragment") as SelectTierSheet? }!!
        tiers.binding.value.free.performClick()
        waitFor { editor.supportFragmentManager.fragments.any { it is SavedImageDialogFragment } }
        assertEquals(1, gallery.listFiles().orEmpty().count { it.name !in kept })
    }
}

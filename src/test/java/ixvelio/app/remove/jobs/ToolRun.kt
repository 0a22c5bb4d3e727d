package ixvelio.app.remove.jobs

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.popup.SelectTierSheet
import backend.BackendServer
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.io.File
import java.time.Duration
import org.junit.Assert.assertNotNull
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the tool tests share: the backend stand-in, a photo in the app's cache, the picker as the
 * home opens it for a service (FEATURE, no result wanted), and a wait that lets the main looper
 * and the app's own threads run.
 */
object ToolRun {
    private var backend: BackendServer? = null

    /** Other runs share port 8080 for a moment: tries again until it is free. */
    fun startBackend() {
        for (i in 1..60) { try { backend = BackendServer.start(BackendServer.PORT); return } catch (e: java.net.BindException) { Thread.sleep(1000) } }
    }

    fun stop() {
        backend?.stop()
        GlobalContext.stopKoin()
    }

    /** The backend is down (a request to it fails). */
    fun stopBackend() {
        backend?.stop()
    }

    /** The device is online (Robolectric's default network has no capabilities). */
    fun online() {
        val net = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** A 160x120 photo: blue sky over a green field with a red block in the middle. */
    fun photo(): Uri {
        val bitmap = Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(90, 150, 230))
        canvas.drawRect(0f, 60f, 160f, 120f, Paint().apply { color = Color.rgb(40, 140, 50) })
        canvas.drawRect(60f, 40f, 100f, 80f, Paint().apply { color = Color.rgb(200, 30, 30) })
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return Uri.fromFile(file)
    }

    /** Picks the photo in the picker opened for [service]; returns the intent the picker starts the tool with. */
    fun pick(service: String, photo: Uri = photo()): Intent {
        val app = RuntimeEnvironment.getApplication()
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java,
            Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", service).putExtra("SHOULD_SEND_RESULT", false)).setup().get()
        picker.onImageSelected(photo, false)
        var next: Intent? = null
        waitFor("the picker to open the tool") { next = shadowOf(picker).nextStartedActivityForResult?.intent; next != null }
        return next!!
    }

    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()
    }

    fun waitFor(what: String, seconds: Long = 30, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertNotNull("timed out waiting for $what", null)
    }

    /** Lets the main looper run for up to [ms] milliseconds, or until [until] holds. */
    fun idleFor(ms: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end && !until()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the free choice of the tier sheet that a free user's save brings up on [screen]. */
    fun chooseFreeTier(screen: FragmentActivity) {
        waitFor("the tier sheet") { screen.supportFragmentManager.fragments.any { it is SelectTierSheet } }
        screen.supportFragmentManager.fragments.filterIsInstance<SelectTierSheet>().first().binding.value.free.performClick()
        idleFor(500) { screen.supportFragmentManager.fragments.none { it is SelectTierSheet } }
    }

    /** Two colours alike in each channel, as a JPEG round trip leaves them. */
    fun near(expected: Int, actual: Int) =
        listOf(16, 8, 0).all { Math.abs((expected shr it and 255) - (actual shr it and 255)) < 24 }
}

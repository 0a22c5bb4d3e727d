package ixvelio.app.remove.screen.editor

import android.content.Intent
import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.net.*
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import app.billing.BitmapUtils
import backend.BackendServer
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/** remove_object: a photo picked for the service, brushed over and removed, comes back erased from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectTest {
    private lateinit var backend: BackendServer

    @Before fun startBackend() {
        val app = RuntimeEnvironment.getApplication()
        backend = BackendServer.start(Uri.parse(app.getString(R.string.base_endpoint)).port, app.getString(R.string.api_key))
    }

    @After fun stop() {
        backend.stop()
        GlobalContext.stopKoin()
    }

    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    @Test
    fun aBrushedBlockIsErasedAndTheResultShown() {
        val app = RuntimeEnvironment.getApplication()
        // The device is online (Robolectric's default network has no capabilities).
        val net = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(net).setNetworkCapabilities(net.activeNetwork, ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // A white photo with a dark red block in its middle.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 80 until 120) for (y in 80 until 120) photo.setPixel(x, y, 0xFFAA2222.toInt())
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }

        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, Intent().putExtra("FEATURE", "remove_object")).setup().get()
        picker.onImageSelected(Uri.fromFile(file), false)
        val intent = waitFor("the picker to open the tool") { shadowOf(picker).nextStartedActivityForResult?.intent }
        assertEquals(RemoveObjectActivity::class.java.name, intent.component!!.className)

        val editor = Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).setup().get()
        val shown = waitFor("the photo on the pad") { editor.viewModel.savedImage.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // One brush stroke across the block, in the pad's own coordinates.
        val pad = editor.binding.padView
        val (w, h) = pad.width.toFloat() to pad.height.toFloat()
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.4f, h / 2, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.4f + i * 0.02f), h / 2, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.6f, h / 2, 0))
        // The screen draws its next frame (the strokes are painted into the mask as it draws).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        editor.binding.removeButton.binding.vRemove.performClick()

        waitFor("the erase to come back") { editor.viewModel.historyStack.items.takeIf { it.isNotEmpty() } }
        val result = (editor.binding.padView.binding.imgMain.drawable as BitmapDrawable).bitmap
        assertNotSame(shown, result)
        assertEquals(200, result.width)
        // The brushed block (dark red on the photo shown) is filled from its white surroundings.
        assertTrue(Color.green(shown.getPixel(100, 100)) < 100)
        val middle = result.getPixel(100, 100)
        assertTrue("erased to light, was #" + Integer.toHexString(middle), Color.red(middle) > 200 && Color.green(middle) > 200 && Color.blue(middle) > 200)
    }
}

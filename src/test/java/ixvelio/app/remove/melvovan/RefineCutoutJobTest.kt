package ixvelio.app.remove.melvovan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.melvovan.home.CutoutHomeFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.base.ContainerFragmentActivity
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Refine by hand: the home's cut-out preview opens the brush editor; an erase stroke
 * across the subject's middle and a save (free user, under the daily limit) bring the refined
 * cut-out back to the home, with the stroke cleared from it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RefineCutoutJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun anEraseStrokeIsKeptInTheCutOut() {
        val app = RuntimeEnvironment.getApplication()
        val file = CutoutHomeRun.subjectPhoto()
        val home = CutoutHomeRun.open()
        ToolRun.waitFor("the top action") { home.findViewById<View>(R.id.btn_add_bg)?.isAttachedToWindow == true }
        home.findViewById<View>(R.id.btn_add_bg)!!.performClick()
        shadowOf(home).receiveResult(shadowOf(home).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        ToolRun.waitFor("the cut-out in the editor") { shadowOf(home).nextStartedActivity?.component?.className?.endsWith("LayerEditorActivity") == true }

        home.findViewById<View>(R.id.iv_cutout)!!.performClick()
        val request = shadowOf(home).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(MelvoVanRemoveBackgroundMainEditorActivity::class.java, request).setup().visible().get()
        ToolRun.waitFor("the photo in the brush editor") { editor.toolViewModel.mainEditorUiModel.value.maskBitmap != null }
        ToolRun.idleFor(500)
        // One erase stroke across the middle of the view (the photo fills its width).
        val view = editor.binding.editor
        val y = view.height / 2f
        fun touch(action: Int, x: Float) = view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (i in 1..20) touch(MotionEvent.ACTION_MOVE, view.width * i / 20f)
        touch(MotionEvent.ACTION_UP, view.width.toFloat())
        // The edit turns Save on; holding Compare shows the original photo until it is let go.
        ToolRun.waitFor("Save on") { editor.binding.saveButton.isEnabled }
        fun compare(action: Int) = editor.binding.compareButton.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 1f, 1f, 0))
        compare(MotionEvent.ACTION_DOWN)
        assertTrue(view.binding.imgOriginal.isShown)
        compare(MotionEvent.ACTION_UP)
        assertEquals(View.GONE, view.binding.imgOriginal.visibility)
        editor.binding.saveButton.performClick()
        ToolRun.waitFor("the refined cut-out") { shadowOf(editor).resultIntent != null }
        shadowOf(home).receiveResult(request, shadowOf(editor).resultCode, shadowOf(editor).resultIntent)

        val kept = home.supportFragmentManager.fragments.filterIsInstance<CutoutHomeFragment>().single().getViewModel().removedImage.value!!
        val cut = BitmapFactory.decodeFile(kept.rmbgUri.path)
        // The subject's middle is erased; its top stays.
        assertEquals(0, Color.alpha(cut.getPixel(100, 100)))
        assertTrue(Color.alpha(cut.getPixel(100, 50)) > 200)
    }
}

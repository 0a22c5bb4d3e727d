/*
 * Runs a resize round trip between two activities. The editor opens a 2:1 template and gets a
 * single text layer. The resize request intent is captured and used to build ResizeActivity by
 * hand. A size is chosen with Fit, and the screen's result is fed back to the editor through the
 * Robolectric shadow. The layer's transform is then compared before and after, and the resize is
 * undone. The remote-config defaults are set before the resize screen opens, so that screen's size
 * list has the square entry.
 */
package ixvelio.app.remove.melvovan

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.intents.PaywallIntents
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ixvelio.app.remove.R
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Background
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.addtext.AddTextDialogFragment
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The layer editor's resize: a 2:1 template with a text layer is resized on the resize
 * screen to a square (the screen's sizes from remote config), fitted; the canvas turns square and
 * the layer keeps its place in the fitted old canvas at half the scale; undo brings the 2:1 back.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LayerEditorResizeJobTest {
    /**
     * Runs ToolRun.stop after each test, whether the test passes or fails.
     */
    @After fun stop() = ToolRun.stop()

    @Test
    fun theCanvasIsResizedToASquareAndUndone() {
        val app = RuntimeEnvironment.getApplication()
        // Gives the resize screen one 100x100 entry under this key.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>(
            "KEY_SNAP_BG_WHITE_TEMPLATES" to """[{"id":"square","aspectRatio":{"width":100,"height":100},"background":{"color":"#ffffff"},"concepts":[]}]"""))
        val template = Template("t1", aspectRatio = AspectRatio(200, 100), background = Background(color = "#00FF00"))
        val editor = ToolRun.open<LayerEditorActivity>(PaywallIntents.createIntent(app, template, false, false))
        editor.findViewById<View>(R.id.btn_add_text)!!.performClick()
        fun dialog() = editor.supportFragmentManager.findFragmentByTag("AddTextDialogFragment") as? AddTextDialogFragment
        ToolRun.waitFor("the add-text dialog") { dialog()?.view != null }
        dialog()!!.editText.setText("Hi")
        dialog()!!.binding.tvDone.performClick()
        // The template has no concepts, so the added text is the only layer item.
        ToolRun.waitFor("the text layer") { editor.getLayerItems().size == 1 }
        // The assertions below rely on this object still holding the values from before the
        // resize.
        val before = editor.getLayerItems()[0].transformInfo

        editor.findViewById<View>(R.id.btn_resize)!!.performClick()
        var started: android.content.Intent? = null
        // The shadow records the editor's request instead of starting the activity. The wait
        // captures that intent so the resize screen can be launched by hand.
        ToolRun.waitFor("the resize screen") { started = shadowOf(editor).nextStartedActivityForResult?.intent; started != null }
        val resize = ToolRun.open<ResizeActivity>(started!!)
        val sizes = resize.findViewById<RecyclerView>(R.id.rcv_options)!!
        // Child 1 is clicked next, so at least two option rows are needed.
        ToolRun.waitFor("the sizes") { sizes.childCount > 1 }
        sizes.getChildAt(1).performClick()
        resize.findViewById<View>(R.id.tv_fit)!!.performClick()
        resize.findViewById<View>(R.id.tv_done)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(resize).resultCode)
        // Delivering the result under the same request intent lets the editor match it to its
        // resize request.
        shadowOf(editor).receiveResult(started, Activity.RESULT_OK, shadowOf(resize).resultIntent)

        ToolRun.waitFor("the square canvas") { editor.aspectRatio == AspectRatio(100, 100) }
        ToolRun.waitFor("the canvas laid out square") { editor.layerContainer.width == editor.layerContainer.height }
        val after = editor.getLayerItems()[0].transformInfo
        // Fitting the 200x100 canvas into 100x100 scales it by 100 / 200 = 0.5, so the layer's
        // scale halves. The old width spans the new one, so centerX as a fraction is unchanged.
        // centerY is not compared, because the fitted old canvas fills only half the square's
        // height.
        assertEquals(before.scaleX / 2, after.scaleX, 0.01f)
        assertEquals(before.centerX, after.centerX, 0.01f)
        assertEquals(100, after.aspectWidth)

        editor.findViewById<View>(R.id.undo)!!.performClick()
        // One undo restores both the 2:1 aspect and the layer's original scale.
        ToolRun.waitFor("the 2:1 canvas") { editor.aspectRatio == AspectRatio(200, 100) }
        assertEquals(before.scaleX, editor.getLayerItems()[0].transformInfo.scaleX, 0.01f)
    }
}

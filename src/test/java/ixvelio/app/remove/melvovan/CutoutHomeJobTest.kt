package ixvelio.app.remove.melvovan

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import app.melvovan.home.CutoutHomeFragment
import ixvelio.app.remove.FakeMediaStore
import ixvelio.app.remove.R
import ixvelio.app.remove.find
import ixvelio.app.remove.waitFor
import ixvelio.app.remove.base.ContainerFragmentActivity
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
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
 * Cut-out home: ContainerFragmentActivity shows CutoutHomeFragment; its top action opens
 * the simple picker, the photo tapped there is cut out by the backend and opens in the layer
 * editor as a one-concept template whose image is the cut-out subject.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutoutHomeJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    @Test
    fun aPickedPhotoIsCutOutAndOpensInTheLayerEditor() {
        val app = RuntimeEnvironment.getApplication()
        val file = CutoutHomeRun.subjectPhoto()
        FakeMediaStore.install()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
        val photo = FakeMediaStore.put(file, "Camera")

        val screen = CutoutHomeRun.open()
        var addPhoto: View? = null
        ToolRun.waitFor("the top action") { addPhoto = screen.findViewById(R.id.btn_add_bg); addPhoto?.isAttachedToWindow == true }
        addPhoto!!.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(SimpleImagePickerActivity::class.java.name, pick.intent.component!!.className)
        // The simple picker lists the device's photos itself: one tap hands the photo back, and
        // no full picker is opened over it.
        val picker = ToolRun.open<SimpleImagePickerActivity>(pick.intent)
        waitFor { find(picker.window.decorView, photo.toString()) }!!.performClick()
        ToolRun.waitFor("the picked photo") { picker.isFinishing }
        assertTrue(generateSequence { shadowOf(picker).nextStartedActivity }.none { it.component?.className == ImagePickerActivity::class.java.name })
        shadowOf(screen).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)

        var editor: Intent? = null
        ToolRun.waitFor("the layer editor") { editor = shadowOf(screen).nextStartedActivity?.takeIf { it.component!!.className.endsWith("LayerEditorActivity") } ?: editor; editor != null }
        assertEquals("ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity", editor!!.component!!.className)
        val template = editor!!.getParcelableExtra<Template>("data")!!
        assertEquals(200, template.aspectRatio.width)
        val concept = template.concepts.single()
        val cut = BitmapFactory.decodeFile(Uri.parse(concept.image!!.path).path)
        // The concept's image is the subject alone (80x120), cut to its box, opaque and red.
        assertTrue(cut.width in 78..84 && cut.height in 118..124)
        val centre = cut.getPixel(cut.width / 2, cut.height / 2)
        assertEquals(255, Color.alpha(centre))
        assertTrue(Color.red(centre) > 150 && Color.green(centre) < 80)
    }
}

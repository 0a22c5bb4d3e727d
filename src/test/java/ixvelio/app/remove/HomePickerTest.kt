package ixvelio.app.remove

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Intent
import android.graphics.Color
import app.billing.BitmapUtils
import app.billing.RemoteConfigManager
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import ixvelio.app.remove.screen.share.ShareImageToIxveLioActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * From the home to a tool as the user goes: the remove_object tile of the home, the picker it opens
 * listing the device's photos (one inserted into the MediaStore), a tap on that photo, and the
 * object remover opened on the working copy the picker made of it; and a photo shared into the app
 * (ACTION_SEND), through the share screen's tool list, to the same tool.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HomePickerTest {

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun aServiceTapOpensThePickerAndThePickedPhotoGoesToTheTool() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
        FakeMediaStore.install()
        val photo = File(app.cacheDir, "beach.png")
        val pixels = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        photo.outputStream().use { pixels.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FakeMediaStore.put(photo, "Camera")

        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup().get()
        waitFor { tap(home, "remove_object") }
        val toPicker = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(ImagePickerActivity::class.java.name, toPicker.component!!.className)

        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker).setup().get()
        waitFor { find(picker.window.decorView, uri.toString()) }!!.performClick()
        val toTool = waitFor { shadowOf(picker).nextStartedActivityForResult }!!.intent
        assertEquals(RemoveObjectActivity::class.java.name, toTool.component!!.className)
        assertEquals("remove_object", toTool.getStringExtra("FEATURE"))
        // The tool opens the picked photo from the working copy the picker wrote.
        val working = BitmapUtils.getTempImageFile().inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(64 to 48, working.width to working.height)
        assertEquals(255f, Color.blue(working.getPixel(32, 24)).toFloat(), 8f)
    }

    @Test
    fun aSharedPhotoGoesThroughTheShareScreenToTheTool() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.cacheDir, "shared.png")
        Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
            .also { bitmap -> photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        FakeMediaStore.install() // another app shares its photo as a content uri
        val share = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, FakeMediaStore.put(photo, "Camera")).setPackage(app.packageName)
        val target = app.packageManager.queryIntentActivities(share, 0).single().activityInfo.name
        assertEquals(HomeComposeActivity::class.java.name, target)

        val home = Robolectric.buildActivity(HomeComposeActivity::class.java, share).setup()
        val toShareScreen = waitFor { nextStarted(home.get()) }!!
        val shareScreen = Robolectric.buildActivity(ShareImageToIxveLioActivity::class.java, toShareScreen).setup().get()
        waitFor { find(shareScreen.window.decorView, "remove_object") }!!.performClick()
        // The choice goes back to the running home (singleTop), which hands the photo to the tool.
        home.newIntent(nextStarted(shareScreen))
        val toTool = waitFor { nextStarted(home.get()) }!!
        assertEquals(RemoveObjectActivity::class.java.name, toTool.component!!.className)
        val working = BitmapUtils.getTempImageFile().inputStream().use { BitmapFactory.decodeStream(it) }
        assertEquals(64 to 48, working.width to working.height)
    }
}

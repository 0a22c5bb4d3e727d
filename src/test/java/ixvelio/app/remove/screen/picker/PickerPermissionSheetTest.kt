package ixvelio.app.remove.screen.picker

import android.content.Intent
import android.provider.Settings
import android.view.View
import ixvelio.app.remove.FakeMediaStore
import ixvelio.app.remove.R
import ixvelio.app.remove.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A user who let the app see only some of the photos (Android 14's partial access) opens the
 * picker from a tool: the picker shows its update-permission banner, a tap on it opens the sheet
 * with the two answers, and "update permission" takes the user to the app's system settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PickerPermissionSheetTest {

    @After
    fun stopKoin() = GlobalContext.stopKoin()

    @Test
    fun thePartialAccessBannerOpensTheSheetWhoseAnswerOpensTheSettings() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
        FakeMediaStore.install()
        val toPicker = Intent(app, ImagePickerActivity::class.java).putExtra("FEATURE", "remove_object")
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, toPicker).setup().get()

        val banner = picker.findViewById<View>(R.id.layout_update_permission)!!
        waitFor { banner.isShown }
        banner.performClick()
        val sheet = waitFor { picker.supportFragmentManager.findFragmentByTag("UpdatePermissionSheet")?.view }!!
        sheet.findViewById<View>(R.id.update_permission)!!.performClick()

        val settings = waitFor { shadowOf(picker).nextStartedActivity }!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.data.toString())
    }

    /** In the plain picker, a tap on the selected album's title opens the album list. */
    @Test
    fun theSimplePickersAlbumTitleOpensTheAlbumList() {
        FakeMediaStore.install()
        val picker = Robolectric.buildActivity(SimpleImagePickerActivity::class.java).setup().get()
        val albums = picker.findViewById<View>(R.id.layoutAlbum)!!
        assertFalse(albums.isShown)
        picker.findViewById<View>(R.id.layoutSelectedAlbum)!!.performClick()
        assertTrue(albums.isShown)
    }
}

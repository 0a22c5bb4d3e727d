package ixvelio.app.remove.screen.editor

import android.content.Intent
import android.graphics.*
import android.graphics.drawable.BitmapDrawable
import android.net.*
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.lazyview.AutoAiTab
import app.popup.ConfirmDialogFragment
import app.popup.SavedImageDialogFragment
import ads2.BillingState
import com.google.android.gms.ads.AdActivity
import org.koin.android.ext.android.get
import app.util.persistSavingCounter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.navigation.fragment.NavHostFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.IxveLioPadView
import ixvelio.app.remove.data.SaveCounter
import ixvelio.app.remove.screen.editor.onboarding.ImageSelectionFragment
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelEditorFragment
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelOnboardingActivity
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelResultFragment
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.screen.home.HomeComposeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.picker.PermissionHelper
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** remove_object: a photo picked for the service, brushed over and removed, comes back erased from the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RemoveObjectTest {
    // The backend stand-in on its port (other runs may hold it for a moment), and Koin stopped after.
    @Before fun startBackend() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    private fun <T> waitFor(what: String, get: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            get()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /** The photo, picked for [feature] in the picker, opened in the tool the picker starts (online). */
    private fun openFromPicker(feature: String, photo: Bitmap, pickerIntent: Intent = Intent().putExtra("FEATURE", feature)): RemoveObjectActivity {
        val app = RuntimeEnvironment.getApplication()
        ToolRun.online()
        val file = File(app.cacheDir, "photo.png").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent).setup().get()
        picker.onImageSelected(Uri.fromFile(file), false)
        val intent = waitFor("the picker to open the tool") { shadowOf(picker).nextStartedActivityForResult?.intent }
        assertEquals(RemoveObjectActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(RemoveObjectActivity::class.java, intent).setup().get()
    }

    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /** The save's tier popup once shown (its high-quality button set), not another confirm dialog. */
    private fun tierPopup(editor: RemoveObjectActivity) = waitFor("the tier popup") {
        val high = RuntimeEnvironment.getApplication().getString(R.string.popup_select_tier_high)
        editor.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull { it.isAdded && it.binding.tvConfirm.text.toString() == high }
    }

    private fun isLight(c: Int) = Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) > 200

    @Test
    fun aBrushedBlockIsErasedAndTheResultShown() {
        val app = RuntimeEnvironment.getApplication()
        // A white photo with a dark red block in its middle.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 80 until 120) for (y in 80 until 120) photo.setPixel(x, y, 0xFFAA2222.toInt())
        val editor = openFromPicker("remove_object", photo)
        val shown = waitFor("the photo on the pad") { editor.viewModel.savedImage.value }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // One brush stroke across the block, in the pad's own coordinates.
        val pad = editor.binding.padView
        val (w, h) = pad.width.toFloat() to pad.height.toFloat()
        val t = SystemClock.uptimeMillis()
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.4f, h / 2, 0))
        for (i in 1..10) pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.4f + i * 0.02f), h / 2, 0))
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, w * 0.6f, h / 2, 0))
        // The screen draws its next frame (the strokes are painted into the mask as it draws), and
        // the stroke is on that frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val frame = pad.binding.vIxveLio.let { v -> Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) } }
        assertNotEquals(0, Color.alpha(frame.getPixel(frame.width / 2, frame.height / 2)))
        editor.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        editor.binding.removeButton.binding.vRemove.performClick()

        waitFor("the erase to come back") { editor.viewModel.historyStack.items.takeIf { it.isNotEmpty() } }
        val result = (editor.binding.padView.binding.imgMain.drawable as BitmapDrawable).bitmap
        assertNotSame(shown, result)
        assertEquals(200, result.width)
        // The brushed block (dark red on the photo shown) is filled from its white surroundings.
        assertTrue(Color.green(shown.getPixel(100, 100)) < 100)
        val middle = result.getPixel(100, 100)
        assertTrue("erased to light, was #" + Integer.toHexString(middle), isLight(middle))

        // Save, as a free user: the tier popup; "High quality" goes through the ad gate. The screen's
        // own interstitial is not loaded yet, so the app's one (loaded at the splash) shows, and once
        // it is watched the photo is saved: the saved dialog, and two of three saves left today.
        editor.get<BillingState>().primaryLoader().load()
        waitFor("the splash's interstitial") { editor.get<BillingState>().primaryLoader().loadedAd }
        editor.binding.save.performClick()
        val tier = waitFor("the tier popup") { editor.supportFragmentManager.fragments.filterIsInstance<ConfirmDialogFragment>().firstOrNull() }
        assertEquals(app.getString(R.string.popup_select_tier_high), tier.binding.tvConfirm.text.toString())
        tier.binding.vConfirm.performClick()
        assertEquals(AdActivity::class.java.name, waitFor("the ad") { shadowOf(editor).nextStartedActivity }.component!!.className)
        waitFor("the saved image") { editor.viewModel.saveResult }
        waitFor("the saved dialog") { editor.supportFragmentManager.fragments.firstOrNull { it is SavedImageDialogFragment } }
        waitFor("the saves left") { editor.binding.save.text.toString().takeIf { it == "Save (2)" } }
    }

    @Test
    fun theSaveButtonShowsTheRemovalsLeftToday() {
        // One removal saved today (the stored counter); remote config allows three a day.
        runBlocking { persistSavingCounter(SaveCounter(0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0)) }
        val photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val editor = openFromPicker("remove_object", photo)
        val label = waitFor("the count on the save button") { editor.binding.save.text.toString().takeIf { it != "Save" } }
        assertEquals("Save (2)", label)
    }

    @Test
    fun theTutorialSpotlightsAutoAiThenTheBrushUntilBothAreSeen() {
        val photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val editor = openFromPicker("remove_object", photo)
        // First the Auto AI step over the tool tabs; tapping its spotlight opens the Auto AI tool.
        val tutorial = editor.tutorialBinding!!
        assertEquals(View.VISIBLE, tutorial.rootLayout.visibility)
        assertEquals(View.VISIBLE, tutorial.rightPanel.visibility)
        assertEquals(View.GONE, tutorial.leftPanel.visibility)
        tutorial.rightPanel.performClick()
        assertEquals(View.GONE, tutorial.rootLayout.visibility)
        assertEquals(View.VISIBLE, editor.binding.autoAiToolView.visibility)
        // The next visit shows the brush step; its button ends the tutorial, which then stays away.
        val again = Robolectric.buildActivity(RemoveObjectActivity::class.java, editor.intent).setup().get()
        val brush = again.tutorialBinding!!
        assertEquals(View.VISIBLE, brush.leftPanel.visibility)
        assertEquals(View.GONE, brush.rightPanel.visibility)
        brush.actionButton.performClick()
        assertEquals(View.GONE, brush.rootLayout.visibility)
        assertNull(Robolectric.buildActivity(RemoveObjectActivity::class.java, editor.intent).setup().get().tutorialBinding)
    }

    @Test
    fun removeWireOpensOnTheWireTabAndErasesTheFoundWire() {
        // A white photo crossed by a dark wire.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 0 until 200) for (y in 99..100) photo.setPixel(x, y, Color.BLACK)
        val editor = openFromPicker("remove_wire", photo)
        // The service opens the Auto AI tool on its wire tab, whose scan runs once the photo is shown.
        assertEquals(AutoAiTab.WIRE, editor.binding.autoAiToolView.currentTab)
        assertEquals(View.VISIBLE, editor.binding.autoAiToolView.visibility)
        waitFor("the wire mask") { editor.viewModel.uiState.value.wireMask }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.binding.removeButton.binding.vRemove.performClick()

        waitFor("the erase to come back") { editor.viewModel.historyStack.items.takeIf { it.isNotEmpty() } }
        val result = (editor.binding.padView.binding.imgMain.drawable as BitmapDrawable).bitmap
        val onWire = result.getPixel(100, 100)
        assertTrue("wire erased to light, was #" + Integer.toHexString(onWire), isLight(onWire))
    }

    @Test
    fun removeTextPassesTheOnDeviceCheckAndErasesTheFoundLettering() {
        // Remote config switches the on-device text check on: the view model sets up the TFLite
        // classifier, whose model can't load here, so the check lets the scan go to the backend.
        val config = FirebaseRemoteConfig.getInstance()
        config.setDefaultsAsync(mapOf("ONE_DEVICE_CONFIG" to """{"text_detection":{"enable":true,"accuracy":0.5}}"""))
        try {
            // A white photo with five dark "H"s written on it in 3 px strokes.
            val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            for (k in 0 until 5) {
                val left = 30 + 30 * k
                for (y in 90 until 112) for (x in 0 until 3) { photo.setPixel(left + x, y, Color.BLACK); photo.setPixel(left + 15 + x, y, Color.BLACK) }
                for (x in left until left + 18) for (y in 100 until 103) photo.setPixel(x, y, Color.BLACK)
            }
            val editor = openFromPicker("remove_text", photo)
            assertEquals(AutoAiTab.TEXT, editor.binding.autoAiToolView.currentTab)
            waitFor("the text mask") { editor.viewModel.uiState.value.textMask }
            assertNull(editor.viewModel.textClassifier!!.interpreter)
            assertTrue(editor.viewModel.uiState.value.shouldShowSuggestionMessage)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            editor.binding.removeButton.binding.vRemove.performClick()

            waitFor("the erase to come back") { editor.viewModel.historyStack.items.takeIf { it.isNotEmpty() } }
            val result = (editor.binding.padView.binding.imgMain.drawable as BitmapDrawable).bitmap
            for (x in listOf(31, 46, 91, 151)) assertTrue("lettering at $x erased, was #" + Integer.toHexString(result.getPixel(x, 95)), isLight(result.getPixel(x, 95)))
            assertTrue(editor.viewModel.uiState.value.isTextRemoved)

            // Save, as a free user, at high quality: the first try finds no ad loaded yet (and loads
            // one); the second shows it, and once it is watched the erased photo is saved.
            val app = RuntimeEnvironment.getApplication()
            fun saveHighQuality() {
                editor.binding.save.performClick()
                tierPopup(editor).binding.vConfirm.performClick()
            }
            saveHighQuality()
            waitFor("the ad to load") { editor.adManager.interstitialLoader.loadedAd }
            assertNull(editor.viewModel.saveResult)
            saveHighQuality()
            val saved = waitFor("the saved image") { editor.viewModel.saveResult }
            val image = app.contentResolver.openInputStream(saved.nonWatermarkUri).use { BitmapFactory.decodeStream(it) }
            assertTrue("saved lettering erased", isLight(image.getPixel(image.width * 46 / 200, image.height * 95 / 200)))
        } finally {
            config.setDefaultsAsync(mapOf("ONE_DEVICE_CONFIG" to """{"text_detection":{"enable":false,"accuracy":0.5}}"""))
        }
    }

    @Test
    fun oneTouchFromTheHomeRemovesTheSuggestedObjectInOneTap() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionHelper.requiredPermissions().map { it as String }.toTypedArray())
        // A white photo with a large dark subject and a small red distraction in a corner.
        val photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 50 until 150) for (y in 60 until 160) photo.setPixel(x, y, 0xFF223388.toInt())
        for (x in 160 until 180) for (y in 20 until 40) photo.setPixel(x, y, 0xFFCC2222.toInt())
        // The home opens the service named in its intent as a tap on its tile does: the picker, for
        // remove_object on the Auto AI tab.
        val home = Robolectric.buildActivity(HomeComposeActivity::class.java).setup()
        home.newIntent(Intent().putExtra("open_service", "one_touch"))
        val toPicker = waitFor("the picker") { shadowOf(home.get()).nextStartedActivityForResult?.intent }
        assertEquals("auto_ai", toPicker.getStringExtra("tab"))
        val editor = openFromPicker("remove_object", photo, toPicker)
        assertEquals(View.VISIBLE, editor.binding.autoAiToolView.visibility)
        assertEquals(AutoAiTab.OBJECTS, editor.binding.autoAiToolView.currentTab)
        // The scan finds both; the small one comes picked as the server's suggestion.
        waitFor("the suggestion picked") { editor.binding.padView.getSelectedIds().takeIf { it.isNotEmpty() } }
        assertEquals(2, editor.viewModel.uiState.value.detectedObjects!!.size)
        assertEquals(listOf("m1"), editor.binding.padView.getSelectedIds().toList())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        editor.binding.removeButton.binding.vRemove.performClick()

        waitFor("the erase to come back") { editor.viewModel.historyStack.items.takeIf { it.isNotEmpty() } }
        val result = (editor.binding.padView.binding.imgMain.drawable as BitmapDrawable).bitmap
        assertTrue("distraction erased, was #" + Integer.toHexString(result.getPixel(170, 30)), isLight(result.getPixel(170, 30)))
        assertTrue(Color.blue(result.getPixel(100, 110)) > Color.red(result.getPixel(100, 110)) + 60)
    }

    @Test
    fun theSuperEraseDemoRunsFromAPictureToTryNow() {
        val app = RuntimeEnvironment.getApplication()
        val demo = Robolectric.buildActivity(VelvaVelOnboardingActivity::class.java).setup().get()
        val host = demo.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
        val pictures = host.childFragmentManager.primaryNavigationFragment as ImageSelectionFragment
        pictures.getBinding().titleTwo.performClick() // the second demo picture (to_editor)
        val editor = waitFor("the demo editor") { host.childFragmentManager.primaryNavigationFragment as? VelvaVelEditorFragment }
        assertEquals(2, editor.onboardingViewModel.index)
        // After the scan pause the picture's stored detection comes, its suggested object picked.
        val pad = editor.getBinding().labelFive as IxveLioPadView
        waitFor("the picked suggestion") { pad.getSelectedIds().takeIf { it.isNotEmpty() } }
        assertEquals(setOf("1"), pad.getSelectedIds().toSet())
        assertEquals(View.VISIBLE, editor.getBinding().labelFour.visibility)
        // The tooltip over Remove (TooltipHelper's Super Erase tip) says what to tap.
        val tip = waitFor("the Remove tooltip") { editor.popupWindow?.takeIf { it.isShowing } }
        assertNotNull(findText(tip.contentView, app.getString(R.string.tooltip_super_erase_onboarding)))
        editor.getBinding().labelFour.performClick()

        // Remove goes on to the result (to_result): the picture before and after, and "Try now".
        val result = waitFor("the demo result") { host.childFragmentManager.primaryNavigationFragment as? VelvaVelResultFragment }
        assertEquals(2, result.navArgsLazy.index)
        waitFor("the after picture") { result.getBinding().afterImageView.drawable }
        assertNotNull(result.getBinding().beforeImageView.drawable)
        val tryNow = result.getBinding().selectPhoto
        assertEquals(app.getString(R.string.common_try_now), tryNow.text.toString())
        tryNow.performClick()
        val next = shadowOf(demo).nextStartedActivity
        assertEquals(ImagePickerActivity::class.java.name, next.component!!.className)
        assertEquals("remove_object", next.getStringExtra("FEATURE"))
        assertTrue(demo.isFinishing)
    }
}

package ixvelio.app.remove.melvovan

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.melvovan.home.CutoutHomeFragment
import ixvelio.app.remove.R
import ixvelio.app.remove.base.ContainerFragmentActivity
import ixvelio.app.remove.jobs.ToolRun
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
import layer.wrapper.LayerWrapperView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Template browsing: the cut-out home (as the container opens it) lists the backend's
 * template categories; a category's "see all" opens its screen with every template it holds, and
 * a template tapped there opens in the layer editor with its background and concept layer; a
 * premium one opens the paywall for a free user. A home whose request failed asks again when its
 * list asks for more.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TemplateBrowseJobTest {
    @Before fun start() = ToolRun.startBackend()
    @After fun stop() = ToolRun.stop()

    private fun views(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /** The Nature category's screen, opened by its "see all" on the cut-out home. */
    private fun openCategory(): ContainerFragmentActivity {
        val app = RuntimeEnvironment.getApplication()
        val home = ToolRun.open<ContainerFragmentActivity>(
            Intent(app, ContainerFragmentActivity::class.java).putExtra("KEY_FRAGMENT", CutoutHomeFragment::class.java.name))
        var title: TextView? = null
        ToolRun.waitFor("the Nature category") { title = views(home.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text == "Nature" }; title != null }
        (title!!.parent as ViewGroup).getChildAt(2).performClick()

        val categoryIntent = shadowOf(home).nextStartedActivityForResult.intent
        return ToolRun.open<ContainerFragmentActivity>(categoryIntent)
    }

    @Test
    fun theListAsksAgainForCategoriesAfterAFailedRequest() {
        ToolRun.stopBackend()
        val home = CutoutHomeRun.open()
        ToolRun.idleFor(2000)
        assertTrue(views(home.window.decorView).filterIsInstance<TextView>().none { it.text == "Nature" })

        // The backend is back, and the list asks for more.
        ToolRun.startBackend()
        home.supportFragmentManager.fragments.filterIsInstance<CutoutHomeFragment>().single().getCutoutController().loadMoreCallback!!()
        ToolRun.waitFor("the Nature category") { views(home.window.decorView).filterIsInstance<TextView>().any { it.text == "Nature" } }
    }

    @Test
    fun aCategorysTemplateOpensInTheLayerEditor() {
        val category = openCategory()
        val list = category.findViewById<ViewGroup>(R.id.rcvList)!!
        ToolRun.waitFor("the category's templates") { list.childCount > 0 }
        assertEquals("Nature", category.findViewById<TextView>(R.id.tvTitle)!!.text)
        list.getChildAt(0).performClick()

        var editorIntent: Intent? = null
        ToolRun.waitFor("the layer editor") { editorIntent = shadowOf(category).nextStartedActivity; editorIntent != null }
        val template = editorIntent!!.getParcelableExtra<Template>("data")!!
        assertEquals("nature_1", template.id)
        val editor = ToolRun.open<LayerEditorActivity>(editorIntent!!)
        ToolRun.waitFor("the template's concept layer") { (editor.layerContainer.getChildAt(1) as? LayerWrapperView)?.bitmap != null }
        assertEquals(1, editor.getLayerItems().size)
        assertEquals(1080 to 1080, editor.aspectRatio.width to editor.aspectRatio.height)
    }

    @Test
    fun aPremiumTemplateOpensThePaywallForAFreeUser() {
        val category = openCategory()
        val list = category.findViewById<ViewGroup>(R.id.rcvList)!!
        // The backend's every fourth template needs pro.
        ToolRun.waitFor("the fourth template") { list.childCount > 3 }
        while (shadowOf(category).nextStartedActivity != null) Unit // the category's own start
        list.getChildAt(3).performClick()
        ToolRun.idleFor(300)
        // The paywall opens, and not the editor.
        val started = generateSequence { shadowOf(category).nextStartedActivity }.toList()
        assertEquals(listOf("ixvelio.app.remove.screen.premium.PremiumPlanActivity"), started.map { it.component!!.className })
        assertEquals("template_list", started.single().getStringExtra("source"))
    }
}

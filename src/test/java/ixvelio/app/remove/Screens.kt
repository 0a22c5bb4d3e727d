package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What a user does on a screen under Robolectric: wait for something to show, find it, tap it;
// and what on a screen keeps a finger from a control.

/** Lets the main looper and the app's IO threads run until [probe] gives a value (20 s at most). */
internal fun <T> waitFor(probe: () -> T?): T? {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        probe()?.takeIf { it != false }?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("not shown in 20 s")
}

/** The next activity [activity] started (system screens, such as a permission request, skipped). */
internal fun nextStarted(activity: Activity): Intent? =
    generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component?.packageName == activity.packageName }

/** The shown view whose content description or tag is [what]. */
internal fun find(view: View, what: String): View? =
    if (view.isShown && (view.contentDescription?.toString() == what || view.tag == what)) view
    else (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { find((view as ViewGroup).getChildAt(it), what) }

/**
 * Clicks the Compose node that shows [text] (its nearest clickable ancestor), as a finger would, on
 * the screen or in a dialog shown over it.
 */
internal fun tap(activity: Activity, text: String): Boolean {
    fun click(node: SemanticsNode): Boolean {
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action }?.let { return it() }
        }
        return node.children.any { click(it) }
    }
    return roots(activity).any { click(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** Whether a Compose node of [activity] shows [text]. */
internal fun shows(activity: Activity, text: String): Boolean {
    fun has(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true || node.children.any { has(it) }
    return roots(activity).any { has(it.semanticsOwner.unmergedRootSemanticsNode) }
}

/** The Compose roots of [activity]'s window and of the dialogs shown over it. */
private fun roots(activity: Activity): List<ViewRootForTest> {
    fun roots(view: View): List<ViewRootForTest> = if (view is ViewRootForTest) listOf(view)
        else (0 until ((view as? ViewGroup)?.childCount ?: 0)).flatMap { roots((view as ViewGroup).getChildAt(it)) }
    val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
    return windows.flatMap { roots(it) }
}

/**
 * What keeps a user from the controls of the window under [root]: each shown view that takes a
 * touch or shows text or a picture and is 0 px, partly off the window (outside a scrolling list),
 * or under another view that a touch at its middle reaches first.
 */
internal fun layoutFaults(root: View): List<String> {
    val faults = mutableListOf<String>()
    fun name(view: View) = view.javaClass.simpleName + (runCatching { " @id/" + view.resources.getResourceEntryName(view.id) }.getOrNull() ?: "")
    fun check(view: View, scrolled: Boolean) {
        if (view.visibility != View.VISIBLE) return
        val shows = view.isClickable || (view is TextView && view.text.isNotEmpty()) || (view is ImageView && view.drawable != null)
        if (shows) {
            val seen = Rect()
            val visible = view.getGlobalVisibleRect(seen)
            when {
                view.width == 0 || view.height == 0 -> faults += "${name(view)} is ${view.width}x${view.height} px"
                !scrolled && (!visible || seen.width() < view.width || seen.height() < view.height) ->
                    faults += "${name(view)} is off the window: ${if (visible) seen.toShortString() else "none"} of ${view.width}x${view.height}"
                visible && view.isClickable -> touched(root, seen.centerX(), seen.centerY())?.let { top ->
                    if (generateSequence(top) { it.parent as? View }.none { it === view } && generateSequence(view) { it.parent as? View }.none { it === top })
                        faults += "${name(view)} is under ${name(top)}"
                }
            }
        }
        val scrolls = scrolled || view is ScrollView || view is HorizontalScrollView || view is NestedScrollView || view is RecyclerView || view is AbsListView
        if (view is ViewGroup) for (i in 0 until view.childCount) check(view.getChildAt(i), scrolls)
    }
    check(root, false)
    return faults
}

/**
 * The view that a touch at ([x], [y]) in the window reaches, as ViewGroup dispatches it: the top
 * one that takes clicks, or a toolbar, which takes every touch.
 */
private fun touched(view: View, x: Int, y: Int): View? {
    val bounds = Rect()
    if (view.visibility != View.VISIBLE || !view.getGlobalVisibleRect(bounds) || !bounds.contains(x, y)) return null
    if (view is ViewGroup) (0 until view.childCount).map { view.getChildAt(it) }.withIndex().sortedWith(compareBy({ -it.value.z }, { -it.index }))
        .firstNotNullOfOrNull { touched(it.value, x, y) }?.let { return it }
    return view.takeIf { it.isClickable || it.isLongClickable || it is Toolbar }
}

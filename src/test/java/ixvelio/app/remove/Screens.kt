package ixvelio.app.remove

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What a user does on a screen under Robolectric: wait for something to show, find it, tap it.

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

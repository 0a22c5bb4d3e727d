/*
 * Re-runs one composable with the captured modifier, content, changed and flags values whenever
 * Compose calls it. The kind picks the target: 0 calls getButtonType, 1 calls c_2.q, 2 calls
 * j_2.d, 3 calls c_2.i, and any other kind calls c_2.w. The identity argument that Compose passes
 * in is not forwarded.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.util.getButtonType
import com.bumptech.glide.c_2
import com.facebook.appevents.j_2

// Re-runs one of several composables with the captured arguments; kind selects which one.
class ComposableWrapper(
  private val content: () -> Unit,
  private val modifier: Modifier,
  private val changed: Int,
  private val flags: Int,
  private val kind: Int
) : (Composer, Int) -> Unit {

  /**
   * Leaves out kind and fixes it at 0, so wrappers built this way always call getButtonType.
   */
  constructor(
    modifier: Modifier,
    content: () -> Unit,
    changed: Int,
    flags: Int
  ) : this(content, modifier, changed, flags, 0)

  override fun invoke(composer: Composer, identity: Int) {
    renderContent(composer, identity)
  }

  fun renderContent(composer: Composer, identity: Int) {
    when (kind) {
      // Setting the lowest bit of changed asks Compose to force this call to recompose, and
      // updateChangedFlags then adjusts the flags for the re-run.
      0 -> getButtonType(updateChangedFlags(changed or 1), flags, composer, modifier, content)
      1 -> c_2.q(updateChangedFlags(changed or 1), flags, composer, modifier, content)
      2 -> j_2.d(updateChangedFlags(changed or 1), flags, composer, modifier, content)
      3 -> c_2.i(updateChangedFlags(changed or 1), flags, composer, modifier, content)
      else -> c_2.w(updateChangedFlags(changed or 1), flags, composer, modifier, content)
    }
  }
}

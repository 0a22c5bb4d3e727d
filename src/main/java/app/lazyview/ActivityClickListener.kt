package app.lazyview

import android.view.View

/**
 * Where a sliding view rests, as ViewSlideAnimator and LazyStubView read it (their "viewPosition"):
 * the axis it slides along and how far along it the view must move to be out of sight. No file in
 * the tree names a concrete position.
 */
abstract class ActivityClickListener(@JvmField val axis: SlideAxis) {
    abstract fun hiddenOffset(view: View): Float
}

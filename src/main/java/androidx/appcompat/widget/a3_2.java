package androidx.appcompat.widget;

import android.view.View;

import app.lazyview.LazyStubView;
import app.lazyview.ViewSlideAnimator;

/**
 * R8-merged group of the app's one-shot layout listeners; kind selects which one runs. Each
 * removes itself first, so it acts only on the first layout after it is registered.
 * - 3: ViewSlideAnimator: once the view is laid out, moves it to its hidden offset and sets it
 *   GONE, as the constructor does for a view that is already laid out.
 * - 5: LazyStubView: once the inflated view is laid out, shows it (slide-in when animated,
 *   otherwise VISIBLE), as setShown does for a view that is already laid out.
 * The real-named split-outs of other kinds are app.removebg.brush.LayoutChangeListener and
 * app.lazyview.MiniMapLayoutListener; other kinds have no caller here and do nothing.
 */
public final class a3_2 implements View.OnLayoutChangeListener {
    public final Object target;
    // Selects which listener this instance is
    public final int kind;

    public a3_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 3: {
                v.removeOnLayoutChangeListener(this);
                ViewSlideAnimator animator = (ViewSlideAnimator) this.target;
                View view = animator.view;
                float offset = animator.viewPosition.hiddenOffset(view);
                ViewSlideAnimator.applyTranslation(animator, view, animator.viewPosition.axis, offset);
                view.setVisibility(View.GONE);
                return;
            }
            case 5: {
                v.removeOnLayoutChangeListener(this);
                LazyStubView stubView = (LazyStubView) this.target;
                if (stubView.animated) {
                    ViewSlideAnimator animator = stubView.animator;
                    if (animator != null) {
                        ViewSlideAnimator.animateVisibility(animator, true);
                    }
                } else {
                    View view = stubView.view;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                return;
            }
            default:
                return;
        }
    }
}

/*
 * Slides a view in and out along one axis taken from an ActivityClickListener. The view is shown
 * at translation 0 and hidden at the listener's hiddenOffset. The constructor places the view
 * hidden and GONE at once if it is already laid out; otherwise it registers a layout-change
 * listener built around this object. animateVisibility runs a 200 ms decelerating slide and sets
 * GONE only when a hide ends. applyTranslation sets a position instantly, and animateAxis adds the
 * same axis to an animator.
 */
package app.lazyview;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.a3_2;
import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ViewSlideAnimator {

    public static final DecelerateInterpolator interpolator = new DecelerateInterpolator();
    public final View view;
    public final ActivityClickListener viewPosition;
    /**
     * Set when a hide animation starts and cleared by the next show. It lets a show go ahead while
     * the view is still VISIBLE in the middle of a hide.
     */
    private boolean hiding;

    public ViewSlideAnimator(View view, ActivityClickListener activityClickListener) {
        Intrinsics.checkNotNullParameter(activityClickListener, "viewPosition");
        this.view = view;
        this.viewPosition = activityClickListener;
        // When the view has no layout yet, or has a layout pending, no translation or visibility
        // change is applied here.
        if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested()) {
            view.addOnLayoutChangeListener(new a3_2(this, 3));
            return;
        }
        float offset = viewPosition.hiddenOffset(view);
        applyTranslation(this, view, activityClickListener.axis, offset);
        view.setVisibility(View.GONE);
    }

    public static final void applyTranslation(ViewSlideAnimator viewSlideAnimator, View view, SlideAxis axis, float f) {
        viewSlideAnimator.getClass();
        // Ordinals 0, 1 and 2 map to X, Y and Z. Any other ordinal throws
        // NoWhenBranchMatchedException.
        int ordinal = axis.ordinal();
        if (ordinal == 0) {
            view.setTranslationX(f);
        } else if (ordinal == 1) {
            view.setTranslationY(f);
        } else if (ordinal != 2) {
            throw new kotlin.NoWhenBranchMatchedException();
        } else {
            view.setTranslationZ(f);
        }
    }

    public static ViewPropertyAnimator animateAxis(ViewPropertyAnimator viewPropertyAnimator, SlideAxis axis, float f) {
        ViewPropertyAnimator animate;
        int ordinal = axis.ordinal();
        if (ordinal == 0) {
            animate = viewPropertyAnimator.translationX(f);
            Intrinsics.checkNotNullExpressionValue(animate, "translationX(...)");
            return animate;
        } else if (ordinal == 1) {
            animate = viewPropertyAnimator.translationY(f);
            Intrinsics.checkNotNullExpressionValue(animate, "translationY(...)");
            return animate;
        } else if (ordinal == 2) {
            animate = viewPropertyAnimator.translationZ(f);
            Intrinsics.checkNotNullExpressionValue(animate, "translationZ(...)");
            return animate;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    public static void animateVisibility(ViewSlideAnimator viewSlideAnimator, boolean z) {
        DecelerateInterpolator decelerateInterpolator = interpolator;
        ActivityClickListener activityClickListener = viewSlideAnimator.viewPosition;
        View view = viewSlideAnimator.view;
        if (z) {
            // A show runs when the view is not VISIBLE, or when it is VISIBLE only because a hide
            // is still animating; the slide back to 0 then takes over from that hide. A view that
            // is already shown and not hiding is left alone.
            if (view.getVisibility() != View.VISIBLE || viewSlideAnimator.hiding) {
                viewSlideAnimator.hiding = false;
                view.setVisibility(View.VISIBLE);
                ViewPropertyAnimator animate = view.animate();
                Intrinsics.checkNotNullExpressionValue(animate, "animate(...)");
                animateAxis(animate, activityClickListener.axis, 0.0f).setDuration(200).setInterpolator(decelerateInterpolator).withEndAction(() -> { });
                return;
            }
            return;
        }
        // A view that is INVISIBLE or GONE is not animated when hiding, and its translation stays
        // as it is.
        if (view.getVisibility() == View.VISIBLE) {
            viewSlideAnimator.hiding = true;
            ViewPropertyAnimator animate2 = view.animate();
            Intrinsics.checkNotNullExpressionValue(animate2, "animate(...)");
            animateAxis(animate2, activityClickListener.axis, activityClickListener.hiddenOffset(view)).setDuration(200).setInterpolator(decelerateInterpolator).withEndAction(() -> view.setVisibility(View.GONE));
        }
    }
}

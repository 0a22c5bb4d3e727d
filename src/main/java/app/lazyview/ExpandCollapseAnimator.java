package app.lazyview;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.core.view.ViewCompat;

import ixvelio.app.remove.customview.AutoAiToolView;
import kotlin.jvm.functions.Function0;

/**
 * Drives a height animation between an expanded and a collapsed size taken from two value
 * providers. The state starts as EXPAND, so the first collapse call animates and a first expand
 * call does nothing.
 */
public final class ExpandCollapseAnimator {
    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    public final ValueAnimator animator;
    public final View view;
    public final Function0 startValueProvider;
    public final Function0 endValueProvider;
    public ExpandState state;

    public ExpandCollapseAnimator(
            AutoAiToolView view,
            Function0 startValueProvider,
            Function0 endValueProvider) {
        this.view = view;
        this.startValueProvider = startValueProvider;
        this.endValueProvider = endValueProvider;
        this.state = ExpandState.EXPAND;

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setInterpolator(INTERPOLATOR);
        animator.setDuration(200L);

        // Whether or not the view is already laid out, the state ends up EXPAND, because the
        // layout listener only sets EXPAND again on every later layout pass.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            state = ExpandState.EXPAND;
        } else {
            view.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> state = ExpandState.EXPAND);
        }
    }

    public void setExpanded(boolean isExpand) {
        if (isExpand) {
            if (state != ExpandState.EXPAND) {
                state = ExpandState.EXPAND;
                // Listeners are cleared before each run so the listener from the opposite
                // direction stops driving the height.
                animator.removeAllUpdateListeners();
                float endValue = ((Number) endValueProvider.invoke()).floatValue();
                float startValue = ((Number) startValueProvider.invoke()).floatValue();
                // The extra height is the gap between the two provider values. For example, end
                // 300 and start 120 give 180.
                float extraHeight = endValue - startValue;
                // Expansion grows from the current height, so an expand that starts partway
                // through a collapse continues from where the view is now.
                int currentHeight = view.getHeight();
                animator.addUpdateListener(new ExpandUpdateListener(this, currentHeight, extraHeight));
                animator.start();
            }

        } else {
            collapse();
        }
    }

    public void collapse() {
        // Repeated collapse calls are ignored while already collapsed, so the running animation is
        // not restarted.
        if (state == ExpandState.COLLAPSE) {
            return;
        }
        state = ExpandState.COLLAPSE;

        animator.removeAllUpdateListeners();

        float endValue = ((Number) endValueProvider.invoke()).floatValue();
        float startValue = ((Number) startValueProvider.invoke()).floatValue();
        float extraHeight = endValue - startValue;
        animator.addUpdateListener(new CollapseUpdateListener(this, extraHeight));
        animator.start();
    }

}

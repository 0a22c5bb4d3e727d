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

        // Whether or not the view is already laid out, the state starts as EXPAND; the layout
        // listener sets EXPAND once on the first layout pass and then removes itself.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            state = ExpandState.EXPAND;
        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    if (state != ExpandState.COLLAPSE) {
                        state = ExpandState.EXPAND;
                    }
                }
            });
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
                // The extra height is the gap between the current height and the end value. For
                // example, end 300 and a current height of 120 give 180.
                // Expansion grows from the current height, so an expand that starts partway
                // through a collapse continues from where the view is now.
                int currentHeight = view.getHeight();
                float extraHeight = endValue - currentHeight;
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

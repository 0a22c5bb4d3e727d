/*
 * Lazily inflates a ViewStub and exposes the value that bind builds from the inflated view,
 * through kotlin.Lazy. getValue inflates without showing anything, while setShown(true) inflates
 * on first use and then reveals the view, sliding it in through a ViewSlideAnimator when animated
 * is set and otherwise making it visible. With autoDismiss on, each show restarts a
 * DelayedCallback job in the given scope. value, view, animator and dismissJob are shared state
 * filled in during inflation and later calls.
 */
package app.lazyview;

import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.a3_2;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.lanrivel.RemoveObjectAction;
import kotlinx.coroutines.Job;

public final class LazyStubView implements kotlin.Lazy {
    public final ViewStub stub;
    public final kotlin.jvm.functions.Function1 bind;
    public final ActivityClickListener viewPosition;
    public final boolean animated;
    public final kotlin.jvm.functions.Function0 onRequestDismissed;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final boolean autoDismiss;
    public final long autoDismissDelay;
    public View view;
    public ViewSlideAnimator animator;
    public Object value;
    public Job dismissJob;

    // The bits of mask select default values for the optional arguments.
    public LazyStubView(ViewStub viewStub, kotlin.jvm.functions.Function1 bind, ActivityClickListener viewPosition, boolean animated, RemoveObjectAction onRequestDismissed, LifecycleCoroutineScopeImpl scope, boolean autoDismiss, int mask) {
        // For example, mask 136 (bits 8 and 128) forces animated to false and the delay to 2000
        // ms, while the other arguments are used as given; without bit 128 the delay is 0.
        this(viewStub, bind, viewPosition, (mask & 8) != 0 ? false : animated, (mask & 16) != 0 ? UnitLambda.INSTANCE : onRequestDismissed, (mask & 32) != 0 ? null : scope, (mask & 64) != 0 ? false : autoDismiss, (mask & 128) != 0 ? 2000L : 0L);
    }

    public LazyStubView(ViewStub viewStub, kotlin.jvm.functions.Function1 bind, ActivityClickListener viewPosition, boolean animated, kotlin.jvm.functions.Function0 onRequestDismissed, kotlinx.coroutines.CoroutineScope scope, boolean autoDismiss, long autoDismissDelay) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewPosition, "viewPosition");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onRequestDismissed, "onRequestDismissed");
        this.stub = viewStub;
        this.bind = bind;
        this.viewPosition = viewPosition;
        this.animated = animated;
        this.onRequestDismissed = onRequestDismissed;
        this.scope = scope;
        this.autoDismiss = autoDismiss;
        this.autoDismissDelay = autoDismissDelay;
    }

    /**
     * The animator is built before bind runs, and only when animated is set, so setShown can rely
     * on it in the animated paths.
     */
    public final Object inflate() {
        View inflate = this.stub.inflate();
        this.view = inflate;
        if (this.animated) {
            Object interpolator = ViewSlideAnimator.interpolator;
            kotlin.jvm.internal.Intrinsics.checkNotNull(inflate);
            this.animator = new ViewSlideAnimator(inflate, this.viewPosition);
        }
        return this.bind.invoke(inflate);
    }

    public final void setShown(boolean shown) {
        boolean animate = this.animated;
        if (shown) {
            // A null value means the stub has not been inflated, so the first show inflates it
            // here.
            if (this.value == null) {
                this.value = inflate();
                View view = this.view;
                if (view != null) {
                    // A view that is already laid out with no layout pending can be shown at once;
                    // otherwise showing waits for a layout change listener.
                    if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                        if (animate) {
                            ViewSlideAnimator viewSlideAnimator = this.animator;
                            if (viewSlideAnimator != null) {
                                ViewSlideAnimator.animateVisibility(viewSlideAnimator, true);
                            }
                        } else {
                            View view2 = this.view;
                            if (view2 != null) {
                                view2.setVisibility(0);
                            }
                        }
                    } else {
                        // A freshly inflated view usually has no size yet, so the reveal is
                        // deferred until its first layout.
                        view.addOnLayoutChangeListener(new a3_2(this, 5));
                    }
                }
            } else if (animate) {
                ViewSlideAnimator viewSlideAnimator2 = this.animator;
                if (viewSlideAnimator2 != null) {
                    ViewSlideAnimator.animateVisibility(viewSlideAnimator2, true);
                }
            } else {
                View view3 = this.view;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
            }
            // Any earlier dismiss job is cancelled first, so only the latest show's timer runs;
            // with no scope no timer starts.
            if (this.autoDismiss) {
                Job job = this.dismissJob;
                if (job != null) {
                    job.cancel(null);
                }
                kotlinx.coroutines.CoroutineScope coroutineScope = this.scope;
                this.dismissJob = coroutineScope != null ? new DelayedCallback(this).launchIn(coroutineScope) : null;
            }
            return;
        }
        // Hiding before the first inflation does nothing, because animator and view are still
        // null; without animation the view is set to GONE.
        if (animate) {
            ViewSlideAnimator viewSlideAnimator3 = this.animator;
            if (viewSlideAnimator3 != null) {
                ViewSlideAnimator.animateVisibility(viewSlideAnimator3, false);
            }
            return;
        }
        View view4 = this.view;
        if (view4 != null) {
            view4.setVisibility(8);
        }
    }

    @Override
    public final Object getValue() {
        Object result = this.value;
        if (result == null) {
            result = inflate();
            this.value = result;
        }
        return result;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != null;
    }
}

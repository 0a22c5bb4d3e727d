/*
 * Collects SplashState values for the splash activity and turns each into a navigation action.
 * HomeDestination passes its premium flag into an ActivityAction, while PremiumDestination and
 * OnboardingDestination get a SplashNavigator with codes 1 and 0; any other state does nothing.
 * Each branch hands the binding's root layout, 300L and the action to h_2.u. The activity's
 * binding must be set before a state arrives.
 */
package app.splash;

import actions.ActivityAction;

import androidx.constraintlayout.widget.ConstraintLayout;

import ixvelio.app.remove.databinding.ActivitySplashScreenBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.screen.splash.SplashScreenActivity;

public final class NavigationCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object state;
    public final SplashScreenActivity activity;

    public NavigationCollector(SplashScreenActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object state_obj, Continuation continuation) {
        NavigationCollector collector = new NavigationCollector(this.activity, continuation);
        collector.state = state_obj;
        return collector;
    }

    @Override
    public final Object invoke(Object state_obj, Object continuation) {
        // The body runs at once inside invoke and Unit is returned; nothing suspends.
        NavigationCollector collector = (NavigationCollector) create((SplashState) state_obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SplashState state = (SplashState) this.state;
        SplashScreenActivity screen = this.activity;

        // HomeDestination is matched by type because each instance carries its own flag; the two
        // singleton states are matched by equality.
        if (state instanceof HomeDestination) {
            boolean open_premium = ((HomeDestination) state).shouldOpenPremium;
            ActivitySplashScreenBinding binding = screen.binding;
            if (binding == null) {
                // This call throws UninitializedPropertyAccessException, so the throw null after
                // it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout root_layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root_layout, "getRoot(...)");
            com.facebook.appevents.h_2.u(root_layout, 300L, new ActivityAction(screen, open_premium));
        } else if (Intrinsics.areEqual(state, PremiumDestination.INSTANCE)) {
            ActivitySplashScreenBinding binding = screen.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout root_layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root_layout, "getRoot(...)");
            com.facebook.appevents.h_2.u(root_layout, 300L, new SplashNavigator(screen, 1));
        } else if (Intrinsics.areEqual(state, OnboardingDestination.INSTANCE)) {
            ActivitySplashScreenBinding binding = screen.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ConstraintLayout root_layout = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root_layout, "getRoot(...)");
            com.facebook.appevents.h_2.u(root_layout, 300L, new SplashNavigator(screen, 0));
        }

        return Unit.INSTANCE;
    }
}

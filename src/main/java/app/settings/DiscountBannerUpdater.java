/*
 * Writes each discount value it receives into the UnlockProBannerView of SettingActivity, as a
 * Kotlin suspend lambda that takes an integer. invoke unboxes the number, and create makes a new
 * instance holding it together with the same activity. invokeSuspend then writes it to the banner
 * view in the activity's binding.
 */
package app.settings;

import app.binding.EditorPanelBinding;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import ixvelio.app.remove.customview.UnlockProBannerView;
import ixvelio.app.remove.screen.setting.SettingActivity;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

public final class DiscountBannerUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int discount;
    public final SettingActivity activity;

    public DiscountBannerUpdater(SettingActivity settingActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = settingActivity;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        DiscountBannerUpdater discountBannerUpdater = new DiscountBannerUpdater(this.activity, continuation);
        // The discount is stored on the new instance, not on this one, so each received value runs
        // on its own copy.
        discountBannerUpdater.discount = ((Number) obj).intValue();
        return discountBannerUpdater;
    }

    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        DiscountBannerUpdater discountBannerUpdater = (DiscountBannerUpdater) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        discountBannerUpdater.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        int i = this.discount;
        EditorPanelBinding editorPanelBinding = this.activity.binding;
        // If the activity has not yet assigned binding, the call ends in
        // UninitializedPropertyAccessException instead of a NullPointerException.
        if (editorPanelBinding != null) {
            ((UnlockProBannerView) editorPanelBinding.closeButton).setDiscount(i);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

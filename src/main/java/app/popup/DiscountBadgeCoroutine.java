/*
 * Coroutine body that takes a discount percentage and updates the discount badge on a
 * SelectTierSheet's binding. The badge shows text such as "-20%" when the value is positive and is
 * hidden otherwise. create copies the incoming number into discountPercent on a fresh instance,
 * invoke builds that instance and runs invokeSuspend straight away, and invokeSuspend never
 * suspends, so each value gives one immediate badge update.
 */
package app.popup;

import android.widget.TextView;

import app.binding.DownloadEnhanceImageSelectionDialogBinding;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountBadgeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create from the first argument; it is the value this instance renders.
     */
    public int discountPercent;
    public final SelectTierSheet dialog;

    public DiscountBadgeCoroutine(SelectTierSheet selectTierSheet, Continuation continuation) {
        super(2, continuation);
        this.dialog = selectTierSheet;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DiscountBadgeCoroutine discountBadgeCoroutine = new DiscountBadgeCoroutine(this.dialog, continuation);
        // Any boxed Number is accepted, and intValue truncates fractions, so 12.9 becomes 12.
        discountBadgeCoroutine.discountPercent = ((Number) obj).intValue();
        return discountBadgeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) completion;
        DiscountBadgeCoroutine discountBadgeCoroutine = (DiscountBadgeCoroutine) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit as soon as the view has been updated.
        discountBadgeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure it is rethrown here, before the badge is touched.
        ResultKt.throwOnFailure(obj);
        int percent = this.discountPercent;
        int flag = SelectTierSheet.DEFAULT_FLAG;
        DownloadEnhanceImageSelectionDialogBinding binding = (DownloadEnhanceImageSelectionDialogBinding) this.dialog.binding.getValue();
        final TextView textView = binding.discountBadge;
        Intrinsics.checkNotNull(textView);
        // 0 is View.VISIBLE and 8 is View.GONE. A percent of 15 shows the badge, while 0 or below
        // removes it from the layout entirely.
        textView.setVisibility(percent > 0 ? 0 : 8);
        // The text is set even when the badge is hidden: 15 gives "-15%", and 0 gives "-0%" on a
        // badge that is gone.
        textView.setText("-" + percent + "%");
        return Unit.INSTANCE;
    }
}

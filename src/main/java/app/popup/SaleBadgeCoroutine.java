/*
 * Coroutine body that renders a sale percentage on the saleBadge of a SelectTierDialog. The badge
 * is visible when the value is positive and gone otherwise, and its text is the
 * premium_plan_badge_sale string resource formatted with the number. create stores the incoming
 * number on a fresh instance, invoke creates and runs it at once, and invokeSuspend updates the
 * view without suspending, so each value gives one immediate update.
 */
package app.popup;

import android.widget.TextView;

import app.databinding.SelectTierDialogBinding;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class SaleBadgeCoroutine extends SuspendLambda implements Function2 {
    public int discountPercent;
    public final SelectTierDialog dialog;

    public SaleBadgeCoroutine(SelectTierDialog selectTierDialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = selectTierDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SaleBadgeCoroutine saleBadgeCoroutine = new SaleBadgeCoroutine(this.dialog, continuation);
        // intValue truncates any fractional input, so 12.9 is rendered as 12.
        saleBadgeCoroutine.discountPercent = ((Number) obj).intValue();
        return saleBadgeCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) completion;
        SaleBadgeCoroutine saleBadgeCoroutine = (SaleBadgeCoroutine) create(Integer.valueOf(intValue), continuation);
        Unit unit = Unit.INSTANCE;
        saleBadgeCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        int percent = this.discountPercent;
        int flag = SelectTierDialog.defaultCode;
        SelectTierDialogBinding binding = (SelectTierDialogBinding) this.dialog.binding.getValue();
        final TextView textView = binding.saleBadge;
        Intrinsics.checkNotNull(textView);
        boolean visible;
        // Only strictly positive values show the badge: 25 makes it VISIBLE (0), while 0 or -5
        // make it GONE (8), which also frees its layout space.
        if (percent > 0) {
            visible = true;
        } else {
            visible = false;
        }
        int visibility;
        if (visible) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        textView.setVisibility(visibility);
        SelectTierDialog selectTierDialog = this.dialog;
        Object[] formatArgs = new Object[1];
        // The percent is boxed as the single format argument of the string resource.
        formatArgs[0] = new Integer(percent);
        // The formatted text is set even when the badge has just been hidden.
        textView.setText(selectTierDialog.getString(R.string.premium_plan_badge_sale, formatArgs));
        return Unit.INSTANCE;
    }
}

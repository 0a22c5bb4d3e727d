/*
 * Runs as a coroutine body that saves the after-image held in a RatingPopupFragment's current
 * UiState through its BitmapUtils, naming it with the app name string from the fragment's context.
 * invoke builds a fresh copy bound to the given scope via create and then runs invokeSuspend at
 * once. The body has no suspension point and reports its outcome as a kotlin Result.
 */
package app.belrotro;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import app.billing.BitmapUtils;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveImageCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final RatingPopupFragment viewModel;

    public SaveImageCoroutine(RatingPopupFragment ratingPopupFragment, Continuation continuation) {
        super(2, continuation);
        this.viewModel = ratingPopupFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SaveImageCoroutine saveImageCoroutine = new SaveImageCoroutine(this.viewModel, continuation);
        // Kept so invokeSuspend can read it back as the CoroutineScope; each create call makes its
        // own instance, so separate runs do not share it.
        saveImageCoroutine.scope = obj;
        return saveImageCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        Object result;
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Object saved = null;
        try {
            Bitmap bitmap = ((UiState) this.viewModel.state.getValue()).afterImage;
            // With no after-image nothing is saved, and the Result holds null rather than a
            // failure.
            if (bitmap != null) {
                BitmapUtils bitmapUtils = this.viewModel.bitmapUtils;
                String string = this.viewModel.context.getString(R.string.app_name);
                saved = BitmapUtils.saveBitmap(bitmapUtils, bitmap, string, null, 12);
            }
            result = saved;
        } catch (Throwable th) {
            // Any exception from reading the state or saving the bitmap is captured in the Result
            // instead of propagating to the caller.
            result = ResultKt.createFailure(th);
        }
        return new Result(result);
    }
}

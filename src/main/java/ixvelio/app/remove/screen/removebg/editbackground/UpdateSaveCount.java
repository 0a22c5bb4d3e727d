/*
 * Coroutine step that writes a new available save count into the edit-background view model's
 * state flow, leaving every other field of the current EditBackgroundUiModel unchanged. create
 * stores the incoming value, and invoke runs the body at once.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UpdateSaveCount extends SuspendLambda implements Function2<Object, Object, Object> {

    public Object availableCount;

    public final EditBackgroundViewModel viewModel;

    public UpdateSaveCount(EditBackgroundViewModel editBackgroundViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = editBackgroundViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateSaveCount updateSaveCount = new UpdateSaveCount(this.viewModel, continuation);
        // The first argument is the emitted count; it is kept in a field because invokeSuspend
        // receives only the resume value.
        updateSaveCount.availableCount = obj;
        return updateSaveCount;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The value is cast to Integer, so only an Integer or null gets through.
        UpdateSaveCount updateSaveCount = (UpdateSaveCount) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateSaveCount.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object value;
        EditBackgroundUiModel updated;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.availableCount;
        MutableStateFlow stateFlow = this.viewModel.state;
        // Retry until the state is replaced without a concurrent change
        do {
            value = stateFlow.getValue();
            EditBackgroundUiModel editBackgroundUiModel = (EditBackgroundUiModel) value;
            // Mask 2047 keeps every field but availableSaveCount from the current state, so the
            // nulls and zeros passed here are ignored; e.g. a state with count 3 and num 5 becomes
            // the same state with count 5.
            updated = EditBackgroundUiModel.copy(editBackgroundUiModel, null, null, 0, null, 0.0f, 0.0f, null, null, false,
                    null, null, num, 2047);
        } while (!stateFlow.compareAndSet(value, updated));
        return Unit.INSTANCE;
    }
}

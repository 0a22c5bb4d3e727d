/*
 * Coroutine body that receives a save count and writes it into the view model's state as
 * availableSaveCount. create stores the incoming Integer in count, and invoke builds a fresh
 * instance for each value, runs it and returns Unit. The update is a compareAndSet loop, so a
 * concurrent change to other fields is not lost.
 */
package anime.editor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SaveCountUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the Integer passed to create; it may be null, and a null then clears
     * availableSaveCount.
     */
    public Object count;
    public final AnimeEditorViewModel viewModel;

    public SaveCountUpdateContinuation(AnimeEditorViewModel animeEditorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = animeEditorViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        SaveCountUpdateContinuation saveCountUpdateContinuation = new SaveCountUpdateContinuation(this.viewModel, continuation);
        saveCountUpdateContinuation.count = obj;
        return saveCountUpdateContinuation;
    }

    public final Object invoke(Object obj, Object obj2) {
        SaveCountUpdateContinuation saveCountUpdateContinuation = (SaveCountUpdateContinuation) create((Integer) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its result is ignored and Unit is returned directly.
        saveCountUpdateContinuation.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Integer num = (Integer) this.count;
        AnimeEditorViewModel animeEditorViewModel = this.viewModel;
        MutableStateFlow stateFlow = animeEditorViewModel.state;
        while (true) {
            Object value = stateFlow.getValue();
            // Mask 4095 keeps the first twelve fields and replaces only availableSaveCount with
            // num.
            if (stateFlow.compareAndSet(value, AnimeResultUiModel.copy$default((AnimeResultUiModel) value, null, null, null, null, null, false, false, null, false, false, false, null, num, 4095))) {
                return Unit.INSTANCE;
            }
        }
    }
}

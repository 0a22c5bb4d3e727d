/*
 * A coroutine body that saves a layer's current transform as the object info in the
 * edit-background view model's state, then records a history entry. The state is replaced with a
 * compare-and-set loop, so a change made by another writer between the read and the write causes a
 * retry rather than a lost update. pushHistory runs only after the new value is stored, so the
 * history entry reflects it.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.customview.layer.SnapLayerImageView;
import app.transform.SnapTransformInfo;

/**
 * Captures the fragment, to reach its view model, and the layer view whose transform is read.
 */
public final class ResetTransformCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EditBackgroundFragment fragment;
    public final SnapLayerImageView layerView;

    public ResetTransformCoroutine(EditBackgroundFragment fragment, SnapLayerImageView snapLayerImageView, Continuation creation) {
        super(2, creation);
        this.fragment = fragment;
        this.layerView = snapLayerImageView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetTransformCoroutine(this.fragment, this.layerView, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ResetTransformCoroutine coroutine = (ResetTransformCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        int i = EditBackgroundFragment.DEFAULT_INDEX;
        EditBackgroundFragment fragment = this.fragment;
        EditBackgroundViewModel viewModel = fragment.getViewModel();
        // Read once, before the loop, so every retry writes the same transform.
        SnapTransformInfo transformInfo = this.layerView.getTransformInfo();
        MutableStateFlow mutableStateFlow = viewModel.state;
        Object value;
        EditBackgroundUiModel editBackgroundUiModel;
        do {
            value = mutableStateFlow.getValue();
            // Only the transform info is passed as a real value; the other arguments are filled in
            // by copy$default from the state value just read.
            editBackgroundUiModel = EditBackgroundUiModel.copy$default((EditBackgroundUiModel) value, null, null, 0, null, 0.0f, 0.0f, null, null, false, transformInfo, null, null, 3583);
        } while (!mutableStateFlow.compareAndSet(value, editBackgroundUiModel));
        // Called after the compare-and-set succeeds, so the history sees the updated object info.
        viewModel.pushHistory();
        return Unit.INSTANCE;
    }
}

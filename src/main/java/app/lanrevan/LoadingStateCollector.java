/*
 * Collects UI-state flows for an activity and turns each emitted value into dialog calls on that
 * activity. With kind 0 it treats values as ErrorUiState and passes each to handleErrorState; with
 * any other kind it treats them as LoadingUiState and shows, updates or dismisses the loading
 * dialog. emit always returns Unit without suspending.
 */
package app.lanrevan;

import app.uistate.EmptyLoadingState;
import app.uistate.ErrorUiState;
import app.uistate.LoadingState;
import app.uistate.LoadingUiState;
import app.uistate.ProgressLoadingState;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class LoadingStateCollector implements FlowCollector {

    public final BaseToolActivity owner;
    public final int kind;

    public LoadingStateCollector(BaseToolActivity baseToolActivity, int kind) {
        this.kind = kind;
        this.owner = baseToolActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;

        int kind = this.kind;
        BaseToolActivity owner = this.owner;
        switch (kind) {
            default: {
                LoadingUiState loadingState = (LoadingUiState) value;

                owner.getClass();
                Intrinsics.checkNotNullParameter(loadingState, "loadingState");
                boolean isLoading = loadingState instanceof LoadingState;
                String message = "";
                if (isLoading) {
                    LoadingState state = (LoadingState) loadingState;

                    // A plain LoadingState always shows an empty message; only its cancelable flag
                    // comes from the state.
                    owner.showLoadingDialog(message, state.cancelable);
                } else {
                    if (Intrinsics.areEqual(loadingState, EmptyLoadingState.INSTANCE)) {
                        owner.dismissLoadingDialog();
                    } else if (loadingState instanceof ProgressLoadingState) {
                        ProgressLoadingState state = (ProgressLoadingState) loadingState;

                        message = owner.getString(state.messageRes);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        owner.showLoadingIfStarted(message);
                    }
                }
                return unit;
            }
            case 0: {
                ErrorUiState errorState = (ErrorUiState) value;

                owner.handleErrorState(errorState);
                return unit;
            }
        }
    }
}

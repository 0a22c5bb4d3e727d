/*
 * Holds the VelvaVel screen state in a MutableStateFlow that starts disabled, and on construction
 * launches SettingLoadCoroutine in viewModelScope, where it is cancelled when the model is
 * cleared.
 */
package app.velvavel;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VelvaVelViewModel extends ViewModel {
    public final MutableStateFlow uiState;

    public VelvaVelViewModel() {
        // Assigned before the launch below, so the coroutine always finds the flow set.
        this.uiState = StateFlowKt.MutableStateFlow(new VelvaVelUiState(false));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SettingLoadCoroutine(this, null));
    }
}

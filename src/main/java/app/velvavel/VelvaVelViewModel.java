package app.velvavel;

import androidx.lifecycle.ViewModel;

import launching.CoroutineLaunchers;

import bindings.ViewBindings;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Starts with super erase off until the launched coroutine loads the stored setting into the
 * state.
 */
public final class VelvaVelViewModel extends ViewModel {
    public final MutableStateFlow uiState;

    public VelvaVelViewModel() {
        this.uiState = StateFlowKt.MutableStateFlow(new VelvaVelUiState(false));
        CoroutineLaunchers.launch(ViewBindings.viewModelScope(this), null, 0, new SettingLoadCoroutine(this, null), 3);
    }
}

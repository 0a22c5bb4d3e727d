/*
 * Writes slider changes into the view model's UI state: code 0 stores the value as skyAlpha and
 * any other code stores it as averageColorAlpha. A value is written only when it differs from the
 * one already in the state. So when SkyWizardStateApplier sets a slider to a value that matches
 * the state, the resulting change callback produces no new state.
 */
package ixvelio.app.remove.screen.skywizard;

import kotlinx.coroutines.flow.MutableStateFlow;
import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;

import kotlin.jvm.internal.Intrinsics;


public final class SkyWizardSliderListener implements Slider.OnChangeListener {
    public final int action;

    public final SkyWizardActivity activity;

    public SkyWizardSliderListener(SkyWizardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onValueChange(Slider slider, float f, boolean z) {
        int action = this.action;
        SkyWizardActivity activity = this.activity;
        switch (action) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                MutableStateFlow mutableStateFlow = activity.getToolViewModel().uiState;
                if (f != ((SkyWizardUiModel) mutableStateFlow.getValue()).skyAlpha) {
                    Object value;
                    // The loop retries until compareAndSet succeeds against the value just read,
                    // so a concurrent update from another writer is kept rather than overwritten.
                    do {
                        value = mutableStateFlow.getValue();
                    } while (!mutableStateFlow.compareAndSet(value, SkyWizardUiModel.copy$default((SkyWizardUiModel) value, null, null, null, 0, null, f, 0.0f, null, null, null, false, false, null, 8159)));
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");
                MutableStateFlow mutableStateFlow2 = activity.getToolViewModel().uiState;
                if (f != ((SkyWizardUiModel) mutableStateFlow2.getValue()).averageColorAlpha) {
                    Object value2;
                    // Same retry pattern, with the value placed in the argument that holds
                    // averageColorAlpha.
                    do {
                        value2 = mutableStateFlow2.getValue();
                    } while (!mutableStateFlow2.compareAndSet(value2, SkyWizardUiModel.copy$default((SkyWizardUiModel) value2, null, null, null, 0, null, 0.0f, f, null, null, null, false, false, null, 8127)));
                }
                return;
            }
        }
    }
}

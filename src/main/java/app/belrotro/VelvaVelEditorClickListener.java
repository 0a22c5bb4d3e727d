/*
 * Routes editor clicks by index: index 0 pops back through the fragment's navigation controller,
 * while any other index launches a DelayedFlagUpdate on the editor view model, run with the
 * coroutine's continuation.
 */
package app.belrotro;

import android.view.View;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import ixvelio.app.remove.screen.editor.onboarding.VelvaVelEditorFragment;
import androidx.navigation.fragment.NavHostFragment;

// Handles the clicks of the editor's views; index tells which view was clicked.
public final class VelvaVelEditorClickListener implements View.OnClickListener {
    public final VelvaVelEditorFragment fragment;
    public final int index;

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0:
                NavHostFragment.findNavController(fragment).navigateUp();
                return;
            default:
                VelvaVelEditorViewModel vm = fragment.getEditorViewModel();
                // viewModelScope ties the coroutine to the view model, so it keeps running past
                // the click and is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DelayedFlagUpdate(vm).run(continuation));
                return;
        }
    }

    public VelvaVelEditorClickListener(VelvaVelEditorFragment velvaVelEditorFragment, int index) {
        this.index = index;
        this.fragment = velvaVelEditorFragment;
    }
}

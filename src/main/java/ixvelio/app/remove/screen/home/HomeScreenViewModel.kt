package ixvelio.app.remove.screen.home

import androidx.lifecycle.ViewModel
import app.home.popup.PopupItem
import app.home.popup.PopupUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * The home screen's own view model, which each of RootScaffold's screen states is built as (the
 * activity asks for them with viewModel(), which only builds view models without arguments; the
 * tool view models of the same names are built by Koin for the tools' own screens). It holds the
 * queue of home popups (premium, limited deal); the first one shows until dismissed.
 */
class HomeScreenViewModel : ViewModel() {
    val popups = MutableStateFlow(PopupUiState(emptyList<PopupItem>()))

    fun showPopup(popup: PopupItem) {
        popups.update { PopupUiState(it.popups + popup) }
    }

    fun dismissPopup() {
        popups.update { PopupUiState(it.popups.drop(1)) }
    }
}

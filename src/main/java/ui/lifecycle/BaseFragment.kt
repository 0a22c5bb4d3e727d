package ui.lifecycle

import android.os.Bundle
import android.view.View
import androidx.activity.v_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.lanrevan.BaseToolActivity
import app.lanrevan.PremiumViewModel
import extensions.collectIn
import extensions.collectWithState

abstract class BaseFragment : Fragment() {

    /**
     * The view model is scoped to the host when it is a BaseToolActivity, so sibling fragments
     * share it, otherwise to this fragment.
     */
    open val viewModel: PremiumViewModel by run {
        val ownerFactory: () -> ViewModelStoreOwner = {
            activity as? BaseToolActivity ?: this
        }
        // Without thread safety the view model must first be read on the main thread.
        lazy(LazyThreadSafetyMode.NONE) {
            ViewModelProvider(ownerFactory())[PremiumViewModel::class.java]
        }
    }

    open fun setupCallbacks() {
        registerBackCallback()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Callbacks are registered before observation starts, both tied to viewLifecycleOwner so
        // they end with the view.
        setupCallbacks()
        observeUiState()
    }

    open fun registerBackCallback() {
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, v_2(4, this))
    }

    open fun observeUiState() {
        // onPostInit runs for each event, and only while the view is at least STARTED.
        viewModel.eventFlow.collectWithState(viewLifecycleOwner, Lifecycle.State.STARTED) {
            onPostInit()
        }

        // Only hosts that are tool activities receive the UI events.
        (activity as? BaseToolActivity)?.let { baseToolActivity ->
            viewModel.uiEvents.collectIn(viewLifecycleOwner) {
                baseToolActivity.showLoading(it)
            }
        }
    }

    open fun onPostInit() {
    }
}

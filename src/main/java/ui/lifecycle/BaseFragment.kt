package ui.lifecycle

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lanrevan.BaseToolActivity
import app.lanrevan.LoadingStateCollector
import app.lanrevan.PremiumViewModel
import kotlinx.coroutines.launch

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
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed(this)
        })
    }

    /**
     * Back while the view is up: by default the fragment does nothing of its own, so the callback
     * steps aside and the press goes on to the activity.
     */
    open fun onBackPressed(callback: OnBackPressedCallback) {
        callback.isEnabled = false
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    open fun observeUiState() {
        // onPostInit runs for each event, and only while the view is at least STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { onPostInit() }
            }
        }

        // Only hosts that are tool activities receive the UI events.
        (activity as? BaseToolActivity)?.let { baseToolActivity ->
            // The loading states go to the activity's loading dialog (LoadingStateCollector kind 2).
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.event.collect(LoadingStateCollector(baseToolActivity, 2))
            }
        }
    }

    open fun onPostInit() {
    }
}

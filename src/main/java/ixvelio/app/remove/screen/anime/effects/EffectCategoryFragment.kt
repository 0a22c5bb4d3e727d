/*
 * One pager page: an EpoxyRecyclerView whose controller sends effect taps to the activity view
 * model's selectEffect. While the view is at least STARTED, each UI state is mapped to the
 * category whose name equals the "category" argument, or to null when none matches. Repeats are
 * dropped, and each new result goes to EffectsStateCollector.
 */
package ixvelio.app.remove.screen.anime.effects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.epoxy.EpoxyRecyclerView
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One page of the effect picker's pager (CategoryPagerAdapter): the effects of the category named
 * by its "category" argument, taken from the activity's view model; a tap selects the effect.
 */
class EffectCategoryFragment : Fragment() {

    companion object {
        const val sharedIndex = 0
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails under any host
     * other than EffectSelectionActivity.
     */
    private val selectionActivity get() = requireActivity() as EffectSelectionActivity

    @JvmField
    val controllerDelegate: Lazy<EffectsEpoxyController> = lazy(LazyThreadSafetyMode.NONE) {
        EffectsEpoxyController { selectionActivity.viewModel.selectEffect(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        EpoxyRecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setController(controllerDelegate.value)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument gives null, which matches only a category whose name is null.
        val name = requireArguments().getString("category")
        @Suppress("UNCHECKED_CAST")
        val state = selectionActivity.viewModel.uiState as StateFlow<EffectSelectionUiModel>
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from the current
            // state when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                @Suppress("UNCHECKED_CAST")
                state.map { ui -> ui.categories.filterIsInstance<EffectCategory>().firstOrNull { it.categoryName == name } }
                    .distinctUntilChanged()
                    .collectLatest(EffectsStateCollector(this@EffectCategoryFragment, null) as suspend (EffectCategory?) -> Unit)
            }
        }
    }
}

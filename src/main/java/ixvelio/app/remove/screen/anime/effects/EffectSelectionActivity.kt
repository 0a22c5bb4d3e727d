package ixvelio.app.remove.screen.anime.effects

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.widget.ViewPager2
import app.lanrevan.BaseToolActivity
import ixvelio.app.remove.data.Effect
import ixvelio.app.remove.databinding.ActivityEffectSelectionBinding
import ixvelio.app.remove.screen.anime.result.AnimeResultActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The anime effect picker: the effects come from the backend, grouped by category. Picking one
 * goes on to the photo picker, or straight to the result when the photo was picked first
 * (extra_is_photo_selected). A premium effect without premium opens the paywall.
 */
class EffectSelectionActivity : BaseToolActivity() {

    companion object {
        const val classInitMarker = 0
    }

    val binding: ActivityEffectSelectionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEffectSelectionBinding.inflate(layoutInflater)
    }

    val viewModel: EffectSelectionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<EffectSelectionViewModel>()
    }

    override fun getToolViewModel(): EffectSelectionViewModel = viewModel

    private var lastState: EffectSelectionUiModel? = null

    /** The style picker's tutorial overlay, once inflated (EffectSelectionInflateListener kind 0). */
    @JvmField var tutorialBinding: app.binding.AnimeEffectBinding? = null

    /** The category names, one pager page each (CategoryPagerAdapter reads this list). */
    private val categoryNames = ArrayList<String>()
    private var categories: List<EffectCategory> = emptyList()
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { CategoryPagerAdapter(this, categoryNames) }
    private val categoryController = CategoryEpoxyController { viewModel.selectCategory(it) }

    /** The picker's result: a closing tool (extra_close) closes this screen too. */
    private val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.data?.getBooleanExtra("extra_close", false) == true) finish()
    }

    private val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.resultCode == RESULT_OK) viewModel.refresh() }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(binding.root)
        binding.btnBack.setOnClickListener(EffectSelectionClickListener(this, 0))
        binding.categories.setController(categoryController)
        binding.effectPager.adapter = pagerAdapter
        binding.effectPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                categories.getOrNull(position)?.let { if (it != lastState?.selectedCategory) viewModel.selectCategory(it) }
            }
        })
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { applyState(it as EffectSelectionUiModel) }
            }
        }
    }

    private fun applyState(state: EffectSelectionUiModel) {
        val previous = lastState
        lastState = state
        if (state.isLoading != previous?.isLoading) {
            @Suppress("UNCHECKED_CAST")
            lifecycleScope.launch(block = EffectSelectionAction(state.isLoading, this, null) as suspend CoroutineScope.() -> Unit)
        }
        if (state.categories != previous?.categories || state.selectedCategory != previous?.selectedCategory) {
            showCategories(state)
        }
        // The style tutorial: shown over the first style of the open category until dismissed.
        if (state.showGuideline && !state.isLoading) {
            showTutorial(state)
        } else {
            tutorialBinding?.getRoot()?.visibility = View.GONE
        }
        // Each prompt reacts to its flag being raised, not to every emission that still holds it.
        if (state.showPremium && previous?.showPremium != true) {
            premiumLauncher.launch(
                Intent(this, PremiumPlanActivity::class.java)
                    .putExtra("source", "anime_style_picker")
                    .putExtra("screen_mode", 2)
                    .putExtra("should_open_home_screen_after_close", false)
            )
        }
        if (state.showImagePicker && state.selectedEffect != null &&
            (previous?.showImagePicker != true || previous.selectedEffect != state.selectedEffect)
        ) {
            openNextStep()
        }
    }

    /** The chips and the pager follow the categories; the selected one is the pager's page. */
    private fun showCategories(state: EffectSelectionUiModel) {
        val categories = state.categories.filterIsInstance<EffectCategory>()
        if (categories != this.categories) {
            this.categories = categories
            categoryNames.clear()
            categories.mapTo(categoryNames) { it.categoryName.orEmpty() }
            pagerAdapter.notifyDataSetChanged()
            categoryController.categories = categories
        }
        val selected = state.selectedCategory ?: categories.firstOrNull()
        categoryController.selected = selected
        val page = categories.indexOf(selected)
        if (page >= 0 && page != binding.effectPager.currentItem) binding.effectPager.setCurrentItem(page, false)
    }

    private fun showTutorial(state: EffectSelectionUiModel) {
        if (tutorialBinding != null) return
        val effect = state.selectedCategory?.effects?.firstOrNull() as? Effect ?: return
        val stub = binding.root.requireViewById<ViewStub>(ixvelio.app.remove.R.id.tutorial_stub)
        stub.setOnInflateListener(EffectSelectionInflateListener(this, effect, 0))
        stub.inflate()
    }

    /** With the photo already picked the result opens; otherwise the photo picker does. */
    private fun openNextStep() {
        if (intent.getBooleanExtra("extra_is_photo_selected", false)) {
            startActivity(
                Intent(this, AnimeResultActivity::class.java)
                    .putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
            )
            finish()
        } else {
            pickerLauncher.launch(
                Intent(this, ImagePickerActivity::class.java)
                    .putExtra("FEATURE", "anime")
                    .putExtra("SHOULD_SEND_RESULT", false)
            )
        }
    }
}

/*
 * Shows a premium purchase bottom sheet. It inflates a view binding, fills a pager with four
 * drawable images, and wires the close, see-all and buy actions. The view model is prepared in
 * onCreate, before any view exists. Once the view is created, the repository's uiState and
 * subscriptionPlans flows are collected to update the title, price text, buy label and pager
 * position. The binding exists only between onCreateView and onDestroyView, so any code that
 * touches it must run inside that window.
 */
package app.premium

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import app.binding.BottomSheetIxveLioPremiumBinding
import com.android.billingclient.api.o
import com.facebook.appevents.H
import com.facebook.appevents.L
import com.facebook.appevents.U
import org.koin.androidx.viewmodel.ext.android.viewModel
import sheet.ActionSheetDialog
import sheet.ActionSheetFragment
import ixvelio.app.remove.R

class PremiumBottomSheet : ActionSheetFragment() {
    private var _binding: BottomSheetIxveLioPremiumBinding? = null
    /**
     * requireNotNull throws IllegalArgumentException if this is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = requireNotNull(_binding)

    companion object {
        const val START_INDEX = 0
    }

    private val viewModel: PremiumViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, so it runs once per fragment instance rather than each time the view
        // is recreated.
        viewModel.setup()
        viewModel.observe()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ActionSheetDialog(requireContext(), R.style.ActionSheetStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetIxveLioPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view tree; binding reads fail until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            val text = getString(R.string.popup_premium_plan_title)
            title.text =
                requireContext().L(text, "Pro", 24f)

            close.setOnClickListener { dismiss() }

            // Setup RecyclerView
            backdropPager.apply {
                adapter = BackdropAdapter().apply {
                    val resources = listOf(
                        R.drawable.im_bts_premium_1,
                        R.drawable.im_bts_premium_2,
                        R.drawable.im_bts_premium_3,
                        R.drawable.im_bts_premium_4
                    )

                    submitList(resources)
                }
            }

            tvSeeAll.U { findNavController().safeNavigate(SettingsNavigator.GO_BACK) }

            buy.setOnClickListener {
                // The callback is stored before billing starts so it is in place when payment
                // completes; dismissAllowingStateLoss avoids the exception a plain dismiss throws
                // after state is saved.
                EditorState.paymentCompleted = {
                    dismissAllowingStateLoss()
                    findNavController().safeNavigate(SettingsNavigator.GO_BACK)
                }
                viewModel.launchBilling(requireActivity())
            }

            view.o { viewModel.testPurchaseFlow() }
        }
        H {
            viewModel.repository.uiState.collect { plan ->
                if (!plan.isPurchased) {
                    binding.priceDes.text = plan.subTitle
                } else {
                    binding.priceDes.visibility = View.GONE
                }
                binding.title.text = plan.title
                binding.buy.text = plan.actionLabel
            }
        }
        H {
            viewModel.repository.subscriptionPlans.collect { plans ->
                // 1. Find the index of the selected plan
                val planIndex = plans.indexOfFirst { it.isSelected }

                // 2. Use the index to set the RecyclerView position
                if (planIndex != -1) {
                    binding.backdropPager.scrollToPosition(planIndex)
                }
            }
        }
    }
}

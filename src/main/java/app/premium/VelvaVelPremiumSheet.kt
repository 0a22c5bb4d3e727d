/*
 * Shows the premium offer as a bottom sheet: onCreate starts plan loading, onCreateView binds the
 * inflated views into a ToolsPanelBinding, and onViewCreated wires the close, restore, terms and
 * buy controls, rounds the animation, expands the sheet and starts two collectors. On dismissal
 * the sheet tells its caller through a fragment result whether the latest live event marks the
 * user as Pro.
 */
package app.premium

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.setFragmentResult
import android.graphics.Outline
import android.view.ViewOutlineProvider
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.binding.ToolsPanelBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ixvelio.app.remove.R

class VelvaVelPremiumSheet : BottomSheetDialogFragment() {

    /**
     * Non-null only from a successful onCreateView until onDestroyView, so reading requiredBinding
     * outside that window throws IllegalArgumentException.
     */
    private var binding: ToolsPanelBinding? = null
    val requiredBinding: ToolsPanelBinding
        get() = binding ?: throw IllegalArgumentException("Required value was null.".toString())

    /**
     * Resolved lazily through Koin on first access, which happens in onCreate.
     */
    val viewModel: PremiumViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts with the fragment rather than its view, so it runs once per fragment
        // instance even if the view is recreated.
        viewModel.loadPlans()
        viewModel.refresh()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching to container, because the dialog fragment places the returned
        // view itself.
        val root: View = inflater.inflate(R.layout.bottom_sheet_super_erase_premium, container, false)
        // Holds the id of the first missing view, used only in the exception message; for example,
        // if buy is found but close is not, i becomes R.id.close and the message names that
        // resource.
        var i = 0
        val autoRenewTitle: TextView? = root.findViewById(R.id.auto_renew_title)
        if (autoRenewTitle != null) {
            val bottomView: LinearLayout? = root.findViewById(R.id.bottom_view)
            if (bottomView != null) {
                val buy: TextView? = root.findViewById(R.id.buy)
                if (buy != null) {
                    val close: ImageView? = root.findViewById(R.id.close)
                    if (close != null) {
                        val lottieAnimationView: LottieAnimationView? = root.findViewById(R.id.lottieAnimationView)
                        if (lottieAnimationView != null) {
                            val priceDes: TextView? = root.findViewById(R.id.price_des)
                            if (priceDes != null) {
                                val restorePurchase: TextView? = root.findViewById(R.id.restore_purchase)
                                if (restorePurchase != null) {
                                    val subtitle: TextView? = root.findViewById(R.id.subtitle)
                                    if (subtitle != null) {
                                        val termAndPolicy: TextView? = root.findViewById(R.id.term_and_policy)
                                        if (termAndPolicy != null) {
                                            val textView5: TextView? = root.findViewById(R.id.title)
                                            if (textView5 != null) {
                                                // Reached only when all ten views exist, and the
                                                // root must be a LinearLayout or the cast throws
                                                // ClassCastException.
                                                binding = ToolsPanelBinding(root as LinearLayout, autoRenewTitle, bottomView, buy, close, lottieAnimationView, priceDes, restorePurchase, subtitle, termAndPolicy, textView5)
                                                return requiredBinding.root
                                            }
                                            i = R.id.title
                                        } else {
                                            i = R.id.term_and_policy
                                        }
                                    } else {
                                        i = R.id.subtitle
                                    }
                                } else {
                                    i = R.id.restore_purchase
                                }
                            } else {
                                i = R.id.price_des
                            }
                        } else {
                            i = R.id.lottieAnimationView
                        }
                    } else {
                        i = R.id.close
                    }
                } else {
                    i = R.id.buy
                }
            } else {
                i = R.id.bottom_view
            }
        } else {
            i = R.id.auto_renew_title
        }
        throw NullPointerException("Missing required view with ID: ".plus(root.resources.getResourceName(i)))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment holds no views after they are destroyed, and requiredBinding
        // throws from here until the next onCreateView.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs for every dismissal, including the close button, and the Boolean is false when
        // liveEvents has no value or isPro is not true.
        setFragmentResult(
            result = bundleOf("bundle_premium_result" to (viewModel.liveEvents.value?.isPro == true)),
            requestKey = "premium_result"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requiredBinding
        // The merged binding's slots (see onCreateView): labelFive is the title, imageOne close,
        // labelTwo restore purchase, titleTwo buy, lottieView the animation.
        (binding.labelFive as TextView).text = com.facebook.appevents.j_2.L(
            requireContext(),
            getString(R.string.popup_super_erase_values_title),
            getString(R.string.ai_logo),
            30f
        )

        // Dismissing leads to onDismiss, which posts the premium result.
        binding.imageOne.setOnClickListener { dismiss() }

        binding.labelTwo.setOnClickListener { viewModel.syncPurchases() }

        binding.labelFour.setOnClickListener(TermsClickListener(this, 1))

        // Nothing happens when no promoted plan is set; otherwise the purchase starts on the host
        // activity with true as the third argument.
        binding.titleTwo.setOnClickListener {
            viewModel.uiStateFlow.value.promotedBillingPlan?.let { viewModel.launchPurchase(requireActivity(), it, true) }
        }

        // The animation is clipped to its bounds with rounded top corners.
        binding.lottieView.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                // The radius is 16 dp in pixels, so at density 2.0 it is 32 px.
                val radius = v.resources.displayMetrics.density * 16f
                // The rect runs radius pixels below the view, so its lower corners fall outside
                // and only the top corners look round; a 400 px tall view with radius 32 gets a
                // rect bottom of 432.
                outline.setRoundRect(0, 0, v.width, (v.height + radius).toInt(), radius)
            }
        }
        // Without this the outline only shapes shadows, and the animation would draw with square
        // corners.
        binding.lottieView.clipToOutline = true

        // Once laid out, the sheet opens fully.
        OneShotPreDrawListener.add(view) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }

        com.facebook.appevents.h_2.repeatWhileViewStarted(this, UiStateCollector(this, null))

        com.facebook.appevents.h_2.repeatWhileViewStarted(this) { ProductCollector(this@VelvaVelPremiumSheet).collect() }
    }
}

/*
 * Bottom sheet for a service that reached its daily limit. It logs a launch event, shows the
 * remote-config limit for the service as a fully used "count/count" figure in bold inside the
 * subtitle, and routes the close, remove-limit and watch-ads buttons to LimitPopupClickListener
 * with actions 0, 1 and 2. The service must be passed as the "service" argument, because reading
 * it without one throws.
 */
package app.popup

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import app.billing.RemoteConfigManager
import app.binding.BottomSheetDailyLimitBinding
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R

class DailyLimitSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetDailyLimitBinding? = null
    /**
     * requireNotNull throws if this is read before onCreateView has assigned the binding.
     */
    private val binding get() = requireNotNull(_binding)

    /**
     * Each read looks the argument up again. A missing value throws IllegalArgumentException,
     * already in onCreate.
     */
    val service: String
        get() = requireNotNull(arguments?.getString("service"))

    val viewModel: SubscriptionViewModel by viewModel()

    @JvmField val counterProvider: Lazy<ads2.BillingState> = inject()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Logged in onCreate, before any view exists, so the event fires even if the view is never
        // built.
        Firebase.analytics.logEvent("POPUP_LIMIT_LAUNCH", bundleOf(
            "service_mode" to service
        ))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            R.style.ActionSheetStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetDailyLimitBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The second argument picks the action, so each button needs its own listener instance.
        binding.close.setOnClickListener(LimitPopupClickListener(this, 0))
        binding.removeLimit.setOnClickListener(LimitPopupClickListener(this, 1))
        binding.watchAds.setOnClickListener(LimitPopupClickListener(this, 2))

        val count = RemoteConfigManager.getDailyLimitUsageConfig().getCounter(service)
        // The same value fills both sides, so a limit of 3 shows "3/3".
        val usage = "$count/$count"

        // Bold the usage figure inside the subtitle.
        val subtitle = getString(R.string.popup_daily_limit_usage_subtitle, usage)
        // indexOf returns the first occurrence of the figure in the formatted text. The bold span
        // then runs from there for usage.length characters, which is 3 for "3/3".
        val start = subtitle.indexOf(usage)
        binding.des.text = buildSpannedString {
            append(subtitle)
            setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + usage.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The same limit value also fills the earn-saves title and the badge.
        binding.earnSaveTitle.text = getString(R.string.daily_limit_popup_earn_saves_title, count)
        binding.saveBadge.text = count.toString()

        // PlaceholderLambda(this, 0) runs once, just before the view's next draw, when the layout
        // has been measured.
        OneShotPreDrawListener.add(view, PlaceholderLambda(this, 0))
    }

    companion object {
        const val DEFAULT_FLAG = 0

        fun show(fragmentManager: androidx.fragment.app.FragmentManager, service: String) = dialog.DialogHelper.showLimitDialog(fragmentManager, service)
    }
}

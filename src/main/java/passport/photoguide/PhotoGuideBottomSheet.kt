/*
 * Shows the passport photo guide as a bottom sheet that opens expanded and logs analytics events
 * on launch, close and next. The enable_next argument decides whether the next button and the
 * do-not-show-again checkbox appear. Pressing next with the box ticked stores true under
 * KEY_NOT_SHOW_GUIDE_LINE before the sheet is dismissed. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package passport.photoguide

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import appcontext.AppContextHolder
import com.facebook.appevents.h_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.fragment.BundleArgumentDelegate
import pc.c_2
import prefs.PreferenceUtils
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.NorviTraBottomSheetPhotoGuideBinding

class PhotoGuideBottomSheet() : BottomSheetDialogFragment() {
    private var binding: NorviTraBottomSheetPhotoGuideBinding? = null
    /**
     * Read from the fragment arguments. When the argument is absent it is false, and only the
     * close button is visible.
     */
    private val enableNext by BundleArgumentDelegate("enable_next", false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = Bundle()
        Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_LAUNCH", params)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            BottomSheetDialog(requireContext(), R.style.ActionSheetStyle)
        // Set before the dialog is returned, so the sheet starts expanded rather than at its peek
        // height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.addBottomSheetCallback(c_2(dialog, 1))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = NorviTraBottomSheetPhotoGuideBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed views. The binding!! calls in the
        // click handlers assume the view still exists.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.setDebouncedClickListener(binding!!.btnClose) {
            val params = Bundle()
            Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_CLOSE", params)
            dismiss()
        }
        binding!!.checkboxNotShowAgain.isVisible = enableNext
        binding!!.tvNext.isVisible = enableNext
        h_2.setDebouncedClickListener(binding!!.tvNext) {
            val params = Bundle()
            Firebase.analytics.logEvent("PASSPORT_MAKER_PHOTO_GUIDE_CLICK_NEXT", params)
            // The box is checked when next is tapped. An unticked box leaves any earlier stored
            // value as it was.
            if (binding!!.checkboxNotShowAgain.isChecked) {
                PreferenceUtils.putBoolean(AppContextHolder.preferences(), "KEY_NOT_SHOW_GUIDE_LINE", true)
            }
            dismiss()
        }
    }
}

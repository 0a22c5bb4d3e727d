/*
 * Shows a share-app popup and logs an analytics event each time the fragment is created. onCreate
 * sets the dialog style, onCreateView collects the dialog_share views into an AnimeEffectBinding,
 * and onViewCreated gives the close, share and exit views each a SharePopupClickListener with its
 * own index. The binding exists only from onCreateView to onDestroyView.
 */
package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import app.binding.AnimeEffectBinding
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R

class SharePopupDialogFragment : DialogFragment() {
    @JvmField
    var onShared: (() -> Any?)? = null
    var binding: AnimeEffectBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which happens after onCreate, for the
        // style to apply.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
        val params = Bundle()
        // Logged on every onCreate, so a fragment recreated after a configuration change logs the
        // event again.
        Firebase.analytics.logEvent("POPUP_SHARE_APP_LAUNCH", params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // DialogFragment builds the dialog before onCreateView, so the window is available here,
        // and the rounded drawable replaces its default background.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val view = inflater.inflate(R.layout.dialog_share, container, false)

        // Looks up a required child view and fails with its resource name when it is missing.
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewBindings.findChildViewById(view, id) as T?
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        val btnClose: ImageButton = requireChild(R.id.btnClose)
        val btnExit: LinearLayout = requireChild(R.id.btnExit)
        val btnShare: LinearLayout = requireChild(R.id.btnShare)
        val ivShareImage: ImageView = requireChild(R.id.ivShareImage)
        val tvCancel: TextView = requireChild(R.id.tvCancel)
        val tvConfirm: TextView = requireChild(R.id.tvConfirm)
        val tvShareBody: TextView = requireChild(R.id.tvShareBody)
        val tvShareTitle: TextView = requireChild(R.id.tvShareTitle)
        // The layout's root must be a ConstraintLayout for this cast to succeed.
        val b = AnimeEffectBinding(
            view as ConstraintLayout, btnClose, btnExit, btnShare, ivShareImage,
            tvCancel, tvConfirm, tvShareBody, tvShareTitle
        )
        binding = b
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed views from being held past the view's lifetime.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // The merged binding's slots: secondView is btnClose, frameContainer btnShare, bottomBar btnExit.
            secondView.setOnClickListener(SharePopupClickListener(this@SharePopupDialogFragment, 0))
            frameContainer.setOnClickListener(SharePopupClickListener(this@SharePopupDialogFragment, 1))
            // The exit view is hidden but still gets a listener, so making it visible is all it
            // takes for it to respond.
            bottomBar.visibility = View.GONE
            bottomBar.setOnClickListener(SharePopupClickListener(this@SharePopupDialogFragment, 2))
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        const val DEFAULT_FLAG = 0
    }
}

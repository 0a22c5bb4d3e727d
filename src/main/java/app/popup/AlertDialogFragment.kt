/*
 * Shows a popup whose content is read from its public fields: onCreateView inflates the binding,
 * onViewCreated copies the fields into the views, and each shown button's click goes to
 * CallbackDialogClickListener with action 0 for the positive callback and 1 for the negative one.
 * Fields set after the view is built are not shown.
 */
package app.popup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.CommonDialogBinding
import ixvelio.app.remove.R

/**
 * The app's alert popup (layout dialog_common): icon, title, message and up to two buttons whose
 * labels and actions come from PopupActionCallbacks. Configured through its fields before show().
 */
class AlertDialogFragment : DialogFragment() {
    @JvmField var title: String? = null
    @JvmField var message: CharSequence? = null
    @JvmField var onPositiveClick: PopupActionCallback? = null
    @JvmField var onNegativeClick: PopupActionCallback? = null
    @JvmField var iconRes: Int? = null
    /**
     * 17 is Gravity.CENTER, and it is applied only to the message text.
     */
    @JvmField var gravity: Int = 17
    @JvmField var onDismiss: (() -> Any?)? = null

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: CommonDialogBinding? = null

    fun setTitle(value: String?) {
        title = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        return CommonDialogBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, the views keep their layout defaults.
        val b = binding ?: return
        // A null or empty title hides the title row.
        b.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        b.tvTitle.text = title
        b.tvContent.text = message
        b.tvContent.gravity = gravity
        val icon = iconRes
        // With no icon resource, the icon view is hidden.
        if (icon != null) b.ivIcon.setImageResource(icon) else b.ivIcon.visibility = View.GONE
        bindButton(b.vPrimary, onPositiveClick, 0)
        bindButton(b.vSecondary, onNegativeClick, 1)
    }

    private fun bindButton(button: View, callback: PopupActionCallback?, action: Int) {
        val label = callback?.label
        // A callback whose label is null or empty hides its button just as a missing callback
        // does.
        if (callback == null || label.isNullOrEmpty()) {
            button.visibility = View.GONE
            return
        }
        (button as? android.widget.TextView)?.text = label
        button.setOnClickListener(CallbackDialogClickListener(this, action))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's hook runs after the fragment's own dismiss handling.
        onDismiss?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

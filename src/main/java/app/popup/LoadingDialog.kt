package app.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.binding.ItemTitleIconBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ixvelio.app.remove.R

class LoadingDialog : DialogFragment() {
    /**
     * The same "dialog_title" key is also read as a string list in onViewCreated.
     */
    private val dialogTitle by argument("", "dialog_title")
    private val canDismiss by argument(false, "cancelable")
    private val binding: ItemTitleIconBinding by lazy { ItemTitleIconBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Cancelable only when the "cancelable" argument is true; it defaults to false.
        isCancelable = canDismiss
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clears the dim so the screen behind stays fully visible.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleArray = arguments?.getStringArrayList("dialog_title") ?: emptyList()

        binding.vContent.isVisible = titleArray.isNotEmpty()
        binding.vContent.text = titleArray.firstOrNull() ?: ""
        if (titleArray.size > 1) {
            // Cycle through the titles while the view is alive
            viewLifecycleOwner.lifecycleScope.launch {
                while (isActive) {
                    delay(1500)
                    // The next title is found from the shown text; with 3 titles, index 2 + 1 = 3
                    // wraps to 0.
                    val nextIndex = (titleArray.indexOf(binding.vContent.text.toString()) + 1).let {
                        if (it >= titleArray.size) 0 else it
                    }
                    binding.vContent.text = titleArray[nextIndex]
                }
            }
        }
        binding.icon.startAnimation(getRotateAnimation())
    }

    companion object
}

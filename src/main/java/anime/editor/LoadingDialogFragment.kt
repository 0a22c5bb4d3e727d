/*
 * Shows a dialog with no title bar that cannot be cancelled, does not dim the screen behind it and
 * displays a caller-given title. It dismisses itself three seconds after its view starts.
 * showDialog puts the title in the arguments, and onViewCreated reads it back from there.
 */
package anime.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.binding.TitleBinding
import kotlinx.coroutines.delay
import ixvelio.app.remove.R

class LoadingDialogFragment : DialogFragment() {

    /**
     * Inflated on first access, which is onCreateView, and then kept for the life of the fragment
     * instance.
     */
    private val binding: TitleBinding by lazy {
        TitleBinding.inflate(LayoutInflater.from(context))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.LoadingDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside touches cannot close it; only the timer below does.
        isCancelable = false
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog does, hence the null-safe calls.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument gives an empty title.
        binding.title.text = arguments?.getString("bundle_title").orEmpty()
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // launchWhenStarted holds the coroutine while the view is below STARTED, so the
            // dismissal waits for the view to start again; dismissAllowingStateLoss still works
            // after the state has been saved.
            delay(3_000)
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * Shows the dialog with the title passed as its "bundle_title" argument, so the title
         * survives recreation.
         */
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, title: String) {
            val dialog = LoadingDialogFragment()
            dialog.arguments = bundleOf("bundle_title" to title)
            dialog.show(fragmentManager, null)
        }
    }
}

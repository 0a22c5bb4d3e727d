/*
 * Shows the restoration image result in a before/after slider. onCreateView wraps the inflated
 * root, which must be a BeforeAfterImageSlider, in a binding. onViewCreated starts
 * ResultStateCollector, whose updates reach the slider through that binding. onDestroyView clears
 * the binding again.
 */
package app.remove.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.LayerLockBinding
import com.facebook.appevents.h_2
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ImageResultFragment : Fragment(R.layout.fragment_restoration_image_result) {

    var binding: LayerLockBinding? = null

    val viewModel: RestorationViewModel by activityViewModel()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View? = super.onCreateView(inflater, container, savedInstanceState)
        val root = view ?: return null
        // Throws ClassCastException if the layout root is not a BeforeAfterImageSlider.
        val slider = root as BeforeAfterImageSlider
        binding = LayerLockBinding(slider, slider, 6)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, a state that carries a file path throws in UpdateUiReference instead
        // of touching the destroyed view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        h_2.repeatWhileViewStarted(this) {
            ResultStateCollector(this@ImageResultFragment).collectState()
        }
    }
}

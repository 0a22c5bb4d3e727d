/*
 * Shows six demo images loaded from the app's assets, plus a toolbar. Each tap goes to an
 * ImageSelectionClickListener built with this fragment and a fixed code: 0 to 5 for the images in
 * order, and 6 for the toolbar's navigation icon. The view binding is built by hand in
 * onCreateView and released in onDestroyView, so getBinding only works between those two calls.
 * navigateToImage turns an index into a ToEditorAction and asks the navigation controller to
 * follow it.
 */
package ixvelio.app.remove.screen.editor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.AnimeEffectBinding
import coil.load
import com.google.android.material.imageview.ShapeableImageView
import app.belrotro.ImageSelectionClickListener
import app.belrotro.ToEditorAction
import ixvelio.app.remove.R

class ImageSelectionFragment : Fragment() {
    
    /**
     * Non-null only while the view exists; holding it past onDestroyView would keep the old view
     * tree alive.
     */
    private var binding: AnimeEffectBinding? = null

    /**
     * requireNotNull throws IllegalArgumentException when this is called before onCreateView or
     * after onDestroyView.
     */
    fun getBinding(): AnimeEffectBinding = requireNotNull(binding)
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_image_selection, container, false)

        // Each required view is looked up by id, and a missing one throws with its resource name
        // instead of failing later.
        val imageView1 = rootView.findViewById<ShapeableImageView>(R.id.image1)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image1))
        val imageView2 = rootView.findViewById<ShapeableImageView>(R.id.image2)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image2))
        val imageView3 = rootView.findViewById<ShapeableImageView>(R.id.image3)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image3))
        val imageView4 = rootView.findViewById<ShapeableImageView>(R.id.image4)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image4))
        val imageView5 = rootView.findViewById<ShapeableImageView>(R.id.image5)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image5))
        val imageView6 = rootView.findViewById<ShapeableImageView>(R.id.image6)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.image6))
        val title = rootView.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.title))
        val toolbar = rootView.findViewById<Toolbar>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.toolbar))

        // The arguments are positional and must follow the binding constructor's order. The root
        // must be a ConstraintLayout, or the cast throws ClassCastException.
        binding = AnimeEffectBinding(
            rootView as ConstraintLayout,
            imageView1,
            imageView2,
            imageView3,
            imageView4,
            imageView5,
            imageView6,
            title,
            toolbar
        )

        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val basePath = "file:///android_asset/velvavel/images/"
        (getBinding().secondView as ShapeableImageView).load(basePath + "super_earse_demo_1.webp")
        (getBinding().titleTwo as ShapeableImageView).load(basePath + "super_earse_demo_2.webp")
        (getBinding().titleThree as ShapeableImageView).load(basePath + "super_earse_demo_3.webp")
        (getBinding().frameContainer as ShapeableImageView).load(basePath + "super_earse_demo_4.webp")
        (getBinding().recyclerContent as ShapeableImageView).load(basePath + "super_earse_demo_5.webp")
        (getBinding().tabs as ShapeableImageView).load(basePath + "super_earse_demo_6.webp")

        // Set up click listeners
        getBinding().secondView.setOnClickListener(ImageSelectionClickListener(this, 0))
        // The codes rise by one per image and follow the load order above.
        getBinding().titleTwo.setOnClickListener(ImageSelectionClickListener(this, 1))
        getBinding().titleThree.setOnClickListener(ImageSelectionClickListener(this, 2))
        getBinding().frameContainer.setOnClickListener(ImageSelectionClickListener(this, 3))
        getBinding().recyclerContent.setOnClickListener(ImageSelectionClickListener(this, 4))
        getBinding().tabs.setOnClickListener(ImageSelectionClickListener(this, 5))
        
        // Set up navigation
        (getBinding().bottomBar as Toolbar).setNavigationOnClickListener(ImageSelectionClickListener(this, 6))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed views be collected while the fragment itself
        // may stay on the back stack.
        binding = null
    }

    fun navigateToImage(index: Int) {
        // findNavController throws IllegalStateException if this fragment is not hosted in a
        // NavHost.
        findNavController().navigate(ToEditorAction(index))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

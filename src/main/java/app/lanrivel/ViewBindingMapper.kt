/*
 * Binds one of two inflated layouts to its binding class by looking up each required child view by
 * id. Kind 0 builds an AnimeImageResultBinding from close, icon, subtitle and title. Any other
 * kind builds a VideoThumbnailBinding from image and title, passes the root view twice, and logs
 * REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH on every call. The constructor is private, so the two
 * companion instances are the only mappers.
 */
package app.lanrivel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import ixvelio.app.remove.R
import app.binding.AnimeImageResultBinding
import app.binding.VideoThumbnailBinding as VideoBinding
import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase

class ViewBindingMapper private constructor(
    private val kind: Int
) : (View) -> Any {

    /**
     * Each lookup throws a NullPointerException naming the missing id's resource. A layout that
     * lacks any of these children therefore fails at bind time rather than later.
     */
    override fun invoke(rootView: View): Any {
        return when (kind) {
            0 -> {
                val closeId = ixvelio.app.remove.R.id.close
                val close = ViewBindings.findChildViewById<ImageView>(rootView, closeId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(closeId)
                    )

                val iconId = R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(rootView, iconId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(iconId)
                    )

                val subtitleId = ixvelio.app.remove.R.id.subtitle
                val subtitle = ViewBindings.findChildViewById<TextView>(rootView, subtitleId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(subtitleId)
                    )

                val titleId = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(rootView, titleId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(titleId)
                    )

                // The root is cast to ConstraintLayout; a layout with any other root type throws a
                // ClassCastException here.
                AnimeImageResultBinding(
                    rootView as ConstraintLayout, close, icon, subtitle, title
                )
            }

            else -> {
                // The suggestion layout needs only image and title, and its root also serves as
                // the binding's third view.
                val imageId = R.id.image
                val image = ViewBindings.findChildViewById<ImageView>(rootView, imageId)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(imageId)
                    )

                val titleId2 = R.id.title
                val title = ViewBindings.findChildViewById<TextView>(rootView, titleId2)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " +
                            rootView.resources.getResourceName(titleId2)
                    )

                val binding = VideoBinding(
                    rootView as ConstraintLayout, image, rootView, title
                )
                // The event fires on every run of this binder, so binding the same view twice logs
                // it twice.
                val bundle = Bundle()
                Firebase.analytics.logEvent("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle)
                binding
            }
        }
    }

    companion object {
        val ResultViewBinder = ViewBindingMapper(0)
        val SuggestionViewBinder = ViewBindingMapper(1)
    }
}

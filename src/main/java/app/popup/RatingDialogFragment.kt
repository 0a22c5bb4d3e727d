/*
 * Shows a five-star rating dialog and logs a launch event each time it is created. onCreateView
 * inflates the layout by hand and checks that every child exists. It then packs the children into
 * an OnboardingBinding whose slots stand for the rating views. onViewCreated gives each clickable
 * slot an indexed RatingPopupClickListener, and selectRating redraws the stars for a chosen count.
 * The binding exists only between onCreateView and onDestroyView.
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
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.binding.OnboardingBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import ixvelio.app.remove.R

class RatingDialogFragment : DialogFragment() {
    /**
     * Cleared in onDestroyView. The run blocks below do nothing while it is null.
     */
    private var binding: OnboardingBinding? = null
    /**
     * Starts at 0, meaning no stars. selectRating stores it even when no view exists.
     */
    @JvmField var rating: Int = 0
    @JvmField var onSubmitCallback: (() -> Unit)? = null
    @JvmField var onCloseCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate also runs when the fragment is recreated, so the event is logged again then.
        Firebase.analytics.logEvent("POPUP_RATE_APP_LAUNCH", Bundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        // attachToRoot is false because the dialog attaches the returned view itself.
        val view = inflater.inflate(R.layout.dialog_rating, container, false)
        // Looks up a required child view, failing with the resource name when it is missing
        fun <T : View> findRequiredView(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val buttonClose: ImageButton = findRequiredView(R.id.btnClose)
        val buttonExit: LinearLayout = findRequiredView(R.id.btnExit)
        val buttonRate: LinearLayout = findRequiredView(R.id.btnRate)
        val buttonStarOne: ImageView = findRequiredView(R.id.btnStar1)
        val buttonStarTwo: ImageView = findRequiredView(R.id.btnStar2)
        val buttonStarThree: ImageView = findRequiredView(R.id.btnStar3)
        val buttonStarFour: ImageView = findRequiredView(R.id.btnStar4)
        val buttonStarFive: ImageView = findRequiredView(R.id.btnStar5)
        val animationView: LottieAnimationView = findRequiredView(R.id.lottieStar)
        val tvCancel: TextView = findRequiredView(R.id.tvCancel)
        val tvConfirm: TextView = findRequiredView(R.id.tvConfirm)
        val tvRatingBody: TextView = findRequiredView(R.id.tvRatingBody)
        val tvRatingTitle: TextView = findRequiredView(R.id.tvRatingTitle)
        // Arguments must follow the constructor's slot order. The root must be a ConstraintLayout,
        // or the cast throws.
        binding = OnboardingBinding(
            view as ConstraintLayout, buttonClose, buttonExit, buttonRate, buttonStarOne,
            buttonStarTwo, buttonStarThree, buttonStarFour, buttonStarFive, animationView, tvCancel,
            tvConfirm, tvRatingBody, tvRatingTitle
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so they are not held after the views are destroyed.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The dialog spans the screen minus margin_2 on each side. For example, a 1080 px screen
        // with a 32 px margin gives 1016 px, and the height wraps content.
        val width = resources.displayMetrics.widthPixels - 2 * resources.getDimensionPixelSize(R.dimen.margin_2)
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // OnboardingBinding's rating slots: btnAction = close, layoutPanel = exit, space = rate,
            // imageOne..groupTwo = the five stars, animationView = the animated fifth star.
            // Visibility is decided once, here: onCloseCallback must be set before the view is
            // created for the exit button to show.
            layoutPanel.visibility = if (onCloseCallback == null) View.GONE else View.VISIBLE
            // RatingPopupClickListener's index: 0 close, 1 exit, 2 rate, 3-7 stars one to five,
            // 8 the animation (five stars).
            listOf(btnAction, layoutPanel, space, imageOne, imageTwo, share, groupOne, groupTwo, animationView)
                .forEachIndexed { index, v -> v.setOnClickListener(RatingPopupClickListener(this@RatingDialogFragment, index)) }
        }
    }

    /**
     * Stars whose index is below the count light up. With 3, stars one to three are highlighted
     * and four and five are normal. A value above 5 lights all five, and 0 or less lights none.
     */
    fun selectRating(starCount: Int) {
        rating = starCount
        binding?.run {
            // These three slots are typed differently in the binding, so they are cast and must be
            // ImageViews in the layout.
            val stars = listOf(imageOne, imageTwo, share as ImageView, groupOne as ImageView, groupTwo as ImageView)
            stars.forEachIndexed { index, imageView ->
                if (index < rating) {
                    imageView.setImageResource(R.drawable.ic_star_highlight)
                } else {
                    imageView.setImageResource(R.drawable.ic_star_normal)
                }
            }
            // At five stars the static fifth star replaces the animation. Otherwise the animation
            // shows and the fifth star becomes invisible, not gone, so it keeps its space.
            if (rating == 5) {
                animationView.isInvisible = true
                groupTwo.isVisible = true
            } else {
                animationView.isVisible = true
                groupTwo.isInvisible = true
            }
        }
    }
}

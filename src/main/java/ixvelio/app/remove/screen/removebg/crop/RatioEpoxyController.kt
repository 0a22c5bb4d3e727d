/*
 * Builds one Epoxy chip for each entry in ratios and marks the one equal to selectedRatio. A click
 * applies that ratio to the crop fragment, logs it to analytics and makes it the selection.
 */
package ixvelio.app.remove.screen.removebg.crop

import com.google.firebase.analytics.analytics
import com.google.firebase.Firebase
import androidx.core.os.bundleOf
import com.airbnb.epoxy.EpoxyController

class RatioEpoxyController : EpoxyController() {

    var ratios: List<Ratio> by RatioPropertyObserver(emptyList(), this, 0)
    var selectedRatio: Ratio? by RatioPropertyObserver(null, this, 1)
    var callbacks: Callbacks? by RatioPropertyObserver(null, this, 2)

    override fun buildModels() {
        ratios.forEach { ratio ->
            val ratioText = when (ratio) {
                Ratio.Free -> "free"
                Ratio.Original -> "original"
                is FixedRatio -> {
                    "${ratio.aspectRatioX}-${ratio.aspectRatioY}"
                }
                else -> ratio.toString()
            }
            val model = RatioItemModel_()
            // The id comes from the ratio text, so 3:2 gets "3-2"; two equal ratios in the list
            // would share an id.
            model.id(ratioText)
            model.ratio(ratio)
            model.itemSelected(selectedRatio == ratio)
            model.clickListener { _ ->
                callbacks?.let {
                    (it as CropRatioCallbacks).fragment.updateCropRatio(
                        ratio
                    )
                    val ratioLabel = when (ratio) {
                        is FixedRatio -> "${ratio.aspectRatioX}:${ratio.aspectRatioY}"
                        Ratio.Free -> "free"
                        Ratio.Original -> "org"
                        else -> ratio.toString()
                    }
                    Firebase.analytics.logEvent(
                        "REMOVEBG_RESULT_CROP_CLICK_RATIO",
                        bundleOf(
                            "ratio" to ratioLabel
                        )
                    )
                }

                // This runs even when callbacks is null, so the highlight moves although the
                // cropper is not updated.
                selectedRatio = ratio
            }
            add(model)
        }
    }
}

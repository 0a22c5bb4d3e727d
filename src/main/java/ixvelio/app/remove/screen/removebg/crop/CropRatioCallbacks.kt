package ixvelio.app.remove.screen.removebg.crop

/** What the ratio list reports a tapped ratio to (RatioEpoxyController.callbacks). */
interface Callbacks

/** The crop fragment's callbacks: a tapped ratio is applied to its crop view. */
class CropRatioCallbacks(@JvmField val fragment: CropImageFragment) : Callbacks

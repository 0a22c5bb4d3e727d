package app.lazyview

/**
 * The view a clip task reports its seek position and first load to (BeforeAfterImageSlider).
 */
interface SliderHolder

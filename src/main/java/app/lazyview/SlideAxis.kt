package app.lazyview

/** The axis along which ViewSlideAnimator moves a view: its ordinals 0, 1 and 2 select X, Y and Z. */
enum class SlideAxis { X, Y, Z }

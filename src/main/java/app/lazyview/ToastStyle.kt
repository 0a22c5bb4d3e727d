package app.lazyview

import ixvelio.app.remove.R

/** The look of a snack message: [value] is the colour resource of its card. */
enum class ToastStyle(val value: Int) {
    SUCCESS(R.color.blue_500),
    WARNING(R.color.red)
}

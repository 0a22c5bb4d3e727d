package app.fragment

/** [dpToPx] as an extension: this many dp in pixels. */
fun Float.dpToPx(): Int = dpToPx(this)

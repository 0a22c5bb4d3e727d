package ixvelio.app.remove.customview

import com.otaliastudios.zoom.ZoomEngine

/**
 * Horizontal scroll offset of the content in the container: the negated left edge, e.g. -90 for
 * 900 px wide content centred in a 1080 px container.
 */
internal fun ZoomEngine.contentX(): Int = computeHorizontalScrollOffset()

/** Width of the content at the current zoom, in container pixels. */
internal fun ZoomEngine.contentWidth(): Int = computeHorizontalScrollRange()

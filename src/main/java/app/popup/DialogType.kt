package app.popup

import android.content.Context

/**
 * The tooltips that TooltipHelper shows, in the order its layouts are picked by ordinal: the
 * removal tip, the enhance slider's, the anime refresh button's and the Super Erase demo's (the
 * last two are the names their callers use).
 */
enum class DialogType { REMOVAL, ENHANCE_SLIDER, ANIME_REFRESH, SUPER_ERASE_ONBOARDING }

/** This many dp in pixels on the context's screen (TooltipHelper's arrow margin). */
fun Int.dp(context: Context): Int = (this * context.resources.displayMetrics.density + 0.5f).toInt()

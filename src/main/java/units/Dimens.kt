package units

/** The dp conversion RemoveBackgroundHandler sizes the passport preview with. */
object Dimens {
    @JvmStatic
    fun dpToPx(dp: Float): Int = app.fragment.dpToPx(dp)
}

package app.home.popup

/**
 * The default factories of PopupPresets' two composition locals (R8's lambda group). Nothing
 * provides or reads those locals, so no default value is known: each reads as null.
 */
class PopupPresetKind private constructor() : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField val firstDefault = PopupPresetKind()
        @JvmField val secondDefault = PopupPresetKind()
    }
}

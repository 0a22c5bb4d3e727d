package app.norvitra

/**
 * Initialiser of a lazy value that NorviTraEditorPreviewViewModel creates and never reads; what
 * it held is not told by the code, so it yields nothing.
 */
object PreviewInitializer : () -> Any? {
    override fun invoke(): Any? = null
}

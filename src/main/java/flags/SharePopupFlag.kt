package flags

/** Whether the share-the-app popup was shown in this process; it shows at most once per run. */
object SharePopupFlag {
    @JvmField
    var shown = false
}

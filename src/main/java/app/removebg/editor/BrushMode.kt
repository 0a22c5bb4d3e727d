package app.removebg.editor

/**
 * What the remove-background brush does: ERASE takes pixels out of the cutout, RESTORE brings them
 * back. The editor's tabs index values() (tab 0 erase, tab 1 restore), so keep this order.
 */
enum class BrushMode {
    ERASE,
    RESTORE,
}

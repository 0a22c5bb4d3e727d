/*
 * Function object that does nothing when invoked, for places that need a callback.
 */
package app.editor.actions

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}

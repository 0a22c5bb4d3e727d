/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package app.passport.editor

object ReturnUnitProvider : () -> Unit {
    override fun invoke() {}
}

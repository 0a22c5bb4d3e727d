/*
 * A shared, stateless no-argument function whose every call returns null.
 */
package app.nullsupplier

internal object NullResultLambda : () -> Any? {
    override fun invoke(): Any? = null
}

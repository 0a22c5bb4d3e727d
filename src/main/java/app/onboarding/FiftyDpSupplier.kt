/*
 * Function object that returns the constant 50f on every call; DEFAULT is a shared instance to
 * reuse.
 */
package app.onboarding

internal class FiftyDpSupplier : () -> Float {
    override fun invoke(): Float = 50.0f

    companion object {
        val DEFAULT = FiftyDpSupplier()
    }
}

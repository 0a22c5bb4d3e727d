/*
 * A no-argument function object that always returns 3.
 */
package app.onboarding

object ConstantThreeLambda : Function0<Int> {
    override operator fun invoke(): Int = 3
}

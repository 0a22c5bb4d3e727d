/*
 * Returns a result chosen by kind: 0 gives Unit, and any other kind builds a new
 * CutoutHomeFragment on every call.
 */
package app.removebg.editor

import app.melvovan.home.CutoutHomeFragment

class DefaultLambdaProvider(private val kind: Int) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 -> Unit
            else -> CutoutHomeFragment()
        }

    companion object {
        val NO_OP = DefaultLambdaProvider(0)
        val CREATE_DEFAULT = DefaultLambdaProvider(1)
    }
}

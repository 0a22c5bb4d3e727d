/*
 * Provides function objects that ignore their argument. The two shared instances differ only in
 * kind.
 */
package ixvelio.app.remove.melvovan.screen.home.view

class NoOpCallback(
    val kind: Int
) : (Any) -> Unit {
    override fun invoke(it: Any) { }

    companion object {
        @JvmField
        val noOpCallback = NoOpCallback(0)

        @JvmField
        val noOpAltCallback = NoOpCallback(1)
    }
}

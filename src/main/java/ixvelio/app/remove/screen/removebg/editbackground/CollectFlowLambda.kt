/*
 * Suspends until the view model's eventChannel yields its next element, then returns it.
 */
package ixvelio.app.remove.screen.removebg.editbackground

class CollectFlowLambda(
    private val viewModel: EditBackgroundViewModel
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return viewModel.eventChannel.receive()
    }
}

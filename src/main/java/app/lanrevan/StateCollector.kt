/*
 * Suspends while collecting toolViewModel.uiEvents into a LoadingStateCollector.
 */
package app.lanrevan

suspend fun stateCollector(viewModel: BaseToolActivity) {
    viewModel.toolViewModel.uiEvents.collect(LoadingStateCollector(viewModel, 1))
}

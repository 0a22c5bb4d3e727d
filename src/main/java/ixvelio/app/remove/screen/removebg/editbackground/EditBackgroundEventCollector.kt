/*
 * Suspends while collecting the view model's historySize flow, passing each value to an m3_2 built
 * from the fragment and 5.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import androidx.compose.ui.platform.m3_2

class EditBackgroundEventCollector(private val fragment: EditBackgroundFragment) {
    suspend fun collectEvents() {
        fragment.viewModel.historySize.collect(
            m3_2(
                fragment,
                5
            )
        )
    }
}

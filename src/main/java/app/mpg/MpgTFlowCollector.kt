/*
 * Collects thirdResponseState into an MpgTResponseHandler; nothing here ties this collection to
 * the view lifecycle, so it runs until the caller's coroutine is cancelled.
 */
package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

class MpgTFlowCollector(private val fragment: MpgFragment) {
    suspend fun run() {
        fragment.viewModel.thirdResponseState.collect(
            MpgTResponseHandler(fragment)
        )
    }
}

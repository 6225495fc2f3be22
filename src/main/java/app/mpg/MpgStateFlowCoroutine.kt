/*
 * Feeds each timer request state from the view model into an MpgTimerRequestCollector.
 */
package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

suspend fun MpgStateFlowCoroutine(fragment: MpgFragment) {
    val lf0 = fragment
    lf0.viewModel.timerRequestState.collect(MpgTimerRequestCollector(lf0))
}

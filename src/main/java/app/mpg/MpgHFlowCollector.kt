/*
 * Passes the view model's visibilityState and a new MpgVisibilityCoroutine, built with a null
 * second argument, to j.
 */
package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import f9.j

class MpgHFlowCollector(private val fragment: MpgFragment) {
    suspend fun run() {
        j(
            fragment.viewModel.visibilityState,
            MpgVisibilityCoroutine(fragment, null)
        )
    }
}

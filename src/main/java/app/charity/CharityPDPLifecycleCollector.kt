/*
 * Collects secondaryFlow into a CharityPDPStateCollector built with 3, only while the fragment's
 * view is STARTED.
 */
package app.charity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment

suspend fun collectPdpLifecycle(fragment: CharityPDPFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.secondaryFlow.collect(CharityPDPStateCollector(fragment, 3))
    }
}

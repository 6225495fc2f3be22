/*
 * Waits 200 milliseconds, then opens the keyboard for the dynamic password text input.
 */
package app.mpg

import app.helpers.showKeyboard
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import kotlinx.coroutines.delay

class MpgDelayedInputSubmitter(private val fragment: MpgFragment) {
    suspend fun run() {
        delay(200L)
        // requireContext throws if the fragment is detached by the time the delay ends.
        val context = fragment.requireContext()
        val numpadInputs = fragment.binding.dynamicPasswordInput.textInput
        context.showKeyboard(numpadInputs)
    }
}

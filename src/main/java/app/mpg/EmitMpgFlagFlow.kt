/*
 * Pushes a value that collectMpgStatesOnStart then applies to the pay button.
 */
package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgFragment

internal suspend fun MpgFragment.emitMpgFlagFlow(enabled: Boolean) {
    viewModel.enabledFlow.emit(enabled)
}

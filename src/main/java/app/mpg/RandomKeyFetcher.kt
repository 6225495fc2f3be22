/*
 * Fetches a random key for the input, feeding each state to MpgViewModelResponseCollector with 3.
 */
package app.mpg

import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/** Launches the random-key collection. */
class RandomKeyFetcher(
    private val viewModel: MpgViewModel,
    private val input: String,
) {

    suspend fun fetch() {
        viewModel.mpgUseCase.getRandomKey(input).collect(MpgViewModelResponseCollector(viewModel, 3))
    }
}

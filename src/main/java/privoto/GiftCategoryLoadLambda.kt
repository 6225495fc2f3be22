/*
 * Collects the gift category flow from showGiftUseCase into an ActionCallback with index 0.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM

class GiftCategoryLoadLambda(private val viewModel: PrivoToFragmentVM) {
    suspend operator fun invoke() {
        viewModel.showGiftUseCase.getGiftCategory().collect(ActionCallback(viewModel, 0))
    }
}

/*
 * Collects gift products for categoryId from showGiftUseCase into an ActionCallback with index 1.
 */
package privoto

import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragmentVM

class GiftProductLoadLambda(private val viewModel: PrivoToFragmentVM, private val categoryId: String) {
    suspend operator fun invoke() {
        viewModel.showGiftUseCase.getGiftProduct(categoryId).collect(ActionCallback(viewModel, 1))
    }
}

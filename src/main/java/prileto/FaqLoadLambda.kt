/*
 * Starts the use case's FAQ request for one credit account and hands every emission to the view
 * model's collector.
 */
package prileto

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragmentVM

suspend fun loadFaq(viewModel: PrileToFragmentVM, creditAccountId: String) {
    viewModel.prileRaUseCase.getFaq(creditAccountId).collect(StateCollector(viewModel, 25))
}

/*
 * Loads either the contract or the terms text for one credit account through the view model's use
 * case, and collects the resulting flow with a LoadBannerUiElementsBlock.
 */
package app.lorberel

import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractViewModel

class LorbeRelDataLoader(
    private val isTerms: Boolean,
    private val viewModel: PrileRaRulesAndContractViewModel,
    private val creditAccountId: String
)
{
    suspend fun load()
    {
        viewModel.prileRaUseCase.run {
            when (isTerms)
            {
                // When isTerms is false the contract flow is collected with selector 1, and
                // otherwise the terms flow is collected with selector 0.
                false -> getPrileRaContract(creditAccountId).collect(LoadBannerUiElementsBlock(viewModel, 1))
                else -> getPrileRaTerms(creditAccountId).collect(LoadBannerUiElementsBlock(viewModel, 0))
            }
        }
    }
}

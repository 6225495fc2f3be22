/*
 * Collects the view model's details flow, handling every value with collector branch 2.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun collectDetailsFlow(fragment: EwanoCardManagementFragment): Any = fragment.viewModel.detailsFlow.flow.collect(EwanoCardStateCollector(fragment, 2))

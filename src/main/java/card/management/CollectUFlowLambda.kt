/*
 * Collects the view model's limit-event flow, handling every value with collector branch 1.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun collectLimitEvents(fragment: EwanoCardManagementFragment): Any = fragment.viewModel.limitEventsFlow.flow.collect(EwanoCardStateCollector(fragment, 1))

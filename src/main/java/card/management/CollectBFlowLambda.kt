/*
 * Collects the view model's settings-event flow, handling every value with collector branch 0.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun collectErrorEvents(fragment: EwanoCardManagementFragment): Any = fragment.viewModel.errorEventsFlow.flow.collect(EwanoCardStateCollector(fragment, 3))

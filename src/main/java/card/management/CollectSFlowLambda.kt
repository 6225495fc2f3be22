/*
 * Collects the view model's password-event flow, so each second-password status reaches collector
 * branch 5.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun collectPasswordEvents(fragment: EwanoCardManagementFragment): Any = fragment.viewModel.passwordEventsFlow.flow.collect(EwanoCardStateCollector(fragment, 5))

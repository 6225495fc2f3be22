/*
 * Collects the view model's card-status flow, so each card status enum reaches collector branch 4.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun collectCardStatus(fragment: EwanoCardManagementFragment): Any = fragment.viewModel.cardStatusStateFlow.flow.collect(EwanoCardStateCollector(fragment, 4))

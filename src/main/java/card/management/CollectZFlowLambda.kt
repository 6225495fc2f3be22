/*
 * Collects the settings-events flow and handles each value through collector branch 0 and its
 * follow-up launches.
 */
package card.management

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

suspend fun collectSettingsEvents(fragment: EwanoCardManagementFragment): Any = fragment.viewModel.settingsEventsFlow.flow.collect(EwanoCardStateCollector(fragment, 0))

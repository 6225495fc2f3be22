/*
 * Handles a click on one of the home page value propositions by opening the matching service
 * through the fragment with the given configuration.
 */
package home.navigation

import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment

/**
 * Click callback for a home page value proposition; [index] 0 opens the first entry, any other the second
 */
class ValuePropositionClickAction(
    val fragment: HomeHostFragment,
    val value: List<HomePageValuePropositionEntity>,
    val newConfigurationEntity: NewConfigurationEntity,
    val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // Only index 0 is treated specially, so value needs at least two entries whenever index is
        // non-zero, or the lookup throws.
        if (index == 0) {
            fragment.openService(code = value[0].code, configuration = newConfigurationEntity)
        } else {
            fragment.openService(code = value[1].code, configuration = newConfigurationEntity)
        }
    }
}

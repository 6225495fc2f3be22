/*
 * No-argument callback that, for kind 0, records the "add_new_other_card" screen and navigates
 * with directions that carry the fragment's destination cards as a DestinationBankCardEntityList;
 * any other kind just returns the fragment.
 */
package app.ui.lambda

import app.navigation.NavControllerHelper
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import kotlin.jvm.internal.Lambda

class DestinationCardsLambda(
    val fragment: CardManagementDestinationsFragment,
    val kind: Int
) : Lambda<Any>(0), () -> Any {

    /**
     * Kind 0 returns Unit, so only other kinds give the caller the fragment back.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            fragment.setCurrentScreen("add_new_other_card", false)
            // fragment.items is cast to ArrayList, so a different list type throws
            // ClassCastException before navigation happens.
            fragment.navigateTo(
                NavControllerHelper.createDirections(
                    DestinationBankCardEntityList(fragment.items as ArrayList<DestinationCardEntity?>), "DESTINATION_CARD", "0"
                )
            )
            Unit
        }
        else -> fragment
    }
}

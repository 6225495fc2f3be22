/*
 * Serves as a no-argument callback for the hub fragment: kinds 0 and 1 both open the add-card
 * dialog and return Unit, while any other kind does nothing and returns the fragment itself.
 */
package app.landaro.lambdas

import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment

internal class HubFragmentAction(
    private val fragment: CardManagementHubsFragment,
    private val kind: Int,
) : Function0<Any> {
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                fragment.showAddCardDialog()
                Unit
            }
            1 -> {
                fragment.showAddCardDialog()
                Unit
            }
            else -> fragment
        }
}

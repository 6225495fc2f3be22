/*
 * Runnable that opens the card management screen, passing the chosen CardManagementType as its
 * enum name under the key cardManagementType.
 */
package app.ui.navigation

import androidx.navigation.NavController
import com.telnorio.ewano.core.data.source.entity.config.configuration.CardManagementType
import androidx.core.os.bundleOf
import com.telnorio.ewano.R

class CardManagementNavRunnable(
    private val navController: NavController,
    private val cardManagementType: CardManagementType,
    private val type: Int
) : Runnable {
    override fun run() {
        // Type 0 and every other value take the same route with the same bundle, so the type never
        // changes the destination.
        when (type) {
            0 -> navController.navigate(
                R.id.cardManagementFragment,
                bundleOf("cardManagementType" to cardManagementType.name),
                null,
                null
            )

            else -> navController.navigate(
                R.id.cardManagementFragment,
                bundleOf("cardManagementType" to cardManagementType.name),
                null,
                null
            )
        }
    }
}

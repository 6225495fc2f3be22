/*
 * Builds the navigation action from the address record screen to final verifying, passing whether
 * all rules were read under the bundle key allRulesHasBeenRead.
 */
package addressrecord

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation actions of the credit address record screen, in Safe Args form. */
class AddressRecordFragmentDirections private constructor() {
    /**
     * Private, so actions come only from the companion factory.
     */
    private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionAddressRecordFragmentToFinalVerifyingFragment(allRulesHasBeenRead: Boolean): NavDirections =
            Action(
                R.id.action_addressRecordFragment_to_finalVerifyingFragment,
                bundleOf("allRulesHasBeenRead" to allRulesHasBeenRead)
            )
    }
}

/*
 * Refreshes the fragment's service list adapter with the fragment's current services, except when
 * the card status is INACTIVE, where the adapter is left untouched.
 */
package card.management

import com.telnorio.ewano.data.enums.LinkedCardCardStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment

class AdapterRefreshCoroutine(
    val status: LinkedCardCardStatusEnum,
    val fragment: EwanoCardManagementFragment
) {
    fun run() {
        if (status != LinkedCardCardStatusEnum.INACTIVE)
            fragment.adapter.updateItems(fragment.services)
    }
}

/*
 * Emits the credit card type's image and title as a pair on the view model's toast events, then
 * logs the image; a missing card type sends two empty strings.
 */
package card.management

import android.util.Log
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM

class CardBackgroundEmitter(
    private val viewModel: EwanoCardManagementVM,
    private val creditInfo: ProfileCreditInfoEntity,
) {
    suspend operator fun invoke(): Int {
        viewModel.toastEvents.emit(
            creditInfo.cardType?.image.orEmpty() to creditInfo.cardType?.title.orEmpty()
        )
        // The Int result is whatever Log.d returns, not an image resource.
        return Log.d(viewModel.tag, "getCardBackgroundImage: ${creditInfo.cardType?.image}")
    }
}

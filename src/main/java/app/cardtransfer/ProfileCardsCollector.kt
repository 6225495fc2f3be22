/*
 * Handles each local profile emission: it stores the profile in the shared reference, replaces the
 * shared card list with the profile's destination cards, and checks whether the transfer's
 * destination card is already saved. If it is saved, the view model is told through resume events
 * or by clearing the OTP pending flag, depending on the lifecycle state. If it is not saved, a
 * masked entry for the destination is appended, and the whole list is written back as a profile
 * attribute.
 */
package app.cardtransfer

import app.credit.edit.LifecycleState
import app.helpers.extractDigitsNormalized
import app.ui.dialog.toMaskedPan
import com.telnorio.ewano.core.data.extension.profile.toDestinationCardEntity2
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity2
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class ProfileCardsCollector(
    private val vm: CardTransferPDPFragmentVM,
    private val cards: ArrayList<DestinationCardEntity2>,
    private val profileRef: Ref.ObjectRef<ProfileEntity?>
) : FlowCollector<ProfileEntity> {
    override suspend fun emit(value: ProfileEntity) {
        handleProfile(value)
    }

    suspend fun handleProfile(it: ProfileEntity) {
        val model = vm
        profileRef.element = it
        // A profile without a destination card list yields an empty list rather than null.
        val destinationCards = it.attributes.destinationCardsList
            ?.map { it.toDestinationCardEntity2() }
            ?.toCollection(ArrayList())
            ?: ArrayList()
        // This replaces rather than appends, so cards do not accumulate across repeated emissions
        // into the shared list.
        cards.clear()
        cards.addAll(destinationCards)
        // A card matches when its pan equals either the destination number's normalized digits or
        // their masked form, so both stored formats are recognised.
        val isCardExist = cards.isNotEmpty() &&
            cards.any {
                val digits = model.args().destinationCardNumber.extractDigitsNormalized()
                it.pan == digits || it.pan == digits.toMaskedPan()
            }
        if (isCardExist) {
            if (model.lifecycleState.value == LifecycleState.Resume) {
                model.resumeEvents.emit(true)
            } else {
                // Outside the Resume state no event is emitted, and the pending flag is set to
                // false instead.
                model.otpPending.value = false
            }
        } else {
            val destinationCardEntity2 = DestinationCardEntity().toDestinationCardEntity2()
            destinationCardEntity2.pan =
                model.args().destinationCardNumber.extractDigitsNormalized().toMaskedPan()
            destinationCardEntity2.fullname = model.args().destinationCardNumberOwner
            // The new entry joins the freshly loaded cards, so the update sends the full list
            // rather than only the addition.
            cards.add(destinationCardEntity2)
            val fields: MutableMap<String, Any> = mutableMapOf()
            fields["paymentDestinationCards"] = cards
            model.profileRepository.updateProfileAttributes(fields).collect(
                DestinationCardsCollector(model, cards, profileRef)
            )
        }
    }
}

/*
 * Streams the locally stored profile into a ProfileCardsCollector and hands it the view model, the
 * shared card list and the profile reference that it fills in.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity2
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class ProfileCardsLoader(
    private val vm: CardTransferPDPFragmentVM,
    private val ref: Ref.ObjectRef<ProfileEntity?>,
    private val list: ArrayList<DestinationCardEntity2>
) {
    /**
     * Suspends until the local profile flow completes.
     */
    suspend operator fun invoke() {
        vm.localRepository.getProfileFromLocalFlow()
            .collect(ProfileCardsCollector(vm, list, ref))
    }
}

/*
 * Collects the locally stored credit info flow, so that each entity it emits is written into
 * statusRef with the given status as its credit OTP.
 */
package card.management

import com.telnorio.ewano.data.enums.SecondPasswordStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlin.jvm.internal.Ref

class CreditInfoStatusLoader(
    private val viewModel: EwanoCardManagementVM,
    private val statusRef: Ref.ObjectRef<Any?>,
    private val status: SecondPasswordStatusEnum,
) {
    suspend operator fun invoke() {
        viewModel.profileAttrUseCase.getCreditInfoFromLocal()
            .collect(CreditInfoStatusCollector(viewModel, statusRef, status))
    }
}

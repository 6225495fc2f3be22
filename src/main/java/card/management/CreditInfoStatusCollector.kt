/*
 * Receives each locally stored credit info entity and, on the main dispatcher, puts it in the
 * shared reference with its credit OTP replaced by the given status name. A reference filled this
 * way holds what ResponseStateCollector expects when it casts its element to
 * ProfileCreditInfoEntity.
 */
package card.management

import com.telnorio.ewano.core.data.source.entity.profile.CreditOtp
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.data.enums.SecondPasswordStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class CreditInfoStatusCollector(
    private val viewModel: EwanoCardManagementVM,
    private val entityRef: Ref.ObjectRef<Any?>,
    private val status: SecondPasswordStatusEnum,
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        // This is a nullable cast: a null item passes through to the fallback below, but an item
        // of any other type throws.
        val value = item as ProfileCreditInfoEntity?
        // The status is written into the entity's credit OTP.
        withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            // Falls back to an empty entity when none is stored locally
            entityRef.element = value ?: ProfileCreditInfoEntity()
            (entityRef.element as ProfileCreditInfoEntity).creditOtp = CreditOtp(status.name)
        }
    }
}

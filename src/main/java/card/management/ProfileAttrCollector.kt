/*
 * Turns each profile attribute entity from the flow into a SecondPasswordStatusEnum and emits it
 * on the view model's password events on the main dispatcher. The status string is checked through
 * valueOf, kept as a name, then converted again for emission.
 */
package card.management

import com.telnorio.ewano.core.data.source.entity.profile.ProfileAttributeEntity
import com.telnorio.ewano.data.enums.SecondPasswordStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class ProfileAttrCollector(
    private val viewModel: EwanoCardManagementVM,
) : FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        // This is a non-null cast, so a null item throws here.
        val value = item as ProfileAttributeEntity
        val status = Ref.ObjectRef<String>()
        status.element = value.creditInfo?.otp?.status
        // A missing or empty OTP status counts as inactive
        status.element =
            if (!status.element.isNullOrEmpty()) SecondPasswordStatusEnum.valueOf(
                value.creditInfo?.otp?.status ?: "INACTIVE"
            ).name else "INACTIVE"
        withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            viewModel.passwordEvents.emit(SecondPasswordStatusEnum.valueOf(status.element))
        }
    }
}

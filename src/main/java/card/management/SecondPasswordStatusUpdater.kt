/*
 * Saves a new credit info for a second-password status to the profile using two coroutines that
 * run one after the other. The first coroutine fills a shared Ref holder via
 * CreditInfoStatusLoader. Its completion handler then launches the second, which puts the holder's
 * entity into a map under creditInfo, sends it through updateProfileAttributes and collects the
 * resulting flow with ResponseStateCollector.
 */
package card.management

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.data.enums.SecondPasswordStatusEnum
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SecondPasswordStatusUpdater(private val viewModel: EwanoCardManagementVM, private val status: SecondPasswordStatusEnum) {

    fun run() {
        // This mutable box is shared by the loader, the second coroutine and the collector. It
        // starts with a default ProfileCreditInfoEntity, so the map always gets an entity even if
        // the loader never replaces it.
        val creditInfo= Ref.ObjectRef<ProfileCreditInfoEntity>().apply { element=ProfileCreditInfoEntity() }
        val map = mutableMapOf<String, Any?>()

        viewModel.viewModelScope.launch(
            viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob(),
            block = CreditInfoStatusLoader(viewModel, creditInfo, status)
        ).invokeOnCompletion {
            // Once the credit info is prepared, push it to the profile and collect the result
            viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchersWithSupervisorJob())
            {
                // Read only here, after the loader has finished, so the map carries the loader's
                // final value and not the initial default.
                map["creditInfo"] = creditInfo.element
                val flow =
                    viewModel.profileUpdateUseCase.updateProfileAttributes(map)
                @Suppress("UNCHECKED_CAST")
                flow.collect(ResponseStateCollector(viewModel, creditInfo as Ref.ObjectRef<Any?>))
            }
        }
    }
}

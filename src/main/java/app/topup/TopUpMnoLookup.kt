/*
 * Looks up the top-up service helper entry for one mobile operator in locally stored content and
 * emits it on the view model's event channel.
 */
package app.topup

import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperMnoBaseEntity
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM
import java.util.Objects

class TopUpMnoLookup(

    private val viewModel: TopUpFragmentVM,
    private val mno: String,
) {
    suspend fun lookup() {
        val contentSharedUseCase = viewModel.contentSharedUseCase
        // The search takes the first helper whose service code is topup, then the first entry in
        // its list whose mno equals the given value; a miss at either step ends in an empty
        // default entity being emitted.
        val mnoEntity =
            contentSharedUseCase.getContentFromLocal().serviceHelperEntity.firstOrNull { it.serviceCode == "topup" }
                ?.ServiceHelperMnoBasedList?.firstOrNull { it.mno == mno }
        // The string form is computed but not used
        Objects.toString(contentSharedUseCase.getContentFromLocal().serviceHelperEntity)
        viewModel.eventChannel.emit(mnoEntity ?: ServiceHelperMnoBaseEntity())
    }

}

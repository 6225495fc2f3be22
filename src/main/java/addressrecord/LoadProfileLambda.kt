/*
 * Fetches the profile through the remote use case and collects every emission into a
 * ResultCollector bound to the view model.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM

class LoadProfileLambda(
    private val viewModel: AddressRecordVM,
) {
    suspend operator fun invoke() {
        // invoke suspends until this flow completes.
        viewModel.profileFromRemoteUseCase.getProfileFromRemote()
            .collect(ResultCollector(viewModel, 1))
    }
}

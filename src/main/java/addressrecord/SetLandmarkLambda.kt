/*
 * Writes the captured string into the view model's landmark holder when invoked, without any
 * validation or trimming.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM

class SetLandmarkLambda(
    private val viewModel: AddressRecordVM,
    private val value: String,
) {
    suspend operator fun invoke() {
        viewModel.landmark.value = value
    }
}

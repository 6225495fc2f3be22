/*
 * Writes the captured flag into the view model's isLoading holder when invoked, replacing whatever
 * value it held.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM

class SetBooleanLambda(
    private val viewModel: AddressRecordVM,
    private val flag: Boolean,
) {
    suspend operator fun invoke() {
        viewModel.isLoading.value = flag
    }
}

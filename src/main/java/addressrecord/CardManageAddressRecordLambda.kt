/*
 * Handles one-argument callbacks from the address-record screen, chosen by kind. Kind 0 refreshes
 * the record button and ignores its argument. Kind 1 handles the cancel-edit dialog result. The
 * other kinds take a String and write it to one view-model field. Every kind except 0 casts its
 * argument and throws on a value of the wrong type.
 */
package addressrecord

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import app.ui.dialog.isValidPostalCode

class CardManageAddressRecordLambda(
    private val fragment: CardManageAddressRecordFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                BaseFragment.refreshView(fragment.binding.recordAddressBtn)
            }

            1 -> {
                // Only a false result navigates; on true nothing happens and the user stays on the
                // screen.
                val p1 = p1 as Boolean
                if (!p1) {
                    fragment.navigateTo(
                        ActionToCreditCardReissueFragment(
                            fragment.navArgs.addressDetails
                        )
                    )
                }
            }

            2 -> {
                val s1 = p1 as String
                // Kinds 2 to 6 trim the input before storing it, so leading and trailing spaces
                // never reach the built address note.
                fragment.viewModel.provinceName = s1.trim()
            }

            3 -> {
                val s1 = p1 as String
                fragment.viewModel.cityName = s1.trim()
            }

            4 -> {
                val s1 = p1 as String
                fragment.viewModel.setBuildingName(s1.trim())
            }

            5 -> {
                val s1 = p1 as String
                fragment.viewModel.setStreetName(s1.trim())
            }

            6 -> {
                val s1 = p1 as String
                fragment.viewModel.setAlleyName(s1.trim())
            }

            7 -> {
                val s1 = p1 as String
                // Unlike the other text fields, the note is stored untrimmed.
                fragment.viewModel.setAddressNote(s1)
            }

            else -> {
                // The postal code is stored through setAreaName.
                val s1 = p1 as String
                // Only a valid value is kept; anything else clears it
                if (isValidPostalCode(s1)) {
                    fragment.viewModel.setAreaName(s1)
                    // The field error is cleared only on a valid value; an invalid one leaves any
                    // error already shown in place.
                    fragment.binding.postalCodeField.inputLayout.error = null
                } else {
                    fragment.viewModel.setAreaName("")
                }
            }
        }
    }

}

/*
 * Runs one credit-transfer screen action each time the object is called with no arguments. The
 * action is picked by the integer kind fixed at construction and acts on the held fragment. Kinds
 * 0–2 return Unit, kind 3 returns the fragment's arguments, and any other kind returns the
 * fragment itself.
 */
package app.creditTransfer

import android.content.Intent
import android.provider.ContactsContract
import app.helpers.hideKeyboardInFragment
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment

class CreditTransferActions(private val fragment: CreditTransferFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                fragment.hideKeyboardInFragment()
                fragment.navigateBack()
                return Unit
            }
            else -> {
                when (kind) {
                    1 -> {
                        Intent(Intent.ACTION_PICK).also {
                            // Opens a contact picker limited to phone-number rows; the picked
                            // contact comes back through the fragment's contactPickerLauncher, not
                            // through this return value.
                            it.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
                            fragment.contactPickerLauncher.launch(it)
                        }
                        return Unit
                    }
                    2 -> {
                        fragment.hideKeyboardInFragment()
                        // The amount text is parsed with toLong, so non-numeric text throws. For
                        // example, 600 against a maxAmount of 500 shows the message and skips
                        // submitTransfer.
                        if (fragment.viewModel.amountState.value.toLong() > fragment.args.maxAmount) {
                            fragment.showMessage(fragment.getString(R.string.amount_is_greater_than_headcount))
                        } else {
                            fragment.viewModel.submitTransfer()
                        }
                        return Unit
                    }
                    3 -> {
                        // Throws IllegalStateException when the fragment has no arguments Bundle.
                        fragment.arguments?.let {
                            return it
                        } ?: throw IllegalStateException("Fragment $fragment has null arguments")
                    }
                    else -> return fragment
                }
            }
        }
    }
}

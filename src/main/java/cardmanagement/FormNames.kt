package cardmanagement

import com.telnorio.ewano.databinding.FragmentAddUpdateCardBinding
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment

// The add/update card form's views under the names of its recovered binder (AddUpdateCardBindingFunction):
// the expiry date input, the card title field and the submit button.
val FragmentAddUpdateCardBinding.inputPostcode get() = expireDateInput
val FragmentAddUpdateCardBinding.textField get() = cardTitleInput
val FragmentAddUpdateCardBinding.saveBtn get() = submitButton
/** The screen's log tag (its class name, as its TAG holds). */
val CardManagementAddUpdateFragment.tagName: String get() = javaClass.simpleName

/*
 * Handles the save and date-picker clicks of the add/update card screen, and supplies that
 * screen's arguments and fragment. itemClickAction reads the title, the expiry with its slashes
 * removed and the card number from the fragment, and goes no further unless the number has exactly
 * 16 characters. When a destination card is being added, it first rejects a number that is already
 * in the profile's destination list. It then puts the submit button into loading, disables the
 * inputs and makes one view-model call chosen by the functionality and cardType arguments. It
 * never re-enables the UI itself.
 */
package cardmanagement

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import kotlinx.coroutines.launch

fun itemClickAction(fragment: CardManagementAddUpdateFragment): Unit {
    run {
        val onActionClickListener = fragment
        onActionClickListener.setCurrentScreen("save_card", false)
        // A trailing space is always appended, so an input of "Salary" is stored as "Salary ".
        val title = "${onActionClickListener.binding.titleInput.textInput.getText()} "
        // Slashes are removed, so "05/12" becomes "0512"; an empty field stays empty.
        val expire = onActionClickListener.binding.expireDateInput.getText().toString().filter { it != '/' }
        val args = onActionClickListener.getNavArgs()
        val numberCard = onActionClickListener.cardNumber
        // Any other length returns with no message and leaves the loading state untouched.
        if (numberCard.length == 16) {
            if (args.cardType == "DESTINATION_CARD" && args.functionality == "ADD_FUNCTIONALITY") {
                // Saved destination card numbers contain dashes; compare them without
                val existingCard = args.profile.destinationsBankCardsList.firstOrNull { item ->
                    item?.cardNumber?.filter { it != '-' } == numberCard
                }
                // This return comes before loading is set, so the inputs stay usable for another
                // try.
                if (existingCard != null) {
                    val message = onActionClickListener.getString(R.string.already_exists_this_card_to_this_subject)
                    onActionClickListener.showMessage(message)
                    return
                }
            }
            // Loading and disabled inputs are set before any view-model call is made.
            onActionClickListener.binding.submitButton.setLoading(true)
            onActionClickListener.setInputsEnabled(false)
            if (args.functionality == "ADD_FUNCTIONALITY") {
                // For a destination card only the number and title are copied out of this entity,
                // so the expiry is dropped.
                val bankCard = BankCardEntity(
                    cardNumber = numberCard,
                    expireDate = expire,
                    cardTitle = title
                )
                // cardType holds a single value, so at most one of these two branches runs.
                if (args.cardType == "ORIGIN_CARD") {
                    onActionClickListener.viewModel.addOriginBankCard(bankCard)
                }
                if (args.cardType == "DESTINATION_CARD") {
                    var vn = onActionClickListener.viewModel
                    val dest = DestinationCardEntity(
                        cardNumber = bankCard.cardNumber,
                        cardTitle = bankCard.cardTitle
                    )
                    vn.collectDestinationCards(dest)
                }
            } else if (args.functionality == "UPDATE_FUNCTIONALITY") {
                // Without a bankCard argument, the id is an empty string and isDefault is false.
                val id = if (args.bankCard != null) args.bankCard!!.id else ""
                val bankCard = BankCardEntity(
                    id = id,
                    isDefault = args.bankCard?.isDefault ?: false,
                    cardNumber = numberCard,
                    expireDate = expire,
                    cardTitle = title
                )
                // A transfer card update leaves expireDate out of the entity it sends.
                if (args.cardType == "TRANSFER_CARD") {
                    onActionClickListener.viewModel.updateBankCard(
                        BankCardEntity(
                            id = bankCard.id,
                            isDefault = bankCard.isDefault,
                            cardNumber = bankCard.cardNumber,
                            cardTitle = bankCard.cardTitle
                        ),
                        "TRANSFER_CARD"
                    )
                }
                if (args.cardType == "ORIGIN_CARD") {
                    // An origin update needs an expiry. With an empty one, only the error message
                    // is shown and no update is sent.
                    if (expire.isNotEmpty()) {
                        onActionClickListener.viewModel.updateBankCard(
                            BankCardEntity(
                                id = bankCard.id,
                                isDefault = bankCard.isDefault,
                                cardNumber = bankCard.cardNumber,
                                expireDate = bankCard.expireDate,
                                cardTitle = bankCard.cardTitle
                            ),
                            "ORIGIN_CARD"
                        )
                    } else {
                        onActionClickListener.showMessage(
                            onActionClickListener.getString(R.string.expire_date_error)
                        )
                    }
                }
                if (args.cardType == "DESTINATION_CARD") {
                    var vn = onActionClickListener.viewModel
                    // The !! means a DESTINATION_CARD update needs a destinationCard argument and
                    // throws NullPointerException without one.
                    val destinationCard = args.destinationCard!!
                    // The existing destination card's id is sent together with the new number and
                    // title.
                    val organizePropertiesBeforeSaving = DestinationCardEntity(
                        cardNumber = bankCard.cardNumber,
                        cardTitle = bankCard.cardTitle,
                        id = destinationCard.id
                    )
                    vn.loadDestinationProfile(organizePropertiesBeforeSaving)
                }
            }
        }
    }
}

/**
 * Calls setDefaultDate when the expiry field has text and setupDatePicker when it is empty. Both
 * run in the view's lifecycle scope, so they are cancelled when the view is destroyed.
 */
fun datePickerClickAction(fragment: CardManagementAddUpdateFragment): Unit {
    run {
        if (fragment.binding.expireDateInput.getText().toString().isNotEmpty()) {
            fragment.getViewLifecycleOwner().lifecycleScope.launch { fragment.setDefaultDate() }
        } else {
            fragment.getViewLifecycleOwner().lifecycleScope.launch { fragment.setupDatePicker() }
        }
    }
}

/**
 * Throws IllegalStateException naming the fragment when it has no arguments, so callers never get
 * null.
 */
fun argumentsProducer(fragment: CardManagementAddUpdateFragment): Bundle {
    return run { fragment.getArguments() } ?: throw IllegalStateException(
        "Fragment " + fragment + " has null arguments"
    )
}

/**
 * Returns the fragment it was given, unchanged.
 */
fun fragmentProducer(fragment: CardManagementAddUpdateFragment): CardManagementAddUpdateFragment {
    return fragment
}

/*
 * Shows a form that adds a card or edits an existing one, depending on the navigation arguments
 * functionalityTag and entityTag. onViewCreated reads those tags to choose which inputs are
 * enabled and visible, and fills the form from the card entity passed in. Text, focus and
 * card-number listeners call updateSubmitEnabled, which sets the view model's submitEnabled flow,
 * and a collector mirrors that flow onto the submit button. A submit disables the form and calls
 * one view model request. Event collectors then re-enable the inputs, or send the tab position as
 * a fragment result and leave. The cardNumber field and the stored original title and expiry are
 * shared by these listeners and by the submit check.
 */
package com.telnorio.ewano.ui.fragments.card_management.add_update

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.helpers.makeGone
import app.helpers.setOnBackPressedCallback
import app.helpers.setDebouncedTouchListener
import com.telnorio.ewano.databinding.FragmentAddUpdateCardBinding
import app.ui.dialog.BindingDelegateAction
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.setViewsEnabled
import app.ui.dialog.viewBinding
import cardmanagement.CardManagementAddUpdateFragmentArgs
import cardmanagement.thirdStateCollector
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A fragment that allows users to add or update bank card information.
 *
 * This fragment can operate in two modes:
 * 1. ADD_FUNCTIONALITY: Add a new bank card to the user's account
 * 2. UPDATE_FUNCTIONALITY: Update an existing bank card's information
 *
 * It supports handling different types of bank cards (ORIGIN, TRANSFER, DESTINATION).
 */
@AndroidEntryPoint
class CardManagementAddUpdateFragment :
    Hilt_CardManagementAddUpdateFragment(R.layout.fragment_add_update_card) {

    /**
     * Passed to trackScreen when the fragment is created.
     */
    private val TAG = "CardManagementAddUpdateFragment"

    /** View binding for this fragment's views */
    val binding: FragmentAddUpdateCardBinding by viewBinding(FragmentAddUpdateCardBinding::bind)
    
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and keeps its flows across
     * view recreation.
     */
    val viewModel: CardManagementAddUpdateFragmentVM by viewModels()
    /**
     * Supplies the two mode tags, the card entity being edited (bankCardEntity or
     * destinationEntity, either may be null) and fragmentTabPosition, which is returned in the
     * fragment result.
     */
    private val navArgs: CardManagementAddUpdateFragmentArgs by navArgs()

    /** Current card number value */
    var cardNumber: String = ""
    
    /** Original card title for detecting changes */
    private var originalCardTitle: String = ""
    
    /** Original expire date for detecting changes */
    private var originalExpireDate: String = ""
    
    /** Date picker utility for handling expire date selection */
    lateinit var datePickerDialog: PersianDateUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(TAG)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The card number's error text starts hidden.
        binding.cardNumberInput.errorText.makeGone()

        BindingDelegateAction(this) { }

        // Initialize date picker
        datePickerDialog = PersianDateUtils(requireContext())

        // Configure UI based on functionality mode
        when (navArgs.functionalityTag) {
            "ADD_FUNCTIONALITY" -> {
                binding.toolbar.textViewTitle.text = getString(R.string.credit_management_dialog_add_card_toolbar_title)
                // Later in this method the title colour is set again for every mode, which
                // replaces this colour.
                binding.toolbar.textViewTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.blackTextTitle))
                binding.cardNumberInput.textInput.isEnabled = true
                binding.defaultCardSwitch.isEnabled = true
                binding.expireDateInput.isEnabled = true
                binding.expireDateInput.isClickable = true
                binding.cardTitleInput.isEnabled = true

                // Configure UI based on entity type
                when (navArgs.entityTag) {
                    "ORIGIN_CARD" -> {
                        binding.defaultCardSwitch.visibility = View.VISIBLE
                    }
                    "DESTINATION_CARD" -> {
                        binding.defaultCardSwitch.visibility = View.GONE
                    }
                }
            }

            "UPDATE_FUNCTIONALITY" -> {
                binding.toolbar.textViewTitle.text = getString(R.string.credit_management_dialog_update_card_toolbar_title)
                // In update mode the card number can never be edited, and expiry starts locked;
                // the entity-specific branch below may unlock it.
                binding.cardNumberInput.isEditable = false
                binding.cardNumberInput.setFocusable(false)
                binding.cardNumberInput.textInput.isEnabled = false
                binding.expireDateInput.isEnabled = false
                binding.expireDateInput.isClickable = false
                binding.cardTitleInput.isEnabled = true

                // Configure UI based on entity type
                when (navArgs.entityTag) {
                    "ORIGIN_CARD" -> {
                        // Only an origin card has its expiry unlocked again, so both its title and
                        // its expiry can change.
                        binding.expireDateInput.isEnabled = true
                        binding.expireDateInput.isClickable = true
                        binding.cardTitleInput.isEnabled = true
                        binding.defaultCardSwitch.visibility = View.VISIBLE
                    }
                    "TRANSFER_CARD" -> {
                        binding.defaultCardSwitch.visibility = View.VISIBLE
                        // A transfer card's expiry stays disabled; it is greyed and its compound
                        // drawables are removed.
                        binding.expireDateInput.setTextAppearance(requireContext(), R.style.LightGray_IranSANS_Bold)
                        binding.expireDateInput.setCompoundDrawablesRelative(null, null, null, null)
                    }
                    "DESTINATION_CARD" -> {
                        binding.defaultCardSwitch.visibility = View.GONE
                    }
                }
            }
        }
        
        // Initialize UI with existing data based on entity type
        when (navArgs.entityTag) {
            "ORIGIN_CARD" -> {
                // These prefills run before the text-change listeners are attached further down,
                // so filling the fields does not trigger the counter or the submit check.
                navArgs.bankCardEntity?.let { bankCardEntity ->
                    val div = bankCardEntity.cardNumber
                    var result = StringBuilder()
                    for (char in div) {
                        if (char != '-') {
                            result.append(char)
                        }
                    }
                    val clearDiv = result.toString()
                    // The dash-free number is written back into the navigation argument's entity,
                    // for example "1234-5678-9012-3456" becomes "1234567890123456". The submit
                    // handler copies this same entity, so the request carries the stripped number.
                    bankCardEntity.cardNumber = clearDiv
                    binding.cardNumberInput.textInput.setText(bankCardEntity.cardNumber)
                    binding.expireDateInput.setText(bankCardEntity.expireDate)
                    binding.cardTitleInput.setText(bankCardEntity.cardTitle.trimEnd().toString())
                    // The counter shows "20/" followed by the length of the trimmed title. For
                    // example, "Home  " becomes "Home" and shows "20/4".
                    binding.titleCounterText.text = "20/${bankCardEntity.cardTitle.trimEnd().length}"
                    // updateSubmitEnabled compares the typed title against this value, so an
                    // unchanged title keeps submit off.
                    originalCardTitle = bankCardEntity.cardTitle.trimEnd().toString()
                    // The expiry baseline is stored only for origin cards, because only the
                    // origin-card update check compares expiry.
                    originalExpireDate = bankCardEntity.expireDate
                }
            }

            "DESTINATION_CARD" -> {
                // A destination card has no expiry, so only the number and title are filled.
                navArgs.destinationEntity?.let { destinationEntity ->
                    val div = destinationEntity.cardNumber
                    var result = StringBuilder()
                    for (char in div) {
                        if (char != '-') {
                            result.append(char)
                        }
                    }
                    val clearDiv = result.toString()
                    // The stripped number is the one sent by loadDestinationProfile when the form
                    // is submitted.
                    destinationEntity.cardNumber = clearDiv
                    binding.cardNumberInput.textInput.setText(destinationEntity.cardNumber)
                    binding.cardTitleInput.setText(destinationEntity.cardTitle.trimEnd().toString())
                    binding.titleCounterText.text = "20/${destinationEntity.cardTitle.trimEnd().length}"
                    originalCardTitle = destinationEntity.cardTitle.trimEnd().toString()
                }
            }

            "TRANSFER_CARD" -> {
                // No expiry baseline is kept here, because the transfer-card update check looks
                // only at the title.
                navArgs.bankCardEntity?.let { bankCardEntity ->
                    val div = bankCardEntity.cardNumber
                    var result = StringBuilder()
                    for (char in div) {
                        if (char != '-') {
                            result.append(char)
                        }
                    }
                    val clearDiv = result.toString()
                    bankCardEntity.cardNumber = clearDiv
                    binding.cardNumberInput.textInput.setText(bankCardEntity.cardNumber)
                    binding.expireDateInput.setText(bankCardEntity.expireDate)
                    binding.cardTitleInput.setText(bankCardEntity.cardTitle.trimEnd().toString())
                    binding.titleCounterText.text = "20/${bankCardEntity.cardTitle.trimEnd().length}"
                    originalCardTitle = bankCardEntity.cardTitle.trimEnd().toString()
                }
            }
        }

        // Keep the title character counter up to date
        binding.cardTitleInput.textInput.doOnTextChanged { text, _, _, _ ->
            binding.titleCounterText.text = "20/${text?.length ?: 0}"
        }

        // Submit starts disabled. Because submitEnabled is a StateFlow, the collector attached
        // below receives this false as its first value.
        viewModel.submitEnabled.value = false

        // Set up toolbar listeners
        binding.toolbar.imageView.setOnClickListener {
            navigateBack()
        }

        // Runs after the mode-specific styling, so every mode ends up with the toolbarContent
        // title colour.
        binding.toolbar.textViewTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.toolbarContent))
        binding.toolbar.imageView.setColorFilter(ContextCompat.getColor(requireContext(), R.color.toolbarContent))

        // Set up back pressed handler
        setOnBackPressedCallback {
            navigateBack()
        }

        // Set up submit button action
        binding.submitButton.setClickListener {
            // Submit and the inputs are disabled before any request starts, which blocks repeated
            // taps. Only the event collectors below turn them back on.
            viewModel.submitEnabled.value = false
            setInputsEnabled(false)
            // In update mode, whichever entity argument is non-null decides the request. The
            // expiry is sent without its slash, for example "08/12" becomes "0812".
            if (navArgs.functionalityTag == "UPDATE_FUNCTIONALITY") {
                navArgs.bankCardEntity?.let { bankCardEntity ->
                    viewModel.updateBankCard(
                        bankCardEntity.copy(
                            cardTitle = binding.cardTitleInput.textInput.text.toString().trimEnd(),
                            expireDate = binding.expireDateInput.text.toString().filter { it != '/' }
                        ),
                        navArgs.entityTag
                    )
                }
                // A destination card keeps its number; its title is renamed in the profile's list.
                navArgs.destinationEntity?.let { destinationEntity ->
                    viewModel.loadDestinationProfile(DestinationCardEntity(cardNumber = destinationEntity.cardNumber,
                        cardTitle = binding.cardTitleInput.textInput.text.toString().trimEnd(), id = destinationEntity.id))
                }
            } else if (navArgs.entityTag == "DESTINATION_CARD") {
                // Add mode sends the cardNumber field, which is filled from the input's
                // bankCardLiveData, not the raw text.
                viewModel.collectDestinationCards(DestinationCardEntity(cardNumber = cardNumber,
                    cardTitle = binding.cardTitleInput.textInput.text.toString().trimEnd()))
            } else if (navArgs.entityTag == "ORIGIN_CARD") {
                // Add mode: the typed card, its expiry without the slash (as itemClickAction sends it)
                viewModel.addOriginBankCard(BankCardEntity(isDefault = binding.defaultCardSwitch.isChecked, cardNumber = cardNumber,
                    expireDate = binding.expireDateInput.text.toString().filter { it != '/' },
                    cardTitle = binding.cardTitleInput.textInput.text.toString().trimEnd()))
            }
        }

        // Set up expire date picker
        binding.expireDateInput.setDebouncedTouchListener {
            // The picker writes "$v/$month" into the expiry field. That fires the expiry listener
            // below and rechecks submit.
            datePickerDialog.showMonthYearPickerSpinner { v, month, year ->
                binding.expireDateInput.setText("$v/$month")
            }
        }

        // Leaving the card number field rechecks submit using the stored cardNumber.
        binding.cardNumberInput.textInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                updateSubmitEnabled(
                    cardNumber,
                    binding.expireDateInput.text.toString(),
                    binding.cardTitleInput.textInput.text.toString().trimEnd()
                )
            }
        }

        // The cast throws ClassCastException if the LiveData ever holds a non-String value. Each
        // emission replaces cardNumber before the check runs.
        binding.cardNumberInput.bankCardLiveData.observe(viewLifecycleOwner) { bankCard ->
            cardNumber = bankCard as String
            updateSubmitEnabled(
                cardNumber,
                binding.expireDateInput.text.toString(),
                binding.cardTitleInput.textInput.text.toString().trimEnd()
            )
        }

        // Set up data observers
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector lives until the view is destroyed and copies each enabled state onto
            // the button.
            viewModel.submitEnabled.collect { isEnabled ->
                binding.submitButton.isEnabled = isEnabled
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Only create and update events close the form. Any other value on this flow, such as
            // the ResponseState values it may carry, is ignored here. collectLatest cancels
            // unfinished handling of an earlier event when a new one arrives.
            viewModel.originEvents.collectLatest { event ->
                if (event is Event.CreateBankCardEvent || event is Event.UpdateBankCardEvent) {
                    viewModel.submitEnabled.value = true
                    setInputsEnabled(true)
                    sendResultAndDismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Handles the same two events as the origin collector. The transfer-card update emits
            // its success here.
            viewModel.transferEvents.collectLatest { event ->
                if (event is Event.CreateBankCardEvent || event is Event.UpdateBankCardEvent) {
                    viewModel.submitEnabled.value = true
                    setInputsEnabled(true)
                    sendResultAndDismiss()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Handles the same two events. Other states on this flow are handled by
            // thirdStateCollector.
            viewModel.destinationEvents.collectLatest { event ->
                if (event is Event.CreateBankCardEvent || event is Event.UpdateBankCardEvent) {
                    viewModel.submitEnabled.value = true
                    setInputsEnabled(true)
                    sendResultAndDismiss()
                }
            }
        }

        // The destination events' request states (the profile update of a destination card): the
        // split-out observer shows the outcome and closes the form on success.
        viewLifecycleOwner.lifecycleScope.launch { thirdStateCollector() }

        viewLifecycleOwner.lifecycleScope.launch {
            // The view model emits add and update request errors on this flow. They fall into the
            // else branch, which gives the form back without leaving.
            viewModel.hubEvents.collectLatest { event ->
                when (event) {
                    is Event.LoadingEvent -> {
                        // While a request is loading, the form stays locked.
                        viewModel.submitEnabled.value = false
                        setInputsEnabled(false)
                    }

                    is Event.CreateBankCardEvent, is Event.UpdateBankCardEvent -> {
                        viewModel.submitEnabled.value = true
                        setInputsEnabled(true)
                        sendResultAndDismiss()
                    }

                    else -> {
                        viewModel.submitEnabled.value = true
                        setInputsEnabled(true)
                    }
                }
            }
        }

        // Typing or picking an expiry rechecks submit with the new text and the current number and
        // title.
        binding.expireDateInput.doOnTextChanged { text, _, _, _ ->
            updateSubmitEnabled(
                cardNumber,
                text.toString(),
                binding.cardTitleInput.textInput.text.toString().trimEnd()
            )
        }

        // This is a second watcher on the title input, beside the counter watcher above; both run
        // on every change.
        binding.cardTitleInput.textInput.doOnTextChanged { text, _, _, _ ->
            updateSubmitEnabled(
                cardNumber,
                binding.expireDateInput.text.toString(),
                text.toString().trimEnd()
            )
        }
    }

    /**
     * Sends the result back to the parent fragment and dismisses the dialog.
     */
    fun sendResultAndDismiss() {
        // An open expiry picker is closed first, so it does not remain on screen after the
        // fragment leaves. The picker and its dialog may each be null.
        datePickerDialog.picker?.dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        // A listener for this request key receives the tab position given in the navigation
        // arguments.
        setFragmentResult(
            "TAB_LAYOUT_POSITION_BUNDLE_KEY",
            bundleOf("TAB_LAYOUT_POSITION_KEY" to navArgs.fragmentTabPosition)
        )
        navigateBack()
    }

    /**
     * Enables or disables the form inputs and their clear icons.
     */
    fun setInputsEnabled(isEnabled: Boolean) {
        // The clear icons are toggled together with the fields, so the text cannot be cleared
        // while a request is running.
        setViewsEnabled(
            isEnabled,
            binding.cardNumberInput.textInput,
            binding.expireDateInput,
            binding.cardTitleInput,
            binding.cardTitleInput.clearIcon,
            binding.cardNumberInput.clearIcon
        )
    }

    /**
     * Updates the submit button state based on current form values.
     *
     * @param cardNumber The current card number input
     * @param expireDate The current expire date input
     * @param cardTitle The current card title input
     */
    private fun CardManagementAddUpdateFragment.updateSubmitEnabled(
        cardNumber: String,
        expireDate: String,
        cardTitle: String
    ) {
        // Tag pairs not listed here, such as adding a transfer card, leave submitEnabled
        // unchanged. For example, adding an origin card with the 16-digit number
        // "1234567890123456" and expiry "08/12" enables submit, while 15 digits keeps it off.
        when (navArgs.functionalityTag) {
            "ADD_FUNCTIONALITY" -> {
                when (navArgs.entityTag) {
                    "ORIGIN_CARD" -> {
                        viewModel.submitEnabled.value =
                            cardNumber.length == 16 && expireDate.length > 0
                    }

                    "DESTINATION_CARD" -> {
                        // Uses the stored card number, not the argument
                        viewModel.submitEnabled.value = this.cardNumber.length == 16
                    }
                }
            }

            "UPDATE_FUNCTIONALITY" -> {
                when (navArgs.entityTag) {
                    "ORIGIN_CARD" -> {
                        // The title comes from the argument but the expiry is read from the field.
                        // For example, with an original title "Home", typing "Home " trims to
                        // "Home", so submit stays off unless the expiry also differs from
                        // originalExpireDate.
                        viewModel.submitEnabled.value =
                            cardTitle != originalCardTitle || binding.expireDateInput.text.toString() != originalExpireDate
                    }

                    "TRANSFER_CARD" -> {
                        // A transfer card's expiry cannot be edited, so only a title change
                        // enables submit.
                        viewModel.submitEnabled.value = cardTitle != originalCardTitle
                    }

                    "DESTINATION_CARD" -> {
                        viewModel.submitEnabled.value = cardTitle != originalCardTitle
                    }
                }
            }
        }
    }

    /**
     * with(fragment) supplies the receiver of the private extension, which lets code holding a
     * fragment instance run the same check from outside the class.
     */
    companion object {
        /** The submit check called with the screen, as the split-out form callback calls it. */
        fun updateSubmitEnabled(fragment: CardManagementAddUpdateFragment, cardNumber: String, expireDate: String, cardTitle: String) =
            with(fragment) { updateSubmitEnabled(cardNumber, expireDate, cardTitle) }
    }
}

/*
 * Hosts one screen that both adds and edits a saved card, as a source card or as a destination
 * card, depending on the navigation arguments. After the view is created, the arguments decide
 * whether the screen is in edit mode. They then decide which set of watchers, back action and
 * confirm action is wired. Only after that are the view-model observers attached. The confirm
 * actions call saveMyCard or saveDestinationCard. Those read the inputs through the binding,
 * validate them and hand the cleaned values to view-model methods.
 */
package com.sky.apps.ui.wallet.cardsList.addOrEditCards

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.telnorio.ewano.R
import com.suke.widget.SwitchButton
import dagger.hilt.android.AndroidEntryPoint
import unnamed.AddOrEditCardFragmentArgs
import unnamed.AfterTextChangedWatcher
import unnamed.BroadcastSender
import unnamed.ButtonBinder
import unnamed.CardNumberFormatter
import unnamed.CardNumberValidator
import unnamed.CardStateObserver
import unnamed.CardValidator
import unnamed.DeleteStateObserver
import unnamed.DestinationBackAction
import unnamed.DestinationCardNumberFormatter
import unnamed.DestinationCardNumberValidator
import unnamed.DestinationConfirmAction
import unnamed.DestinationNationalCodeAction
import unnamed.DestinationTextAction
import unnamed.Digits
import unnamed.EditStateObserver
import unnamed.ExpiryMonthWatcher
import unnamed.ExpiryYearWatcher
import unnamed.FragmentAddOrEditCardBinding
import unnamed.InputErrorObserver
import unnamed.InputMethodUtils
import unnamed.IsEnabledObserver
import unnamed.IsSavingObserver
import unnamed.IsValidObserver
import unnamed.SaveStateObserver
import unnamed.SourceBackAction
import unnamed.SourceConfirmAction
import unnamed.SourceNationalCodeAction
import unnamed.SourceTextAction

@AndroidEntryPoint
class AddOrEditCardFragment : Hilt_AddOrEditCardFragment() {

    /**
     * Navigation arguments. A non-null cardsRes means an existing card is being edited. isSource
     * picks the source or destination layout.
     */
    val args: AddOrEditCardFragmentArgs by navArgs()

    val viewModel: AddOrEditCardFragmentVM by viewModels()

    /**
     * Used both as the log tag and as the screen name passed to the toolbar and screen-view
     * logging.
     */
    val TAG = AddOrEditCardFragment::class.java.simpleName
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Holds the binding only between onCreateView and onDestroyView. Touching binding outside that
     * window throws, because the getter uses !!.
     */
    private var _binding: FragmentAddOrEditCardBinding? = null
    val binding get() = _binding!!
    /**
     * A single intent is kept for the fragment's lifetime. Each putExtra with the same key
     * overwrites the previous value instead of adding another.
     */
    val broadcastIntent = Intent("BROADCAST_ACTION")

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Runs after the binding is cleared, so this logging call must not touch binding.
        logScreenView(className = TAG, true)
    }

    // region Logic

    fun goBackFromDestinationCard() {
        Log.d(TAG, "goBackFromDestinationCard: ")
        navigateBack()
        broadcastIntent.putExtra(
            "BROADCAST_TAB_LAYOUT",
            "BROADCAST_DESTINATION_TAB"
        )
        BroadcastSender.get(requireContext()).send(broadcastIntent)

    }

    // endregion

    // region View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        _binding = FragmentAddOrEditCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        // The generic title set here is replaced two lines below by the add or edit title.
        setToolbarTitle(viewEventPrefixId + TAG)
        // Must run before the title is chosen. It is the only place in this class that sets isEdit
        // to true, and the title lookup below relies on isEdit having a non-null value.
        checkAddOrEdit()

        requireView().findViewById<TextView>(R.id.toolbarTitle).text =
            getString(if (viewModel.isEdit.value!!) R.string.editCard else R.string.addNewCard)

        // Wires listeners and fills the fields before initObservers. Observers are therefore
        // attached after the form already holds any edited card's data.
        checkSourceOrDestination()
        initObservers()
    }

    // endregion View

    // region Logic
    // region Initial data

    private fun checkAddOrEdit() {
        Log.d(TAG, "checkAddOrEdit: ")
        args.apply {
            // Edit mode is inferred solely from the presence of a card argument. Adding a card
            // leaves isEdit at whatever value the view model starts with.
            if (this.cardsRes != null) {
                viewModel.isEdit.value = true
                binding.btnConfirm.setLbTitle(requireContext().resources.getString(R.string.confirm))
            }
        }
    }

    /**
     * Exactly one of the two setups runs, so source-only watchers and destination-only watchers
     * are never both attached to the card number field.
     */
    private fun checkSourceOrDestination() =
        if (args.isSource) {

            initViewSource()
        } else {

            initViewDestination()
        }

    private fun initViewSource() {
        Log.d(TAG, "initViewSource: ")
        requireView().findViewById<ImageView>(R.id.toolbarBackAction)
            .setOnClickListener(SourceBackAction(this))
        binding.edtCardNumber.addTextChangedListener(
            AfterTextChangedWatcher(SourceTextAction)
        )
        binding.edtCardNumber.addTextChangedListener(CardNumberFormatter())
        binding.edtCardNumber.addTextChangedListener(CardNumberValidator(this))
        binding.expiryMonthEdt.addTextChangedListener(ExpiryMonthWatcher(this))
        binding.expiryYearEdt.addTextChangedListener(ExpiryYearWatcher(this))
        ButtonBinder.defaultState.bind(
            binding.btnConfirm,
            SourceConfirmAction(this)
        )

        // let on the nullable value runs its block even when cardsRes is null. The null check that
        // matters is inside initSourceCardData.
        args.cardsRes.let {
            initSourceCardData()
        }
    }

    private fun initSourceCardData() {
        Log.d(TAG, "initSourceCardData: ")
        // Only in edit mode. It stores the card in the view model and copies its fields into the
        // inputs. The setText calls fire the text watchers attached just above, so the formatters
        // and validators see the loaded values.
        args.cardsRes?.let {
            viewModel.selectedCard = it
            binding.edtCardNumber.setText(viewModel.selectedCard.decryptedCardNumber)
            binding.cardNameEdt.setText(viewModel.selectedCard.cardTitle)
            binding.expiryMonthEdt.setText(viewModel.selectedCard.expireMonth)
            binding.expiryYearEdt.setText(viewModel.selectedCard.expireYear)
            binding.switchDefaultCard.isChecked = viewModel.selectedCard.isDefault
        }
    }

    private fun initViewDestination() {
        Log.d(TAG, "initViewDestination: ")
        requireView().findViewById<ImageView>(R.id.toolbarBackAction)
            .setOnClickListener(DestinationBackAction(this))
        binding.edtCardNumber.addTextChangedListener(
            AfterTextChangedWatcher(DestinationTextAction)
        )
        binding.edtCardNumber.addTextChangedListener(DestinationCardNumberFormatter())
        binding.edtCardNumber.addTextChangedListener(DestinationCardNumberValidator(this))
        // Destination cards have no expiry date or default flag, so those sections are hidden. The
        // destination form keeps only the number and the name.
        binding.expiryDateErrorText.isVisible = false
        binding.expiryDateLayout.isVisible = false
        binding.defaultLayout.isVisible = false
        ButtonBinder.defaultState.bind(
            binding.btnConfirm,
            DestinationConfirmAction(this)
        )

        // As in the source setup, the block always runs and initDestinationCardData filters out
        // the null case.
        args.cardsRes.let {
            initDestinationCardData()
        }
    }

    private fun initDestinationCardData() {
        Log.d(TAG, "initDestinationCardData: ")
        args.cardsRes?.let {
            viewModel.selectedCard = it
            // The destination form shows cardNumber, while the source form shows
            // decryptedCardNumber.
            binding.edtCardNumber.setText(viewModel.selectedCard.cardNumber)
            binding.cardNameEdt.setText(viewModel.selectedCard.cardTitle)
        }
    }
    /**
     * Every observer is bound to viewLifecycleOwner. They stop when the view is destroyed and are
     * not duplicated across view recreation.
     */
    private fun initObservers() {
        Log.d(TAG, "initObservers: ")

        viewModel.cardState.observe(viewLifecycleOwner,CardStateObserver(this) )

        viewModel.saveState.observe(viewLifecycleOwner,SaveStateObserver(this))


        viewModel.deleteState.observe(viewLifecycleOwner,DeleteStateObserver(this) )

        viewModel.isValid.observe(viewLifecycleOwner, IsValidObserver(this))

        viewModel.editState.observe(viewLifecycleOwner,EditStateObserver(this) )

        viewModel.isEdit.observe(viewLifecycleOwner, IsEnabledObserver(this))

        viewModel.isSaving.observe(viewLifecycleOwner, IsSavingObserver(this))

        viewModel.inputText.observe(viewLifecycleOwner, InputErrorObserver(this))
    }

    fun showCardNumberError(hasError: Boolean) {
        Log.d(TAG, "showCardNumberError: ")
        requireView().findViewById<TextView>(R.id.cardNumberErrorHintTv).apply {
            // GONE, rather than INVISIBLE, removes the hint from the layout when there is no
            // error.
            visibility = if (hasError) View.VISIBLE else View.GONE
        }
    }

    // endregion Initial data
    fun saveMyCard() {
        Log.d(TAG, "saveMyCard: ")
        InputMethodUtils.hideKeyboard(this)
        if (!viewModel.sharedPref.userHasNationalCode())
            getNationalCode(SourceNationalCodeAction(this)) else {
            // Every check below runs even after an earlier one fails, so all applicable messages
            // are set before deciding. When both expiry checks fail, the year message is assigned
            // last and stays the current inputText value.
            var validate = true
            val cardNumber = Digits.digitsOnly(binding.edtCardNumber.text.toString())
            // When CardValidator.isValid returns false, the card number error is shown and validate
            // becomes false.
            if (!CardValidator.isValid(cardNumber)) {
                showCardNumberError(true)
                validate = false
            }

            val month = binding.expiryMonthEdt.text
            try {
                if (month.isNotEmpty()) {
                    // Non-digits are stripped first. If nothing numeric remains, parseInt throws
                    // on the empty string, and the catch reports the month error.
                    val value = Integer.parseInt(Digits.digitsOnly(month.toString()))

                    if (value in 1..12) {
                        // Pads a single-character month, so "7" becomes "07". "13" falls outside
                        // 1..12 and is rejected. The length test uses the raw text, not the
                        // digits-only text.
                        if (month.length == 1) {
                            binding.expiryMonthEdt.setText("0" + Digits.digitsOnly(month.toString()))
                        }
                    } else {
                        viewModel.inputText.value = requireContext().resources.getString(R.string.enterExpiryMonthCorrectly)
                        validate = false
                    }
                } else {
                    viewModel.inputText.value = requireContext().resources.getString(R.string.enterExpiryMonthCorrectly)
                    validate = false
                }
            } catch (e: java.lang.Exception) {
                viewModel.inputText.value = requireContext().resources.getString(R.string.enterExpiryMonthCorrectly)
                validate = false
            }

            val year = binding.expiryYearEdt.text
            try {
                if (year.isNotEmpty()) {
                    val value = Integer.parseInt(Digits.digitsOnly(year.toString()))
                    // Any one- or two-digit year is accepted. "5" is padded to "05", and "123" is
                    // rejected.
                    if (value in 0..99) {
                        if (year.length == 1) {
                            binding.expiryYearEdt.setText("0" + Digits.digitsOnly(year.toString()))
                        }
                    } else {
                        viewModel.inputText.value = requireContext().resources.getString(R.string.enterExpiryYearCorrectly)
                        validate = false
                    }
                } else {
                    viewModel.inputText.value = requireContext().resources.getString(R.string.enterExpiryYearCorrectly)
                    validate = false
                }
            } catch (e: java.lang.Exception) {
                viewModel.inputText.value = requireContext().resources.getString(R.string.enterExpiryYearCorrectly)
                validate = false
            }

            if (validate) {
                // The edit branch also relies on isEdit being non-null.
                if (viewModel.isEdit.value!!) {
                    Log.i(TAG, "saveMyCard: is checked true : default card")
                    showMessage(
                        text = clickEventPrefixId + "default_card_set"
                    )

                    viewModel.apply {
                        val cardTitle = binding.cardNameEdt.text.toString()
                        // In edit mode the number sent comes from the stored card, not from the
                        // edited text field.
                        val destinationCardNumber = Digits.digitsOnly(
                            selectedCard.cardNumber
                        )
                        // Read again after the padding above, so the expiry is built as year then
                        // month. For example, year "5" and month "7" give "0507".
                        val expire = Digits.digitsOnly(
                            binding.expiryYearEdt.text.toString()
                        ) + Digits.digitsOnly(binding.expiryMonthEdt.text.toString())
                        // The switch is looked up by id here, although the same switch is reached
                        // through binding elsewhere.
                        val setAsDefault =
                            requireView().findViewById<SwitchButton>(R.id.switchDefaultCard).isChecked
                        updateSourceCard(
                            selectedCard.id,
                            destinationCardNumber,
                            cardTitle,
                            setAsDefault,
                            expire
                        )
                    }
                } else {
                    viewModel.apply {
                        val cardTitle = binding.cardNameEdt.text.toString()
                        val destinationCardNumber = Digits.digitsOnly(
                            binding.edtCardNumber.text.toString()
                        )
                        // Same year-then-month expiry as the edit branch, built from the padded
                        // inputs.
                        val expire = Digits.digitsOnly(
                            binding.expiryYearEdt.text.toString()
                        ) + Digits.digitsOnly(binding.expiryMonthEdt.text.toString())
                        val setAsDefault =
                            requireView().findViewById<SwitchButton>(R.id.switchDefaultCard).isChecked
                        addNewCardSource(
                            cardTitle,
                            destinationCardNumber,
                            setAsDefault,
                            expire
                        )
                    }
                }
            }
        }
    }

    /**
     * Saves a destination card after the same national-code gate. The only validation is the card
     * number check, because the expiry fields are hidden for destination cards.
     */
    fun saveDestinationCard() {
        Log.d(TAG, "saveDestinationCard: ")
        InputMethodUtils.hideKeyboard(this)
        if (!viewModel.sharedPref.userHasNationalCode())
            getNationalCode(DestinationNationalCodeAction(this)) else {
            val destinationCardNumber = Digits.digitsOnly(binding.edtCardNumber.text.toString())
            // The same isValid check gates the destination save. When it returns false, only the
            // error is shown and nothing is saved.
            if (!CardValidator.isValid(destinationCardNumber)) {
                showCardNumberError(true)
            } else {
                viewModel.apply {
                    if (isEdit.value!!) {
                        // Editing passes the stored card's number and the new name.
                        updateDestinationCard(
                            selectedCard.cardNumber,
                            binding.cardNameEdt.text.toString()
                        )
                    } else {
                        // Adding passes the raw field text. The digits-only form is used only for
                        // the validity check above.
                        addNewDestinationCard(
                            binding.cardNameEdt.text.toString(),
                            binding.edtCardNumber.text.toString()
                        )
                    }
                }
            }
        }
    }

    // endregion

}

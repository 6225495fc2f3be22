/*
 * Runs the card-to-card transfer screen: the user picks a source card from a bottom sheet, types a
 * destination card, amount and description, and taps continue. The view model's flows, collected
 * in onViewCreated, drive the screen: they show messages, open the card sheet, select a card, open
 * a payment URL, fill in the owner name and navigate on confirmation. Continue runs
 * validateTransfer, whose guards end in checkExpiryAndProceed. That step either starts a new
 * request or fetches the owner name, depending on how old lastOtpTime is. The view model holds the
 * state shared across these steps: bankTitle (the source card number), pendingRequests (the
 * sheet's cards), lastValue, expiryPair and selectedBank.
 */
package com.telnorio.ewano.ui.fragments.card_transfer

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import cardtransfer.CardTransferArgs
import app.cardtransfer.ToCardTransferPDPAction
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.hub.HubAddCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import app.ui.dialog.BackPressHandler
import common.clearFormatting
import app.ui.dialog.DialogHelper
import app.ui.dialog.PersianDateUtils
import app.ui.dialog.openUrlInBrowser
import app.ui.dialog.setViewsEnabled
import crypto.NavControllerHelper
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.CardTransferBinding
import app.helpers.formatWithThousandsSeparators
import app.helpers.hideKeyboardInFragment
import app.helpers.insertDashesEvery4
import app.helpers.setDebouncedClickListener
import app.helpers.showBottomSheetSafely
import app.image.ImageLoader
import app.text.spans.AppBarTouchHandler
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CardTransferFragment : Hilt_CardTransferFragment(R.layout.card_transfer) {

    /**
     * Passed to trackScreen in onCreate as the screen name.
     */
    val logTag = "CardTransferFragment"
    private var lastSubmitTime = 0L
    private var lastRequestTime = 0L
    /**
     * Set once handleBackPress has marked the card valid, so that later back presses open the card
     * sheet instead.
     */
    private var hasShownOtp = false

    val viewModel by viewModels<CardTransferFragmentVM>()

    private val args: CardTransferArgs by navArgs()
    private val debounceDelay: Long = 700

    private var _binding: CardTransferBinding? = null
    /**
     * Throws outside the span from onCreateView to onDestroyView; the flows are collected in
     * viewLifecycleOwner's scope, so they stop before the binding is cleared.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var imageUtil: ImageLoader
    /**
     * The last sheet shown, kept so that showHubSheet can dismiss it before showing a new one
     * instead of stacking them.
     */
    private var hubSheet: CardTransferHubBSH? = null

    /**
     * Assigned only when the host is an AppCompatActivity; onResume, onHubCardAdded and the
     * back-press registration all use it.
     */
    private lateinit var activity: AppCompatActivity
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(logTag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.card_transfer, container, false)
        _binding = CardTransferBinding.bind(view)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // The link in the activity intent is handled once: it is verified, then the intent is
        // cleared so the next resume does not verify it again.
        activity.intent?.let { data ->
            data.dataString?.let { link ->
                viewModel.verifyCardTransfer(link)
                activity.intent = null
            }
        }

        // Redraws the source card row from the card already chosen, for example when the screen
        // comes back from the browser.
        viewModel.selectedBank.value?.let { updateCardNumber(it.cardNumber) }
    }

    /**
     * Called from validateTransfer and from the requestTransferState and isOtpEnabled collectors.
     * With lastOtpTime 10000, now 130000 and an expire time of 120000, the difference of 120000
     * counts as expired, so a new request is submitted; below the expire time only the owner name
     * is fetched.
     */
    fun checkExpiryAndProceed() {
        hideKeyboardInFragment()

        viewModel.apply {
            val now = System.currentTimeMillis()
            val timeDiff = now - lastOtpTime

            val expired = timeDiff >= allConfigsFromRemoteUseCase.getExpireTimeMs()

            if (expired)
                submitTransfer(true, true)
            else
                fetchOwnerName()
        }
    }

    /**
     * Fed by paymentResultState with isClosing true: it records that an OTP was requested, stores
     * the entity id through updateValue, then opens the entity's url in the browser.
     */
    fun onHubCardAdded(hubAddCardEntity: HubAddCardEntity, isClosing: Boolean) {
        hubAddCardEntity.toString()

        viewModel.isOtpRequested = isClosing

        viewModel.updateValue(hubAddCardEntity.id)

        val deepLink = hubAddCardEntity.url

        openUrlInBrowser(deepLink, activity)
    }

    /**
     * Fed by resultState. The stored expiry date is decrypted with the shared key and split into
     * year and month for expiryPair, and the card is stored as selectedBank so that onResume can
     * redraw it.
     */
    fun onBankCardSelected(bankCardEntity: BankCardEntity) {
        Gson().toJson(bankCardEntity)

        val decryptedCardDate = NavControllerHelper.decrypt(bankCardEntity.expireDate, viewModel.generalUseCase.getSharedSecretKey())

        // Without a full date, the first two digits of the year come from today's date
        val year = if (decryptedCardDate.length > 4)
            // With more than four characters all but the last two are the year; with
            // four, for example "0312", today's date supplies the century, giving year "2003" and
            // month "12" when today's year starts with "20".
            decryptedCardDate.dropLast(2)
        else
            PersianDateUtils.getTodayPersian().split("/")[0].substring(0, 2) + decryptedCardDate.take(2)
        val month = decryptedCardDate.takeLast(2)

        viewModel.expiryPair = Pair(year, month)

        viewModel.updateValue(bankCardEntity.id)

        viewModel.selectedBank.value = bankCardEntity

        updateCardNumber(bankCardEntity.cardNumber)
    }

    /**
     * Receives the inverse of isCardValid, so a valid card locks these inputs. The destination
     * view that takes part is its input layout only when a typed, unmasked number is present;
     * otherwise it is its clear icon.
     */
    private fun updateInputStates(enabled: Boolean) {
        binding.apply {
            val focus = when {
                viewModel.getCardNumberInput.isNotEmpty() && !viewModel.getCardNumberInput.contains("*") -> binding.destinationCardInput.inputLayout
                else -> binding.destinationCardInput.clearIcon
            }

            setViewsEnabled(
                enabled,
                focus, binding.destinationCardInput.clearIcon, binding.amountInput.inputLayout, binding.amountInput.clearIcon,
                binding.descriptionInputLayout, binding.destinationCardSelectBtn, binding.sourceCardBankContainer,
                binding.sourceCardSelectBtn, binding.header.firstIcon, binding.saveCb
            )
        }
    }

    /**
     * A chain of guards, each showing a message and returning: source card state, same card,
     * stored value, bank possibility, minimum, then maximum. Only when all of them pass does
     * checkExpiryAndProceed run.
     */
    private fun validateTransfer() {
        // A masked source number with no stored value cannot go on.
        if (binding.sourceCardNumberTv.text.contains("*") && viewModel.lastValue.isEmpty()) {
            showMessage(getString(2132018320))
            return
        }

        // bankTitle holds the decrypted source number set by updateCardNumber; both numbers pass
        // through clearFormatting so that they compare in the same form.
        val cardNumberSource = viewModel.bankTitle.clearFormatting()
        val cardNumberDestination = viewModel.getCardNumberInput.clearFormatting()

        // Masked card numbers can only be compared by their first six and last four digits
        val isSameCard = if (cardNumberSource.contains('*') || cardNumberDestination.contains('*'))
            // For example, "603799******1234" against "6037991111111234" matches on "603799" and
            // "1234", so it is treated as the same card.
            cardNumberSource.takeLast(4) == cardNumberDestination.takeLast(4) &&
                cardNumberSource.take(6) == cardNumberDestination.take(6)
        else
            cardNumberSource == cardNumberDestination

        if (isSameCard) {
            showMessage(getString(2132018530))
            return
        }

        // With no stored value, a dialog is shown whose action reopens the card sheet.
        if (viewModel.lastValue.isEmpty()) {
            DialogHelper.showAlertDialog(
                WeakReference(requireContext()),
                getString(2132017254),
                getString(2132017851),
                getString(2132017337),
                getString(2132018363),
                false,
                { showHubSheet() }
            )
            return
        }

        // The possibility and the limits are looked up from the source card number.
        val (isPossible, minAmount, maxAmount) =
            viewModel.bankCardTransferUseCase.getTransferFromBankCardPossibilityAndMinimumAmount(viewModel.bankTitle)

        if (!isPossible) {
            showMessage(getString(2132017350))
            return
        }

        // An empty amount counts as zero here, so it gets the under-minimum message.
        if ((viewModel.amountInput.value.toLongOrNull() ?: 0L) < minAmount!!) {
            showMessage(getString(2132018631).replace("xxx", minAmount.toString().formatWithThousandsSeparators()))
            return
        }

        // With a maximum of 50000000 and an amount of 60000000, the message shows the maximum with
        // thousands separators in place of "xxx".
        if (viewModel.amountInput.value.toLong() > maxAmount!!) {
            showMessage(getString(2132018630).replace("xxx", maxAmount.toString().formatWithThousandsSeparators()))
            return
        }

        checkExpiryAndProceed()
    }

    /**
     * Used both for system back and for taps on the header avatar. The first press while OTP is
     * enabled marks the card valid, which locks the inputs through the isCardValid collector;
     * later presses open the card sheet.
     */
    private fun handleBackPress() {
        if (!hasShownOtp && viewModel.isOtpEnabled.value) {
            setCardValid(true)
            hasShownOtp = true
            return
        }

        showHubSheet()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.toString()

        initBaseView()

        viewLifecycleOwner.lifecycleScope.launch {
            // A valid card disables the inputs, and an invalid one enables them.
            viewModel.isCardValid.collect { updateInputStates(!it) }
        }

        // Copies the custom input views' LiveData values into the view model, which
        // validateTransfer later reads.
        binding.destinationCardInput.bankCardLiveData.observe(viewLifecycleOwner) { cardNumber ->
            viewModel.destinationCardInput.value = cardNumber as String
        }

        // Only the first element of the amount pair is kept as the amount value.
        binding.amountInput.amountLiveData.observe(viewLifecycleOwner) { amount ->
            viewModel.amountInput.value = amount.first
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.cardPassState.collect { message ->
                if (message.isNotEmpty()) showMessage(message)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Each time cards finish loading, the sheet is shown with them.
            viewModel.cardsLoadedEvents.collect { isLoaded ->
                if (isLoaded) showHubSheet()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestTransferState.collect { isRequested ->
                if (isRequested) checkExpiryAndProceed()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.resultState.collect { card -> onBankCardSelected(card) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.paymentResultState.collect { hubAddCard -> onHubCardAdded(hubAddCard, true) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fetchOwnerNameState.collect { ownerName ->
                binding.header.nameText.text = ownerName
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.walletState.collect { message -> showMessage(message) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.sourceCardState.collect { cardNumber -> updateCardNumber(cardNumber) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.errorState.collect { message -> showMessage(message) }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // A confirmation model from the view model is passed on as the navigation argument.
            viewModel.confirmEvents.collect { model -> navigateTo(ToCardTransferPDPAction(model)) }
        }

        // Collected after the others: its first value loads the cards for the sheet, and cardsLoadedEvents keeps no
        // value for a collector that comes later, so the answer must find the collectors above already in place.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isOtpEnabled.collect { if (it) checkExpiryAndProceed() }
        }

        // The header's name, avatar and edit icon are all tinted with the same tertiary text
        // colour.
        binding.header.nameText.setTextColor(ContextCompat.getColor(requireContext(), R.color.textTertiary))
        binding.header.avatarImage.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textTertiary))
        binding.header.firstIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.textTertiary))

        binding.header.firstIcon.setImageDrawable(requireContext().getDrawable(R.drawable.ic_pencil))

        binding.header.avatarImage.setOnClickListener { handleBackPress() }

        // Set listeners
        binding.sourceCardBankContainer.setDebouncedClickListener { showHubSheet() }
        binding.sourceCardSelectBtn.setDebouncedClickListener { showHubSheet() }
        binding.destinationCardSelectBtn.setDebouncedClickListener { hideKeyboardInFragment() }
        binding.continueBtn.setClickListener { validateTransfer() }
        binding.descriptionInputEdittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                viewModel.descriptionInput.value = s?.toString().orEmpty()
            }
        })
        binding.saveCb.setOnCheckedChangeListener { _, isChecked ->
            viewModel.isSaveCardChecked = isChecked
        }
        AppBarTouchHandler(binding.appBarLayout, listOf(binding.appBarLayout, binding.scrollView)) { }
        // Registered against the fragment lifecycle, so the handler goes away with the fragment.
        BackPressHandler().register(activity, lifecycle) { handleBackPress() }

        BaseFragment.setupViewListener(binding.continueBtn)

        // The view model outlives the view, so a recreated view that still has cards and a fresh
        // OTP time makes no new request. With no cards, or with an expired time, a request is
        // submitted with its second flag false, unlike the true passed in checkExpiryAndProceed.
        if (viewModel.pendingRequests.isEmpty() || System.currentTimeMillis() - viewModel.lastOtpTime >= viewModel.allConfigsFromRemoteUseCase.getExpireTimeMs())
            viewModel.submitTransfer(true, false)
    }

    /**
     * Called from the card rows, from back presses, from the dialog and when cards load. It
     * removes duplicates from the list, replaces any open sheet, and hands the new sheet the
     * current cards and the isPasswordVisible flag.
     */
    fun showHubSheet() {
        viewModel.pendingRequests.toString()

        // Drop cards that share a card number
        val tempList = viewModel.pendingRequests
        // Keeps the first card for each number in its original order: [A(1111), B(2222), C(1111)]
        // becomes [A, B].
        val seenPan = HashSet<String>()
        val uniqueList = ArrayList<BankCardEntity>()
        for (card in tempList) {
            if (seenPan.add(card.cardNumber)) {
                uniqueList.add(card)
            }
        }
        // tempList is the same list object, so it is read fully before being cleared; uniqueList
        // is a separate list, so it survives the clear.
        viewModel.pendingRequests.clear()
        viewModel.pendingRequests.addAll(uniqueList)

        // A failure while dismissing or showing is swallowed, and the screen stays as it was.
        runCatching {
            hubSheet?.dismiss()
            val currentItems = viewModel.pendingRequests
            val currentError = viewModel.isPasswordVisible

            val sheet = CardTransferHubBSH().apply {
                // The sheet receives a copy, so later edits to pendingRequests do not change its
                // list.
                dataList = ArrayList<Any>(currentItems)
                isServiceDown = currentError
                // The sheet is given this fragment as the target for its card callbacks.
                selectedCard = this@CardTransferFragment
            }
            hubSheet = sheet
            sheet.showBottomSheetSafely(childFragmentManager, CardTransferHubBSH::class.java.simpleName)
        }
    }

    fun setCardValid(value: Boolean) {
        viewModel.isCardValid.value = value
    }

    /**
     * Decrypts the stored card number with the shared key and keeps the result in bankTitle for
     * validateTransfer. It shows the number in groups of four, reveals the row, and loads the bank
     * icon for that number, using the default card icon when none is found.
     */
    fun updateCardNumber(cardNumber: String) {
        val result = NavControllerHelper.decrypt(cardNumber, viewModel.generalUseCase.getSharedSecretKey())

        viewModel.bankTitle = result

        binding.sourceCardNumberTv.setText(result.insertDashesEvery4())

        binding.sourceCardNumberContainer.visibility = View.VISIBLE
        imageUtil.loadImage(
            binding.sourceCardBankIv,
            viewModel.configBanksUseCase.getBankIcon(result).ifEmpty { R.drawable.ic_bank_card_default }
        )
    }

    /**
     * Applies the screen's base flags (showBottomNavigation, isMainScreen) set in init: a screen
     * that shows no bottom navigation, or is not a main screen, hides it.
     */
    private fun initBaseView() {
        if (!showBottomNavigation || !isMainScreen) {
            hideBottomNav()
        }
    }
}

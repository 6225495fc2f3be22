/*
 * Collects the details of a card-to-card transfer (source card, destination card, amount and
 * description) and passes them as a CardToCardData to the payment request screen. One binding is
 * kept across view recreations: onCreateView hands back the same root, and one-time setup (rules
 * dialog, button clicks, bank list) runs only on the first onViewCreated. Observers and text
 * watchers are attached on every onViewCreated and detached in onDestroyView. Cards come either
 * from the navigation argument (loadSourceCard) or from the bottom sheet picker
 * (showSelectCardSheet), and both write into the shared view model. When more than four banks are
 * configured, a Handler loop scrolls the bank list once a second.
 */
package com.sky.apps.ui.mainPage.carToCard

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.google.android.material.snackbar.Snackbar
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.localDataModel.BankModel
import com.sky.apps.data.localDataModel.CardToCardData
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.bottomSheets.wallet.WalletSelectCardBottomSheet
import com.sky.apps.util.view.SmoothLayoutManager
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import java.util.ArrayList
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import unnamed.AfterTextChanged
import unnamed.AmountFormatWatcher
import unnamed.AmountWatcher
import unnamed.BanksAdapter
import unnamed.ButtonBinder
import unnamed.CardToCardGetDetailsFragmentArgs
import unnamed.DestinationCardEnabledObserver
import unnamed.DestinationCardFormatter
import unnamed.DestinationCardWatcher
import unnamed.DialogUtils
import unnamed.FragmentCardToCardGetDetailsBinding
import unnamed.MessageEventObserver
import unnamed.ResponseObserver
import unnamed.SourceCardEnabledObserver
import unnamed.SourceCardFormatter
import unnamed.SourceCardWatcher
import unnamed.StringUtils
import app.helpers.hideKeyboard
import unnamed.safeNavigate

@AndroidEntryPoint
class CardToCardGetDetailsFragment : Hilt_CardToCardGetDetailsFragment() {

    /**
     * Stores the count of how many times the transfer rules dialog has been shown; showAlertDialog
     * reads and updates it.
     */
    @Inject
    lateinit var sp: SharedPref

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Opens the card picker for the source or destination field. index should equal
         * sourceCardCode or destinationCardCode; any other value still opens the sheet, but the
         * picked card is ignored. Because it is an extension declared inside the companion, it
         * reaches the fragment's private viewModel, binding, TAG and codes through its receiver.
         */
        fun CardToCardGetDetailsFragment.showSelectCardSheet(index: Int) {
            Log.d(TAG, "onClickSelectCreditCard: ")
            val selectCardBottomSheet = WalletSelectCardBottomSheet().apply {
                arguments = Bundle().apply {
                    // The sheet is told it is picking a destination card only when index is
                    // destinationCardCode, so the source code yields false.
                    val selectedCardCode = if (index == destinationCardCode) true else false
                    putBoolean(
                        "KEY_SELECT_DESTINATION_CARD",
                        selectedCardCode

                    )
                }
            }
            selectCardBottomSheet.cardSelectListener = object : CardSelectClickListener {
                override fun onCardSelect(cardsRes: CardsRes) {
                    Log.d(TAG, "onCardSelect: ")
                    // A selectable card fills the chosen field. An unselectable one only shows a
                    // snackbar and leaves the fields untouched.
                    if (cardsRes.isSelectable) {
                        viewModel.apply {
                            when (index) {
                                sourceCardCode -> {
                                    // The enabled flag takes the card's isDeleted value. Clearing
                                    // cardId and cardTitle means openPaymentPage later sends empty
                                    // values for them instead of those copied in loadSourceCard.
                                    sourceCardEnabled.value = cardsRes.isDeleted
                                    viewModel.cardId = ""
                                    viewModel.cardTitle = ""
                                    with(binding) {
                                        edtCardNumberSource.setText(cardsRes.decryptedCardNumber)

                                        // Collapses the expandable panel after a source card is
                                        // picked, but only if it is currently open.
                                        with(slideableLayout) {
                                            if (isExpanded) {
                                                slideableLayout.collapsePanel()
                                            }
                                        }
                                    }
                                }

                                destinationCardCode -> {
                                    destinationCardEnabled.value = cardsRes.isDeleted
                                    requireView().findViewById<EditText>(R.id.edtCardNumberDestination)
                                        .setText(cardsRes.decryptedCardNumber)
                                }
                            }
                        }
                    } else {
                        // Only the first matching condition picks the message. A card with an
                        // empty number gets the virtual-card text even if it is also invalid, and
                        // the expired message is the fallback when none of the earlier checks
                        // match.
                        when {
                            cardsRes.decryptedCardNumber.isEmpty() -> {
                                (requireActivity() as CardToCardFlowActivity).setSnackBar(
                                    getString(R.string.not_accept_virtual_card),
                                    true,
                                    Snackbar.LENGTH_LONG
                                )
                            }

                            !cardsRes.isUseful -> {
                                (requireActivity() as CardToCardFlowActivity).setSnackBar(
                                    getString(R.string.not_useful_card),
                                    true,
                                    Snackbar.LENGTH_LONG
                                )
                            }

                            !cardsRes.isValid -> {
                                (requireActivity() as CardToCardFlowActivity).setSnackBar(
                                    getString(R.string.invalid_card),
                                    true,
                                    Snackbar.LENGTH_LONG
                                )
                            }

                            cardsRes.isGiveaway -> {
                                (requireActivity() as CardToCardFlowActivity).setSnackBar(
                                    getString(R.string.giveaway_card_error),
                                    true,
                                    Snackbar.LENGTH_LONG
                                )
                            }

                            else -> {
                                (requireActivity() as CardToCardFlowActivity).setSnackBar(
                                    getString(R.string.expired_card),
                                    true,
                                    Snackbar.LENGTH_LONG
                                )
                            }

                        }
                    }
                }
            }
            // The sheet is shown through the fragment's childFragmentManager and tagged with the
            // sheet's class name.
            selectCardBottomSheet.showFragment(
                this@showSelectCardSheet,
                childFragmentManager,
                WalletSelectCardBottomSheet::class.java.simpleName
            )
        }
    }

    private lateinit var binding: FragmentCardToCardGetDetailsBinding
    private val viewModel: CardToCardGetDetailsFragmentVM by viewModels()
    private val navArgs: CardToCardGetDetailsFragmentArgs by navArgs()
    /**
     * Lives on the fragment instance, so it survives view destruction while the fragment sits on
     * the back stack. That keeps one-time setup from running again when the view comes back.
     */
    private var isFirstLoad = true
    private var cardNumberSourceWatcher: TextWatcher? = null
    private var cardNumberDestinationWatcher: TextWatcher? = null
    private var amountWatcher: TextWatcher? = null
    private var sourceFormatWatcher: TextWatcher? = null
    private var destinationFormatWatcher: TextWatcher? = null
    private var amountFormatWatcher: TextWatcher? = null
    /**
     * The current self-reposting slider task; startSlider replaces it and stopSlider cancels its
     * pending posts.
     */
    private var slideRunnable: Runnable? = null
    private val autoFillBundle: Bundle =
        Bundle()
    private val TAG: String = CardToCardGetDetailsFragment::class.java.simpleName
    /**
     * The two codes only need to differ; they tell showSelectCardSheet which field to fill.
     */
    private val sourceCardCode = 1301
    private val destinationCardCode = 1302
    private val banks: ArrayList<BankModel> = arrayListOf()

    /**
     * Handler() binds to the looper of the thread that constructs the fragment; it drives the bank
     * slider.
     */
    private val handler = Handler()

    override fun onStart() {
        super.onStart()
        logScreenView(TAG, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView(viewEventPrefix + TAG)

        if (isFirstLoad) {
            isFirstLoad = false
            showAlertDialog()
            initView()
            initBanksList()
        }
        // These run on every view creation because the observers are tied to viewLifecycleOwner
        // and the watchers are removed in onDestroyView.
        initObservers()
        initViewObservers()
        initListeners()
        // Runs after initListeners, so setting the source card text passes through the formatting
        // and source watchers. It also reapplies the navigation argument card each time the view
        // is recreated.
        loadSourceCard()
    }

    override fun onDestroyView() {
        Log.d(TAG, "onDestroyView: ")
        // Cancels pending slider posts so the loop does not keep scrolling while the view is torn
        // down.
        stopSlider()
        // Watchers are removed here because initListeners adds new ones on each onViewCreated to
        // the same reused EditTexts. The stored formatter listeners are removed along with them.
        removeListeners()
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d(TAG, "onCreateView: ")
        // On recreation the same root is returned. It is first detached from its old parent
        // because a View can have only one parent, and adding it again while still attached would
        // throw.
        if (this::binding.isInitialized) {
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = DataBindingUtil.inflate<FragmentCardToCardGetDetailsBinding>(
                inflater,
                R.layout.fragment_card_to_card_get_details,
                container,
                false
            ).apply {
                // lifecycleOwner is the fragment itself, not viewLifecycleOwner, so layout
                // bindings follow the fragment's lifecycle.
                lifecycleOwner = this@CardToCardGetDetailsFragment
                viewModel = this@CardToCardGetDetailsFragment.viewModel
            }
        }

        return binding.root
    }

    private fun initView() {
        Log.d(TAG, "initView: ")
        with(requireView()) {
            findViewById<ImageView>(R.id.btnBack).setOnClickListener {
                requireActivity().onBackPressed()
            }

            ButtonBinder.bind(findViewById<View>(R.id.btnSelectSourceCard)) {
                Log.d(TAG, "initView: source card")
                showSelectCardSheet(
                    sourceCardCode
                )
            }

            ButtonBinder.bind(findViewById<View>(R.id.btnSelectDestinationCard)) {
                Log.d(TAG, "initView: destination card")
                showSelectCardSheet(
                    destinationCardCode
                )
            }

            findViewById<LoadingButton>(R.id.btnConfirm).setClickListener { openPaymentPage() }

            // Clearing the source box re-enables both card fields and empties both card numbers.
            // The destination clear button also empties the amount but leaves the source alone.
            findViewById<ImageView>(R.id.imgCleanCardNumberBox).setOnClickListener {
                viewModel.sourceCardEnabled.value = true
                viewModel.destinationCardEnabled.value = true
                with(binding) {
                    edtCardNumberSource.text.clear()
                }
                findViewById<EditText>(R.id.edtCardNumberDestination).text.clear()
            }

            findViewById<ImageView>(R.id.imgCleanDestinationCardNumberBox).setOnClickListener {
                findViewById<EditText>(R.id.edtCardNumberDestination).text.clear()
                findViewById<EditText>(R.id.edtAmount).text.clear()
                viewModel.destinationCardEnabled.value = true
            }
        }
    }

    private fun initBanksList() {
        Log.d(TAG, "initBanksList: ")
        banks.clear()
        // A null config or provider list yields an empty bank list, so the adapter shows nothing
        // and startSlider never starts the loop.
        val config = AppConfig.getConfig()
        val list =
            config?.cardToCardProviders?.filter { it.isActive && it.isValidBank } ?: arrayListOf()
        banks.addAll(list)
        val adapterBank = BanksAdapter(banks)
        requireView().findViewById<RecyclerView>(R.id.banksList).layoutManager =
            SmoothLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.banksList).adapter = adapterBank
        // On first load, startSlider runs here and again in initViewObservers. Its leading
        // stopSlider cancels the first chain, so only one loop stays active.
        startSlider()
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        viewModel.messageEvent.observe(viewLifecycleOwner, MessageEventObserver(this))

        viewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
    }

    private fun initViewObservers() {
        Log.d(TAG, "initViewObservers: ")
        // Restarts the slider on each view creation, since onDestroyView stopped it. It does
        // nothing with four or fewer banks.
        startSlider()

        viewModel.sourceCardEnabled.observe(viewLifecycleOwner, SourceCardEnabledObserver(this))

        viewModel.destinationCardEnabled.observe(
            viewLifecycleOwner,
            DestinationCardEnabledObserver(this)
        )

    }

    private fun initListeners() {
        with(requireView()) {
            findViewById<EditText>(R.id.edtCardNumberSource).apply {
                // Each EditText gets a formatting watcher before its logic watcher. Every instance
                // is stored so removeListeners can detach exactly these objects.
                sourceFormatWatcher = AfterTextChanged(
                    SourceCardFormatter
                )
                addTextChangedListener(sourceFormatWatcher)

                cardNumberSourceWatcher = SourceCardWatcher(this@CardToCardGetDetailsFragment)
                addTextChangedListener(cardNumberSourceWatcher)
            }

            findViewById<EditText>(R.id.edtCardNumberDestination).apply {
                destinationFormatWatcher = AfterTextChanged(
                    DestinationCardFormatter
                )
                addTextChangedListener(destinationFormatWatcher)

                cardNumberDestinationWatcher =
                    DestinationCardWatcher(this@CardToCardGetDetailsFragment)
                addTextChangedListener(cardNumberDestinationWatcher)
            }

            findViewById<EditText>(R.id.edtAmount).apply {
                amountFormatWatcher = AmountFormatWatcher()
                addTextChangedListener(amountFormatWatcher)
                amountWatcher = AmountWatcher(this@CardToCardGetDetailsFragment)
                addTextChangedListener(amountWatcher)
            }
        }

    }

    private fun removeListeners() {
        with(requireView()) {
            findViewById<EditText>(R.id.edtCardNumberSource).removeTextChangedListener(
                cardNumberSourceWatcher
            )
            findViewById<EditText>(R.id.edtCardNumberDestination).removeTextChangedListener(
                cardNumberDestinationWatcher
            )
            findViewById<EditText>(R.id.edtAmount).removeTextChangedListener(amountWatcher)
            findViewById<EditText>(R.id.edtCardNumberSource).removeTextChangedListener(
                sourceFormatWatcher
            )
            findViewById<EditText>(R.id.edtCardNumberDestination).removeTextChangedListener(
                destinationFormatWatcher
            )
            findViewById<EditText>(R.id.edtAmount).removeTextChangedListener(amountFormatWatcher)
        }

    }


    private fun showAlertDialog() {
        Log.d(TAG, "showAlertDialog: ")
        // The dialog is shown only while the stored count is below 1. The count is raised before
        // showing, so starting from 0 it appears once, and every later first load reads 1 and
        // skips it.
        val showCount = sp.getCardToCardDialogShowCount()
        if (showCount < 1) {
            sp.setCardToCardDialogShowCount(showCount + 1)
            DialogUtils.showDialog(
                fragment = WeakReference(requireActivity() as Activity),
                title = getString(R.string.bank_markazi_rule),
                message = getString(R.string.bank_markazi_message_card_to_card),
                okText = getString(R.string.understand),
                isCancelable = true
            )
        }
    }

    private fun startSlider() {
        Log.d(TAG, "initBanksListScroll: ")
        // With banks.size 6 the loop scrolls to positions 4, 5, 2, 1, then 4, 5 again. After the
        // index reaches 6 it drops to size minus 4 and runs backward; once it hits 0 it resets to
        // 4 and runs forward.
        if (banks.size > 4) {
            stopSlider()
            // The Ref wrappers give the anonymous Runnable and ScrollToBankRunnable a shared
            // mutable counter and direction.
            val rec = Ref.IntRef().apply { element = 4 }
            val forward: Ref.BooleanRef = Ref.BooleanRef()
            forward.element = true
            slideRunnable = object : Runnable {
                override fun run() {
                    requireActivity().runOnUiThread(
                        ScrollToBankRunnable(
                            this@CardToCardGetDetailsFragment,
                            rec
                        )
                    )
                    if (forward.element) {
                        rec.element++
                    } else {
                        rec.element--
                    }
                    if (rec.element >= banks.size) {
                        rec.element = banks.size - 4
                        forward.element = false
                    } else if (rec.element <= 0) {
                        rec.element = 4
                        forward.element = true
                    }
                    // Reposts itself every 1000 ms. stopSlider's removeCallbacks only cancels the
                    // queued post, and the loop ends because nothing is posted again.
                    if (slideRunnable != null)
                        handler.postDelayed(slideRunnable!!, 1000)
                }
            }
            handler.postDelayed(slideRunnable!!, 1000)
        }
    }

    private fun stopSlider() {
        Log.d(TAG, "stopSlider: ")
        if (slideRunnable != null)
            handler.removeCallbacks(slideRunnable!!)
    }

    private fun openPaymentPage() {
        Log.d(TAG, "openPaymentPage: ")
        val isDefault = viewModel.isDefaultCard
        val cardTitle = viewModel.cardTitle
        val cardId = viewModel.cardId
        // A source number containing '*' is treated as masked and sent unchanged. Any other value
        // goes through normalizeNumber like the other numeric fields.
        val cardNumberSource = with(binding.edtCardNumberSource.text.toString()) {
            if (this.contains("*")) this else StringUtils.normalizeNumber(this)
        }
        val year = StringUtils.normalizeNumber(viewModel.expireYear)
        val month = StringUtils.normalizeNumber(viewModel.expireMonth)
        val cardNumberDestination =
            StringUtils.normalizeNumber(requireView().findViewById<EditText>(R.id.edtCardNumberDestination).text.toString())
        val amount = StringUtils.normalizeNumber(requireView().findViewById<EditText>(R.id.edtAmount).text.toString())
        val description = requireView().findViewById<EditText>(R.id.edtDescription).text.toString()
        // A null LiveData value counts as disabled.
        val enableCardSource = viewModel.sourceCardEnabled.value == true
        val enableCardDestination = viewModel.destinationCardEnabled.value == true

        val cardToCardData = CardToCardData(
            id = cardId,
            cardNumberSource = cardNumberSource,
            expireYear = year,
            expireMonth = month,
            cardNumberDestination = cardNumberDestination,
            amount = amount,
            description = description,
            sourceCardEnabled = enableCardSource,
            destinationCardEnabled = enableCardDestination,
            cardTitle = cardTitle,
            isDefault = isDefault
        )

        // The keyboard is hidden before navigating away from the input fields.
        val df = CardToCardGetDetailsFragmentDirections.actionCardToCardGetDetailsFragmentToCardToCardPaymentRequestFragment(cardToCardData)
        hideKeyboard()
        findNavController().safeNavigate(df)
    }

    private fun loadSourceCard() {
        Log.d(TAG, "loadSourceCard: ")
        with(navArgs) {
            // With a card argument, the source field is filled and locked only when its number is
            // non-empty. Even when the number is empty, sourceCardEnabled is set to false and the
            // expiry, id, title and default flag are still copied.
            this.cardsRes?.let {
                with(binding) {
                    with(it) {
                        val card = decryptedCardNumber
                        if (card.isNotEmpty()) {
                            edtCardNumberSource.isEnabled = false
                            edtCardNumberSource.isClickable = false
                            edtCardNumberSource.setText(decryptedCardNumber)
                        }
                        viewModel.apply {
                            expireYear = it.expireYear
                            expireMonth = it.expireMonth
                            cardId = it.id
                        }
                        viewModel.sourceCardEnabled.value = false
                        viewModel.cardTitle = it.cardTitle
                        viewModel.isDefaultCard = it.isDefault
                    }
                }
                // Records true when a card argument was present and false otherwise.
                autoFillBundle.putBoolean("autoFill", true)
            } ?: autoFillBundle.putBoolean("autoFill", false)
        }
    }

    /**
     * Reads position.element when it runs, not when it is built, so it scrolls to whatever the
     * shared counter holds at that moment.
     */
    class ScrollToBankRunnable(
        private val fragment: CardToCardGetDetailsFragment,
        private val position: Ref.IntRef,
    ) : Runnable {
        override fun run() {
            fragment.requireView().findViewById<RecyclerView>(R.id.banksList)
                .scrollToPosition(position.element)
        }
    }
}

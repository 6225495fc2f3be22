/*
 * Shows the banner screen for the balance in the navigation args, and the args' balanceType
 * decides which panel appears: action rows for "CASH", welfare rows for "WELFARE", an organization
 * card for "ORG", a status card for "MCI" and "Camaraderie", or the close-credit card for types
 * containing "CC". onCreate copies the args into fields and into the view model's pending values.
 * onViewCreated binds views, sets click handlers that go to the view model or to navigation, and
 * starts view-lifecycle collectors that show or hide the included layout. The view model's
 * isBalanceVisible flag, set by those collectors, lets the next onResume skip tinting the status
 * bar and hiding the bottom navigation.
 */
package com.telnorio.ewano.ui.fragments.creditTransfer

import app.ui.delegates.DelegateAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.creditTransfer.BalanceBannerAction
import app.creditTransfer.BalanceBannerFragmentArgs
import app.creditTransfer.BalanceRedirectCollector
import app.creditTransfer.BalanceBannerDelayedClickJob
import app.creditTransfer.BalanceBannerStateJob
import app.belbero.CallbackDispatcher

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.PrileRaEntranceType
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.data.source.entity.config.Android
import com.telnorio.ewano.core.data.source.entity.config.PrileRaNativeEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceCashTypeEntity
import com.telnorio.ewano.data.consts.CreditStatus
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.BuyTransferCreditBottomSheet
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.view.MarqueeLinearLayoutManager
import com.telnorio.ewano.databinding.FragmentBalanceBannerBinding
import app.helpers.formatPersianNumber
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.setLightStatusBar
import app.helpers.setStatusBarColor
import kotlinx.coroutines.launch
import listeners.MoreButtonClickAction
import androidx.core.content.ContextCompat
import app.ui.dialog.viewBinding

class BalanceBannerFragment : BaseFragment(R.layout.fragment_balance_banner) {

    val binding: FragmentBalanceBannerBinding by viewBinding(FragmentBalanceBannerBinding::bind)

    val viewModel: BalanceBannerViewModel by viewModels()
    val args: BalanceBannerFragmentArgs by navArgs()
    val TAG: String? = BalanceBannerFragment::class.simpleName
    /**
     * Color string from the args, later given to Color.parseColor, which throws
     * IllegalArgumentException on text it can't parse. When it is null, onViewCreated skips
     * tinting entirely, while onResume still falls back to the resource color.
     */
    var backgroundColor: String? = null
    var walletBalanceEntity: WalletBalanceEntity? = null
    /**
     * Read only by the CASH list, where false selects take(3) and true keeps the whole list.
     */
    var isVeeCardVisible: Boolean = false
    /**
     * Must be non-null by the time btnBuyPluse is tapped, because the click handler passes it with
     * !! outside its try block.
     */
    var walletBalances: WalletBalancesEntity? = null
    /**
     * Assigned at the end of onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var prileRaEntranceType: PrileRaEntranceType
    /**
     * Holds the buy-or-transfer sheet while it is open. It is reset to null when show throws.
     */
    var buyTransferCreditBottomSheet: BuyTransferCreditBottomSheet? = null

    /**
     * Runs on every creation of the fragment, so a recreated fragment seeds the view model's
     * pendingNote (from webViewDeepLink) and pendingAmount (from deepLinkDestination) again, even
     * if onViewCreated had cleared them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backgroundColor = args.model.backgroundColor
        isVeeCardVisible = args.model.isVeeCardVisible
        walletBalanceEntity = args.model.walletBalanceEntity
        args.model.webViewDeepLink
        viewModel.pendingNote = args.model.webViewDeepLink
        viewModel.pendingAmount = args.model.deepLinkDestination
    }

    override fun onResume() {
        super.onResume()
        viewModel.isBalanceVisible.value
        // isBalanceVisible works as a skip-once flag. For example, if a pending collector set it
        // to true before this resume, the status bar and bottom navigation are left alone; it is
        // then reset to false, so the following resume tints again.
        if (!viewModel.isBalanceVisible.value) {
            // Same fallback as onViewCreated: a null or empty string uses the resource color
            // instead of parsing.
            val color = (if (!backgroundColor.isNullOrEmpty()) {
                Color.parseColor(backgroundColor)
            } else {
                ContextCompat.getColor(requireContext(), 2131099816)
            })
            // The cast requires the host to be MainActivity; any other activity throws
            // ClassCastException.
            val activity = requireActivity() as MainActivity
            activity.setStatusBarColor(color)
            activity.setLightStatusBar(true)
            // Safe calls make this a no-op when the activity has no binding yet.
            activity.binding?.bottomNavigation?.visibility = View.GONE
        }
        viewModel.isBalanceVisible.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isBalanceHidden lives in the view model, so the layout listener is registered at most
        // once per view model, even when the view is recreated. It is set to true right after
        // registering, and again when the listener fires.
        if (!viewModel.isBalanceHidden.value) {
            view.addOnLayoutChangeListener(MoreButtonClickAction(args.model.location) {
                viewModel.isBalanceHidden.value = true
                // Once revealed, an active close credit's entrance is checked (its hidden button, BalanceBannerAction 5),
                // while the banner's view is still there.
                viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch { BalanceBannerDelayedClickJob(this@BalanceBannerFragment) }
            })
            viewModel.isBalanceHidden.value = true
        }
        val activity = requireActivity() as MainActivity
        activity.updateBottomNavVisibility = true

        // The caption is given the same color as the container. An empty string uses the resource
        // color, and null skips both.
        backgroundColor?.let {/*Set Color For Top Layout*/
            if (it.isNotEmpty()) {
                binding.container.setBackgroundColor(Color.parseColor(it))
                binding.captionTv.setTextColor(Color.parseColor(it))
            } else {
                binding.container.setBackgroundColor(ContextCompat.getColor(requireContext(), 2131099816))
                binding.captionTv.setTextColor(ContextCompat.getColor(requireContext(), 2131099816))
            }
        }/*Set Color For Top Layout*/
        args.model.creditEntity?.status
        // The status caption applies only to these two types. A null or unlisted status hides the
        // caption; the CC branch below may show it again with its badge.
        if (args.model.balanceType == "MCI" || args.model.balanceType == "Camaraderie") {
            when (args.model.creditEntity?.status) {
                "PENDING" -> {
                    binding.captionTv.text = getString(R.string.statusPending)
                    binding.captionTv.makeVisible()
                }

                "AVAILABLE" -> {
                    binding.captionTv.text = getString(R.string.statusAvailable)
                    binding.captionTv.makeVisible()
                }

                "AWAITING_CARD" -> {
                    binding.captionTv.text = getString(R.string.statusAwaitingCard)
                    binding.captionTv.makeVisible()
                }

                "INACTIVE" -> {
                    binding.captionTv.text = getString(R.string.statusInactive)
                    binding.captionTv.makeVisible()
                }

                "DUNNING" -> {
                    binding.captionTv.text = getString(R.string.statusDunning)
                    binding.captionTv.makeVisible()
                }

                else -> {
                    binding.captionTv.makeGone()
                }
            }
        }

        // The layout manager is set for every type, even those that never attach an adapter.
        binding.moreRecyclerView.layoutManager = MarqueeLinearLayoutManager(requireContext())

        args.model.balanceType

        if (args.model.balanceType == "CASH") {
            binding.panelMore.visibility = View.VISIBLE
            binding.topLayout.visibility = View.GONE
            // The three rows are wallet-to-wallet, increase and cash-out. The last two take their
            // titles from the config's coreServices entries; the fourth argument of each row is a
            // resource id.
            cashAdapter.setItems(
                listOf(
                    HomeBalanceCashTypeEntity(
                        HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Wallet_To_Wallet,
                        "\u06a9\u06cc\u0641 \u0628\u0647 \u06a9\u06cc\u0641",
                        getString(R.string.text_transfer_to_all_bank_cards_in_seconds),
                        2131951636,
                    ),
                    HomeBalanceCashTypeEntity(
                        HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Increase_Wallet,
                        viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.walletIncrease.title,
                        getString(R.string.text_with_your_bank_card),
                        2131951626,
                    ),
                    HomeBalanceCashTypeEntity(
                        HomeBalanceCashTypeEntity.HomeBalanceCashTypeEntityType.Cash_Out,
                        viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.cardRefund.title,
                        getString(R.string.text_withdraw_cash_with_card_2),
                        2131951618,
                    ),
                ).let { importantActions ->
                    if (!isVeeCardVisible) importantActions.take(3) else importantActions
                })
            binding.moreRecyclerView.adapter = cashAdapter
        } else if (args.model.balanceType == "WELFARE") {
            binding.panelMore.visibility = View.VISIBLE
            binding.topLayout.visibility = View.GONE
            // Only balances whose tags contain "WELFARE" are listed. When walletBalanceEntity is
            // null, the adapter is still attached but gets no items.
            walletBalanceEntity?.let { walletBalances ->
                val welfareBalances = walletBalances.balances.filter { it.tags.contains("WELFARE") }
                welfareBalances.size
                welfareAdapter.setItems(welfareBalances)
            }
            binding.moreRecyclerView.adapter = welfareAdapter
        } else if (args.model.balanceType == "ORG") {
            // Only the organization card is shown; panelMore and topLayout keep their layout
            // defaults.
            binding.manageOrganizationCreditCv.visibility = View.VISIBLE
        } else if (args.model.balanceType == "Camaraderie" || args.model.balanceType == "MCI") {
            args.model.creditEntity?.status
            // Status maps to a card: AVAILABLE, PENDING and INACTIVE show the activation card;
            // ACTIVE and DUNNING show the management card; AWAITING_CARD shows the issuance card.
            // Any other or null status shows none of them.
            when (args.model.creditEntity?.status) {
                CreditStatus.AVAILABLE.toString() -> {
                    binding.cardViewMciCredit.visibility = View.VISIBLE
                }

                CreditStatus.ACTIVE.toString() -> {
                    binding.creditManagementCv.visibility = View.VISIBLE
                }

                CreditStatus.PENDING.toString() -> {
                    binding.cardViewMciCredit.visibility = View.VISIBLE
                }

                CreditStatus.AWAITING_CARD.toString() -> {
                    binding.issuanceCreditCv.visibility = View.VISIBLE
                }

                CreditStatus.DUNNING.toString() -> {
                    binding.creditManagementCv.visibility = View.VISIBLE
                }

                CreditStatus.INACTIVE.toString() -> {
                    binding.cardViewMciCredit.visibility = View.VISIBLE
                }
            }


            binding.panelMore.visibility = View.GONE
            binding.topLayout.visibility = View.VISIBLE

            // TextViews run marquee scrolling only while selected, so these titles are marked
            // selected.
            binding.cardTitle.isSelected = true
            binding.cardDescription.isSelected = true
            binding.cardDescription2.isSelected = true
        } else if (args.model.balanceType.contains("CC") || args.model.balanceType.contains("CCORG")) {
            val data = args.model.prileRaInfo
            if (data != null) {
                data.title
                data.description
                binding.prileRaTitle.text = data.title
                binding.cardDescription.text = data.description

                // The management card shows only when the config enables it. Its click also needs
                // isPrileRaActive.
                binding.creditManagementCv.visibility = if (data.enable) View.VISIBLE else View.GONE

                // These are the same two codes that make isPrileRaActive true, so the image is
                // hidden exactly when tapping the management card does nothing.
                if (data.actionCode == "CC_AUTHORIZED") {
                    binding.imageView.setAnimation(R.raw.check_green)
                    binding.imageView.playAnimation()
                } else if (data.actionCode == "CC_ENTRANCE") {
                    binding.imageView.setAnimation(R.raw.check_yellow)
                    binding.imageView.playAnimation()
                } else {
                    binding.imageView.visibility = View.GONE
                }

                // A null badge leaves the caption as the earlier branches set it.
                val badgeText = data.badge
                if (badgeText != null) {
                    binding.captionTv.makeVisible()
                    binding.captionTv.text = badgeText
                }
            }
        }

        binding.cardSubTitle.text = args.model.title
        binding.btnBuyPluse.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The non-null check stops repeated taps from stacking a second sheet; dismissing
                // the sheet clears the field (BalanceBannerAction 7).
                if (buyTransferCreditBottomSheet == null) {
                    // The sheet's callbacks are CallbackDispatcher 4 and 5 on this fragment, plus
                    // BalanceBannerAction 7, as CallbackDispatcher 6 builds it.
                    buyTransferCreditBottomSheet = BuyTransferCreditBottomSheet(
                        walletBalances!!,
                        CallbackDispatcher(this@BalanceBannerFragment, 4),
                        CallbackDispatcher(this@BalanceBannerFragment, 5),
                        BalanceBannerAction(this@BalanceBannerFragment, 7)
                    )
                    try {
                        buyTransferCreditBottomSheet?.show(requireActivity().supportFragmentManager, buyTransferCreditBottomSheet?.tag
                        )
                    } catch (e: Exception) {
                        e.message
                        buyTransferCreditBottomSheet = null
                    }
                }
            }
        })

        // This button always sends the fixed "drop_card" key, while the root view and the
        // organization card send the current balanceType.
        binding.btnTransferPlus.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                viewModel.balanceTBreferralService("drop_card")
            }
        })
        binding.rootView.setDebouncedClickListener {

            viewModel.balanceTBreferralService(args.model.balanceType)
        }
        // The amount is shown as a formatted number on the organization card button.
        binding.btnCardOrganization.text = args.model.balanceAmount.formatPersianNumber()
        binding.manageOrganizationCreditCv.setDebouncedClickListener {
            viewModel.balanceTBreferralService(args.model.balanceType)
        }
        // The activation and issuance cards navigate to the same destination with the same
        // arguments; a null id or title is sent as an empty string.
        binding.cardViewMciCredit.setDebouncedClickListener {
            val action = BalanceBannerFragmentDirections.actionBalanceBannerFragmentToActivationCreditFragment(
                args.model.id.orEmpty(),
                args.model.title.orEmpty(),
                args.model.walletBalanceEntity,
            )
            findNavController().navigate(action)
        }
        // When isPrileRaActive is false, the tap is ignored.
        binding.creditManagementCv.setDebouncedClickListener {
            if (isPrileRaActive()) {
                val action =
                    BalanceBannerFragmentDirections.actionBalanceBannerFragmentToSetupPrileRaMM()

                findNavController().navigate(action)
            }
        }
        binding.issuanceCreditCv.setDebouncedClickListener {
            val action = BalanceBannerFragmentDirections.actionBalanceBannerFragmentToActivationCreditFragment(
                args.model.id.orEmpty(),
                args.model.title.orEmpty(),
                args.model.walletBalanceEntity,
            )
            findNavController().navigate(action)
        }

        // The included layout shows only when the value is exactly true; false or null hide it.
        // repeatOnLifecycle cancels collection on pause and starts it again on each resume.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.loadingSaveContent.collect { loading ->
                    setRootVisibility(loading == true)
                }
            }
        }

        // Every prileRaResult emission, whatever its value, hides the included layout.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.prileRaResult.collect {
                    setRootVisibility(false)
                }
            }
        }

        // Unlike prileRaResult, an entrance result hides the layout only while the close credit is
        // active.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.entranceCreditResult.collect {
                    if (isPrileRaActive()) {
                        setRootVisibility(false)
                    }
                }
            }
        }

        // A credit page's token opens the page (app.creditTransfer.BalanceRedirectCollector).
        viewLifecycleOwner.lifecycleScope.launch { BalanceRedirectCollector(this@BalanceBannerFragment)() }
        // The close-credit entrance check (its hidden button) and its result: intro, activation or management.
        binding.prileRaButton.setOnClickListener { BalanceBannerAction(this, 5)() }
        viewLifecycleOwner.lifecycleScope.launch { BalanceBannerStateJob(this@BalanceBannerFragment) }

        val prileRaConfig: PrileRaNativeEntity? =
            viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.prilera
        val androidConfig: Android? = prileRaConfig?.config?.android
        // PWA is the default whenever the config, its android block or its minVersion is missing.
        var entranceType = PrileRaEntranceType.PWA
        androidConfig?.minVersion?.let { minVersion ->
            // Version packed as major + two-digit minor + two-digit patch
            val parts = minVersion.split(".")
            // Example: "3.9.4" gives 3, "09" and "04", so the number is 30904 and passes the
            // comparison; "3.10.0" gives 31000, which fails it. A non-numeric major becomes 0, but
            // a non-numeric minor or patch makes toInt throw NumberFormatException.
            val major = parts.getOrNull(0)?.toIntOrNull() ?: 0
            val minor = parts.getOrNull(1)?.padStart(2, '0') ?: "00"
            val patch = parts.getOrNull(2)?.padStart(2, '0') ?: "00"
            // Native entrance only when this build meets the configured minimum version
            entranceType = if (30904 >= "$major$minor$patch".toInt() && androidConfig.entranceType.contains("native")) {
                PrileRaEntranceType.NATIVE
            } else {
                PrileRaEntranceType.PWA
            }
        } ?: run {
            entranceType = PrileRaEntranceType.PWA
        }
        prileRaEntranceType = entranceType
        prileRaEntranceType.toString()

        viewModel.pendingAmount
        // A non-empty pendingAmount adds a collector that sets isBalanceVisible whenever loading
        // turns false while resumed. It is cleared right after launching, so a later view of the
        // same view model doesn't add it again; the collector itself lasts until this view is
        // destroyed.
        if (!viewModel.pendingAmount.isNullOrEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.loadingSaveContent.collect { data ->
                        if (data == false) {
                            viewModel.isBalanceVisible.value = true
                        }
                    }
                }
            }
            viewModel.pendingAmount = null
        }
        viewModel.pendingNote
        // Same pattern as pendingAmount, but the flag is set on each true emission of showSheet.
        if (!viewModel.pendingNote.isNullOrEmpty()) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.showSheet.collect { show ->
                        if (show) {
                            viewModel.isBalanceVisible.value = true
                        }
                    }
                }
            }
            viewModel.pendingNote = null
        }
    }

    /**
     * Lazy and held by the fragment instance, so each adapter is built only when its balance type
     * first needs it, and is reused when the view is recreated.
     */
    private val welfareAdapter by lazy {
        // The WELFARE balance rows (app.creditTransfer.BalanceBannerAction 0).
        BalanceBannerAction(this, 0)() as DelegateAdapter
    }

    private val cashAdapter by lazy {
        // The CASH balance's action rows (app.creditTransfer.BalanceBannerAction's default case: CashTypeDelegate).
        BalanceBannerAction(this, 10)() as DelegateAdapter
    }

    /**
     * False when prileRaInfo is null or its actionCode is anything other than the two listed
     * codes.
     */
    private fun isPrileRaActive(): Boolean {
        return args.model.prileRaInfo?.actionCode == "CC_AUTHORIZED" ||
            args.model.prileRaInfo?.actionCode == "CC_ENTRANCE"
    }

    /**
     * Both collectors and the entrance result go through this method, so the included layout's
     * visibility is set in one place.
     */
    fun setRootVisibility(isVisible: Boolean) {
        if (isVisible) {
            binding.includedLayout.root.makeVisible()
        } else {
            binding.includedLayout.root.makeGone()
        }
    }

    companion object {
        /** The close-credit check in the static form app.creditTransfer.BalanceBannerAutoClickJob calls. */
        fun isPrileRaActive(fragment: BalanceBannerFragment): Boolean = fragment.isPrileRaActive()
    }
}

/*
 * Shows the club donation screen. It inflates the layout, tints and wires the toolbar, report and
 * donate buttons, and sets the cash-back switch from the stored club entries. It then hooks the
 * view model's six LiveData streams to observer objects and asks for the club balance and the
 * donation sum. In onViewCreated, initViews runs before initObservers, so the click listeners and
 * the saved-state result observers exist before any requested data arrives. A back callback
 * registered in onCreate handles every back press, and showIncreaseWalletSheet either asks for a
 * national code or opens the funds sheet with the current wallet balance.
 */
package com.sky.apps.ui.fan_club_services.support

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.ui.bottomSheets.wallet.IncreaseFundsBottomSheet
import com.suke.widget.SwitchButton
import unnamed.ButtonBinder
import unnamed.ClubBalanceObserver
import unnamed.CashBackObserver
import unnamed.ClubUtil
import unnamed.DonateClickListener
import unnamed.DonateClubObserver
import unnamed.DonatePaymentDoneObserver
import unnamed.DonateReportClickListener
import unnamed.DonationSumObserver
import unnamed.NationalCodeAction
import unnamed.PaymentResultObserver
import unnamed.ProfileObserver
import unnamed.SubscriptionObserver
import unnamed.SupportSwitchChangeListener
import unnamed.ToolbarBackClickListener

class DonateToClubFragment : Hilt_DonateToClubFragment() {
    private val TAG = DonateToClubFragment::class.java.simpleName
    private val viewModel: DonateToClubViewModel by viewModels()
    /**
     * Public and mutable so other code can set it; the back callback reads it on every press, and
     * with the default false it only navigates back.
     */
    var navigateToNewWallet: Boolean = false

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Log.d(TAG, "onViewCreated: ")
        logScreenView("$viewEventPrefix$TAG")
        // initViews must run first: it needs the inflated view, and it registers the
        // payment-result observers before initObservers starts any requests.
        this.initViews()
        this.initObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching here would add it twice.
        return inflater.inflate(R.layout.fragment_donate_to_club, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so the callback is dropped when the fragment is
        // destroyed; created enabled, it consumes every back press while active, so the activity's
        // default back handling does not run.
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                Log.d(TAG, "handleOnBackPressed: ")
                // Both branches navigate back; the flag only decides whether
                // setUpdateBalanceResult runs first, e.g. true gives setUpdateBalanceResult then
                // navigateBack.
                if (navigateToNewWallet) {
                    Log.d(TAG, "onCreate: handleOnBackPressed: navigate to new wallet ")
                    this@DonateToClubFragment.setUpdateBalanceResult()
                    this@DonateToClubFragment.navigateBack()
                } else {
                    this@DonateToClubFragment.navigateBack()
                }
            }
        })
    }

    private fun initViews() {
        Log.d(TAG, "initViews: ")
        // requireView works here only because initViews is called from onViewCreated; called
        // before the view exists, it would throw IllegalStateException.
        this.requireView().findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.supportClub)
        this.requireView().findViewById<ImageView>(R.id.toolbarBackAction).setOnClickListener(
            ToolbarBackClickListener(this@DonateToClubFragment))
        val havadariImage = this.requireView().findViewById<AppCompatImageView>(R.id.havadari_img)
        havadariImage.setImageResource(ClubUtil.getClubDonationImage())
        val financialSupportCard = this.requireView().findViewById<MaterialCardView>(R.id.yours_financial_support)
        // The card and the donate button share this tint, while the report button gets the dark
        // variant.
        val buttonColor = ContextCompat.getColorStateList(this.requireContext(), ClubUtil.getButtonColor())
        financialSupportCard.setBackgroundTintList(buttonColor)
        val reportBtn = this.requireView().findViewById<MaterialButton>(R.id.clubDonationReportBtn)
        reportBtn.setBackgroundTintList(ContextCompat.getColorStateList(this.requireContext(), ClubUtil.getButtonColorDark()))
        val donateBtn = this.requireView().findViewById<MaterialButton>(R.id.donateClub)
        donateBtn.setBackgroundTintList(ContextCompat.getColorStateList(this.requireContext(), ClubUtil.getButtonColor()))
        this.requireView().findViewById<MaterialButton>(R.id.clubDonationReportBtn).setOnClickListener(
            DonateReportClickListener(this@DonateToClubFragment))
        this.handleResults()
        // Binds the donate button's click handling through the shared helper
        ButtonBinder.bindClick(this.requireView().findViewById<View>(R.id.donateClub),
            DonateClickListener(this@DonateToClubFragment))
        // Each entry overwrites the switch, so the last entry decides: entries with statuses
        // ACTIVE then INACTIVE leave it unchecked. With no entries the switch keeps its layout
        // default.
        if (ProfileRes.club.isNotEmpty()) {
            Log.d(TAG, "initViews: Subscribed to club")
            val clubDetails = ProfileRes.club.iterator()
            while (true) {
                if (clubDetails.hasNext()) {
                    val details = clubDetails.next()
                    var isActive = false
                    // Exact, case-sensitive match: a status of "active" counts as inactive.
                    if (details.status == "ACTIVE") {
                        isActive = true
                    }
                    this.requireView().findViewById<SwitchButton>(R.id.cashBackSupportSwitch).setChecked(isActive)
                    continue
                }
                break
            }
        }
        // Attached only after the loop, so the setChecked calls above have no listener to reach
        // and do not trigger SupportSwitchChangeListener.
        this.requireView().findViewById<SwitchButton>(R.id.cashBackSupportSwitch).setOnCheckedChangeListener(
            SupportSwitchChangeListener(this@DonateToClubFragment))
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers: ")
        // Bound to the view lifecycle, so these observers are removed when the view is destroyed
        // and registered again on recreation without piling up.
        this.viewModel.clubBalance.observe(
            this.getViewLifecycleOwner(), ClubBalanceObserver(this@DonateToClubFragment))
        this.viewModel.subscription.observe(
            this.getViewLifecycleOwner(), SubscriptionObserver(this@DonateToClubFragment))
        this.viewModel.cashBack.observe(
            this.getViewLifecycleOwner(), CashBackObserver(this@DonateToClubFragment))
        this.viewModel.profile.observe(
            this.getViewLifecycleOwner(), ProfileObserver(this@DonateToClubFragment))
        this.viewModel.donateClub.observe(
            this.getViewLifecycleOwner(), DonateClubObserver(this@DonateToClubFragment))
        this.viewModel.donationSum.observe(
            this.getViewLifecycleOwner(), DonationSumObserver(this@DonateToClubFragment))
        // Only these two requests start here; profile and donateClub get values only when
        // getProfileDetails or donateClub is called.
        this.viewModel.getClubBalance()
        this.viewModel.getDonationSum()
    }

    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        // The keys must match exactly what the destination returning here writes into this back
        // stack entry's saved state. If there is no current entry, the safe calls skip
        // registration without an error. Values arrive untyped as Any?.
        this.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>("KEY_PAYMENT_RESULT")?.observe(
            this.viewLifecycleOwner, PaymentResultObserver(this@DonateToClubFragment))
        this.findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Any?>("DONATE_PAYMENT_DONE")?.observe(
            this.viewLifecycleOwner, DonatePaymentDoneObserver(this@DonateToClubFragment))
    }

    public companion object {
        const val DEFAULT_FLAG: Int = 0

        @JvmStatic
        fun showIncreaseWalletSheet(fragment: DonateToClubFragment) {
            Log.d(fragment.TAG, "increaseWallet:")
            val increaseFundsBottomSheet = IncreaseFundsBottomSheet()
            // Without a stored national code the sheet is built but not shown; the flow continues
            // through NationalCodeAction.
            if (!fragment.viewModel.sharedPref.userHasNationalCode()) {
                fragment.getNationalCode(NationalCodeAction(fragment))
            } else {
                Log.i(fragment.TAG, "increaseWallet: has nation code ")
                val bundle = Bundle()
                // toLong() drops any fractional part of a floating balance, e.g. 1500.9 becomes
                // 1500.
                bundle.putLong("WALLET_CREDIT_AMOUNT", fragment.viewModel.sharedPref.getWalletMainBalance().toLong())
                bundle.putBoolean("perspolis_donation", true)
                increaseFundsBottomSheet.setArguments(bundle)
                // Any exception from showing the sheet is logged and swallowed, so the user stays
                // on this screen with no sheet.
                try {
                    val fragmentManager = fragment.getChildFragmentManager()
                    increaseFundsBottomSheet.showBottomSheet(fragmentManager, "tag")
                } catch (exception: Exception) {
                    Log.e(fragment.TAG, "increaseWallet: exception")
                    exception.printStackTrace()
                }
            }
        }
    }
}

/*
 * Shows the SIM packages available for a mobile number and operator passed in navigation
 * arguments, lets the user pick and filter them, and buys the chosen one through the wallet
 * balance screen before showing a receipt. The fragment keeps one data binding for its whole life,
 * so onViewCreated runs argument copying, view setup and the package fetch once per instance, but
 * re-attaches result listeners and view model observers for every new view. The view model holds
 * the selection state that the adapter, the confirm flow and the tracker events all read. The
 * purchase runs onClickConfirm, then showWalletBalanceStatus, then submitPackageConfirmed and
 * paymentDone, which are public unlike the setup methods.
 */
package com.sky.apps.ui.sim.packages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.data.apiDataModel.bills.TransactionInfo
import com.sky.apps.data.apiDataModel.simPackage.SubmitSimPackageReq
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.base.BaseFragment
import com.sky.apps.view.LoadingButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import unnamed.BackClickListener
import unnamed.ButtonBinder
import unnamed.ConfirmAction
import unnamed.CostFilterListener
import unnamed.CreditResultObserver
import unnamed.DropDownHolder
import unnamed.ErrorObserver
import unnamed.FilteredPackagesObserver
import unnamed.FragmentSimPackageSelectPackageBinding
import unnamed.FragmentUtils
import unnamed.InquiryPaymentObserver
import unnamed.MobileClickListener
import unnamed.NationalCodeCallback
import unnamed.PackageClickListener
import unnamed.PackagesAdapter
import unnamed.PaymentResultObserver
import unnamed.ReceiptDirection
import unnamed.SimPackageSelectPackageFragmentArgs
import unnamed.TimeFilterListener
import unnamed.TopupBalanceObserver
import unnamed.TopupReferenceObserver
import unnamed.WalletRechargeDirection
import unnamed.navigateSafe

@AndroidEntryPoint
class SimPackageSelectPackageFragment : BaseFragment() {
    @Inject
    lateinit var sp: SharedPref

    private lateinit var binding: FragmentSimPackageSelectPackageBinding
    private val navArgs: SimPackageSelectPackageFragmentArgs by navArgs()
    private val viewModel: SimPackageSelectPackageFragmentVM by viewModels()

    private val TAG = SimPackageSelectPackageFragment::class.java.simpleName

    @Inject
    lateinit var app: App

    private var packagesAdapter: PackagesAdapter? = null

    /**
     * Stays true until the first onViewCreated. Because the binding and its views survive view
     * recreation, rerunning setup would build a second adapter and fetch the list again.
     */
    private var argumentsPending = true

    override fun onCreate(savedInstanceState: Bundle?) {
        Log.d(TAG, "onCreate:")
        super.onCreate(savedInstanceState)
        // The callback is registered with the fragment as lifecycle owner, so it is removed when
        // the fragment is destroyed. It sends system back through navigateBack, which may only
        // close a dropdown.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    Log.d(TAG, "handleOnBackPressed: ")
                    navigateBack()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView:")
        // When the fragment returns from the back stack, the same root view is returned. It must
        // first leave its old parent, because adding a view that still has a parent throws
        // IllegalStateException.
        if (::binding.isInitialized) {
            // Reuse the existing view: detach it from its previous parent first
            (binding.root.parent as? ViewGroup)?.removeView(binding.root)
        } else {
            binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_sim_package_select_package,
                container,
                false
            ) as FragmentSimPackageSelectPackageBinding
            // The lifecycle owner is the fragment, not viewLifecycleOwner, because this binding
            // outlives each individual view.
            binding.lifecycleOwner = this
            binding.viewModel = viewModel
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(TAG, "onViewCreated:")
        setScreenTitle(screenNamePrefix.plus(TAG))
        // Runs one time only; the flag is cleared before the setup calls.
        if (argumentsPending) {
            argumentsPending = false

            getDataFromArguments()
            initView()
            getPackagesList()
        }

        // These run on every view creation because they observe with viewLifecycleOwner, and those
        // observations end when the view is destroyed.
        handleResults()
        initObservers()

    }

    override fun onResume() {
        super.onResume()
        logScreenView(TAG, true)
    }

    private fun getDataFromArguments() {
        Log.d(TAG, "getDataFromArguments:")
        navArgs.apply {
            // Copies the mobile number, operator name and SIM card type into the view model. The
            // submit request and the tracker events later read them from these fields.
            viewModel.selectedPackageCode = mobileNumber
            viewModel.selectedPackageName = operatorName
            viewModel.selectedPackageType = simCardType
        }
    }

    private fun initView() {
        Log.d(TAG, "initView:")
        initPackagesList()

        requireView().findViewById<ImageView>(R.id.btnBack).setOnClickListener(BackClickListener(this))
        requireView().findViewById<TextView>(R.id.txtMobileNumber).setOnClickListener(MobileClickListener(this))
        // Only "MTN" and "RTL" have their own text; any other operator value, including an unknown
        // one, shows hamrahAval.
        requireView().findViewById<TextView>(R.id.txtOperatorName).text =
            getString(
                when (navArgs.operatorName) {
                    "MTN" -> R.string.irancell
                    "RTL" -> R.string.rightel
                    else -> R.string.hamrahAval
                }
            )
        // Uses the same operator mapping to pick a logo, drawn at the end (right) side of the
        // text.
        requireView().findViewById<TextView>(R.id.txtOperatorName).setCompoundDrawablesWithIntrinsicBounds(
            0, 0, when (navArgs.operatorName) {
                "MTN" -> R.drawable.logo_mtn
                "RTL" -> R.drawable.logo_rtl
                else -> R.drawable.logo_mci
            }, 0
        )
        // The number argument gets a leading zero for display, so "912…" shows as "0912…".
        requireView().findViewById<TextView>(R.id.txtMobileNumber).text = "0${navArgs.mobileNumber}"
        ButtonBinder.bind(requireView().findViewById<LoadingButton>(R.id.btnConfirm), ConfirmAction(this))
        requireView().findViewById<TextView>(R.id.btnFilterByTime).setOnClickListener(TimeFilterListener(this))
        requireView().findViewById<TextView>(R.id.btnFilterByCost).setOnClickListener(CostFilterListener(this))
        logEvent("Package_Detail_Page")
    }

    private fun initPackagesList() {
        Log.d(TAG, "initPackagesList:")
        // The adapter starts with an empty list and shares the view model's inquiryRequest and
        // selectedIndex.
        packagesAdapter = PackagesAdapter(
            arrayListOf(), viewModel.inquiryRequest, viewModel.selectedIndex, PackageClickListener(this)
        )
        requireView().findViewById<RecyclerView>(R.id.internetPackagesList).apply {
            layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            adapter = packagesAdapter
        }
    }

    private fun getPackagesList() {
        // launchWhenStarted suspends until the lifecycle is at least STARTED. The fetch then waits
        // a further 150 ms.
        lifecycleScope.launchWhenStarted {
            delay(150)
            viewModel.getPackagesList()
        }
    }

    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        // Reads results that a later destination writes into this back stack entry's saved state.
        // The keys must match the ones that destination sets. If there is no current entry,
        // nothing is observed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "KEY_PAYMENT_RESULT"
        )?.observe(viewLifecycleOwner, PaymentResultObserver(this))
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "KEY_PAYMENT_FROM_CREDIT_RESULT"
        )
            ?.observe(viewLifecycleOwner, CreditResultObserver(this))
    }

    private fun initObservers() {
        Log.d(TAG, "initObservers:")
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorObserver(this))

        viewModel.filteredPackagesLive.observe(viewLifecycleOwner, FilteredPackagesObserver(this))

        viewModel.topupReferenceLive.observe(viewLifecycleOwner, TopupReferenceObserver(this))

        viewModel.topupBalanceLive.observe(viewLifecycleOwner, TopupBalanceObserver(this))

        viewModel.inquiryPaymentLive.observe(viewLifecycleOwner, InquiryPaymentObserver(this))
    }

    fun onClickConfirm() {
        Log.d(TAG, "onClickConfirm:")
        // Checks run in this order: a package must be selected, then the user must have a national
        // code, and only then is the wallet screen opened.
        if (viewModel.lastSelectedPackage == null) {
            showMessage(getString(R.string.plzSelectInternetPackage), isSuccess = false)
        } else if (!sp.userHasNationalCode()) {
            getNationalCode(NationalCodeCallback(this))
        } else {
            showWalletBalanceStatus(viewModel.lastSelectedPackage!!.amount.toString())
        }
    }

    private fun showWalletBalanceStatus(amount: String) {
        Log.d(TAG, "showWalletBalanceStatus:")
        FragmentUtils.hideKeyboard(this)
        // Builds the purchase request from the mobile number, operator, selected package id, and
        // transaction info holding the number and package title.
        val submitRequest = SubmitSimPackageReq(
            viewModel.selectedPackageCode,
            viewModel.selectedPackageName,
            viewModel.lastSelectedPackage!!.id,
            TransactionInfo(viewModel.selectedPackageCode, title = viewModel.lastSelectedPackage!!.title)
        )
        val walletBalanceRequestModel = WalletBalanceRequestModel().apply {
            orderType = "PACKAGE"
            clientId = "YOUR_CLIENT_ID"
        }
        // The arguments are positional, so their order must match the WalletRechargeDirection
        // constructor. The source screen name, title, amount, icon, submit request, package title
        // and wallet request model carry data; the other slots are empty or null.
        navigateToWalletBalance(
            WalletRechargeDirection(
                SimPackageSelectPackageFragment::class.java.simpleName,
                getString(R.string.buyPackage),
                amount,
                R.drawable.ic_buy_package,
                "",
                null,
                null,
                "",
                "",
                submitRequest,
                null,
                "package",
                "",
                null,
                null,
                viewModel.lastSelectedPackage!!.title,
                "",
                null,
                "",
                walletBalanceRequestModel
            )
        )
    }

    /**
     * The !! throws if nothing is selected. It depends on onClickConfirm having checked
     * lastSelectedPackage before this flow started.
     */
    fun submitPackageConfirmed() {
        Log.d(TAG, "onWalletRechargeSuccessfully:")
        viewModel.submitPackage(viewModel.lastSelectedPackage!!)
    }

    fun paymentDone(
        success: Boolean, cardNumber: String?, refNum: String?, paymentDate: String?, hashedCardNo: String?,
        amount: String?, payWay: String?
    ) {
        Log.d(TAG, "paymentDone:")
        // Tracker events are sent and the refresh state is cleared before moving to the receipt.
        callTrackersEvent(success, viewModel.selectedPackageType, viewModel.selectedPackageName)
        viewModel.isRefreshing.value = false
        findNavController().navigateSafe(
            ReceiptDirection(
                true,
                ReceiptPageData(
                    receiptType = ReceiptType.simPackage,
                    isSuccess = success,
                    isFirstLoad = viewModel.isFirstLoad,
                    refNumm = refNum,
                    cardNumber = cardNumber,
                    paymentDate = paymentDate,
                    itemCount = 1,
                    type = payWay,
                    hashedCardNumber = if (success) "" else hashedCardNo,
                    amount = amount
                ),
                false,
                "",
                false
            )
        )
    }

    /**
     * simcardType receives selectedPackageType and simcardCode receives selectedPackageName, the
     * operator. On success, one general event is logged, then one event chosen by type and
     * operator. An operator other than MCI or MTN takes the else branch, and a type other than
     * POSTPAID or PREPAID logs no per-type event. A failure logs a single event.
     */
    private fun callTrackersEvent(success: Boolean, simcardType: String, simcardCode: String) {
        Log.d(TAG, "callTrackersEvent:")
        if (success) {
            logEvent("2rr1kf", isNewAPI = true)

            when (simcardType) {
                "POSTPAID" -> logEvent(
                    when (simcardCode) {
                        "MCI" -> "30nr2b"
                        "MTN" -> "4fvbkz"
                        else -> "9iurtj"
                    }, isNewAPI = true
                )

                "PREPAID" -> logEvent(
                    when (simcardCode) {
                        "MCI" -> "e52i46"
                        "MTN" -> "8tx384"
                        else -> "g4te3o"
                    }, isNewAPI = true
                )
            }

            // If lastSelectedPackage is null, the strings are null, the price becomes the text
            // "null" through toString on a nullable value, and the duration is 0.
            logEvent("Package_Detail_Page", Bundle().apply {
                putString("package_name", viewModel.lastSelectedPackage?.title)
                putString("package_ID", viewModel.lastSelectedPackage?.id)
                putString("Package_price", viewModel.lastSelectedPackage?.amount.toString())
                putInt("Package_duration", viewModel.lastSelectedPackage?.duration ?: 0)
                putString("Package_type", viewModel.lastSelectedPackage?.simCardType)
            })
        } else {
            logEvent("2cgi5q", isNewAPI = true)
        }
    }

    /**
     * While the shared dropdown popup is showing, back only dismisses it; otherwise the base class
     * handles navigation.
     */
    override fun navigateBack() {
        Log.d(TAG, "onBackPressed:")
        if (DropDownHolder.popupWindow?.isShowing == true) {
            Log.d("DropDownList", "dismiss: ")
            DropDownHolder.popupWindow?.dismiss()
        } else {
            super.navigateBack()
        }
    }
}

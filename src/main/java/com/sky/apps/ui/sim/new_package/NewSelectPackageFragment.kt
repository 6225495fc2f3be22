/*
 * Shows package duration filters and the packages for the operator chosen earlier, with
 * NewSelectPackageVm doing the loading and filtering. onCreateView inflates the binding, and
 * onViewCreated then attaches the adapters, registers LiveData observers and result listeners, and
 * finally requests the packages. A filter click refills the list from the view model, and a
 * package click builds a submit request before navigating to payment. Payment outcomes come back
 * through FragmentNavigator result keys, and showReceipt then opens the receipt screen.
 */
package com.sky.apps.ui.sim.new_package

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.simPackage.PackageFiltersModel
import com.sky.apps.data.apiDataModel.simPackage.SimPackageRes
import com.sky.apps.data.enam.ReceiptType
import com.sky.apps.data.localDataModel.ReceiptPageData
import com.sky.apps.data.localDataModel.WalletBalanceRequestModel
import com.sky.apps.ui.sim.packages.SimPackageSelectPackageFragment
import dagger.hilt.android.AndroidEntryPoint
import unnamed.BuyPackageDirections
import unnamed.BuyPackagePaymentObserver
import unnamed.ErrorObserver
import unnamed.FragmentNavigator
import unnamed.FragmentNewSelectPackageBinding
import unnamed.LoadingObserver
import unnamed.NewSelectPackageArgs
import unnamed.PackageFiltersAdapter
import unnamed.PackagesAdapter
import unnamed.PackagesObserver
import unnamed.PaymentCreditResultObserver
import unnamed.PaymentObserver
import unnamed.PaymentResultObserver
import unnamed.ReceiptArgs
import unnamed.SuccessObserver

@AndroidEntryPoint
class NewSelectPackageFragment : Hilt_NewSelectPackageFragment(), PackageFiltersAdapter.Listener,
    PackagesAdapter.Listener, View.OnClickListener {

    val className = NewSelectPackageFragment::class.java.simpleName

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentNewSelectPackageBinding

    val args: NewSelectPackageArgs by navArgs()
    val viewModel by viewModels<NewSelectPackageVm>()
    var isPaymentPending = false

    /**
     * Both adapters get the fragment as listener, so taps arrive in onFilterClicked and
     * onPackageClicked.
     */
    val filtersAdapter = PackageFiltersAdapter(this)
    val packagesAdapter = PackagesAdapter(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.d(className, "onViewCreated: ")

        // Adapters and observers are set up before getPackages starts the request, so the packages
        // it publishes have somewhere to go.
        initView()
        initObservers()
        handleResult()

        getPackages()

        setPhoneNumber()

    }

    private fun setPhoneNumber() {
        // Requires simTypeInfo in the navigation args; the !! throws NullPointerException when it
        // is missing.
        viewModel.setPhoneNumber(args.simTypeInfo!!.mobileNumber, args.simTypeInfo!!.selectedOperator)
    }

    private fun getPackages() {
        // The ?. followed by !! means a missing simTypeInfo and a null operator both end in
        // NullPointerException.
        viewModel.getPackages(args.simTypeInfo?.selectedOperator!!)
    }

    private fun initView() {

        Log.d(className, "initView: ")

        binding.filtersRv.adapter = filtersAdapter
        binding.filtersRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

        // The filter list comes straight from the view model once, at setup, not through LiveData.
        val  packages = viewModel.providePackagesDuration()

        filtersAdapter.setList(packages)

        binding.packagesRv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.packagesRv.adapter = packagesAdapter

        binding.backView.txtTitle.text = getString(R.string.buyPackage)

        binding.backView.btnBack.setOnClickListener(this)

    }

    private fun initObservers() {
        Log.d(className, "initObservers: ")
        // Bound to viewLifecycleOwner, so observers detach when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.packagesLiveData.observe(viewLifecycleOwner, PackagesObserver(this))
        viewModel. loadingLiveData.observe(viewLifecycleOwner , LoadingObserver(this))
        viewModel.errorLiveData.observe(viewLifecycleOwner , ErrorObserver(this))
        viewModel.successLiveData.observe(viewLifecycleOwner , SuccessObserver(this))
        viewModel.paymentLiveData.observe(viewLifecycleOwner,
         PaymentObserver(this))
    }

    private fun handleResult() {

        Log.d(className, "handleResult: ")

        // getResultLiveData can return null; in that case this key is simply not observed. Each of
        // the three keys has its own observer.
        FragmentNavigator.getResultLiveData(this, "KEY_PAYMENT_RESULT")?.observe(
            viewLifecycleOwner ,
            PaymentResultObserver(this)
        )

        FragmentNavigator.getResultLiveData(this, "KEY_PAYMENT_FROM_CREDIT_RESULT")?.observe(
            viewLifecycleOwner,
            PaymentCreditResultObserver(this)
        )

        FragmentNavigator.getResultLiveData(this,
        "BUY_PACKAGE_PAYMENT")?.observe(
            viewLifecycleOwner,
            BuyPackagePaymentObserver(this))

    }

    override fun onClick(view: View) {
        Log.d(className, "onPackageClicked: ")
        when (view.id) {
            // Only the back button is handled; clicks from any other view id do nothing.
            binding.backView.btnBack.id -> navigateBack()
        }
    }

    override fun onFilterClicked(
        packageFiltersModel: PackageFiltersModel,
        index: Int
    ) {

        Log.d(className, "onFilterClicked: package filter : " + packageFiltersModel)

        // The chip is highlighted before the list is refilled from the view model's data.
        filtersAdapter.setSelectedItem(index)

        // A duration of 0 is the "all" filter
        if(packageFiltersModel.duration == 0) {
            // Filters by card type only. A duration such as 30 goes to the else branch, which
            // filters by both duration and card type.
            packagesAdapter.setPackages(args.simTypeInfo!!.selectedOperator, viewModel.filterBySimType(args.simTypeInfo!!.selectedSimCardType))

        } else {
            packagesAdapter.setPackages(args.simTypeInfo!!.selectedOperator, viewModel.filterPackageBuyDuration(packageFiltersModel.duration, args.simTypeInfo!!.selectedSimCardType))
        }

    }

    override fun onPackageClicked(simPackageRes: SimPackageRes) {

        Log.d(className, "onPackageClicked: package : " + simPackageRes)

        // Must run before navigateTo, because submitSimPackageReq is read into the navigation
        // arguments. In the reverse order, the previous or unset request would be passed.
        viewModel.createSubmitBody(simPackageRes)

        navigateTo(
            BuyPackageDirections(
                SimPackageSelectPackageFragment::class.java.simpleName,
                getString(R.string.buyPackage) ,
                simPackageRes.amount.toString() ,
                R.drawable.ic_buy_package,
               "" ,
                null,
                null,
                "",
                "",
                viewModel.submitSimPackageReq,
                null,
                "package",
                "",
                null,
                null,
                simPackageRes.title,
                "",
                null,
                "",
                WalletBalanceRequestModel().apply {
                    // Tags the wallet balance request as a package purchase.
                    orderType = "PACKAGE"
                    clientId = "YOUR_CLIENT_ID"
                }
            )
        )
    }

    fun showReceipt(
        success: Boolean,
        date: String,
        title: String,
        operator: String,
        receiptNumber: String,
        amount: String
    ) {
        Log.d(className, "showReceipt:")

        // The !! throws if the view is gone or has no buyPackageLoading, so this must be called
        // while the view exists.
        view?.findViewById<View>(R.id.buyPackageLoading)!!.visibility = View.GONE

        // The receipt number is passed for both successful and failed payments.
        val data = ReceiptPageData(
            type = ReceiptType.simPackage,
            isSuccess = success,
            isAutoRenewed = false,
            date = date,
            operator = operator,
            companyType = 0,
            title = title,
            receiptNumber = receiptNumber,
            amount = amount)

        // The keyboard is hidden before leaving so it does not stay open over the receipt screen.
        FragmentNavigator.hideKeyboard(this)
        FragmentNavigator.navigate(findNavController(), ReceiptArgs(true, data, false, "", false))

    }

    override fun onCreateView(
        inflater: LayoutInflater ,
        container: ViewGroup? ,
        savedInstanceState: Bundle?
    ): View? {

        Log.d(className, "onCreateView: ")

        // attachToRoot is false because the fragment manager adds the returned root itself.
        binding = FragmentNewSelectPackageBinding.inflate(inflater, container, false)

        return binding.root
    }
}

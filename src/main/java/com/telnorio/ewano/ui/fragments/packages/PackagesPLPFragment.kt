/*
 * Shows the package list for one operator, SIM type, number and package type, taken from the
 * navigation arguments with fallbacks, and handles the return from payment. onViewCreated reads
 * the arguments, registers the payment result listeners and asks PackagesPLPFragmentVM for
 * packages. It then collects three flows: the invoice state (navigate or show an error), the
 * submit flag (loading overlay) and the list state (rows, or a dialog that leaves the screen). A
 * payment model in the arguments either submits the paid package or opens its invoice. Every exit
 * makes the same choice: pop this screen, or finish the activity when displayFlag is set.
 */
package com.telnorio.ewano.ui.fragments.packages

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import app.helpers.formatWithThousandsSeparators
import app.packages.PackagesPLPFragmentArgs
import com.telnorio.ewano.databinding.FragmentPackagesPlpBinding
import app.ui.delegates.DelegateAdapter
import app.ui.dialog.viewBinding
import app.packages.ActionToInvoiceFragment
import app.packages.PackagesPlpSupplier
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PackagesPLPFragment : Hilt_PackagesPLPFragment(R.layout.fragment_packages_plp) {
    private val logTag = "PackagesPLPFragment"
    val binding by viewBinding(FragmentPackagesPlpBinding::bind)
    val viewModel by viewModels<PackagesPLPFragmentVM>()
    var operatorList: List<PackagePlpItem>? = null
    var packageList: List<PackagePlpItem>? = null
    private val navArgs by navArgs<PackagesPLPFragmentArgs>()
    /**
     * The click lambda calls requireContext at tap time and ignores the view and delegate
     * arguments it receives.
     */
    private val packageDelegate by lazy {
        PackagePlpDelegate(
            onPackageClick = { item, view,model ->
                requireContext().showPackageCardDialog(
                    invoice = item?.invoice,
                    packagesPlpItem = item,
                    packagePlpItem = null,
                    isOperator = false,
                    haveDiscountedPrice = !item?.order?.discountedPrice.isNullOrEmpty()
                )

            }
        )
    }
    /**
     * This adapter lives with the fragment instance, not the view, so a recreated view reuses it
     * and its rows.
     */
    val adapter by lazy {
        DelegateAdapter(
            packageDelegate
        )
    }
    /**
     * Filter keys in the order they were chosen; the sort action reads only the last one.
     */
    val selectedFilters: MutableList<String> = arrayListOf()
    /** Every package of this selection, and those the chosen filters leave; the sort action reorders them. */
    var allPackages: List<PackagesListItemEntity>? = null
    var filteredPackages: List<PackagesListItemEntity>? = null
    /** The package list (PackagesPlpSupplier kind 1). */
    val packagesAdapter by lazy { PackagesPlpSupplier(this, 1)() as DelegateAdapter }
    /** The filter chips (PackagesPlpSupplier kind 0). */
    val filterAdapter by lazy { PackagesPlpSupplier(this, 0)() as DelegateAdapter }
    /**
     * These defaults are used unless a mobile number arrives in the navigation arguments.
     */
    var operatorId: String = "MCI"
    var simType: String = "PREPAID"
    var msisdn: String = ""

    /**
     * Set only from the arguments in onViewCreated; without a mobile number it stays empty, and
     * getPackages receives that empty value.
     */
    var packageType: String = ""
        private set

    /** The number and operator the packages are for, under the names the payment result listener reads. */
    val phoneNumber: String
        get() = msisdn
    val operatorName: String
        get() = operatorId

    /** Shows the loading overlay while the paid package is submitted. */
    fun setSubmitting(isSubmitting: Boolean) = showLoading(isSubmitting)

    /** Sets the screen's route name on the activity (the payment result listener resets it on return). */
    fun handleFragmentResult(route: String) = setActivityTitle(route)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not once per view, because it is in onCreate.
        setScreenName(PackagesPLPFragment::class.java.simpleName)
    }

    /**
     * Each call attaches a new vertical LinearLayoutManager and the shared adapter, then replaces
     * the rows.
     */
    fun showPackages(packages: List<PackagePlpItem>) {


        binding.packagesPlpRecyclerView.apply {
            this.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@PackagesPLPFragment.adapter
        }
        adapter.setItems(packages)
        // The full list the filter chips narrow (app.ui.CallbackDispatcher kind 8).
        packageList = packages

    }

    /** A package row's tap opens the package sheet, as the list's click (ViewCallbackAdapter kind 14) does. */
    fun android.content.Context.showPackageCardDialog(invoice: PackageOrder?, packagesPlpItem: PackagesListItemEntity?, packagePlpItem: PackagesListItemEntity?, isOperator: Boolean, haveDiscountedPrice: Boolean) =
        (packagesPlpItem ?: packagePlpItem)?.let { app.violation.ViewCallbackAdapter(this@PackagesPLPFragment, 14)(it, null) }

    /** Opens the invoice of a finished purchase (app.packages.PlpResponseStateHandler) once; the state goes back to idle first. */
    fun navigateToResult(response: com.telnorio.ewano.core.data.ResponseState<*>, isAddNational: Boolean, isFromList: Boolean) {
        viewModel.updateInvoiceGetIdle()
        // The handler runs in the view's lifecycle scope, so it is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch { app.packages.PlpResponseStateHandler(response, this@PackagesPLPFragment) }
    }

    fun showLoading(show: Boolean) {

        if (show)
            binding.loading.root.makeVisible()
        else
            binding.loading.root.makeGone()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The arguments override the defaults only when a mobile number is present, and each
        // missing piece falls back separately: operator MCI, SIM PREPAID, package type DATA, empty
        // number.
        if (navArgs.mobileNumber != null) {
            this@PackagesPLPFragment.operatorId = navArgs.operator ?: "MCI"
            this@PackagesPLPFragment.simType =
                navArgs.simType ?: "PREPAID"
            this@PackagesPLPFragment.msisdn = navArgs.mobileNumber ?: ""
            this@PackagesPLPFragment.packageType =
                navArgs.packageType ?: "DATA"
        }
        // Only a true packageConfirm leaves the screen, by popping back, or by finishing the
        // activity when displayFlag is set; false keeps the screen open.
        setFragmentResultListener("PAYMENT_CONFIRMED") { _, bundle ->
            if (bundle.getBoolean("packageConfirm")) {
                if (!navArgs.displayFlag) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                } else {
                    activity?.finish()
                }
            }
        }

        // Any return from payment to the configuration screen leaves this screen in the same way,
        // whatever the bundle holds.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ ->
            if (!navArgs.displayFlag) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                activity?.finish()
            }
        }
        // The payment screen's results as its split-out listener takes them: a paid package is submitted with the
        // balances the payment used (kind 0); coming back from the payment keeps this screen (kind 1).
        setFragmentResultListener("PAYMENT_CONFIRMED", app.packages.PackagesPlpResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", app.packages.PackagesPlpResultListener(this, 1))
        // When operatorList is already set, its rows are shown without another request.
        if (operatorList == null) {
            viewModel.getPackages(
                operatorId, packageType, simType
            )
        } else {
            showPackages(operatorList!!)
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops an unfinished handler when a newer invoice state arrives; a
            // state that carries both a response and an error triggers both handlers.
            viewModel.invoiceGetUiState.collectLatest { uiState ->
                if (uiState.response != null) {
                    navigateToResult(
                        uiState.response, uiState.isAddNational, isFromList = uiState.isFromList
                    )
                }

                if (uiState.error != null) {
                    // Confirming the dialog puts the invoice state back to idle, so the same error
                    // is not shown again when the state is re-emitted.
                    requireActivity().showError(uiState.error) {
                        viewModel.updateInvoiceGetIdle()
                    }
                }
            }
        }
        this.viewLifecycleOwner.lifecycleScope.launch {
            // collect, not collectLatest, so every change of the submit flag reaches the overlay
            // in order.
            viewModel.startedProcess.collect {
                showLoading(it)
            }
        }

        this.viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.collectLatest { uiState ->
                when (uiState) {
                    // No packages leads to a one-button dialog, and closing it leaves the screen.
                    PlpUiState.EmptyState -> {
                        showErrorWithoutRetry(getString(R.string.plp_no_package_found)) {
                            if (!navArgs.displayFlag) {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            } else {
                                activity?.finish()
                            }
                        }
                    }

                    is PlpUiState.SuccessState -> {
                        showPackages(uiState.packages)
                    }

                    // An error shows an empty message and also leaves the screen on confirm; every
                    // other state is ignored.
                    PlpUiState.ErrorState -> {
                        requireActivity().showErrorWithoutRetry("", onConfirmListener = {
                            if (!navArgs.displayFlag) {
                                requireActivity().onBackPressedDispatcher.onBackPressed()
                            } else {
                                activity?.finish()
                            }
                        })

                    }

                    else -> Unit
                }

            }
        }



        binding.toolbar.title.text = getString(R.string.select_package)
        binding.toolbar.backView.setDebouncedClickListener {
            if (!navArgs.displayFlag) {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            } else {
                activity?.finish()
            }
        }
        binding.toolbar.sortIcon.setDebouncedClickListener {
            // The route uses the last element of `selectedFilters`, so with no filter chosen
            // the tap does nothing.
            val lastFilter = selectedFilters.lastOrNull() ?: return@setDebouncedClickListener
            findNavController().navigateSafe(
                route = "${Route.SORT_PACKAGES_BOTTOM_SHEET_DIALOG_FRAGMENT_DESTINATION}/$lastFilter",
                args = bundleOf(),
                capsId = R.id.packagesPLPFragment
            )
        }
        binding.chipGroup.getChildAt(selectedFilters.size - 1).also {

        }
        binding.chipGroup.setOnCheckedStateChangeListener { _, _ ->

        }
        // This runs on every view creation while the arguments carry a payment model.
        val payModel = navArgs.payModel
        if (payModel != null) {
            payModel.toString()

            // When paymentStatus is true, the overlay is shown first, objectModel is parsed with
            // Gson into a PackageSubmitRequest, and missing usedBalances become an empty list.
            if (payModel.paymentStatus) {
                showLoading(true)

                viewModel.onPaymentConfirmed(
                    request = Gson().fromJson(
                        payModel.objectModel, PackageSubmitRequest::class.java
                    ), usedBalances = payModel.usedBalances ?: arrayListOf()
                )

            } else {
                // Otherwise the invoice screen opens for this single payment id, typed as a
                // package payment.
                navigateTo(
                    ActionToInvoiceFragment(
                        arrayOf(payModel.paymentId),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.PACKAGE.toString()
                    )
                )


            }

        }
    }


}

/** Shows [message] in a one-button dialog (no retry) and runs [onConfirmListener] once it closes. */
fun android.app.Activity.showErrorWithoutRetry(message: String, onConfirmListener: () -> Unit) =
    app.ui.dialog.DialogHelper.showInfoDialog(java.lang.ref.WeakReference(this), "", message, getString(R.string.confirm)) { onConfirmListener() }

/** [showErrorWithoutRetry] on the fragment's activity. */
fun androidx.fragment.app.Fragment.showErrorWithoutRetry(message: String, onConfirmListener: () -> Unit) =
    requireActivity().showErrorWithoutRetry(message, onConfirmListener)

/** [showErrorWithoutRetry] under the name the purchase error path calls. */
fun android.app.Activity.showError(message: String, onConfirmListener: () -> Unit) = showErrorWithoutRetry(message, onConfirmListener)

/** Routes of destinations opened by route. */
object Route {
    const val SORT_PACKAGES_BOTTOM_SHEET_DIALOG_FRAGMENT_DESTINATION = "sort_packages_bottom_sheet"
}

/** Opens [route] with [args] while the shown destination is still [capsId] (so a double tap opens it once); a route the graph lacks is skipped. */
fun androidx.navigation.NavController.navigateSafe(route: String, args: Bundle, capsId: Int) {
    // Builds an androidx navigation deep-link request from the route, so the graph can be asked
    // whether any destination matches it.
    val request = androidx.navigation.NavDeepLinkRequest.Builder.fromUri(android.net.Uri.parse("android-app://androidx.navigation/$route")).build()
    if (currentDestination?.id == capsId && graph.hasDeepLink(request)) {
        // The args bundle goes through the current entry's SavedStateHandle under the key args,
        // not inside the request.
        currentBackStackEntry?.savedStateHandle?.set("args", args)
        navigate(request)
    }
}

/** The package list's rows (item_package_list); a tap on a row's buy button hands (package, button, this delegate) to [onPackageClick]. */
class PackagePlpDelegate(val onPackageClick: (PackagesListItemEntity?, View, PackagePlpDelegate) -> Unit) :
    app.ui.delegates.DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(PackagesListItemEntity::class.java) {

    /**
     * The holder only wraps the inflated view; each bind creates the binding again from itemView.
     */
    override fun createViewHolder(parent: android.view.ViewGroup): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(com.telnorio.ewano.databinding.ItemPackageListBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false).root) {}

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        val item = model as PackagesListItemEntity
        val binding = com.telnorio.ewano.databinding.ItemPackageListBinding.bind(viewHolder.itemView)
        // The special badge shows only when dateUntil is non-empty.
        binding.specialBadgeView.visibility = if (item.dateUntil.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTitle.text = item.titleName
        binding.tvCategory.text = item.categoryTitle
        // The amount is turned into text, then grouped by thousands with the helper's separator,
        // so 1500000 shows as three digit groups after the 1.
        binding.tvPrice.text = item.displayAmount.toString().formatWithThousandsSeparators()
        // The listener is replaced on every bind, so a recycled row always reports the item it
        // currently shows.
        binding.buyBtn.setDebouncedClickListener { onPackageClick(item, binding.buyBtn, this) }
    }
}

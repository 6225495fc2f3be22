/*
 * Shows the saved plates of the violation service, wires the view model's flows to split-out
 * collectors and sends a returning payment model on to the matching inquiry screen. onCreate asks
 * for the service's information dialog. onViewCreated binds the list, starts every collector on
 * the view's lifecycle scope, shows the loader and loads the plates. onResume forwards a payment
 * model from the navigation arguments once per fragment. The companion helpers build the invoice
 * and payment navigations from the view model's selected plate, wage and payment type name.
 */
package com.telnorio.ewano.ui.fragments.car.vehicle_violation

import ui.platesign.PlateListAdapter
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.text.spans.AppBarTouchHandler
import com.telnorio.ewano.databinding.FragmentCarService2Binding
import app.dravirex.lambdas.DraviRexAction
import app.dravirex.lambdas.FragmentResultListener
import app.dravirex.lambdas.ActionToInvoiceFragment
import app.dravirex.lambdas.ActionToBelviNiaBillFragment
import app.dravirex.lambdas.ActionToPaymentFragment
import app.dravirex.lambdas.DraviRexFragmentArgs
import app.dravirex.lambdas.ToLastInquiryArgs
import app.dravirex.lambdas.LatestInquiryLauncher
import app.dravirex.lambdas.LifecycleStartLauncher
import app.dravirex.lambdas.ListStateCollectorLauncher
import app.dravirex.lambdas.ViolationRequestObserver
import app.dravirex.lambdas.ViolationStateCollector
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.ViolationFeeObjectModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.viewBinding
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import app.dravirex.lambdas.ActionToAllInquiryFragment
import app.dravirex.lambdas.ActionToViolationDetailsFragment
import app.helpers.hideKeyboardInFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.navigateWithDirection
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DraviRexFragment : Hilt_DraviRexFragment(R.layout.fragment_car_service2) {
    /**
     * KClass.simpleName is nullable, so this tag and logTag are String?.
     */
    private val simpleName = DraviRexFragment::class.simpleName
    /** The tag the split-out callbacks (CarPlateCallbackLambda) log under. */
    val logTag get() = simpleName

    val binding by viewBinding(FragmentCarService2Binding::bind)

    /**
     * viewModels() scopes the view model to this fragment, so it and its flows outlive a view
     * recreation but not the fragment.
     */
    val viewModel: CarServiceVM by viewModels()

    /**
     * paymentModel is nullable; onResume and onViewCreated act only when it is present.
     */
    val navArgs: DraviRexFragmentArgs by navArgs()


    /**
     * Built on first access, which is the recycler setup in onViewCreated; the cast throws
     * ClassCastException if action code 4 returns anything but a PlateListAdapter.
     */
    val adapter by lazy {
        DraviRexAction(this, 4).invoke() as PlateListAdapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        trackScreen(DraviRexFragment::class.java.simpleName)
        // Runs on each fragment creation; the request is launched in viewModelScope, so it is not
        // cancelled when the view is destroyed.
        viewModel.getDetailsServiceDialogInfo("draviRex")
    }

    /** The plate's option sheet hands the picked inquiry type to InquiryTypeSelector's routing. */
    fun vehicleViolationBSHCallBack() = app.dravirex.lambdas.InquiryTypeSelector(this, 1)

    /**
     * The loader is the frame binding's root view: true shows it and false hides it.
     */
    fun showLoading(isLoading: Boolean) {
        when (isLoading) {
            true -> binding.frameBinding.root.makeVisible()
            else -> binding.frameBinding.root.makeGone()
        }
    }

    /**
     * This runs on every resume, but forwards the payment model only once. Types not listed in the
     * when block leave the user on this screen.
     */
    override fun onResume() {
        super.onResume()
        // The flag is written into the same arguments bundle that navArgs reads, and that bundle
        // is kept when the fragment is recreated, so later resumes skip this block instead of
        // navigating again.
        navArgs.paymentModel?.takeIf { arguments?.getBoolean("paymentResultHandled") != true }?.apply {
            arguments?.putBoolean("paymentResultHandled", true)
            val payment = Gson().fromJson(objectModel, ViolationPaymentObject::class.java)
            // Example: a payment whose type is ALL_INQUIRY opens the all-inquiry screen with this
            // payment model.
            when (payment.type) {
                PaymentType.VIOLATION_DETAILS -> {
                    navigateTo(ActionToViolationDetailsFragment(null, this, null))
                }
                PaymentType.ALL_INQUIRY -> {
                    navigateTo(ActionToAllInquiryFragment(null, this, null))
                }
                PaymentType.LATEST_VIOLATION_DETAILS_INQUIRY -> {
                    navigateTo(ToLastInquiryArgs(null, this))
                }
                PaymentType.belviNiaBill -> {
                    navigateTo(ActionToBelviNiaBillFragment(paymentModel = this))
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkNationalCode()
        hideKeyboardInFragment()

        binding.titleText.text = "       ${viewModel.footerDescription}"

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        // The button runs action code 0 on each click.
        binding.actionButton.setClickListener { DraviRexAction(this, 0).invoke() }

        // The callback is empty, so the handler only takes the touches on the listed views.
        AppBarTouchHandler(
            appBar = binding.appBar,
            touchableViews = listOf<ViewGroup>(binding.scrollView, binding.appBar, binding.recyclerView),
            callBack = { }
        )


        // The header from the service's information dialog, the plate list, plate removals, the
        // violation details and the last inquiry, each through its split-out collector.
        viewLifecycleOwner.lifecycleScope.launch { ListStateCollectorLauncher(this@DraviRexFragment).collectDialogState() }
        viewLifecycleOwner.lifecycleScope.launch { with(ViolationRequestObserver(this@DraviRexFragment)) { invoke() } }
        viewLifecycleOwner.lifecycleScope.launch { LifecycleStartLauncher(this@DraviRexFragment).startCollecting() }
        // Each details state is passed to the ViolationStateCollector instance.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.detailsStateFlow.collect(ViolationStateCollector(this@DraviRexFragment)) }
        viewLifecycleOwner.lifecycleScope.launch { LatestInquiryLauncher(this@DraviRexFragment).collectLatestInquiry() }
        // Any payment state hides the loader, whether it is loading, success or failure.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.paymentStateFlow.collect { showLoading(false) } }

        // The loader shows before loadItems and stays up until a collector hides it.
        showLoading(true)
        viewModel.loadItems()
        navArgs.paymentModel?.apply {
            Log.d(simpleName, toString())
            viewLifecycleOwner.lifecycleScope.launch { showLoading(false) }
        }


        // A confirmed payment reloads the plates. The new pageState emission then hides the
        // loader. A paid inquiry wage then asks the violations (FragmentResultListener 0).
        setFragmentResultListener("PAYMENT_CONFIRMED") { key, result -> viewModel.loadItems(); FragmentResultListener(this, 0).invoke(key, result) }
        // Leaving payment without confirmation only hides the loader; the plates are not reloaded.
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI") { _, _ -> showLoading(false) }
    }




    companion object {
        /**
         * The invoice screen gets a one-element array holding the transaction id, typed as a
         * payment of a car violation.
         */
        fun openInvoiceScreen(draviRexFragment: DraviRexFragment, trxId: String) {
            val action = ActionToInvoiceFragment(
                transActionIds = arrayOf(trxId),
                invoiceType = InvoiceTransactionType.PAYMENT.toString(),
                invoiceTypeName = InvoiceNameType.CAR_VIOLATION.toString(),
            )
            draviRexFragment.findNavController().navigateWithDirection(action)
        }

        /**
         * viewModel.plateItem must be set before this call, because the !! below throws otherwise.
         * The amount is the configured wage for every callback type. The fee model is stored as a
         * JSON string inside ViolationPaymentObject, and onResume reads the type back from a
         * returned payment model's objectModel.
         */
        fun startPayment(draviRexFragment: DraviRexFragment, callback: PaymentType) {
            // The callback's enum name is kept in the view model after navigating to payment.
            draviRexFragment.viewModel.paymentTypeName = callback.name
            val paymentModelEntity = PaymentModelEntity(
                paymentType = PaymentType.draviRex,
                amount = draviRexFragment.viewModel.wage,
                title = draviRexFragment.getString(R.string.car_violation),
                objectModel = ViolationPaymentObject(
                    type = callback,
                    objectModel = Gson().toJson(ViolationFeeObjectModel(
                        pLateItem = draviRexFragment.viewModel.plateItem!!,
                        type = callback,
                        amount = draviRexFragment.viewModel.wage.toString()
                    ), ViolationFeeObjectModel::class.java)
                )
            )
            Log.d("DraviRexFragment", paymentModelEntity.toString())
            // Navigates with the plain navigate call, unlike openInvoiceScreen, which uses
            // navigateWithDirection.
            draviRexFragment.findNavController().navigate(ActionToPaymentFragment(paymentModel = paymentModelEntity))
        }
    }
}

/*
 * Lists the violations for a plate passed in the navigation arguments, in a RecyclerView with a
 * select-all checkbox, a pay button and a back-to-home button. onViewCreated starts seven
 * collectors on the view's lifecycle scope: five run straight away and two only while the view is
 * started. Without a paymentModel, it filters the passed violation list in the view model. With
 * one, it acts on the payment once, guarded by a flag stored in the fragment arguments. On success
 * it restores the plate and purchased item ids from nested JSON and reloads the last inquiry on
 * the IO dispatcher; on failure it opens the invoice screen. setupViews switches the layout to its
 * post-payment form, and setLoadingVisible toggles the footer.
 */
package com.telnorio.ewano.ui.fragments.car.details

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson
import app.ui.dialog.BackPressHandler
import app.ui.dialog.RecyclerViewUtils
import common.doubleMargin
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.launch
import app.navigation.NavControllerHelper
import ui.platesign.ViolationItemAdapter
import app.violation.CheckedChangeListener
import app.violation.ClearLoadingFlagCoroutine
import app.violation.FragmentBindingFunction
import app.violation.LastInquiryLoader
import app.violation.MarkInPaymentProgressAction
import app.violation.PaymentResultListener
import app.violation.PlateActionLambda
import app.violation.ViolationDetailFilter
import app.violation.ViolationImageCollectLambda
import app.violation.ViolationLoadingCollectLambda
import app.violation.ViolationPLPFragmentArgs
import app.violation.ViolationPageLoadLambda
import app.violation.ViolationSecondCollectLambda
import app.violation.ViolationStateCollectCoroutine
import app.violation.ViolationStateCollectLambda
import app.violation.ViolationThirdCollectLambda

class DraviRexPLPFragment : BaseFragment(R.layout.fragment_violation_details) {
    /**
     * Filled from paymentModel.usedBalances only on the successful payment path; otherwise it
     * stays empty.
     */
    var usedBalances: ArrayList<String> = arrayListOf()
    private val screenName = DraviRexPLPFragment::class.simpleName
    /** The tag the split-out collectors log under. */
    val logTag = screenName
    private val backPressTracker = BackPressHandler()
    val binding by RecyclerViewUtils.viewBinding(
       this, FragmentBindingFunction
    )

    val viewModel by viewModels<DraviRexPLPVM>()
    /**
     * The Bundle comes from PlateActionLambda with selector 5 and is cast to Bundle before the
     * args are parsed.
     */
    val navArgs by NavArgsLazy(ViolationPLPFragmentArgs::class) { PlateActionLambda(this, 5).invoke() as Bundle }


    /**
     * The adapter is created once per fragment instance, so it is kept when the view is recreated
     * and is set on the new RecyclerView each time.
     */
    val adapter:ViolationItemAdapter
            by lazy { PlateActionLambda(this, 4).invoke() as ViolationItemAdapter }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before the plate view and label read selectedPlate. The successful payment
        // path below replaces it with the plate from the payment JSON.
        viewModel.selectedPlate = navArgs.plateItem

        binding.headerBinding.headerTitle.text = getString(R.string.payViolations)
        binding.headerBinding.backView.setDebouncedClickListener { PlateActionLambda(this, 0).invoke() }

        binding.plateView.fragmentManager = childFragmentManager
        binding.plateView.bindPlate(viewModel.selectedPlate?.plate)
        // A missing plate or vehicle name leaves the label blank.
        binding.labelText.text = viewModel.selectedPlate?.vehicleName ?: ""

        binding.selectAllCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))

        binding.payButton.setClickListener { PlateActionLambda(this, 1).invoke() }

        binding.backToHomeButton.setClickListener { PlateActionLambda(this, 2).invoke() }

        // Back presses are registered with the activity and this fragment's lifecycle, and go to
        // PlateActionLambda with selector 3.
        backPressTracker.register(activity, lifecycle) { PlateActionLambda(this, 3).invoke() }

        binding.itemsList.also {
            // The list is vertical and not reversed.
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }

        viewLifecycleOwner.lifecycleScope.launch(block = ViolationStateCollectCoroutine(this@DraviRexPLPFragment))
        viewLifecycleOwner.lifecycleScope.launch { ViolationStateCollectLambda(this@DraviRexPLPFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ViolationPageLoadLambda(this@DraviRexPLPFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ViolationLoadingCollectLambda(this@DraviRexPLPFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launch { ViolationSecondCollectLambda(this@DraviRexPLPFragment).invoke() }
        // These two collectors pause while the view is below STARTED and resume when it is started
        // again.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ViolationThirdCollectLambda(this@DraviRexPLPFragment).invoke() }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { ViolationImageCollectLambda(this@DraviRexPLPFragment).invoke() }

        navArgs.paymentModel.toString()
        // Only a screen opened without a payment result filters the passed list. The payment path
        // fills violationList from the purchased ids instead.
        if (navArgs.paymentModel == null) {
            with(viewModel) {
                val violationList = navArgs.violationsList?.toList()
                violationList?.size
                // The filter runs on viewModelScope, so it outlives the view. Nothing runs when
                // violationsList is null.
                violationList?.let { viewModel.viewModelScope.launch { ViolationDetailFilter(viewModel, it).applyFilter() } }
            }
        }

        setFragmentResultListener("PAYMENT_CONFIRMED", PaymentResultListener(this, 0))
        setFragmentResultListener("BACK_FROM_PAYMENT_TO_CONFIG_UI", PaymentResultListener(this, 1))

        navArgs.paymentModel.toString()
        // The handled flag is kept in the fragment's arguments, which the framework keeps across
        // recreation. A reopened fragment therefore skips a payment result it has already
        // processed.
        if (navArgs.paymentModel != null && arguments?.getBoolean("paymentResultHandled") != true) {
            arguments?.putBoolean("paymentResultHandled", true)
            // A null paymentStatus counts as failure and takes the invoice branch.
            if (navArgs.paymentModel?.paymentStatus ?: false)
            {
                // objectModel holds a ViolationPaymentObject, and that object's own objectModel
                // holds the LatestInquiryPaymentModel with the plate and the purchased item ids.
                val params = Gson().fromJson(navArgs.paymentModel?.objectModel, ViolationPaymentObject::class.java)
                val model =
                    Gson().fromJson(params.objectModel, LatestInquiryPaymentModel::class.java)
                model.toString()

                viewModel.selectedPlate = model.plateItem
                binding.plateView.bindPlate(viewModel.selectedPlate?.plate)
                binding.labelText.text = viewModel.selectedPlate?.vehicleName ?: ""
                usedBalances = navArgs.paymentModel?.usedBalances ?: arrayListOf()
                // violationList is replaced with the purchased ids before LastInquiryLoader
                // starts, so the loader works on those items.
                viewModel.violationList = model.purchasedItemsId.toMutableList()
                viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) { LastInquiryLoader(viewModel).load() }
            }
            else {
                // A null paymentId becomes "", so the array always holds exactly one id.
                val paymentList = arrayOf(navArgs.paymentModel?.paymentId ?: "")
                val nav = NavControllerHelper.invoiceDirections(invoiceType = InvoiceTransactionType.PAYMENT.toString(), invoiceTypeName = InvoiceNameType.CAR_VIOLATION.toString(), transActionIds = paymentList)
                navigateTo(nav)
            }
        }
    }

    companion object {
        fun setupViews(fragment: DraviRexPLPFragment) {
            with(fragment) {
                // Each violation in violationDetails is passed to MarkInPaymentProgressAction.
                viewModel.violationDetails.forEach(MarkInPaymentProgressAction)
                // This coroutine is tied to the view's lifecycle and is cancelled if the view is
                // destroyed.
                viewLifecycleOwner.lifecycleScope.launch(block = ClearLoadingFlagCoroutine(fragment))

                binding.totalTitle.text = getString(R.string.violation_total)
                binding.totalTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.platenumber))
                binding.totalContainer.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.simple_backgound))
                binding.totalIcon.setImageResource(R.drawable.ic_info)

                adapter.onPaymentCompleted()

                // The purchase controls are replaced by the back-home button, the success hint and
                // the total, and all selection controls are hidden.
                binding.purchaseContainer.makeGone()
                binding.backToHomeContainer.makeVisible()
                binding.successfulHint.makeVisible()
                binding.sumOfViolationsValue.makeVisible()
                binding.withoutDeptTv.makeGone()
                binding.selectAllCheckbox.makeGone()
                binding.selectedItemRangeContainer.makeGone()

                // The cast needs itemsList to sit in a ConstraintLayout. The left, top and right
                // margins use doubleMargin cut to whole pixels, for example 32.7 becomes 32, and
                // the bottom margin is 0.
                val params = binding.itemsList.layoutParams as (ConstraintLayout.LayoutParams)
                params.setMargins(
                    requireContext().doubleMargin.toInt(),
                    requireContext().doubleMargin.toInt(),
                    requireContext().doubleMargin.toInt(),
                    0
                )
                binding.itemsList.layoutParams = params

            }
        }

        fun setLoadingVisible(fragment: DraviRexPLPFragment, isWorking: Boolean) {
            with(fragment) {
                // The footer is visible only while work is running; otherwise it is removed from
                // the layout.
                if (isWorking) binding.footerBinding.root.makeVisible() else binding.footerBinding.root.makeGone()

            }
        }
    }
}

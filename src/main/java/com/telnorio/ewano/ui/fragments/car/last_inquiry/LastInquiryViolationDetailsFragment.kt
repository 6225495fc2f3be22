/*
 * Shows the violation rows of one plate in a list and applies the result of a payment returning
 * from IPG. The list's data lives in a view model shared with the parent fragment. onViewCreated
 * first hands the plate to the view model and sets up the header and plate view. It then wires the
 * controls and starts collectors on the view's lifecycle scope that redraw the adapter and toggle
 * the footer's loading view. Last, it handles the callback once: a successful SUBMITTED payment
 * decodes the nested JSON payload, switches to the submitted layout and asks the view model to
 * pay, while a failed one opens the invoice screen.
 */
package com.telnorio.ewano.ui.fragments.car.last_inquiry

import app.car.violation.PaymentFlowSuspendLambda
import app.car.violation.PaymentProgressMarker
import app.car.violation.ViolationPaymentStatusLoader
import app.car.violation.ViolationDetailsCollector

import app.car.violation.ViolationActionLambda
import app.violation.CheckedChangeListener
import ui.platesign.ViolationItemAdapter
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.FragmentPaymentScreenBinding
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.navigation.NavControllerHelper
import util.toPx
import app.ui.dialog.viewBinding

import com.telnorio.ewano.R
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.google.gson.Gson

/**
 * يعرض عناصر المخالفات لآخر استعلام ويتعامل مع نتيجة الدفع الراجعة من IPG.
 */
class LastInquiryViolationDetailsFragment(
    val plateItem: PlateItem?,
    val violationStatus: ViolationPaymentStatus,
    val callBackModel: IpgCallBackModel? = null
) : BaseFragment(R.layout.fragment_payment_screen) {

    /**
     * Carries the status, e.g. "LastInquiryViolationDetailsFragment:SUBMITTED".
     */
    val logTag = "${LastInquiryViolationDetailsFragment::class.simpleName}:$violationStatus"
    /**
     * Resolved from the fragment's view with FragmentPaymentScreenBinding::bind, so read it only
     * while the view exists.
     */
    val binding: FragmentPaymentScreenBinding by viewBinding(FragmentPaymentScreenBinding::bind)

    // الـ ViewModel مالكه يُحدد عن طريق ownerProducer
    val viewModel: DraviRexLastInquiryVM by viewModels(ownerProducer = { requireParentFragment() })

    // Adapter لعرض العناصر
    val adapter: ViolationItemAdapter by lazy { ViolationActionLambda(this, 3).invoke() as ViolationItemAdapter }

    /**
     * Stays null unless a successful callback decodes it; it is then passed to payViolations.
     */
    var latestInquiryPayment: LatestInquiryPaymentModel? = null
    /**
     * Filled from the callback's usedBalances, or an empty list when the callback has none.
     */
    var usedBalances = arrayListOf<String>()
    /**
     * onViewCreated runs again each time the view is recreated while the constructor's
     * callBackModel stays the same, so this flag keeps the callback from being replayed.
     */
    private var callBackHandled = false

    /**
     * The plate is set on the view model first, because bindPlate and the label below read it back
     * from there.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 1️⃣ تمرير الـ Plate إلى ViewModel
        viewModel.plate = plateItem

        // 2️⃣ إعداد UI الأساسي
        binding.successfulHint.makeGone()
        binding.headerBinding.root.makeGone()
        binding.headerBinding.headerTitle.text = getString(R.string.violation)
        binding.headerBinding.backView.setDebouncedClickListener { navigateBack() }

        binding.plateView.fragmentManager = childFragmentManager
        binding.plateView.bindPlate(viewModel.plate?.plate)
        // Falls back to an empty label when the plate or its vehicleName is null.
        binding.labelText.text = viewModel.plate?.vehicleName ?: ""

        // 3️⃣ لو حالة المخالفة نهائي ندي تصميم محدد
        if (violationStatus == ViolationPaymentStatus.COMPLETED || violationStatus == ViolationPaymentStatus.FAILED) {
            // COMPLETED and FAILED screens have nothing to buy. The list gets toPx(context)
            // margins on the left, top and right and 0 at the bottom, and reassigning layoutParams
            // makes the new margins take effect.
            val lp = binding.itemsList.layoutParams as ConstraintLayout.LayoutParams
            lp.setMargins(
                toPx(requireContext()).toInt(),
                toPx(requireContext()).toInt(),
                toPx(requireContext()).toInt(),
                0
            )
            binding.itemsList.layoutParams = lp
            binding.purchaseContainer.makeGone()
        }

        // 4️⃣ مستمعين الأزرار والكنترولات
        binding.selectAllCheckbox.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
        binding.cancelButton.setClickListener { navigateBack() }
        binding.payButton.setClickListener { ViolationActionLambda(this, 1).invoke() }

        // 5️⃣ Flows - نجمعها داخل الـ lifecycle الخاص بالـ view
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest skips null states. Each non-null state redraws every row and hides the
            // footer loader.
            viewModel.violationDetailsState.collectLatest { state ->
                state?.let {
                    adapter.notifyDataSetChanged()
                    toggleLoading(false)
                }
            }
        }
        // The loader receives the launched coroutine's scope, so its work is cancelled with the
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch { ViolationPaymentStatusLoader(this@LastInquiryViolationDetailsFragment).invoke(this) }
        viewLifecycleOwner.lifecycleScope.launch {
            // true shows the footer and false hides it, through toggleLoading.
            viewModel.loadingState.collect { toggleLoading(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every event redraws all rows, whatever the event carries.
            viewModel.uiEvents.collect { adapter.notifyDataSetChanged() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            PaymentFlowSuspendLambda(this@LastInquiryViolationDetailsFragment).collectSelection()
        }
        // A fine's photo (ViolationImageLoader's states) opens in the photo dialog.
        viewLifecycleOwner.lifecycleScope.launch { ViolationDetailsCollector(this@LastInquiryViolationDetailsFragment).invoke(this) }

        // 6️⃣ إعداد الـ RecyclerView
        binding.itemsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.itemsList.adapter = adapter

        // 7️⃣ التعامل مع IPG callback (لو فيه عملية دفع راجعة)
        callBackModel?.takeIf { !callBackHandled }?.let {
            // The flag is set before decoding, so a Gson exception below still leaves the callback
            // marked as handled.
            callBackHandled = true
            if (it.paymentStatus) {
                // The callback's objectModel is JSON whose own objectModel field is another JSON
                // string, decoded on the next line into LatestInquiryPaymentModel.
                val violationPaymentObject =
                    Gson().fromJson(it.objectModel, ViolationPaymentObject::class.java)

                latestInquiryPayment = Gson().fromJson(
                    violationPaymentObject.objectModel,
                    LatestInquiryPaymentModel::class.java
                )

                // Replaces the constructor's plate with the one from the payload. If the payload
                // has none, the plate view gets null and the label goes empty.
                viewModel.plate = latestInquiryPayment?.plateItem
                binding.plateView.bindPlate(viewModel.plate?.plate)
                binding.labelText.text = viewModel.plate?.vehicleName ?: ""

                // For other statuses a successful callback only refreshes the plate shown.
                if (violationStatus == ViolationPaymentStatus.SUBMITTED) {
                    usedBalances = it.usedBalances ?: ArrayList()
                    showSubmittedState()
                    // Runs after showSubmittedState, so the rows are already unchecked and marked
                    // when payment starts.
                    viewModel.payViolations(
                        violationStatus,
                        usedBalances,
                        latestInquiryPayment
                    )
                }
            } else {
                // A failed SUBMITTED payment opens the invoice for that single payment id, under
                // the PAYMENT and CAR_VIOLATION types.
                if (violationStatus == ViolationPaymentStatus.SUBMITTED) {
                    navigateTo(
                        NavControllerHelper.invoiceDirections(
                            InvoiceTransactionType.PAYMENT.toString(),
                            InvoiceNameType.CAR_VIOLATION.toString(),
                            arrayOf(it.paymentId)
                        )
                    )
                }
            }
        }
    }

    // ---------- Loading Toggle ----------

    fun toggleLoading(loading: Boolean) {
        // The footer doubles as the loading indicator, visible only while loading is true.
        if (loading) binding.footerBinding.root.makeVisible()
        else binding.footerBinding.root.makeGone()
    }

    // ---------- Submitted state UI ----------

    /**
     * عند حالة SUBMITTED نلغي تحديد العناصر ونخفي عناصر الواجهة الخاصة بالدفع.
     */
    fun showSubmittedState() {
        // Does nothing for any other status, even though the caller shown already checks it.
        if (violationStatus != ViolationPaymentStatus.SUBMITTED) return
        // The rows show their payment's state from now on.
        viewModel.getItemsByType(ViolationPaymentStatus.SUBMITTED).forEach(PaymentProgressMarker)
        // Clears the check mark of each SUBMITTED item, so no row stays selected for a second
        // payment.
        viewModel.unMarkViolation(ViolationPaymentStatus.SUBMITTED) { it.isChecked = false }
        // A full refresh after both changes to the items, so every row redraws with its new state.
        adapter.notifyDataSetChanged()

        // Hides the purchase, totals and selection controls, since none apply once payment is
        // submitted.
        binding.purchaseContainer.makeGone()
        binding.sumOfFreewayTollsTv.makeGone()
        binding.sumOfViolationsValue.makeGone()
        binding.withoutDeptTv.makeGone()
        binding.selectAllCheckbox.makeGone()
        binding.selectedItemRangeContainer.makeGone()

        // Same margins as the COMPLETED and FAILED layout: toPx(context) on three sides and 0 at
        // the bottom.
        val lp = binding.itemsList.layoutParams as ConstraintLayout.LayoutParams
        lp.setMargins(
            toPx(requireContext()).toInt(),
            toPx(requireContext()).toInt(),
            toPx(requireContext()).toInt(),
            0
        )
        binding.itemsList.layoutParams = lp
    }
}

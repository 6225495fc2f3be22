/*
 * Shows one tab of debts, passed in at construction, and sends row actions to the
 * DebtsStatusHolder callbacks. When the list is empty, the empty picture and a message chosen by
 * tabType replace the list; otherwise every item goes into a multi-type adapter on the recycler
 * view. A row's more action opens the debt's url when its details action is enabled, and otherwise
 * picks a callback by debt type.
 */
package com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_status

import app.ui.adapter3.MultiTypeAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.close_credit.DebtEntity
import dagger.hilt.android.AndroidEntryPoint
import app.debts.status.ChildOfDebtsStatusBinder
import app.debts.status.DebtsStatusHolder
import app.ui.dialog.viewBinding
import app.prilera.addAll
import privoto.FragmentCallbackAdapter

@AndroidEntryPoint
class ChildOflDebtStatusFragment(
    private val tabType: Int,
    isRegisterBill: Boolean,
    private val debtItems: List<DebtEntity>,
    val callBacks: DebtsStatusHolder
) :
    Hilt_ChildOflDebtStatusFragment(R.layout.fragment_child_of_debts_status) {

    private val binding by viewBinding(ChildOfDebtsStatusBinder())

    /**
     * Each row's more button opens that debt's details sheet (FragmentCallbackAdapter 11).
     */
    private val adapter = MultiTypeAdapter(FragmentCallbackAdapter(this, 11))

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The two containers are always shown opposite to each other; tab types other than 0 and 1
        // get the picture with no message set here.
        val isEmpty = debtItems.isEmpty()
        binding.successfullyContentContainer.isVisible = isEmpty.not()
        binding.notSuccessfullyContentContainer.isVisible = isEmpty
        if (isEmpty) {
            binding.errorIcon.setImageResource(R.drawable.pic_empty)
            if (tabType == 0) binding.errorText.text = "قسطی برای پرداخت ندارید!"
            if (tabType == 1) binding.errorText.text = "هنوز صورت‌حسابی صادر نشده است."
        }

        if (isEmpty.not()) {
            with(binding.rv) {
                adapter = this@ChildOflDebtStatusFragment.adapter
                this@ChildOflDebtStatusFragment.adapter.addAll(debtItems)
            }
        }
    }

    private fun onMoreBtnClicked(debtEntity: DebtEntity) {
        // The details flag takes precedence over the debt type.
        when (debtEntity.actions.details) {
            true -> callBacks.onDebtMoreInfoClicked(debtEntity.url)
            false -> handleSwitchCases(debtEntity)
        }
    }

    private fun handleSwitchCases(debtEntity: DebtEntity) {
        debtEntity.run {
            // Types outside these three pairs trigger no callback, and only the AVALE_KOSOORAT and
            // CREDIT path passes isInactive along.
            when (type) {
                EQUITY, INSTALLMENT -> callBacks.onEquityOrInstallmentClicked(id)

                AVALE_KOSOORAT, CREDIT ->
                    callBacks.onAvaleKosooratClick(id, isInactive)

                PENALTY, HOTBILL ->
                    callBacks.onPreparePayClick(this.id)
            }
        }
    }
}

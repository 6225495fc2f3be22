/*
 * Collects the view model's installment state and rebuilds the fragment's installment list from
 * it. Loading and Error both hide the payable-installment label, and Error also passes the
 * exception to the fragment for display. Success shows the label, keeps only active or pending
 * bills, flags the first one matching the installment status check, stamps each with the server's
 * local time, and installs a fresh adapter on a reversed vertical list.
 */
package app.credit.detail

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.navigation.actions.ReceiverDispatchFunction
import app.ui.adapter3.MultiTypeAdapter

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.data.consts.CreditStatus
import com.telnorio.ewano.data.consts.InstallmentStatus
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditManagementFragment


import java.util.Objects

class InstallmentsFlowCollector(
    private val fragment: CreditManagementFragment
) {
    /**
     * Each emission is handled in full before the next is taken, so every Success replaces the
     * adapter and layout manager once.
     */
    suspend fun collect() {
        fragment.viewModel.installmentsState.collect { response ->
            when (response) {
                is ResponseState.Loading -> {
                    CreditManagementFragment.setLoadingVisible(fragment, true)
                    fragment.binding.payableInstallmentTv.visibility = View.GONE
                }

                is ResponseState.Success<*> -> {
                    CreditManagementFragment.setLoadingVisible(fragment, false)
                    fragment.binding.payableInstallmentTv.visibility = View.VISIBLE

                    Objects.toString(response.data)
                    // Null data yields an empty list, so the adapter is still replaced and the old
                    // rows go away. Statuses are matched as strings against the string forms of
                    // CreditStatus.ACTIVE and PENDING.
                    val filteredList = (response.data as List<InstallmentBillEntity>?)?.filter {
                        it.status == CreditStatus.ACTIVE.toString() ||
                            it.status == CreditStatus.PENDING.toString()
                    } ?: ArrayList<InstallmentBillEntity>()

                    var firstFoundIndex = -1

                    // A second pass against InstallmentStatus values flags only the first match in
                    // list order. For example, if indices 1 and 3 match, only index 1 gets
                    // isFirstActiveOrPending and firstFoundIndex stays 1.
                    filteredList.forEachIndexed { index, entity ->
                        if (
                            entity.status == InstallmentStatus.ACTIVE.toString() ||
                            entity.status == InstallmentStatus.PENDING.toString()
                        ) {
                            if (firstFoundIndex == -1) {
                                firstFoundIndex = index
                                entity.isFirstActiveOrPending = true
                            }
                        }
                    }

                    // The adapter gets the list reversed and the layout manager below uses
                    // reverseLayout = true. The two reversals cancel on screen, so the first
                    // filtered bill appears at the top.
                    val adapter = MultiTypeAdapter(filteredList.reversed(), ReceiverDispatchFunction(fragment, 5))

                    // reversed() holds the same entity objects, so setting currentDate here,
                    // before the adapter is attached, reaches the rows it binds.
                    filteredList.forEach {
                        it.currentDate = fragment.serverTimeEntity.localTime
                    }

                    val rv: RecyclerView = fragment.binding.installmentRv
                    // With no item animator, the swap to a new adapter on each Success redraws
                    // without change animations.
                    rv.itemAnimator = null
                    val lay = LinearLayoutManager(fragment.requireContext(), RecyclerView.VERTICAL, true)
                    rv.layoutManager = lay
                    rv.adapter = adapter
                }

                is ResponseState.Error<*> -> {
                    CreditManagementFragment.setLoadingVisible(fragment, false)
                    fragment.binding.payableInstallmentTv.visibility = View.GONE
                    Objects.toString(response.localException)

                    fragment.showLocalException(response.localException)
                }
            }
        }
    }
}

/*
 * Holds the installment payment's charge models, a bottom sheet that lists them, and two helpers.
 * BottomSheetFeeDetail turns a PaymentModel into rows of text built in code. walletValidation
 * fetches the main wallet balance on the activity's scope and hands it to a callback. observe
 * routes each ResponseState of a flow to one of three callbacks.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.di.AppComponent
import app.helpers.formatPersianNumber
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

enum class TransactionType { PAY_INSTALLMENT }

/**
 * All six amounts are shown as given, and nothing here checks that total matches the other parts.
 */
data class PersonChargeModel(val fee: Long, val profit: Long, val commission: Long, val delayFee: Long, val total: Long, val balance: Long)

data class PersonChargeInfo(val type: String, val installmentId: String)

data class PaymentModel(val title: String, val fee: PersonChargeModel, val info: PersonChargeInfo)

object PersonChargeModelBuilder {
    /**
     * Takes six Longs by position, so swapped arguments still compile and then appear under the
     * wrong labels.
     */
    fun build(fee: Long, profit: Long, commission: Long, delayFee: Long, total: Long, balance: Long) =
        PersonChargeModel(fee, profit, commission, delayFee, total, balance)
}

object PersonChargeInfoBuilder {
    fun build(type: String, installmentId: String) = PersonChargeInfo(type, installmentId)
}

object PaymentModelBuilder {
    fun build(title: String, fee: PersonChargeModel, info: PersonChargeInfo) = PaymentModel(title, fee, info)
}

/** Lists an installment payment's charges: amount, profit, commission, delay fee, total and the wallet balance after paying. */
class BottomSheetFeeDetail : BaseBottomSheet() {
    /**
     * Must be set before the view is created. It is a plain field, not saved in the arguments, so
     * a sheet that the system recreates has null here and shows an empty list.
     */
    var model: PaymentModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val model = model ?: return list
        list.addView(TextView(inflater.context).apply { text = model.title })
        // Rows appear in this order, each as the label text, then ": ", then the digits passed
        // through formatPersianNumber. A delayFee of 0 still gets its row.
        listOf(
            R.string.fee_detail_amount to model.fee.fee,
            R.string.fee_detail_profit to model.fee.profit,
            R.string.fee_detail_commission to model.fee.commission,
            R.string.fee_detail_delay_fee to model.fee.delayFee,
            R.string.fee_detail_total to model.fee.total,
            R.string.fee_detail_balance to model.fee.balance
        ).forEach { (label, value) ->
            list.addView(TextView(inflater.context).apply { text = getString(label) + ": " + value.toString().formatPersianNumber() })
        }
        return list
    }
}

/** Hands [onBalance] the main wallet balance (memory, else stored) before the installment of [dueDate] is paid. */
fun FragmentActivity.walletValidation(dueDate: String, amount: Long, onBalance: (Long) -> Unit) {
    // An extension function cannot take injected fields, so the use case comes from the
    // application's Hilt entry point.
    val useCase = (EntryPointAccessors.fromApplication(this, AppComponent::class.java) as AppComponent)
        .walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase
    // Runs on the activity's lifecycleScope, on the main thread. If the activity is destroyed
    // first, onBalance is never called.
    lifecycleScope.launch {
        // Skips Loading states and takes the first other state. A state whose data is not a
        // WalletBalanceEntity gives a null wallet.
        val wallet = (useCase.getWalletBalanceInMemoryOrLocal().first { it !is ResponseState.Loading } as? ResponseState<*>)?.data as? WalletBalanceEntity
        // Picks the balance entry flagged main, then the wallet's balance, then 0. With balances
        // [main=false 500, main=true 1200] the result is 1200. With no main entry and a balance of
        // 800 the result is 800.
        onBalance(wallet?.balances?.firstOrNull { it.main }?.value ?: wallet?.balance ?: 0L)
    }
}

/** Collects the request states: loading, the success's data, the error's exception. */
suspend fun <T> Flow<ResponseState<T>>.observe(onLoading: () -> Unit, onSuccess: (T?) -> Unit, onError: (LocalException?) -> Unit) =
    collect {
        // collect suspends the caller until the flow completes or the caller is cancelled. Error
        // passes its localException, which may be null.
        when (it) {
            is ResponseState.Loading -> onLoading()
            is ResponseState.Success -> onSuccess(it.data)
            is ResponseState.Error -> onError(it.localException)
        }
    }

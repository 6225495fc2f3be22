/*
 * Holds the cash-out amount state. setAmount takes the keypad text, strips leading zeros and caps
 * the value at maxAmountLimit. It then refreshes walletDecrease, the currency-formatted
 * formattedAmount and commissionAmount, in that order. The commission is minAmount plus
 * commissionStep for each full maxAmountLimit block that the amount exceeds.
 */
package com.sky.apps.ui.wallet.cashout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.telnorio.ewano.core.util.asLong
import com.telnorio.ewano.ui.fragments.credit.activation.toCurrency as currencyFormat
import app.ui.dialog.normalizeDigits as normalize

@HiltViewModel
class CashoutAmountFragmentVM @Inject constructor(
    private val sharedPref: SharedPref
) : ViewModel() {
    private val tag = CashoutAmountFragmentVM::class.java.simpleName

    val maxDigits = 9
    private var amount = ""
    /**
     * The initial balance is read from SharedPref once, when the ViewModel is created.
     */
    val walletBalance = MutableLiveData(sharedPref.getWalletMainBalance().normalize())
    val walletDecrease = MutableLiveData(amount.take(maxDigits).normalize())
    val amountText = MutableLiveData("")
    val minAmount = 6000
    private val commissionStep = 2400
    /**
     * Starts at minAmount, the same value that updateCommissionAmount gives for an empty amount.
     */
    val commissionAmount = MutableLiveData(minAmount.toString().normalize())
    val maxAmount = 10000
    private val maxAmountLimit = 10000000
    
    private val _formattedAmount = MutableLiveData<String>()
    val formattedAmount: LiveData<String> = _formattedAmount
    /**
     * Counts how many times maxAmountLimit must be subtracted to bring the amount into
     * 0..maxAmountLimit. For example, 25,000,000 becomes 15,000,000 and then 5,000,000, so the
     * depth is 2.
     */
    private fun calculateCommissionDepth(amount: Long): Int {
        Log.d(tag, "calculateDepthOfCommissionAmount:")
        return when (amount) {
            in (0..maxAmountLimit) -> 0
            else -> {
                1 + calculateCommissionDepth(amount - maxAmountLimit)
            }
        }
    }

    /**
     * An empty amount gives minAmount. Otherwise the result is minAmount + commissionStep × depth;
     * for 25,000,000 that is 6000 + 2400 × 2 = 10800, which is normalized as text.
     */
    private fun updateCommissionAmount(amount: String) {
        Log.d(tag, "updateCommissionAmount: ")
        commissionAmount.value = if (amount.isEmpty()) {
            minAmount
        } else {
            minAmount + commissionStep * calculateCommissionDepth(amount.toLong())
        }.toString().normalize()
    }
    
   



    fun  setAmount(value:String){
        // Leading zeros are stripped, so "000" leaves amount empty. tempValue below is still
        // parsed from the untrimmed value.
        amount = value.trimStart('0')
        Log.d(tag,"set : value : $value ")
        val tempValue = if (value.isEmpty()) {
            0L
        } else {
            value.asLong()
        }
        // Anything above the limit is replaced by the limit itself. For example, 12,000,000
        // becomes "10000000".
        if (tempValue > maxAmountLimit) {
            amount = maxAmountLimit.toString()


        }
        // take(maxDigits) caps the displayed text at 9 characters, which is more than the 8 digits
        // of the capped limit.
        walletDecrease.value = amount.take(maxDigits).normalize()
        Log.i(tag, "set : wallet Decrease : ${walletDecrease.value} ")
        // This must follow the amount update above, because prepareMoneyWatcher reads amount
        // rather than taking a parameter.
        prepareMoneyWatcher()

        updateCommissionAmount(amount)


    }
    private fun prepareMoneyWatcher() {
        Log.d(tag, "prepareMoneyWatcher:")
        // An empty amount gives empty text instead of a formatted zero.
        val usdLong = if (amount.isEmpty()) {
            ""
        } else {
            amount.asLong().currencyFormat()
        }

        _formattedAmount.value = usdLong
    }
    
}

/*
 * Holds the amount-entry state for a wallet top-up screen. onAmountChanged stores the typed value,
 * updates a formatted copy and recomputes a words form, which it publishes through
 * amountInWordsData. The words step runs at once inside prepareMoneyWatcher, which only logs and
 * then calls its lambda with the receiver string, so each call sets _amountInWords exactly once.
 * LiveData values are set directly, so onAmountChanged must be called on the main thread.
 */
package com.sky.apps.ui.wallet.walletIncrease

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import unnamed.NumberFormatter
import unnamed.StringUtils
import unnamed.qj2

class WalletIncreaseFragmentVM(val sp: SharedPref, val paymentRepository: PaymentRepository) :
    ViewModel() {

    private val className: String = this@WalletIncreaseFragmentVM::class.java.simpleName
    private val maxDigits = 9

    /**
     * Digits from the latest input, as returned by qj2.G. The words form is built from this, not
     * from the formatted text.
     */
    private var _amountDigits = ""

    private val _balanceText = MutableLiveData(StringUtils.formatAmount(sp.getWalletMainBalance()))
    private val _formattedAmount: MutableLiveData<String> =
        MutableLiveData(StringUtils.formatAmount(qj2.C(_amountDigits, maxDigits)))
    private val _hint = MutableLiveData("")
    private val _amountInWords: MutableLiveData<String> = MutableLiveData()
    val amountInWordsData: LiveData<String> = _amountInWords
    private val _submitState = MutableLiveData<ResponseState<IpgSubmitRes>>()
    val submitStateData: LiveData<ResponseState<IpgSubmitRes>> = _submitState


    fun onAmountChanged(value: String) {
        _amountDigits = qj2.G(value, '0')
        _formattedAmount.value = StringUtils.formatAmount(qj2.C(value, maxDigits))
        _amountDigits.prepareMoneyWatcher {
            var amountInWords = ""
            // Empty input publishes an empty string and skips NumberFormatter.toWords.
            if (it.isNotEmpty()) {
                // Parse the digits as a number, ignoring Arabic commas
                Log.d("StringExtensions", "asLong: ")
                // Stays 0 if parsing fails, so a non-numeric string or one beyond the Long range
                // becomes the words for 0 instead of throwing.
                var amount = 0L
                try {
                    amount = it.replace("\u060c", "").toLong()
                } catch (e: NumberFormatException) {
                    Log.e("StringExtensions", "asLong: $e")
                } catch (e: Exception) {
                    Log.e("StringExtensions", "asLong: $e")
                }
                amountInWords = NumberFormatter.toWords(amount)
            }
            _amountInWords.value = amountInWords
        }

    }

    private fun String.prepareMoneyWatcher(moneyWatcher: (String) -> Unit) {
        Log.d(className, "prepareMoneyWatcher:")
        moneyWatcher.invoke(this)
    }

}

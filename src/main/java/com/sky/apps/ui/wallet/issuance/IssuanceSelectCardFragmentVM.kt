/*
 * Holds the state for the issue-card screen: a loading flag, an action-enabled flag and a
 * selection status. The fragment writes statusMutable directly and observes status.
 */
package com.sky.apps.ui.wallet.issuance

import androidx.lifecycle.LiveData
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.repository.WalletRepository
import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class IssuanceSelectCardFragmentVM @Inject constructor(
    private val walletRepository: WalletRepository,
    sp: SharedPref
) : ViewModel() {

    private val logTag = IssuanceSelectCardFragmentVM::class.java.simpleName
    /**
     * Empty until something assigns it; no code in this class reads it.
     */
    var cardQuery: String = ""

    val loading = MutableLiveData<Boolean>()
    /**
     * Starts false, unlike loading, which has no value until it is set.
     */
    var actionEnabled = MutableLiveData<Boolean>(false)

    val statusMutable = MutableLiveData<SelectCardResult>()
    val status: LiveData<SelectCardResult> = statusMutable


    /**
     * Possible outcomes of selecting a card. The fragment shows one message for all three error
     * values and does nothing for DONE.
     */
    enum class SelectCardResult {
        DONE,
        SPECIFIED_ERROR,
        SPECIFIED_ERROR_2104,
        NOT_SPECIFIED_ERROR
    }

}

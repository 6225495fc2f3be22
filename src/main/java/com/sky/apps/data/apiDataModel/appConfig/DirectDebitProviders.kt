/*
 * Represents a direct-debit bank entry as a BankModel, passing bankId to ChargeUtils for its icon
 * and title and checking it against AppConfig's supported banks.
 */
package com.sky.apps.data.apiDataModel.appConfig

import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.sky.apps.data.localDataModel.BankModel
import unnamed.ChargeUtils

data class DirectDebitProviders(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("setValues")
    var setValues: Boolean = true,
    @SerializedName("status")
    var status: String = "",
) : BankModel {

    override fun getTheBankId() = bankId

    override fun setBankIcon(bankIcon: ImageView) = ChargeUtils.setBankIcon(bankId, bankIcon)

    /**
     * Only an exact "ACTIVE" status counts.
     */
    override fun isActive() = status == "ACTIVE"

    override fun getBankTitle() = ChargeUtils.getBankTitle(bankId)

    /**
     * Returns false when the config or bankInfo is null or empty; otherwise true if any entry's
     * bankId matches, e.g. entries [A, B] with bankId B give true.
     */
    fun isValidBank(): Boolean {
        var isValid = false
        val supportBanks = AppConfig.config?.bankInfo
        if (supportBanks.isNullOrEmpty()) {
            return isValid
        }
        supportBanks.forEach {
            if (it.bankId == bankId) {
                isValid = true
            }
        }
        return isValid
    }
}

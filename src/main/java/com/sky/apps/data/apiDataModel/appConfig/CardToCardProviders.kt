/*
 * Card-to-card provider read via Gson that serves as a BankModel: its title and icon are looked up
 * in ChargeUtils by bankId, and whether it is active comes from status.
 */
package com.sky.apps.data.apiDataModel.appConfig

import android.widget.ImageView
import com.google.gson.annotations.SerializedName
import com.sky.apps.data.localDataModel.BankModel
import unnamed.ChargeUtils

data class CardToCardProviders(
    @SerializedName("bankId")
    var bankId: String = "",
    @SerializedName("minAmount")
    var minAmount: Long = 0,
    @SerializedName("maxAmount")
    var maxAmount: Long = 0,
    @SerializedName("status")
    var status: String = "",
) : BankModel {
    override val bankTitle: String
        get() = ChargeUtils.getBankTitle(bankId)
    override val theBankId: String
        get() = bankId
    /**
     * Only the exact string "ACTIVE" counts; the default empty status is inactive.
     */
    override val isActive: Boolean
        get() = status=="ACTIVE"
    // True when the configured bank list contains this provider's bank.
    fun isValidBank(): Boolean {
        // Yields false when no config or bank list is loaded.
        return AppConfig.getConfig()?.bankInfo?.any { it.bankId == bankId } ?: false
    }

    override fun setBankIcon(bankIcon : ImageView) {
        ChargeUtils.setBankIcon(bankId,bankIcon)
    }
}

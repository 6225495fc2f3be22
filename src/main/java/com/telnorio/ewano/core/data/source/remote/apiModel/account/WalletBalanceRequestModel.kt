/*
 * Holds the fields of a wallet balance request as a Parcelable data class, and getWalletBalanceMap
 * flattens them into a map of string request parameters that leaves out every null field.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletBalanceRequestModel(

    var orderType: String? = null,
    var orderId: String? = null,
    var orderTargetId: String? = null,
    var clientId: String? = null,
    var donation: Boolean? = null,
    var balanceType: String? = null,
    var balanceKey: String = "balanceType",
    var amount: String? = null

) : Parcelable {
    fun getWalletBalanceMap(): Map<String, String> {
        val paramMap = HashMap<String, String>()

        amount?.let {
            paramMap["amount"] = it
        }

        orderType?.let {
            paramMap["orderType"] = it
        }

        orderId?.let {
            paramMap["orderId"] = it
        }

        orderTargetId?.let {
            paramMap["orderTargetId"] = it
        }

        clientId?.let {
            paramMap["clientId"] = it
        }

        donation?.let {
            // The Boolean donation flag is sent as "true" or "false" under the key "main".
            paramMap["main"] = it.toString()
        }

        // balanceType is sent under the configurable balanceKey
        balanceType?.let {
            // This entry is written last, so a balanceKey equal to an earlier key such as "amount"
            // replaces that entry.
            paramMap[balanceKey] = it
        }

        return paramMap
    }

}

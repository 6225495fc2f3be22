/*
 * Serializable pair of an amount and a date, both kept as strings.
 */
package com.sky.apps.data.apiDataModel.wallet

import java.io.Serializable

data class WalletIpgModel(val amount:String, val date:String):Serializable

/*
 * Immutable record of one phone history entry, holding its mno, amount, recharge and package
 * types, msisdn and ts.
 */
package com.sky.apps.data.apiDataModel.profile

data class PhonesHistory(
    val mno: String,
    val amount: Int,
    val rechargeType: String,
    val packageType : String,
    val msisdn : String,
    val ts : String
)

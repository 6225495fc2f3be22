/*
 * Serializable payment result data; every field except the nullable usedBalances must be passed at
 * construction.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

 data class IpgCallBackModel(
     var paymentStatus: Boolean,
     var pageName: String,
     var objectModel: String,
     var usedBalances: java.util.ArrayList<String>? = null ,
     val paymentId: String
) : Serializable

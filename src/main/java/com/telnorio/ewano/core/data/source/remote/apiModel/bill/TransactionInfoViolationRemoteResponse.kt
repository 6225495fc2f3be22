/*
 * Plain Java-serializable record of violation transaction fields, where every field defaults to an
 * empty string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import java.io.Serializable

data class TransactionInfoViolationRemoteResponse(
    val uniqueId: String="",
    val plateNumber: String="",
    val plaque: String="",
    val title: String="",
    val msisdn: String=""
): Serializable

/*
 * Holds one charity participation transaction as plain immutable values, with amount as an Int,
 * ids and timestamps as Strings, and description, id, province, status and updater nullable.
 */
package com.telnorio.ewano.core.data.source.entity.charity

data class CharityParticipateTransactionEntity(
    val amount: Int,
    val categoryId: String,
    val charityId: String,
    val cityId: String,
    val clientId: String,
    val expts: String,
    val createdts: String,
    val creator: String,
    val description: String?,
    val id: String?,
    val provinceId: String?,
    val status: String?,
    val type: String,
    val updatedts: String,
    val updater: String?
) {
    enum class Status {
        COMPLETED
    }
}

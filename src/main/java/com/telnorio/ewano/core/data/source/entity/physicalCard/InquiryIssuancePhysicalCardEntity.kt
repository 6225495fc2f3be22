/*
 * Plain holder of a physical card issuance record: its ids, pan, status, classs and createdts, all
 * non-null strings.
 */
package com.telnorio.ewano.core.data.source.entity.physicalCard

data class InquiryIssuancePhysicalCardEntity(
    val cardId: String,
    val classs: String,
    val createdts: String,
    val id: String,
    val pan: String,
    val status: String,
    val userId: String,
    val walletId: String
)

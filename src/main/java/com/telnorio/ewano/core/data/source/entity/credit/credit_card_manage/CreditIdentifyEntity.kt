/*
 * Mutable holder for optional first and last names plus a UserAttributesEntity, each defaulting to
 * null.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class CreditIdentifyEntity(
    var firstname: String? = null,
    var lastname: String?  =null,
    var userAttributesRemoteResponse: UserAttributesEntity?=null,
)

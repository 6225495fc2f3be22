/*
 * Groups optional user attributes as nullable strings, each defaulting to null, so an unset field
 * differs from an empty one.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

data class UserAttributesEntity(
    var nationalCode : String? =null,
    var fathername : String? =null,
    var gender : String? =null,
    var birthDate : String? =null,
    var ssn : String? =null,
    var sss1 : String? =null,
)

/*
 * Holds one bill's ids, its amount as text and its list of violation items, with every field
 * defaulting to empty.
 */
package com.telnorio.ewano.core.data.source.entity.car

data class ViolationDetailsEntity(
    val billId : String = "",
    val paymentId : String = "",
    val amount : String = "",
    val violationItems : List<ViolationDetailsItemsEntity> = mutableListOf()
)

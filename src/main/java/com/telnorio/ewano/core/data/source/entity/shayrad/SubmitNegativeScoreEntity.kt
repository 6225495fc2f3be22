/*
 * Holds one mutable, non-null submitId that starts as an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.shayrad

data class SubmitNegativeScoreEntity (
    var submitId: String  = "",
)

/*
 * Describes one FAQ row; its mutable flags isHeader and isShowDescription both default to false.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class FaqModelEntity(
    var title : String = "",
    var description : String = "",
    var isHeader : Boolean = false,
    var isShowDescription : Boolean = false
)

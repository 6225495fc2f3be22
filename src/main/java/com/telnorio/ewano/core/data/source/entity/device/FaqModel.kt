/*
 * One FAQ row with mutable isHeader and isShowDescription flags, which are false by default.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class FaqModel(
    var title: String = "",
    var description: String = "",
    var isHeader: Boolean = false,
    var isShowDescription: Boolean = false
)

/*
 * Groups FAQ items under a title; empty defaults allow no-argument construction.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class FaqEntity (
    var title : String = "",
    var faqList : ArrayList<FaqModelEntity> = arrayListOf()
)

/*
 * Bank id, title, URL and card-number prefixes, with defaults so construction needs no arguments.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

@Keep
data class BankInfoEntity(
    var bankId: String = "",
    var cardNumberPrefixList: ArrayList<String> = arrayListOf(),
    var title: String = "",
    var url: String = ""

)

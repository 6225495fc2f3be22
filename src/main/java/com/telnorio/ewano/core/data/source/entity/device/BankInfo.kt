/*
 * Describes a bank by id, title and URL, plus the card-number prefixes tied to it. Every field
 * defaults to empty.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class BankInfo(
    var bankId: String = "",
    var cardNumberPrefixList: ArrayList<String> = arrayListOf(),
    var title: String = "",
    var url: String = ""
)

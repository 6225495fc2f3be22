/*
 * Groups FaqModel entries under one section title, and both start empty.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Faq(
    var title: String = "",
    var faqList: ArrayList<FaqModel> = ArrayList()
)

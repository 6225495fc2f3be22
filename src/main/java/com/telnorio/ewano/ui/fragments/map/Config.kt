package com.telnorio.ewano.ui.fragments.map

/** Switch of the map screen's credit-shop address flow: on, the shop's credit item stands in when no credit item is passed. */
object Config {
    const val NEW_CREDIT_FLOW = true
}

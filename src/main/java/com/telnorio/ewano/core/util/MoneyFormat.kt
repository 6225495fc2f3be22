package com.telnorio.ewano.core.util

/** The amount with its thousands grouped, as getMoneyFormat gives it. */
val String.moneyFormat: String
    get() = getMoneyFormat()

@file:JvmName("BankCardStoredObjectKt")

package com.telnorio.ewano.core.data.source.entity.otp_timer_handling

/**
 * Strips every dash from the card number, e.g. "6037-9911-2233" becomes "603799112233"; other
 * fields are copied unchanged.
 */
fun BankCardStoredObject.normalized() = copy(bankCardNumber = bankCardNumber.replace("-", ""))

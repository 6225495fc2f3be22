/*
 * Detects an operator from a phone number and lists that operator's valid and postpaid prefixes.
 */
package com.telnorio.ewano.core.domain.topUp

interface PrefixUseCase {
    fun operatorDetector(phoneNumber:String): String
    fun getAllValidPrefixes(operator:String): List<String>
    fun getPostpaidPrefixes(operator:String): List<String>
}

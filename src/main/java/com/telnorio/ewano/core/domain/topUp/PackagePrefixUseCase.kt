/*
 * Maps a phone number to an operator string, which then keys the SIM-type and prefix lookups.
 */
package com.telnorio.ewano.core.domain.topUp

interface PackagePrefixUseCase {
    fun operatorDetector(phoneNumber:String): String
    fun simTypeDetector(operator:String, phoneNumber:String): String
    fun getPrefixes(): List<String>
    fun getAllPrefixes(operator:String): List<String>
}

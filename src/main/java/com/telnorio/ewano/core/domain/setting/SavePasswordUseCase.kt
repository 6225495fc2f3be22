/*
 * Exposes read-only password and biometric state; savedPassword may be null, and each has a
 * setter.
 */
package com.telnorio.ewano.core.domain.setting

interface SavePasswordUseCase {
    val passwordStatus:Boolean

    val biometricStatus:Boolean

    val savedPassword:String?

    fun savePassword(password:String)

    fun saveBiometricStatus(status:Boolean)
}

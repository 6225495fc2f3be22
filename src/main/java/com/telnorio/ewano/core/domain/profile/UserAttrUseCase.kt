/*
 * Declares one synchronous read of the user's phone number as a non-null String.
 */
package com.telnorio.ewano.core.domain.profile

interface UserAttrUseCase {
    fun getUserPhoneNumber(): String
}

/*
 * Returns a constant phone number and never consults a repository or the stored profile.
 */
package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.domain.profile.UserAttrUseCase

class UserAttrUseCaseImpl : UserAttrUseCase {

    override fun getUserPhoneNumber(): String = ""

    companion object {
        private const val TAG = "UserAttrUseCaseImpl"
    }
}

/*
 * Resolves error codes to messages by searching BaseRepository's shared message table; the first
 * entry with a matching code wins, and an unknown code gives an empty string rather than null.
 */
package com.telnorio.ewano.core.data.repository.error

import com.telnorio.ewano.core.data.repository.BaseRepository

class ErrorRepositoryImpl : BaseRepository(), ErrorRepository{
    override fun getErrorMessage(code: String): String =
        BaseRepository.ErrorMessages.errorMessages.find { it.code == code }?.message ?: ""
}

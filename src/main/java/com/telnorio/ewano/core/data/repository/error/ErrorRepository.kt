/*
 * Contract for turning an error code into a message text.
 */
package com.telnorio.ewano.core.data.repository.error

interface ErrorRepository {
    fun getErrorMessage(code: String): String
}

/*
 * Exception carrying an HTTP code, message and local code, which default to -1, "" and -1.
 */
package com.telnorio.ewano.core.data

import androidx.annotation.Keep

@Keep
data class LocalException(
    val httpCode: Int = -1,
    val errorMessage: String = "",
    val localCode: Int = -1
) : java.lang.Exception() {

}

/*
 * Base class for paging sources that turns exceptions thrown during a load into LocalException
 * values, each with a code and a message for the user. Subclasses still supply load and
 * getRefreshKey, and errorMapper only translates the exception. The when checks
 * UnknownHostException before IOException because UnknownHostException is a subclass of
 * IOException and would otherwise get the generic IO code.
 */
package com.telnorio.ewano.data.source.paging

import androidx.paging.PagingSource
import com.telnorio.ewano.core.data.LocalException
import java.io.IOException
import java.net.UnknownHostException
import retrofit2.HttpException
import com.telnorio.ewano.core.IO_EXCEPTION
import com.telnorio.ewano.core.NULLPOINTEREXECPTION
import com.telnorio.ewano.core.UNKNOWN_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_HOST_EXCEPTION

abstract class BasePagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    private val TAG = "BasePagingSource"

    fun errorMapper(exception: Exception): LocalException {
        return when (exception) {
            is HttpException -> {
                // An HTTP 500 returns early with its own message and an extra third argument of 0.
                if (exception.code() == 500) {
                    return LocalException(
                        500,
                        "کاربر گرامی، تعداد درخواست های شما بیش از حد مجاز است.\n" +
                                "لطفا دقایقی دیگر مراجعه فرمایید.",
                        0
                    )
                }
                // Any status other than 500 keeps its code, read from the raw response.
                val statusCode = exception.response()!!.raw().code
                LocalException(
                    statusCode,
                    "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                )
            }

            is UnknownHostException -> {
                LocalException(UNKNOWN_HOST_EXCEPTION, "اینترنت خود را چک کنید.")
            }

            is NullPointerException -> {
                // Only the null-pointer case prints a stack trace before it is mapped.
                exception.printStackTrace()
                LocalException(
                    NULLPOINTEREXECPTION,
                    "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                )
            }

            is IOException -> {
                LocalException(
                    IO_EXCEPTION,
                    "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                )
            }

            else -> {
                LocalException(
                    UNKNOWN_EXCEPTION,
                    "متاسفانه ارتباط برقرار نشد؛ لطفا دوباره تلاش کنید"
                )
            }
        }
    }
}

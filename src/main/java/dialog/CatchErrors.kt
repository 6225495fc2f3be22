package dialog

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import java.io.IOException
import java.net.UnknownHostException
import com.telnorio.ewano.core.IO_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_EXCEPTION
import com.telnorio.ewano.core.UNKNOWN_HOST_EXCEPTION

/**
 * A failure anywhere upstream ends the flow with one Error state instead of reaching the collector
 * as an exception; the codes are those the repositories' errorMapper gives.
 */
fun <T> Flow<ResponseState<T>>.catchErrors(): Flow<ResponseState<T>> = catch { throwable ->
    emit(
        ResponseState.Error(
            when (throwable) {
                is LocalException -> throwable
                is UnknownHostException -> LocalException(UNKNOWN_HOST_EXCEPTION)
                is IOException -> LocalException(IO_EXCEPTION)
                else -> LocalException(UNKNOWN_EXCEPTION)
            },
        ),
    )
}

/*
 * Sends a log model and its text through the error-log API with a blocking execute() call, and
 * returns the Retrofit response without checking it.
 */
package app.auth

import com.telnorio.ewano.core.data.source.remote.apiModel.log.LogRequestModel
import com.telnorio.ewano.data.ErrorInterceptor
import retrofit2.Response

suspend fun sendLogsCoroutine(
    errorInterceptor: ErrorInterceptor,
    logModel: LogRequestModel,
    logText: String
): Response<*> {
    return errorInterceptor.errorLogApi.sendLogs(logModel, logText).execute()
}

/*
 * Posts a JSON object to the remote profile update service and emits a loading state first. It
 * then emits the response through responseMapper as a remote result, or maps any exception through
 * errorMapper and emits it.
 */
package app.profile.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.FlowCollector

suspend fun UpdateProfileFlow(
    scope: FlowCollector<ResponseState<Any>>,
    repository: ProfileRepositoryImpl,
    request: JsonObject
) {

    repository.emitLoading(scope)

    try {

        val apiResponse = repository.service.updateProfile(request)

        repository.emitRemoteResult(scope, repository.responseMapper(apiResponse))
    } catch (t: Exception) {
        repository.emitError(scope, repository.errorMapper(t))
    }

}

/*
 * Sends an attribute map to the remote update service and emits a loading state first. It then
 * emits the response through responseMapper as a remote result, or maps any exception through
 * errorMapper and emits it.
 */
package app.profile.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import kotlinx.coroutines.flow.FlowCollector

suspend fun UpdateProfileAttributesFlow(
    scope: FlowCollector<ResponseState<Any>>,
    repository: ProfileRepositoryImpl,
    request: Map<String, @JvmSuppressWildcards Any>
) {

    repository.emitLoading(scope)

    try {

        val apiResponse = repository.service.updateProfileAttributes(request)

        repository.emitRemoteResult(scope, repository.responseMapper(apiResponse))
    } catch (t: Exception) {
        repository.emitError(scope, repository.errorMapper(t))
    }

}

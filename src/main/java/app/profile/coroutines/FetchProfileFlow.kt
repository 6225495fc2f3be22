/*
 * Fetches the profile from the remote service and emits a loading state, then the mapped response,
 * or a mapped error if an exception is thrown. A successful response also saves the mapped entity,
 * which may be null, the national code and the fetch time.
 */
package app.profile.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.data.extension.profile.toProfileEntity
import com.telnorio.ewano.core.util.calendar.getCurrentDateTime
import kotlinx.coroutines.flow.FlowCollector

suspend fun FetchProfileFlow(
    scope: FlowCollector<ResponseState<ProfileEntity>>,
    repository: ProfileRepositoryImpl
) {

    repository.emitLoading(scope)

    try {

        val apiResponse = repository.service.getProfile()

        if (apiResponse.isSuccessful) {

            repository.dataStoreHelper.saveProfileSync(
                apiResponse.body()?.result?.data?.toProfileEntity()
            )

            // The national code is stored only when the body carries one, so any earlier stored
            // value is kept otherwise.
            apiResponse.body()?.result?.data?.attributes?.nationalCode?.let {
                repository.dataStoreHelper.setNationalCode(it)
            }

            repository.dataStoreHelper.saveLastTimeGetUserProfile(
                getCurrentDateTime()
            )
        }

        // This emit runs for failed responses too, in which case a null entity is usually passed
        // to responseMapper.
        scope.emit(repository.responseMapper(apiResponse, apiResponse.body()?.result?.data?.toProfileEntity()))

    } catch (t: Exception) {
        repository.emitError(scope, repository.errorMapper(t))
    }
}

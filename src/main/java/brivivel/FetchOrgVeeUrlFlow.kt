/*
 * Wraps the organization management URL request as a cold flow. Each collection emits Loading,
 * calls the web service, maps the body's result data to an OrgVeeUrlEntity, and emits what
 * responseMapper builds from the response and that entity. Any exception emits an Error from
 * errorMapper instead.
 */
package brivivel

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.organization_credit.toOrgVeeUrlEntity
import com.telnorio.ewano.core.data.repository.organization_credit.BriviVelRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.organization_credit.OrgVeeUrlEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FetchOrgVeeUrlFlow (private val repository: BriviVelRepositoryImpl) {

    operator fun invoke(): Flow<ResponseState<OrgVeeUrlEntity?>> = flow {
        try {
            emit(ResponseState.Loading)
            val apiResponse = repository.webService.getOrgManagementUrl()
            val responseData = apiResponse.body()?.result?.data

            // A missing body, result or data gives null, which still goes to responseMapper.
            val result = if (responseData != null) {
                responseData.toOrgVeeUrlEntity()
            } else {
                null
            }

            val mappedResponse = repository.responseMapper(apiResponse, result)
            emit(mappedResponse)
        } catch (e: Exception) {
            emit(ResponseState.Error(repository.errorMapper(e)))
        }
    }

}

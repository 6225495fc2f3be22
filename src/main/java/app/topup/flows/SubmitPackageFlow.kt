/*
 * Submits a package purchase request through the packages web service, emitting Loading before the
 * call and then one further state: the mapped response or an Error. Its cast and entity conversion
 * match the card charge flow, differing only in repository and request type.
 */
package app.topup.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.topUp.toSubmitEntity
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.TopUpSubmitRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

class SubmitPackageFlow(
    private val repository: PackagesRepositoryImp,
    private val request: PackageSubmitRequest,
) {
    suspend operator fun invoke(flowCollector: FlowCollector<ResponseState<Any>>) {
        try {
            flowCollector.emit(ResponseState.Loading)
            val response = repository.packagesWebService.submitPackage(request)
            // Null data skips conversion and passes null to responseMapper, while a payload of the
            // wrong type throws and ends as Error.
            val entity = response.body()?.result?.data?.let {
                (it as TopUpSubmitRemoteResponse).toSubmitEntity()
            }
            val responseState = repository.responseMapper(response, entity)
            flowCollector.emit(responseState)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = repository.errorMapper(e)
            flowCollector.emit(ResponseState.Error(error))
        }
    }
}

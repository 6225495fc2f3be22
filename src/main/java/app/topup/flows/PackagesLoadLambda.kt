/*
 * Builds the body of a flow that loads top-up packages for an operator and package type. It emits
 * Loading, fetches version "2" of the package list and maps each remote item. It then replaces
 * titles using package filters from the app configuration and emits the mapped response.
 * Exceptions are printed and emitted as an Error state.
 */
package app.topup.flows

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.topUp.toAllPackages
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepositoryImp
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.AllPackagesRemoteResponse
import kotlinx.coroutines.flow.FlowCollector

internal class PackagesLoadLambda(
    private val repository: PackagesRepositoryImp,
    private val packageType: String,
    private val subType: String,
) {
    suspend operator fun invoke(`$this$flow`: FlowCollector<ResponseState<*>>) {
        try {
            `$this$flow`.emit(ResponseState.Loading)
            val packagesResponse = repository.packagesWebService
                .getPackages(operatorId = subType, packageType = packageType, version = "2")
            val packagesResponseMapped =
                (packagesResponse.body()?.result?.data as ArrayList<AllPackagesRemoteResponse>?)?.map {
                    it.toAllPackages()
                } ?: arrayListOf()
            val configPackage = repository.configSharedUseCase
                .getConfigFromMemoryOrLocal().configuration.coreServices.packages
            // When the configuration has no packages section, the filter list is empty and no
            // titles change.
            val packageConfig = configPackage?.packageFilterList ?: arrayListOf()
            // Each key joins duration and durationType with a dash; for example, duration 30 with
            // type X gives "30-X". associateBy keeps the last filter for a duplicate key.
            val packageMapping = packageConfig.associateBy { "${it.duration}-${it.durationType}" }
            val finalPackages = packagesResponseMapped.map { localPackage ->
                val packageKey = "${localPackage.duration}-${localPackage.durationType}"
                // Only the title comes from a matching filter, and packages without a match pass
                // through unchanged.
                packageMapping[packageKey]?.let { remotePackage ->
                    localPackage.copy(title = remotePackage.title)
                } ?: localPackage
            }
            `$this$flow`.emit(repository.responseMapper(packagesResponse, finalPackages))
        } catch (ex: Exception) {
            ex.printStackTrace()
            `$this$flow`.emit(ResponseState.Error<Nothing>(repository.errorMapper(ex)))
        }
    }
}

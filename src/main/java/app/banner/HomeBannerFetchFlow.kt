/*
 * Emits Loading, then calls getHomeBanner and converts the result data to an entity when it is
 * present. It then emits one final state: either the state responseMapper builds from the response
 * and entity, or an Error from errorMapper if the call throws.
 */
package app.banner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.banner.toEntity
import com.telnorio.ewano.core.data.repository.banner.BannerRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.banner.NewHomeBannerEntity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

suspend fun FlowCollector<ResponseState<NewHomeBannerEntity>>.HomeBannerFetchFlow(repository: BannerRepositoryImpl) {
    emit(ResponseState.Loading)
    val state: ResponseState<NewHomeBannerEntity> = try {
    val TAG = repository.TAG
    val response = repository.bannerWebService.getHomeBanner()
    Objects.toString(response.body())
    val homeBannerEntity = response.body()?.result?.data?.let {
        it.toEntity()
    }
    repository.responseMapper(response, homeBannerEntity)
} catch (e: Exception) {
    // Cancellation is rethrown so the coroutine stops instead of emitting an Error.
    if (e is CancellationException) throw e
    val TAG = repository.TAG
    e.printStackTrace()
    ResponseState.Error(localException = repository.errorMapper(e))
}
    emit(state)
}

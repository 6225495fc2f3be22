/*
 * Fetches the home banner for "SHOP" and maps it the same way as HomeBannerFetchFlow, but every
 * emit sits inside the try. So an exception thrown while emitting Loading or the mapped state also
 * reaches the catch and produces an Error emission.
 */
package app.banner

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.banner.toEntity
import com.telnorio.ewano.core.data.repository.banner.BannerRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.banner.NewHomeBannerEntity
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects
import java.util.concurrent.CancellationException

suspend fun FlowCollector<ResponseState<NewHomeBannerEntity>>.HomeBannerFetchFlowGuarded(repository: BannerRepositoryImpl) =
    try {
        val TAG = repository.TAG
        emit(ResponseState.Loading)
        val response = repository.bannerWebService.getHomeBanner("SHOP")

        val rawResponse = response.raw()
        val responseBody = response.body()
        rawResponse.isSuccessful
        val TAG1 = repository.TAG
        Objects.toString(responseBody)
        // The entity stays null when the body, result or data is null, and responseMapper then
        // receives null.
        val homeBannerEntity = responseBody?.result?.data?.let {
            it.toEntity()
        }
        emit(repository.responseMapper(response, homeBannerEntity))
    } catch (e: Exception) {
        // Cancellation is passed on rather than turned into an Error state.
        if (e is CancellationException) throw e
        val TAG = repository.TAG
        emit(ResponseState.Error(localException = repository.errorMapper(e)))
    }

/*
 * Serves banners by wrapping a fetch object in a cold flow builder, so nothing runs until a
 * collector subscribes. Each fetch object is given this repository. The shop variant also moves
 * its upstream work onto Dispatchers.IO.
 */
package com.telnorio.ewano.core.data.repository.banner

import app.banner.HomeBannerFetchFlow
import app.banner.HomeBannerFetchFlowGuarded
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.Dispatchers
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.webService.BannerWebService
import kotlinx.coroutines.flow.flowOn

class BannerRepositoryImpl (
        val bannerWebService: BannerWebService
        ): BaseRepository(), BannerRepository {
    val TAG = BannerRepositoryImpl::class.simpleName
    override suspend fun getHomeBanners() = flow { HomeBannerFetchFlow(this@BannerRepositoryImpl) }
    /**
     * flowOn changes only the upstream context, so the builder runs on IO while the collector
     * keeps its own dispatcher; getHomeBanners sets no dispatcher and runs on the collector's.
     */
    override suspend fun getShopBanners() = flow { HomeBannerFetchFlowGuarded(this@BannerRepositoryImpl) }.flowOn(Dispatchers.IO)
}

/*
 * Forwards the request for shop info entries to the repository and returns its list as is, with no
 * filtering or ordering.
 */
package com.telnorio.ewano.data.usecase.new_shop.info

import com.telnorio.ewano.core.data.repository.new_shop.info.ShopInfoRepository
import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity
import com.telnorio.ewano.core.domain.new_shop.info.ShopInfoUseCase

class ShopInfoUseCaseImpl(private val repository: ShopInfoRepository) : ShopInfoUseCase {
    override suspend fun getInfos(): List<InfoEntity> {
        return repository.getInfos()
    }

}

/*
 * Declares one suspending call that returns the shop's list of InfoEntity values.
 */
package com.telnorio.ewano.core.domain.new_shop.info

import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity

interface ShopInfoUseCase {
    suspend fun getInfos(): List<InfoEntity>
}

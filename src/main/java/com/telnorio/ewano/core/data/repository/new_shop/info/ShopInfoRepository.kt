/*
 * Declares read access to shop info entries as one suspending list call.
 */
package com.telnorio.ewano.core.data.repository.new_shop.info

import com.telnorio.ewano.core.data.source.entity.new_shop.InfoEntity

interface ShopInfoRepository {
    suspend fun getInfos(): List<InfoEntity>
}

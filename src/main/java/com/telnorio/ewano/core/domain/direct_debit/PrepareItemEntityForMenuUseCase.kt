/*
 * Resolves a string key to a more-menu item entity, which may be null.
 */
package com.telnorio.ewano.core.domain.direct_debit

import com.telnorio.ewano.core.data.source.entity.more.MoreItemEntity

interface PrepareItemEntityForMenuUseCase {

    fun getItemForMenu(key: String): MoreItemEntity?
}

/*
 * Returns the more-menu entity synchronously, and the result may be null.
 */
package com.telnorio.ewano.core.domain.more_menu

import com.telnorio.ewano.core.data.source.entity.config.MoreEntity

interface GetMoreMenuUseCase {

    fun getMoreMenu(): MoreEntity?
}

/*
 * Reads the config from local storage only and returns the more-menu entry from its pages, passing
 * along null when that entry is absent.
 */
package com.telnorio.ewano.data.usecase.more_menu

import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.data.source.entity.config.MoreEntity
import com.telnorio.ewano.core.domain.more_menu.GetMoreMenuUseCase

class GetMoreMenuUseCaseImpl(
    private val configRepository: ConfigRepository
) : GetMoreMenuUseCase {

    override fun getMoreMenu(): MoreEntity? {
        return configRepository.getConfigFromLocal().pages.more
    }
}

/*
 * Reads and writes two display settings, the theme code and whether balances are hidden, by
 * getting and setting properties on ThemeConfigRepository. Any storage or default values come from
 * that repository.
 */
package com.telnorio.ewano.data.usecase.dark_mode

import com.telnorio.ewano.core.data.repository.dark_mode.ThemeConfigRepository
import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase

class ThemeConfigUseCaseImpl(private val themeConfigRepository: ThemeConfigRepository) :
    ThemeConfigUseCase {

    override fun setThemeCodeMode(themeCode: Int) {
        themeConfigRepository.appearanceCode = themeCode
    }

    override fun getThemeCode() = themeConfigRepository.appearanceCode

    override fun setBalancesHiderMode(isHide: Boolean) {
        themeConfigRepository.balancesHiderMode = isHide
    }

    override fun getBalancesHiderMode() = themeConfigRepository.balancesHiderMode
}

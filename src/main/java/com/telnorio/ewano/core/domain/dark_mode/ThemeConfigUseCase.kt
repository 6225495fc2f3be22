/*
 * Pairs a setter and getter for a theme code and a balance-hiding flag.
 */
package com.telnorio.ewano.core.domain.dark_mode

interface ThemeConfigUseCase {
    fun setThemeCodeMode(themeCode: Int)
    fun getThemeCode(): Int
    fun setBalancesHiderMode(isHide: Boolean)
    fun getBalancesHiderMode(): Boolean
}

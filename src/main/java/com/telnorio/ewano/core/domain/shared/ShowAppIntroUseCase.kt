/*
 * Pairs a read-only intro flag with a setter that takes the new value.
 */
package com.telnorio.ewano.core.domain.shared

interface ShowAppIntroUseCase {

    val showAppIntro:Boolean

    fun setHasShowAppIntro(hasShow:Boolean)
}

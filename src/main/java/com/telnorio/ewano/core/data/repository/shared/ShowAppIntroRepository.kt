/*
 * Declares a read and a write of one stored app-intro flag.
 */
package com.telnorio.ewano.core.data.repository.shared

interface ShowAppIntroRepository {

    fun getHasShowAppIntro(): Boolean

    fun setHasShowAppIntro(hasShow: Boolean)
}

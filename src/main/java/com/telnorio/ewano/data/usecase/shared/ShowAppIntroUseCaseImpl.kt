/*
 * Exposes the app-intro flag held by ShowAppIntroRepository. The getter reads the repository on
 * each access instead of caching the value.
 */
package com.telnorio.ewano.data.usecase.shared

import com.telnorio.ewano.core.data.repository.shared.ShowAppIntroRepository
import com.telnorio.ewano.core.domain.shared.ShowAppIntroUseCase

class ShowAppIntroUseCaseImpl(private val showAppIntroRepository: ShowAppIntroRepository) :
    ShowAppIntroUseCase {

    override val showAppIntro: Boolean
        get() = showAppIntroRepository.getHasShowAppIntro()

    override fun setHasShowAppIntro(hasShow:Boolean) {
        showAppIntroRepository.setHasShowAppIntro(hasShow)
    }

}

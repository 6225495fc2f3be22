/*
 * Resolves an IBN from a card's pan and id through the repository, and reads IBN settings from the
 * locally stored config.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepository
import com.telnorio.ewano.core.data.repository.config.ConfigRepository
import com.telnorio.ewano.core.domain.bankCard.IbnCardNumberUseCase

class IBNCardNumberUseCaseImpl(
    private val bankCardRepository: BankCardRepository,
    private val repository: ConfigRepository,
) : IbnCardNumberUseCase {

    private val TAG = IBNCardNumberUseCaseImpl::class.java.name
    override suspend fun getIbnFromCardNumber(
        pan: String,
        id: String,
    ) = bankCardRepository.getIbn(pan = pan, id = id)

    /**
     * A missing ibn section, missing ibnConfig or null wage gives an empty string instead of an
     * error; otherwise the wage is returned in its toString form.
     */
    override fun getWage() = repository.getConfigFromLocal().configuration.coreServices.ibn?.ibnConfig?.wage?.toString().orEmpty()
    /**
     * A missing ibn section or pan list gives an empty list.
     */
    override fun getIBNPanList() = repository.getConfigFromLocal().configuration.coreServices.ibn?.ibnConfig?.panList.orEmpty()
}

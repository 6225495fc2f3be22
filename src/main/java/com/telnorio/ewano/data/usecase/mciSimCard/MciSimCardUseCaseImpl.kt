/*
 * Forwards a mobile number to the repository and returns its credit flow unchanged; the
 * star-projected Flow<*> leaves callers to check what it emits.
 */
package com.telnorio.ewano.data.usecase.mciSimCard

import com.telnorio.ewano.core.data.repository.mciSimCard.MciSimCardRepository
import com.telnorio.ewano.core.domain.mciSimCard.MciSimCardUseCase
import kotlinx.coroutines.flow.Flow

class MciSimCardUseCaseImpl(
    private val mciSimCardRepository: MciSimCardRepository
) : MciSimCardUseCase {

    override suspend fun getMciSimCardCredit(mobileNumber:String): Flow<*> {
        return mciSimCardRepository.getMciSimCardCredit(mobileNumber)
    }
}

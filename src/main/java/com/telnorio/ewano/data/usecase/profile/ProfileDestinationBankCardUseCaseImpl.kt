/*
 * Edits the destination card list stored in the local profile. Writes collect the shared profile
 * flow, change each Success profile and save it back. The read side takes the profile
 * synchronously and emits its list once.
 */
package com.telnorio.ewano.data.usecase.profile

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.domain.profile.ProfileDestinationBankCardUseCase
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProfileDestinationBankCardUseCaseImpl(val profileSharedUseCase: ProfileSharedUseCase) :
    ProfileDestinationBankCardUseCase {

    val TAG = "ProfileDestinationBankCardUseCaseImpl"

    private val regex = Regex("-")

    /**
     * With ProfileSharedUseCaseImpl the flow first emits Start, which the Success check skips.
     * Saving through updateProfileLocal also caches the profile there, so the next flow collection
     * gets it rather than a storage read.
     */
    override suspend fun addDestinationBankCards(cardList: List<DestinationCardEntity>) =
        try {
            val profile = profileSharedUseCase.profileFromLocalFlow
            profile.collect {
                if (it is Event.Success) {
                    it.data.attributes.destinationCardsList = cardList
                    profileSharedUseCase.updateProfileLocal(it.data, false)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }

    override val destinationBankCardList: Flow<List<DestinationCardEntity>>
        get() = flow {
            val profile = profileSharedUseCase.profileFromLocal
            // A null stored list is emitted as an empty list, so collectors never see null.
            val cardList: List<DestinationCardEntity> =
                profile.attributes.destinationCardsList ?: emptyList()
            emit(cardList)
        }

    override suspend fun removeDestinationBankCard(card: DestinationCardEntity) {
        try {
            profileSharedUseCase.profileFromLocalFlow
                .collect {
                    if (it is Event.Success) {
                        // Every entry equal to the card is removed, so duplicates all go; a null
                        // list stays null.
                        it.data.attributes.destinationCardsList = it.data.attributes.destinationCardsList?.filter { bankCard -> bankCard != card }
                        profileSharedUseCase.updateProfileLocal(it.data, false)
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}

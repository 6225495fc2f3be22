package com.telnorio.ewano.data.usecase

import app.charity.flows.CharityCategoryLambda
import app.charity.flows.ConfigurationCollectLambda
import app.charity.flows.GetAllCharitiesLambda
import app.charity.flows.ParticipateInfoLambda
import app.charity.flows.ParticipateLambda
import app.charity.flows.UpdateFavoriteLambda
import com.telnorio.ewano.core.data.repository.charity.CharityRepository
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.charity.CharityUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

import kotlinx.coroutines.flow.flow

class CharityUseCaseImpl(
    val charityRepository: CharityRepository,
    val configSharedUseCase: ConfigSharedUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    private val getProfileFromRemoteUseCase: GetProfileFromRemoteUseCase
) : CharityUseCase {


    /**
     * The charity list, with the charities saved as favorites pinned and sorted first.
     */
    override suspend fun getAllCharities() = flow<Any?> {
        GetAllCharitiesLambda(this@CharityUseCaseImpl)(this)
    }

    override suspend fun getCharityCategory(id: String) = flow<Any?> {
        CharityCategoryLambda(this@CharityUseCaseImpl, id)(this)
    }

    /**
     * The step amounts come from the charity part of the configuration, the predefined amount
     * marked as selected.
     */
    override suspend fun getCharityStepAmounts() = flow<Any?> {
        ConfigurationCollectLambda(this@CharityUseCaseImpl)(this)
    }

    override suspend fun getParticipateTransactionInfo(charityId: String, transactionId: String) =
        flow<Any?> {
            ParticipateInfoLambda(this@CharityUseCaseImpl, charityId, transactionId)(this)
        }

    override suspend fun participate(
        id: String, charityParticipateReq: CharityParticipateReq?,
        usedBalances: ArrayList<String>
    ) = flow<Any?> {
        ParticipateLambda(this@CharityUseCaseImpl, id, charityParticipateReq!!, usedBalances)(this)
    }

    /**
     * A true saveOrNot adds the favorite to the stored list, false removes it; the whole list is
     * then sent as the profile's charityFavorites attribute.
     */
    override suspend fun updateFavorites(favorites: CharityFavoriteEntity, saveOrNot: Boolean) =
        flow<Any?> {
            UpdateFavoriteLambda(this@CharityUseCaseImpl, saveOrNot, favorites)(this)
        }
}

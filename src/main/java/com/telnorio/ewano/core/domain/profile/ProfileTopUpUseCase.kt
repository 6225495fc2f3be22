/*
 * Declares one suspend call that takes an ArrayList of top-up history entities and returns
 * nothing.
 */
package com.telnorio.ewano.core.domain.profile

import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity

interface ProfileTopUpUseCase {
    suspend fun addTopUpHistory(list: ArrayList<TopUpHistoryEntity>)
}

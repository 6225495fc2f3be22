/*
 * Fetches the remote profile and the wallet balance at the same time and returns both as one pair
 * through a cold flow. Each access of the getter builds a new flow, so both requests run again on
 * every collection.
 */
package com.telnorio.ewano.data.usecase.profileAndBalance

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.repository.wallet.WalletBalanceAndTransactionRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel
import com.telnorio.ewano.core.domain.profileAndBalance.ParallelUseCase
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow

class ParallelUseCaseImpl @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val balanceRepository: WalletBalanceAndTransactionRepository
) : ParallelUseCase {

    private val TAG = this@ParallelUseCaseImpl::class.java.simpleName

    // Loads the profile and the wallet balance concurrently and emits both results together
    override val profileAndBalanceInParallel get() = flow {
        coroutineScope {
            val profile = async { profileRepository.getProfileFromRemote() }
            val balance = async { balanceRepository.getBalance(WalletBalanceRequestModel()) }
            // If either request throws, coroutineScope cancels the other and the exception reaches
            // the collector, so nothing is emitted.
            emit(profile.await() to balance.await())
        }
    }

}

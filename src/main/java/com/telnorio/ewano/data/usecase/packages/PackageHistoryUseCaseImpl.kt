/*
 * Supplies the user's package history as a flow and filters that history against the current
 * number. getPackageHistory relays each list from the profile attribute use case, sorted and
 * wrapped in a success state, on the IO dispatcher. filterForBSH is a plain function: it flags the
 * entries that belong to the current number, drops them, and returns reworked copies of the rest.
 */
package com.telnorio.ewano.data.usecase.packages

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.packages.PackageHistoryUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.topUp.PackagePrefixUseCase
import com.telnorio.ewano.core.domain.topUp.PackageTypesUseCase
import com.telnorio.ewano.core.domain.topUp.PrefixUseCase
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.core.util.removeZeroIfNeeded
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PackageHistoryUseCaseImpl(
    val profileAttrUseCase: ProfileAttrUseCase,
    private val generalUseCase: GeneralUseCase,
    private val packagePrefixUseCase: PackagePrefixUseCase,
    private val packageTypesUseCase: PackageTypesUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    private val prefixUseCase: PrefixUseCase,
    private val dispatchers: CoroutineDispatchers
) : PackageHistoryUseCase {

    private val TAG = PackageHistoryUseCaseImpl::class.simpleName


    override fun getPackageHistory(): Flow<ResponseState<List<PackageHistoryModel>>> =
        flow {
            // Each upstream list produces exactly one Success emission. flowOn runs this block and
            // the upstream collection on the IO dispatcher, while the downstream collector stays
            // on its own context.
            profileAttrUseCase.getPackageHistory().collect { history ->
                // newest requests first
                emit(ResponseState.Success(history.sortedByDescending { it.requestts }))
            }
        }.flowOn(dispatchers.ioDispatchers())


    override fun filterForBSH(history: List<PackageHistoryModel>, currentMsisdn: String): List<PackageHistoryModel> {
        // This writes isTop on the caller's own objects. After the call, the input entries remain
        // marked true for the current number and false otherwise. Both numbers pass through
        // removeZeroIfNeeded, so they are compared in the same form.
        history.forEach {
            it.isTop = it.msisdn.removeZeroIfNeeded() == currentMsisdn.removeZeroIfNeeded()
        }




        // The returned items are copies, so the reset isTop and the msisdn passed through
        // concatZeroIfNeeded do not touch the input list; entries for the current number are left
        // out entirely.
        return history.filter {
            !it.isTop
        }.map { it.copy(msisdn = it.msisdn.concatZeroIfNeeded(), isTop = false) }
    }



}

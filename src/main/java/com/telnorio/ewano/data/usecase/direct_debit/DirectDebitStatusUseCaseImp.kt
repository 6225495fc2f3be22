/*
 * Gives the user's direct-debit state as a flow whose body is delegated to VellaRelStatusLambda.
 * That lambda is handed this instance and the flow collector. The public profile repository, time
 * use case and service-enabled check are exposed on the instance for it, and the profile attribute
 * use case is private.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import app.vellarel.VellaRelStatusLambda
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState

import com.telnorio.ewano.core.data.repository.profile.ProfileRepository
import com.telnorio.ewano.core.data.source.entity.profile.VellaRelStatus
import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.telnorio.ewano.core.domain.direct_debit.CheckDirectDebitIsEnableUseCase
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DirectDebitStatusUseCaseImp(
    private val profileAttrUseCase: ProfileAttrUseCase,
    val profileRepository: ProfileRepository,
    val timeUseCase: TimeUseCase,
    val checkServiceIsEnableUseCase: CheckDirectDebitIsEnableUseCase
) : DirectDebitStatusUseCase {
    val TAG = "DirectDebitStatusUseCaseImp"

    /**
     * Cold flow: each collection starts an independent run and emits the user's direct debit state
     * (disabled service, first activation, renew, active or inactive: VellaRelStatusLambda).
     */
    override fun getStatus(): Flow<DirectDebitState?> {
        // No flowOn is applied here, so the lambda runs in the collecting coroutine's context. A
        // caller doing slow work should pick its dispatcher before collecting.
        return flow {
            VellaRelStatusLambda(this@DirectDebitStatusUseCaseImp)(this)
        }
    }


    private var fakeDirectDebit: DirectDebitAttrEntity? = DirectDebitAttrEntity(
        "f7918728-be3e-4347-a2a9-304d8407ff6b",
        "SAMAN",
        "2024-11-17T12:36:49.070Z",
        "2024-12-17T23:59:59.000Z",
        180,
        5000000L,
        5000000L,
        1,
        15,
        VellaRelStatus.ACTIVE
    )
}

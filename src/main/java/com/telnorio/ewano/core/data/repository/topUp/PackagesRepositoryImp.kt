/*
 * Implements the package operations as cold flows whose bodies are handed to separate flow
 * objects. Each object is given this repository and the call's arguments, then invoked with the
 * flow's collector, so it emits straight into that collector. Nothing runs until a flow is
 * collected, and every new collection repeats the work.
 */
package com.telnorio.ewano.core.data.repository.topUp

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.data.source.remote.webService.ConfirmWebService
import com.telnorio.ewano.core.data.source.remote.webService.TopUpPackagesWebService
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import app.topup.flows.PackageConfirmLambda
import app.topup.flows.PackagesLoadLambda
import app.topup.flows.SubmitPackageFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PackagesRepositoryImp(
    private val coroutineDispatchers: CoroutineDispatchers,
    val packagesWebService: TopUpPackagesWebService,
    val confirmWebService: ConfirmWebService,
    val configSharedUseCase: ConfigSharedUseCase,
) : BaseRepository(), PackagesRepository {
    override suspend fun getPackages(
        operatorId: String,
        packageType: String
    ): Flow<Any?> = flow {
        // Only the listing flow is moved to the IO dispatcher, so the package lambda runs there
        // while the caller keeps collecting on its own context.
        PackagesLoadLambda(this@PackagesRepositoryImp, packageType, operatorId)(this)
    }.flowOn(coroutineDispatchers.ioDispatchers())

    override suspend fun submitPackage(body: PackageSubmitRequest): Flow<Any?> = flow {
        // There is no flowOn here or in confirmPackage, so these flows run on whatever dispatcher
        // the collector uses.
        SubmitPackageFlow(this@PackagesRepositoryImp, body)(this)
        }

    override suspend fun confirmPackage(
        id: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<Any?> = flow {
        PackageConfirmLambda(this@PackagesRepositoryImp, id, paymentConfirmUsedBalances)(this)
        }

}

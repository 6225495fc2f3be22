/*
 * Buys a package by chaining a submit call and a confirm call, and builds the package list shown
 * for an operator. buyPackage collects the submit flow and, on success, collects the confirm flow
 * for the returned reference inside it. Confirmation therefore starts only after a successful
 * submit, and its states are re-emitted with a ConfirmTopUpEntity carrying that reference.
 * getAllPackages combines the repository's package list with the package history, so a new list is
 * produced whenever either flow emits. Its items are sorted by priority then display amount, given
 * header and footer items, passed through catchErrors and run on the IO dispatcher.
 */
package com.telnorio.ewano.data.usecase.topUp

import android.util.Log
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.topUp.toPackageListItemEntity
import com.telnorio.ewano.core.data.repository.topUp.PackagesRepository
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import com.telnorio.ewano.core.data.source.entity.topUp.AllPackagesEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import com.telnorio.ewano.core.data.source.entity.topUp.SubmitTopUpEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import com.telnorio.ewano.core.domain.packages.PackageHistoryUseCase
import com.telnorio.ewano.core.domain.topUp.PackagesUseCase
import dialog.catchErrors
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class PackageUseCaseImpl(
    private val packagesRepository: PackagesRepository,
    private val coroutineDispatchers: CoroutineDispatchers,
    private val packageHistoryUseCase: PackageHistoryUseCase,
) : PackagesUseCase {

    companion object {
        private const val TAG = "PackageUseCaseImpl"
    }

    /**
     * Returns a cold flow: nothing is submitted until it is collected, and each new collection
     * submits again.
     */
    override suspend fun buyPackage(
        packageSubmitRequest: PackageSubmitRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances,
    ) = flow {
        // Submit Loading states are dropped, so any Loading the collector sees comes from the
        // confirm step.
        packagesRepository.submitPackage(packageSubmitRequest).collect { submitPackageResponse ->
            when (submitPackageResponse) {
                is ResponseState.Success<*> -> {
                    Log.i(
                        TAG,
                        "servicePackageR: ${(submitPackageResponse.data as SubmitTopUpEntity?)?.referenceId}",
                    )
                    // A null entity or a null reference becomes an empty string, and confirmation
                    // still runs with it.
                    val referenceId = (submitPackageResponse.data as SubmitTopUpEntity?)?.referenceId ?: ""
                    packagesRepository.confirmPackage(referenceId, paymentConfirmUsedBalances).collect {
                        // One entity serves both Success and Error, so the collector always gets
                        // the reference; the confirm payload itself is only logged.
                        val entity = ConfirmTopUpEntity(referenceId = referenceId)
                        when (it) {
                            ResponseState.Loading -> {
                                emit(ResponseState.Loading)
                            }

                            is ResponseState.Success<*> -> {
                                Log.i(TAG, "confirmResponse: ${it.data}")
                                emit(ResponseState.Success(entity))
                            }

                            is ResponseState.Error<*> -> {
                                // A missing exception is replaced by a default LocalException so
                                // every Error carries one.
                                emit(
                                    ResponseState.Error(
                                        it.localException ?: LocalException(),
                                        entity,
                                    ),
                                )
                            }
                        }
                    }
                }

                is ResponseState.Error<*> -> {
                    Log.e(
                        TAG,
                        "submitPackageResponse: ${submitPackageResponse.localException}",
                    )
                    // A failed submit ends the purchase without a confirm call, and this Error
                    // carries no entity.
                    emit(
                        ResponseState.Error(
                            submitPackageResponse.localException ?: LocalException(),
                        ),
                    )
                }

                is ResponseState.Loading -> {}
            }
        }
    }

    /**
     * Packages are sorted by priority, then by display amount.
     */
    override suspend fun getAllPackages(
        operatorId: String,
        packageType: String,
        simType: String,
    ) = packagesRepository.getPackages(
        operatorId,
        packageType,
    ).combine(packageHistoryUseCase.getPackageHistory()) { packages, packagesHistory ->
        (packages as ResponseState<List<AllPackagesEntity>>).map { it.toPackageListItemEntity() }.atLeastOne { packagesListItemEntity ->
            packagesListItemEntity.sortedWith(
                compareBy<PackagesListItemEntity> { it.priority }.thenBy { it.displayAmount },
            )
                .addCustomHeaderAndFooterItem(
                    simCardType = simType,
                    packageType = packageType,
                    packagesHistory = packagesHistory,
                )
        }
    }.catchErrors()
        .flowOn(coroutineDispatchers.ioDispatchers())
}

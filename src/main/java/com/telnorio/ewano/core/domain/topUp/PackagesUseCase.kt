/*
 * Declares suspending package operations. One fetches packages filtered by operator id, package
 * type and SIM type. The other buys a package from a submit request plus the balances used to pay.
 */
package com.telnorio.ewano.core.domain.topUp

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import kotlinx.coroutines.flow.Flow

interface PackagesUseCase {
    suspend fun getAllPackages(operatorId:String, packageType:String, simType:String): Flow<*>
    suspend fun buyPackage(
        packageSubmitRequest: PackageSubmitRequest,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ): Flow<*>
}

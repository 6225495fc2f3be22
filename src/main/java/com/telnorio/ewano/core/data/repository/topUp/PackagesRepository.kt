/*
 * Declares the top-up package operations: listing packages for an operator and package type,
 * submitting a chosen package, and confirming it with the balances used.
 */
package com.telnorio.ewano.core.data.repository.topUp

import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.PackageSubmitRequest
import kotlinx.coroutines.flow.Flow

interface PackagesRepository {
    suspend fun getPackages(operatorId : String,  packageType : String): Flow<Any?>
    suspend fun submitPackage(body: PackageSubmitRequest): Flow<Any?>
    suspend fun confirmPackage(id : String, paymentConfirmUsedBalances: PaymentConfirmUsedBalances): Flow<Any?>
}

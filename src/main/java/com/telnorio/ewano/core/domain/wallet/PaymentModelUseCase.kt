/*
 * Stores a wallet balance request model through a setter and reads it back through a getter.
 */
package com.telnorio.ewano.core.domain.wallet

import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.remote.apiModel.account.WalletBalanceRequestModel

interface PaymentModelUseCase {

    /**
     * Every parameter defaults to null, so callers pass only the fields they have.
     */
    fun setWalletBalanceModel(
        paymentType: PaymentType? = null,
        clientId: String? = null,
        orderId: String? = null,
        orderTargetId:String? = null,
        orderType : String? = null,
        amount : Long? = null,
    )

    /**
     * The return type is nullable, so callers must check the result before use.
     */
    fun getWalletBalanceModel(): WalletBalanceRequestModel?

}

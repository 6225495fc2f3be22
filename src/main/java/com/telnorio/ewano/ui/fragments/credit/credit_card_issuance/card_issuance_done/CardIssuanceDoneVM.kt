/*
 * Holds the done screen's dependencies and the credit info that its fragment fills and then reads
 * for the card image.
 */
package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.domain.profile.ProfileAttrUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase

class CardIssuanceDoneVM(
    val walletBalanceUseCase: WalletBalanceUseCase,
     val profileAttrUseCase: ProfileAttrUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
     /**
      * Nothing in this class writes it; the fragment reads it only after its load job has
      * completed.
      */
     var creditInfo: ProfileCreditInfoEntity? = null
}

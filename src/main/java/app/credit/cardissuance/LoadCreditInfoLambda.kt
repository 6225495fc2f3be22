/*
 * Keeps the view model's creditInfo in step with the locally stored credit info by writing each
 * emitted value into it.
 */
package app.credit.cardissuance

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM
import kotlinx.coroutines.CoroutineScope

class LoadCreditInfoLambda(
    private val vm: CardIssuanceDoneVM
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the coroutine is cancelled, so each later
        // emission, cast to ProfileCreditInfoEntity, overwrites the previous creditInfo.
        vm.profileAttrUseCase.getCreditInfoFromLocal()
            .collect { SetCreditInfoLambda(vm, it as ProfileCreditInfoEntity)(scope) }
    }
}

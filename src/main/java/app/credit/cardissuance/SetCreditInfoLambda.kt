/*
 * Stores one credit info entity on the view model when invoked; the scope argument is not used, so
 * the write happens in the caller's coroutine.
 */
package app.credit.cardissuance

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_issuance_done.CardIssuanceDoneVM
import kotlinx.coroutines.CoroutineScope

class SetCreditInfoLambda(
    private val vm: CardIssuanceDoneVM,
    private val entity: ProfileCreditInfoEntity
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.creditInfo = entity
    }
}

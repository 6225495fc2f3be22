/*
 * Reads the first stored entry from the profile repository's getVellaRel list, turning a null
 * list, an empty list or any thrown exception into null.
 */
package app.vellarel

import com.telnorio.ewano.core.data.source.entity.profile.DirectDebitAttrEntity
import com.telnorio.ewano.data.usecase.direct_debit.DirectDebitStatusUseCaseImp
import kotlinx.coroutines.CoroutineScope

class FetchVellaRelLambda(
    private val useCase: DirectDebitStatusUseCaseImp
) {
    suspend operator fun invoke(scope: CoroutineScope): DirectDebitAttrEntity? {
        return try {
            val vellaRelAttrEntity = useCase.profileRepository.getVellaRel()?.firstOrNull()
            vellaRelAttrEntity
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Reads the locally stored profile and passes each value it emits to a CreditOtpUpdateCollector
 * built from the given national code, repository and downstream collector.
 */
package app.profile.coroutines

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.repository.profile.ProfileRepositoryImpl
import com.telnorio.ewano.core.data.repository.profile.CreditOtpUpdateCollector
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import kotlinx.coroutines.flow.FlowCollector

suspend fun LocalProfileFlow(
    scope: FlowCollector<Any?>,
    repository: ProfileRepositoryImpl,
    nationalCode: String,
) {

    val collector = CreditOtpUpdateCollector(nationalCode, repository, scope)
    repository.getProfileFromLocal().collect(collector)

}

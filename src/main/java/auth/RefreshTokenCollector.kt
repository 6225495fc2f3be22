/*
 * Runs the auth repository's token refresh and collects its emissions into a StateCollector built
 * from the use case and the given collector.
 */
package auth

import cylavan.nav.StateCollector
import com.telnorio.ewano.data.usecase.auth.AuthUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class RefreshTokenCollector(private val useCase: AuthUseCaseImpl) {
    suspend operator fun invoke(collector: FlowCollector<*>) {
        useCase.authRepository.refreshToken().collect(StateCollector(13, useCase, collector))
    }
}

/*
 * Wraps the use case's isAnyClubActive call as a suspending invokable object that returns its
 * result.
 */
package app.profile

import com.telnorio.ewano.data.usecase.profile.ProfileClubUseCaseImpl

class AnyClubActiveContinuation(private val useCase: ProfileClubUseCaseImpl) {
    // Resumes the suspended isAnyClubActive call.
    suspend operator fun invoke(): Any? = useCase.isAnyClubActive()
}

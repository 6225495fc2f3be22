/*
 * Wraps a call to addDestinationBankCards with a null argument as a suspending invokable object
 * that returns its result.
 */
package app.profile

import com.telnorio.ewano.data.usecase.profile.ProfileDestinationBankCardUseCaseImpl

class AddDestinationBankCardsContinuation(private val useCase: ProfileDestinationBankCardUseCaseImpl) {
    // Resumes the suspended addDestinationBankCards call.
    suspend operator fun invoke(): Any? = useCase.addDestinationBankCards(null)
}

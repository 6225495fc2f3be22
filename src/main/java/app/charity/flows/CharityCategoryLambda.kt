/*
 * Loads the charities of one category from the repository and collects them into a
 * MappingCollector of kind 4 wrapping outer.
 */
package app.charity.flows

import app.callbacks.MappingCollector
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class CharityCategoryLambda(
    private val useCase: CharityUseCaseImpl,
    private val category: String
) {
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        useCase.charityRepository.getCharityCategory(category).collect(MappingCollector(outer, 4))
    }
}

/*
 * Takes ResponseState values from the profile and city flows and stores them in the view model.
 * For profiles, the page lifecycle decides the target: the state is emitted right away or kept in
 * profileState for reemitState to send later. For cities, a success replaces the provinces and
 * cities lists.
 */
package app.credit.edit

import util.pool.EntityComparator
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity
import com.telnorio.ewano.data.enums.CitiesEnum
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel
import kotlinx.coroutines.flow.FlowCollector

// branch 0 handles profile responses, branch 1 handles the state and city list
class ResponseStateCollector(
    private val viewModel: EditInformationViewModel,
    private val branch: Int
) : FlowCollector<Any?> {
    /**
     * Both branches cast value to ResponseState, so any other emitted type throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        if (branch == 0) {
            val state = value as ResponseState<*>
            state.toString()
            // The state goes to updateResult only on Resume; in any other lifecycle state it
            // overwrites profileState.
            if (viewModel.pageState.value == LifecycleState.Resume) viewModel.updateResult.emit(
                state
            )
            else viewModel.profileState.value = state
        } else {
            val result = value as ResponseState<*>
            result.toString()
            when (result) {
                is ResponseState.Success<*> -> {
                    // If data is null, both sorted lists are null, and orEmpty leaves both view
                    // model lists cleared.
                    val cities = result.data as List<StateAndCitiesEntity>?
                    val provinces = cities?.sortedWith(EntityComparator(24))
                        ?.filter { it.type == CitiesEnum.PROVINCE.toString() }
                    // Calling clear and then addAll replaces the contents in place, so the view
                    // model keeps the same list objects.
                    viewModel.provinces.run {
                        clear()
                        addAll(provinces.orEmpty())
                    }
                    val filteredCities = cities?.sortedWith(EntityComparator(25))
                        ?.filter { it.type == CitiesEnum.CITY.toString() }
                    viewModel.cities.run {
                        clear()
                        addAll(filteredCities.orEmpty())
                    }
                }

                is ResponseState.Error<*> -> {}
                is ResponseState.Loading -> {}
            }
            // Every city response reaches messageEvents; Error and Loading leave both lists
            // untouched.
            viewModel.messageEvents.emit(result)
        }
    }

}

package app.credit.edit

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity

/**
 * Callback that ignores the chosen entity, for places where a picker result needs no handling.
 */
class EmptyStateCallbackLambda : (StateAndCitiesEntity) -> Unit {
    override fun invoke(entity: StateAndCitiesEntity) {
    }
}

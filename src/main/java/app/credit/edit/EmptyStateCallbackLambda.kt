package app.credit.edit

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity

/**
 * Callback that ignores the chosen entity, for places where a picker result needs no handling.
 */
class EmptyStateCallbackLambda : (StateAndCitiesEntity) -> Unit {
    override fun invoke(entity: StateAndCitiesEntity) {
    }

    /** One shared no-op per picker: birth province, birth city, issue province, issue city. */
    companion object {
        @JvmField
        val NO_OP_STATE_CALLBACK = EmptyStateCallbackLambda()
        @JvmField
        val NO_OP_CITY_CALLBACK = EmptyStateCallbackLambda()
        @JvmField
        val NO_OP_ISSUE_STATE_CALLBACK = EmptyStateCallbackLambda()
        @JvmField
        val NO_OP_ISSUE_CITY_CALLBACK = EmptyStateCallbackLambda()
    }
}

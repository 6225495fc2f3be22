/*
 * Click handler for a bank card item that passes the card to the adapter's primary callback as a
 * ShowInfoAction; which constructor built it decides the action.
 */
package ui.adapters

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.base.BaseFragment

import app.ui.adapter.MultiItemAdapter

class BankCardActionLambda private constructor(
    private val type: Int,
    private val entity: BankCardEntity,
    private val adapter: MultiItemAdapter
) : () -> Unit {

    /**
     * Adapter-first argument order sets type 0, which reports the card as selected.
     */
    constructor(adapter: MultiItemAdapter, entity: BankCardEntity) : this(
        0,
        entity,
        adapter
    )

    /**
     * Entity-first order sets type 1, which flips the default flag.
     */
    constructor(entity: BankCardEntity, adapter: MultiItemAdapter) : this(
        1,
        entity,
        adapter
    )

    override fun invoke() {
        when (type) {
            // The cast throws ClassCastException unless primaryCallback is a BaseFragment that
            // implements ShowInfoAction.
            0 -> (adapter.primaryCallback as BaseFragment as ShowInfoAction).onCardSelected(entity)
            else -> {
                // The entity is changed in place before the callback, so any other holder of this
                // object sees the new values.
                entity.isDefault = !entity.isDefault // Toggle isDefault
                entity.expireDate = entity.expireDate.filter { it != '/' } // Remove slashes from expireDate
                (adapter.primaryCallback as BaseFragment as ShowInfoAction).onDefaultToggled(entity)
            }
        }
    }
}

/*
 * Gives gift transaction item entities a named list type, with every override only calling the
 * ArrayList version.
 */
package com.telnorio.ewano.core.data.source.entity.account

import java.util.ArrayList

class GiftTransactionItemEntity : ArrayList<GiftTransactionItemItemEntity>() {
    override fun contains(element: GiftTransactionItemItemEntity): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: GiftTransactionItemItemEntity): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: GiftTransactionItemItemEntity): Int {
        return super.lastIndexOf(element)
    }

    override fun removeAt(index: Int): GiftTransactionItemItemEntity {
        return super.removeAt(index)
    }

    /**
     * Removes only the first element equal to the argument; the elements are data classes, so
     * equality compares every field, as in contains and indexOf.
     */
    override fun remove(element: GiftTransactionItemItemEntity): Boolean {
        return super.remove(element)
    }

}

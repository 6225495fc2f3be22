/*
 * Wraps one plate letter as a list item whose identity is the letter itself.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class PlateSign(var letter: String):DelegateAdapterItem {
    override fun id(): String {
        return letter
    }

    override fun content(): PlateSign {
        return this
    }
}

/*
 * Holds one top-up package offer; every field but type has a default, and two getters derive
 * display text.
 */
package com.telnorio.ewano.core.data.source.entity.topUp

data class AllPackagesEntity(
    val id: String = "",
    val simCardType: String = "",
    val title: String = "",
    val description: String = "",
    val amount: Long = 0,
    val displayAmount: Long = 0,
    val duration: Int = 0,
    val durationType: String = "",
    var code: String = "",
    var top: Boolean = false,
    var priority: Int = Int.MAX_VALUE,
    val type: String,
    val isSelected: Boolean = false,
    val categoryTitle: String = "",
    val categoryList: List<String> = arrayListOf(),
    val dateUntil: String? = "",

    ) {


    /**
     * Bare digits of displayAmount, not amount: 150000 gives "150000".
     */
    val amountInMoneyFormat: String
        get() {
            return "$displayAmount"
        }

    /**
     * Appends a fixed suffix to duration, ignoring durationType.
     */
    val timePeriodTitle: String
        get() {
            return "$duration روزه"
        }
}

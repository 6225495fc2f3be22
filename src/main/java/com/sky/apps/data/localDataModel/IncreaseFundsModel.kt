/*
 * Holds one amount option with mutable selection and error flags.
 */
package com.sky.apps.data.localDataModel

data class IncreaseFundsModel(
    val amount: String = "",
    var isSelected: Boolean = false,
    var hasError: Boolean = false
)

/*
 * Holds a button's label, action, action type and active flag, with no defaults.
 */
package com.telnorio.ewano.core.data.source.entity.device

data class Button(
    var action: String,
    var actionType: String,
    var active: Boolean,
    var text: String
)

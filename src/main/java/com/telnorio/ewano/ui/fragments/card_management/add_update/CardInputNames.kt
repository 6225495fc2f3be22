package com.telnorio.ewano.ui.fragments.card_management.add_update

import app.text.spans.TextInputView

/** Whether the field takes typing: its text input's enabled state. */
var TextInputView.isEditable: Boolean
    get() = textInput.isEnabled
    set(value) { textInput.isEnabled = value }

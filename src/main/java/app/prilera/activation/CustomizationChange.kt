package app.prilera.activation

/** Where a change of the payment day came from. */
enum class CustomizationChange {
    CUSTOMIZATION,
    SUGGESTION,
    CUSTOMIZATION_PICKER_CHANGED
}

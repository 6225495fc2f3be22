/*
 * Duration event carrying the customization change that triggered it.
 */
package app.prilera.activation

data class DurationChanged(val source: CustomizationChange) : DurationEvent()

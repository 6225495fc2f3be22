/*
 * Packages event carrying a newly selected SIM type string.
 */
package app.packages

data class SelectedSimTypeChanged(val simType: String) : PackagesEvent()

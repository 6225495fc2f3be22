/*
 * Packages event carrying a newly selected package type string.
 */
package app.packages

data class SelectedPackageTypeChanged(val packageType: String) : PackagesEvent()

package app.work

/** A screen's navigation item: the direction it may take (VehiclePriceInvoiceFragment.navigationItem). */
typealias g_2 = androidx.navigation.NavDirections

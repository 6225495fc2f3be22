package adapters

/** The package screen's list delegates: the filter chips and the package rows. */
typealias FilterHistoryDelegate = app.packagefilter.PackageFilterAdapter
typealias PackageItemDelegate = app.packagefilter.PackagesListDelegate

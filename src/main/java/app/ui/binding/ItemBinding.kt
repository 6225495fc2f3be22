package app.ui.binding

/** The row of the driving licence report's list (layout item_driving_license). */
typealias ItemBinding = com.telnorio.ewano.databinding.ItemDrivingLicenseBinding

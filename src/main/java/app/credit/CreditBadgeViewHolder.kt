package app.credit

/** The credit badge row's holder (a frame-rooted AddressSectionBinding). */
typealias CreditBadgeViewHolder = app.ui.adapters2.BindingViewHolder

package com.sky.apps.ui.bottomSheets.filters

import com.sky.apps.ui.base.BaseBottomSheet

/**
 * Bottom sheet with no members of its own; all behaviour comes from BaseBottomSheet.
 */
class PriceFilterBottomSheet : BaseBottomSheet()

/*
 * Declares a bottom sheet subclass that adds no members or overrides to BaseBottomSheet.
 */
package com.sky.apps.ui.bottomSheets.filters

import com.telnorio.ewano.ui.bottom_sheet.BaseBottomSheet

class PriceFilterBottomSheet : BaseBottomSheet()

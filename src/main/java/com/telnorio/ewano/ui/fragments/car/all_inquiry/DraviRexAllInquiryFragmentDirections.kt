package com.telnorio.ewano.ui.fragments.car.all_inquiry

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.telnorio.ewano.R

/** Navigation from the all violations inquiry screen: the plate's last inquiry. */
class DraviRexAllInquiryFragmentDirections private constructor() {
    companion object {
        fun actionToDraviRexLastInquiryFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToLatestViolationInquiry)
    }
}

package app.passport

import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity

/** Navigation from the passport inquiry screen to its report. */
class PassportFragmentDirections private constructor() {
    companion object {
        fun actionPassportToReport(inquiry: PassportInquiryEntity?): NavDirections = ActionPassportToReport(inquiry)
    }
}

/*
 * Builds the NavDirections for the driving licence inquiry screen. The holder class cannot be
 * instantiated, and its companion functions only pass their arguments on to action classes from
 * app.drivinglicense.callbacks, so callers see just the NavDirections type.
 */
package com.telnorio.ewano.ui.fragments.car.driving_license

import androidx.navigation.NavDirections
import app.drivinglicense.callbacks.ActionDrivingLicenseFragmentToDrivingLicenseReportFragment
import app.drivinglicense.callbacks.ActionToInvoiceFragment
import com.telnorio.ewano.core.data.source.entity.car.DrivingLicenseInquiryEntity

/** Navigation from the driving licence inquiry screen: its report, the invoice of a payment. */
class DrivingLicenseFragmentDirections private constructor() {
    companion object {
        /**
         * A null result is passed on unchanged, together with nationalCode and isSuccess.
         */
        fun actionDrivingLicenseFragmentToDrivingLicenseReportFragment(
            result: DrivingLicenseInquiryEntity?,
            nationalCode: String,
            isSuccess: Boolean
        ): NavDirections = ActionDrivingLicenseFragmentToDrivingLicenseReportFragment(result, nationalCode, isSuccess)

        /**
         * ActionToInvoiceFragment takes the arguments in a different order: invoiceType comes
         * before transActionId. A null id array is passed through as is.
         */
        fun actionActionDrivingLicenseToUserTransaction(
            transActionId: Array<String>?,
            invoiceType: String,
            invoiceTypeName: String
        ): NavDirections = ActionToInvoiceFragment(invoiceType, transActionId, invoiceTypeName)
    }
}

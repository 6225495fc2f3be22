package com.telnorio.ewano.ui.bottom_sheet

import android.view.View
import app.ui.dialog.IranValidationUtils
import com.telnorio.ewano.databinding.BottomSheetGeneralRequestOtpBinding
import com.telnorio.ewano.util.view.LoadingButton
import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.StateAndCitiesEntity

/** The national code sheet's check of the published input: a valid national code. */
val String.matchesApiPattern: Boolean get() = IranValidationUtils.isValidNationalCode(this)

/** A province (state) row: cities carry the id of their province, provinces none. */
val StateAndCitiesEntity.statesType: Boolean get() = provinceId.isEmpty()

/** The request sheet's confirm button (its layout names it actionButton, as the sheet's click body reads it). */
val BottomSheetGeneralRequestOtpBinding.confirmLoadingBtn: LoadingButton get() = actionButton

/** Whether the button shows its loading animation; setting it switches the look (setLoading). */
var LoadingButton.isLoading: Boolean
    get() = binding.animationView.visibility == View.VISIBLE
    set(value) = setLoading(value)

/** The terminal limits of the given terminal type in the scanner's configuration (null when the type has none). */
fun com.telnorio.ewano.core.data.source.entity.config.configuration.QrScannerCoreConfigEntity.getPaymentTerminalsFromConfig(type: String) =
    paymentTerminals.firstOrNull { it.type == type }

/** Shows the button's loading look (setLoading(true)). */
fun LoadingButton.startLoading() = setLoading(true)

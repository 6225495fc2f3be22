package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The OTP state of a credit request; built by toProfileCreditOtpEntity.
 */
@Parcelize
data class CreditOtp(
    val status: String
) : Parcelable

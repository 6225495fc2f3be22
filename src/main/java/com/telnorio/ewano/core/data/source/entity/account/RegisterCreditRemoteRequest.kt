/*
 * Carries three non-null string fields, each defaulting to empty, and is Parcelable through
 * @Parcelize.
 */
package com.telnorio.ewano.core.data.source.entity.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegisterCreditRemoteRequest(
    val nationalCode: String = "",
    val birthDate: String = "",
    val ssn: String = ""
):Parcelable

package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The card design chosen for a credit card; built by toProfileCreditCardTypeEntity and
 * toCardTypeEntity.
 */
@Parcelize
data class CreditCardTypeEntity(
    val id: String = "",
    val title: String = "",
    val image: String = ""
) : Parcelable

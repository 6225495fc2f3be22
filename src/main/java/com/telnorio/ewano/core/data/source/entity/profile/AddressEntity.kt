package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved address of the user's profile; built by toAddressEntity.
 */
@Parcelize
data class AddressEntity(
    var address: String,
    val fname: String? = null,
    val isDeleted: Boolean? = null,
    val lname: String? = null,
    var location: LocationEntity? = null,
    var no: String? = null,
    val owner: String? = null,
    val phoneNumber: String? = null,
    var postalCode: String?,
    val staticNumber: String? = null,
    var unit: String? = null
) : Parcelable

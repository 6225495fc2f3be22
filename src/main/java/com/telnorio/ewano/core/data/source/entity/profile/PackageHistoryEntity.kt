package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An internet package bought before, kept in the profile; built by toPackageHistoryEntity and
 * turned back into a PackageHistoryModel by toPackageHistoryModel.
 */
@Parcelize
data class PackageHistoryEntity(
    val requestts: String? = "",
    var packageId: Set<String> = linkedSetOf(),
    val packageCode: String? = "",
    var msisdn: String = "",
    var is_contact: Boolean = false
) : Parcelable

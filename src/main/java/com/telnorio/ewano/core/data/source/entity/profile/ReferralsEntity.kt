/*
 * Pairs a client id with a user id, parcelable for Android bundles.
 */
package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReferralsEntity(
    var clientId: String,
    var userId: String
) : Parcelable

/*
 * Parcelable wrapper pairing a SubmitQrRequest with type and clientId; Parcelize writes the
 * request through Serializable.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.qrcode

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubmitQrObjectModel(
    var type: String = "",
    var submitQrRequest: SubmitQrRequest,
    var clientId: String = ""
) : Parcelable

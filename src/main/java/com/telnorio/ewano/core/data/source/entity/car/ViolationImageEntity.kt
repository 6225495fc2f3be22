/*
 * Pairs an optional violation record and its last inquiry status with an image stream; only the
 * stream must be passed in, as it has no default.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.telnorio.ewano.core.ViolationPaymentStatus
import java.io.InputStream

data class ViolationImageEntity(
    var lastInquiryType: ViolationPaymentStatus = ViolationPaymentStatus.NONE,
    var violationItem: ViolationAllDetailsEntity?=null,
    val inputStream: InputStream?,
)

/*
 * Three inquiry kinds, with NONE declared last at ordinal two.
 */
package com.telnorio.ewano.data.enums

enum class LatestViolationInquiryType {
    VIOLATION_DETAILS,
    ALL_INQUIRY,
    NONE
}

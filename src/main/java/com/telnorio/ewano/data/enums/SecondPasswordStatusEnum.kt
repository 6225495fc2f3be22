package com.telnorio.ewano.data.enums

/**
 * Holds one of three second-password statuses: active, inactive or none.
 */
enum class SecondPasswordStatusEnum {
    ACTIVE, INACTIVE, NONE
}

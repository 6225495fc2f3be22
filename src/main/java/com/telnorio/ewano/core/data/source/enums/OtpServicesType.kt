/*
 * Three OTP service kinds; lowercase constants make name() return them as written.
 */
package com.telnorio.ewano.core.data.source.enums

enum class OtpServicesType {
    cardTransfer,
    cardBalance,
    mpg
}

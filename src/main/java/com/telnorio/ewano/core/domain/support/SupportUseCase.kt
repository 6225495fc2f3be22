/*
 * Exposes a support email and a support phone value, and either may be null.
 */
package com.telnorio.ewano.core.domain.support

interface SupportUseCase {

    val supportEmail:String?
    val supportTell:String?
}

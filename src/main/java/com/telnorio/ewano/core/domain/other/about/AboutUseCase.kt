/*
 * Exposes read-only String properties holding about details such as descriptive text, contact data
 * and links.
 */
package com.telnorio.ewano.core.domain.other.about

interface AboutUseCase {
    val description: String
    val locationAddress: String
    val webUrl: String
    val linkedinUrl: String
    val instagramUrl: String
    val mapLocation: String
    val email: String
    val phone: String
}

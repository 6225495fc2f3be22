/*
 * Exposes about-page texts and contact links drawn from locally stored content and configuration.
 * The about entity is fetched once, when the object is built, whereas email and phone query the
 * configuration again on each access.
 */
package com.telnorio.ewano.data.usecase.other.about

import android.net.Uri
import com.telnorio.ewano.core.data.source.entity.config.AboutEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.other.about.AboutUseCase

class AboutUseCaseImpl(private val sharedUseCase: ContentSharedUseCase): AboutUseCase {
    
    private val about: AboutEntity? = sharedUseCase.getContentFromLocal().aboutEntity
    /**
     * Each text property falls back to an empty string when the entity or that field is missing.
     */
    override val description: String get() = about?.description.orEmpty()
    
    override val locationAddress: String get() = about?.location.orEmpty()
    
    override val webUrl: String get() = about?.webSite.orEmpty()
    
    override val instagramUrl: String get() = about?.instagram.orEmpty()
    
    override val linkedinUrl: String get() = about?.linkedin.orEmpty()

    /** The address as a map search. */
    override val mapLocation: String get() = "geo:0,0?q=" + Uri.encode(locationAddress)

    /** The support contacts of the stored configuration, as mail and dial links. */
    override val email: String get() = "mailto:" + sharedUseCase.getConfigFromLocal().configuration.basic.support.email

    override val phone: String get() = "tel:" + sharedUseCase.getConfigFromLocal().configuration.basic.support.tell
}

package com.telnorio.ewano.data.usecase.other.about

import com.telnorio.ewano.core.data.source.entity.config.AboutEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.other.about.AboutUseCase

class AboutUseCaseImpl(sharedUseCase: ContentSharedUseCase): AboutUseCase {
    
    /**
     * Read once at construction, so later content updates are not seen; if absent, every getter
     * returns null.
     */
    private val about: AboutEntity? = sharedUseCase.getContentFromLocal().aboutEntity
    override val description: String get() = about?.description.orEmpty()
    
    override val locationAddress: String get() = about?.location.orEmpty()
    
    override val webUrl: String get() = about?.webSite.orEmpty()
    
    override val instagramUrl: String get() = about?.instagram.orEmpty()
    
    override val linkedinUrl: String get() = about?.linkedin.orEmpty()
}

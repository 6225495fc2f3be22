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
    override fun getDescription(): String = about?.description.orEmpty()
    
    override fun getLocationAddress(): String = about?.location.orEmpty()
    
    override fun getWebUrl(): String = about?.webSite.orEmpty()
    
    override fun getInstagramUrl(): String = about?.instagram.orEmpty()
    
    override fun getLinkedinUrl(): String = about?.linkedin.orEmpty()
}

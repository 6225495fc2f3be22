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
    override fun getDescription(): String? = about?.description
    
    override fun getLocationAddress(): String? = about?.location
    
    override fun getWebUrl(): String? = about?.webSite
    
    override fun getInstagramUrl(): String? = about?.instagram
    
    override fun getLinkedinUrl(): String? = about?.linkedin
}

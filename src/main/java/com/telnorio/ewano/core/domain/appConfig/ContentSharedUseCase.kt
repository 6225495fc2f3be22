package com.telnorio.ewano.core.domain.appConfig

import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity

interface ContentSharedUseCase {
     /**
      * Null when no content is stored locally.
      */
     fun getContentFromLocal(): ConfigContentEntity
}

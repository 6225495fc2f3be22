package com.telnorio.ewano.core.domain.appConfig

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.ConfigContentEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigEntity
import kotlinx.coroutines.flow.Flow

interface ContentSharedUseCase {
     /**
      * Null when no content is stored locally.
      */
     fun getContentFromLocal(): ConfigContentEntity

     /**
      * The content as one state: the loaded content, or an error.
      */
     fun getContentState(): Flow<ResponseState<ConfigContentEntity>>

     /** The locally stored configuration (support contacts and the like). */
     fun getConfigFromLocal(): NewConfigEntity
}

/*
 * Reads FAQ lists from the locally stored shared content and returns them, substituting an empty
 * list when that content carries none.
 */
package com.telnorio.ewano.data.usecase.other.faq

import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.other.faq.FaqUseCase

class FaqUseCaseImpl(
    private val contentSharedUseCase: ContentSharedUseCase
) : FaqUseCase {

    override fun getAllCreditFaq(): List<FaqEntity> {

        // The local content is read again on every call; a null list becomes an empty one, so
        // callers never get null.
        val local = contentSharedUseCase.getContentFromLocal().mciCreditFaq
        return local ?: listOf()

    }

    override fun getAllFaq(): List<FaqEntity> {

        val local = contentSharedUseCase.getContentFromLocal().faqEntity
        return local ?: listOf()

    }

}

/*
 * Declares synchronous access to two FAQ lists, the general one and the credit one.
 */
package com.telnorio.ewano.core.domain.other.faq

import com.telnorio.ewano.core.data.source.entity.more.FaqEntity

interface FaqUseCase {
    fun getAllFaq(): List<FaqEntity>
    fun getAllCreditFaq(): List<FaqEntity>
}

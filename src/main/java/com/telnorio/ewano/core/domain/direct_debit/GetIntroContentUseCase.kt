/*
 * Returns intro content as a List of Any, so callers must check element types.
 */
package com.telnorio.ewano.core.domain.direct_debit

interface GetIntroContentUseCase {

    fun getContent(): List<Any>
}

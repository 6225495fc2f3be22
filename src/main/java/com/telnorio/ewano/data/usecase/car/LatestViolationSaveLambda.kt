/*
 * When a response is a success carrying a non-null entity, the stored last inquiry is removed and
 * replaced with it through the owner's repository; other states are ignored.
 */
package com.telnorio.ewano.data.usecase.car

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestViolationInquiryEntity

class LatestViolationSaveLambda(private val owner:DraviRexUseCaseImpl) {
    suspend operator fun invoke(response: ResponseState<*>) {
        if (response is ResponseState.Success) {
            // The cast throws if a success carries data of another type.
            val data = response.data as LatestViolationInquiryEntity?
            if (data != null) {
                owner.draviRexRepository.removeLastDraviRexInquiry()
                owner.draviRexRepository.saveLastDraviRexInquiry(
                    data
                )
            }
        }
    }
}

/*
 * Builds the direct-debit item of the more menu from the general menu info and the core service's
 * direct-debit status.
 */
package com.telnorio.ewano.data.usecase.direct_debit

import com.telnorio.ewano.core.data.source.entity.more.MoreItemEntity
import com.telnorio.ewano.core.data.source.entity.more.MoreType
import com.telnorio.ewano.core.domain.core_services.GetCoreServiceUseCase
import com.telnorio.ewano.core.domain.direct_debit.GetVellaRelGeneralInfoUseCase
import com.telnorio.ewano.core.domain.direct_debit.PrepareItemEntityForMenuUseCase

class PrepareItemEntityForMenuUseCaseImpl(
    private val getCoreServiceUseCase: GetCoreServiceUseCase,
    private val getVellaRelGeneralInfoUseCase: GetVellaRelGeneralInfoUseCase
) : PrepareItemEntityForMenuUseCase {
    override fun getItemForMenu(key: String): MoreItemEntity? {
        val directDebitEntity = getCoreServiceUseCase.getCoreService().directDebitEntity
        val generalInfo = getVellaRelGeneralInfoUseCase.getVellaRelItemMenu()
        val badge = generalInfo?.badge
        // Only the exact status "ACTIVE" counts as active. A null entity or any other status
        // selects the inactive image and disables the item.
        val activeItem = directDebitEntity?.status == "ACTIVE"
        val description = generalInfo?.title
        val imageUrl = if (activeItem) generalInfo?.activeImageUrl
        else generalInfo?.inactiveImageUrl

        // Without a general-info title, no item is built and null is returned.
        return description?.let {
            // hasImageUrl is false whenever the chosen image URL is null or empty.
            MoreItemEntity(
                type = MoreType.DIRECT_DEBIT,
                title = it,
                imageSrc = -1,
                hasImageUrl = !imageUrl.isNullOrEmpty(),
                badgeEntity = badge,
                imageUrl = imageUrl,
                isDisabled = !activeItem
            )
        }
    }
}

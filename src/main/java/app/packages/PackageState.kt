package app.packages

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel

/**
 * Screen state held by the packages view model.
 */
data class PackageState(
    val phoneNumber: String = "",
    val informationContent: InformationDialogEntity? = null,
    val history: List<PackageHistoryModel> = listOf(),
    val bshHistory: List<PackageHistoryModel> = listOf(),
    val operatorList: List<PackageOperatorEntity> = listOf(),
    val packageTypeList: List<PackageCategoryEntity> = listOf(),
    val simTypeList: List<PackageSimTypeEntity> = listOf(),
    val selectedOperator: String? = null,
    val selectedPackageType: String? = null,
    val selectedSimType: String? = null,
    val noHistory: Boolean = false,
    val isButtonActive: Boolean? =
        !selectedOperator.isNullOrEmpty() && !selectedSimType.isNullOrEmpty() && !selectedPackageType.isNullOrEmpty()
)

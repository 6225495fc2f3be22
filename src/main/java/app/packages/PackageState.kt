package app.packages

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryEntity

/**
 * Screen state held by the packages view model; lists allow null entries.
 */
data class PackageState(
    val phoneNumber: String = "",
    val informationContent: InformationDialogEntity? = null,
    val history: List<PackageHistoryEntity?> = listOf(),
    val bshHistory: List<PackageHistoryEntity?> = listOf(),
    val operatorList: List<ListItemInfo?> = listOf(),
    val packageTypeList: List<ListItemInfo?> = listOf(),
    val simTypeList: List<ListItemInfo?> = listOf(),
    val selectedOperator: String? = null,
    val selectedPackageType: String? = null,
    val selectedSimType: String? = null,
    val noHistory: Boolean = false,
    val isButtonActive: Boolean? =
        !selectedOperator.isNullOrEmpty() && !selectedSimType.isNullOrEmpty() && !selectedPackageType.isNullOrEmpty()
)

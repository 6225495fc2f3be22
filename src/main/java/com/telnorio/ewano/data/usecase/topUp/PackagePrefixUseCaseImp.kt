/*
 * Works out a phone number's operator and SIM type from the prefix lists in the packages section
 * of the app configuration, and gathers those prefixes. The config list is read once at
 * construction and may be null. In that case every method gives an empty string or list. Both
 * detectors drop one leading zero before they match prefixes.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.source.entity.config.MnoBasedPackageEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.topUp.PackagePrefixUseCase

class PackagePrefixUseCaseImp(sharedUseCase: ConfigSharedUseCase) : PackagePrefixUseCase {

    companion object {
        private const val TAG = "PackagePrefixUseCase"
    }

    private val mnoList: List<MnoBasedPackageEntity>? =
        sharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.packages?.packageCoreConfig?.mnoBasedList

    override fun operatorDetector(phoneNumber: String): String {
        var operator = ""
        var mPhoneNumber = phoneNumber
        if (mPhoneNumber.startsWith("0")) {
            mPhoneNumber = mPhoneNumber.substring(1)
        }
        // Every prefix is checked with no early exit, so when several match, the last one in
        // config order wins. For example, a number starting 912 with prefix "91" under A and "912"
        // under a later B gives B.
        mnoList?.forEach { mnoBasedEntity ->
            mnoBasedEntity.simTypes.forEach { simType ->
                simType.prefixes?.forEach { prefix ->
                    if (mPhoneNumber.startsWith(prefix)) {
                        operator = mnoBasedEntity.mno
                    }
                }
            }
        }
        // With no match, the first configured operator is used, so an unknown number still gets an
        // operator when the list is not empty.
        if (operator.isEmpty()) {
            operator = mnoList?.firstOrNull()?.mno.orEmpty()
        }
        return operator
    }

    override fun simTypeDetector(operator: String, phoneNumber: String): String {
        var simType: String
        var mPhoneNumber = phoneNumber
        if (mPhoneNumber.startsWith("0")) {
            mPhoneNumber = mPhoneNumber.substring(1)
        }
        // Unlike operatorDetector, this stops at the first matching SIM type of the given operator
        // and has no fallback. An unknown operator or no match gives an empty string.
        val entity = mnoList?.find { it.mno == operator }?.simTypes?.find { simTypeEntity ->
            simTypeEntity.prefixes?.find {
                mPhoneNumber.startsWith(it)
            } != null
        }
        simType = entity?.type.orEmpty()
        return simType
    }


    /**
     * Flattens every prefix of every operator and SIM type in config order, keeping duplicates.
     */
    override fun getPrefixes(): List<String> {
        val prefixes = mutableListOf<String>()
        mnoList?.forEach { mnoBasedPackageEntity ->
            mnoBasedPackageEntity.simTypes.forEach { simTypeEntity ->
                val operatorPrefix =
                    simTypeEntity.prefixes?.toList() ?: emptyList()
                prefixes.addAll(operatorPrefix)
            }
        }
        return prefixes
    }

    /**
     * Same flattening, limited to entries whose mno equals the operator. An unknown operator gives
     * an empty list.
     */
    override fun getAllPrefixes(operator: String): List<String> {
        val prefixes = mutableListOf<String>()
        mnoList?.filter { it.mno == operator }?.forEach { mnoBasedPackageEntity ->
            mnoBasedPackageEntity.simTypes.forEach { simTypeEntity ->
                val operatorPrefix =
                    simTypeEntity.prefixes?.toList() ?: emptyList()
                prefixes.addAll(operatorPrefix)
            }
        }
        return prefixes
    }

}

/*
 * Builds top-up choices from the top-up section of the app configuration: operators, charge types
 * per operator, charge amounts per operator and type, and a min, max and step range. The operator
 * list is read once when the object is built, and every method works on that same list. Lookups
 * match entries whose mno equals the caller's operator string exactly. The methods that return
 * entities set the clickable and selected flags on those entities here.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.extension.config.toChargeOperatorList
import com.telnorio.ewano.core.data.extension.config.toChargeTypeList
import com.telnorio.ewano.core.data.source.entity.config.configuration.MnoTopUpBasedEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.core.data.source.entity.topUp.DesiredAmountModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.topUp.ChargeTypeUseCase

import java.util.Objects

class ChargeTypeUseCaseImpl(sharedUseCase: ConfigSharedUseCase) : ChargeTypeUseCase {
    private val TAG = ChargeTypeUseCaseImpl::class.simpleName

    private val mnoList: List<MnoTopUpBasedEntity> =
        sharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.topup.topUpCoreConfig.mnoBasedList

    override fun getChargeAmounts(
        operator: String,
        type: String,
        isDefault: Boolean,
        isClickable: Boolean
    ): List<ChargeAmountEntity> {
        val chargeAmountEntityList = mutableListOf<ChargeAmountEntity>()
        // Several config entries may share one mno. Amounts from all of them are joined in config
        // order.
        val operatorList = mnoList.filter { it.mno == operator }
        for (operatorType in operatorList) {
            val rechargeTypes = operatorType.rechargeTypes.filter { it.type == type }
            for (rechargeType in rechargeTypes) {
                // Each amount goes through toInt before it becomes text, so the stored string has
                // no fraction part.
                for (amount in rechargeType.amounts) {
                    chargeAmountEntityList.add(
                        ChargeAmountEntity(
                            amout = amount.toInt().toString(),
                            isSelected = false,
                            isClickable = isClickable
                        )
                    )
                }
            }
        }

        // Only the NORMAL type gets an extra last entry, whose amount is the string "-1". For
        // other types the list holds only config amounts and can be empty.
        if (type == "NORMAL") {
            chargeAmountEntityList.add(
                ChargeAmountEntity(
                    amout = "-1",
                    isSelected = false,
                    isClickable = isClickable
                )
            )
        }
        for (item in chargeAmountEntityList) {
            item.amout
            item.isClickable
        }
        return chargeAmountEntityList
    }

    override fun getChargeTypes(
        operator: String,
        isDefault: Boolean,
        isClickable: Boolean
    ): List<ChargeTypeEntity> {
        // toChargeTypeList may return null, and then an empty list is returned. The map call runs
        // only to set isClickable in place on each entity.
        val chargeTypeModelList = mnoList.toChargeTypeList(operator)?.also {
            it.map {
                it.isClickable = isClickable
            }
            for (item in it) {
                item.type
                item.isClickable
            }
        }
        return chargeTypeModelList ?: emptyList()
    }

    /**
     * Scans this operator's recharge types in config order and takes the first one whose minAmount
     * is not zero. A zero minAmount counts as having no range. For example, types with minAmount 0
     * and then 10000 give the second type's min, max and step. Returns null if the operator is
     * unknown or no type qualifies.
     */
    override fun getDesiredModelBasedOnMno(operator: String): DesiredAmountModel? {
        val operatorList = mnoList.filter { it.mno == operator }
        operatorList.forEach {
            it.rechargeTypes.forEach {
                with(it) {
                    if (minAmount != 0L) {
                        // forEach is inline, so this return leaves the whole function at the first
                        // match.
                        return DesiredAmountModel(minAmount, maxAmount, stepAmount)
                    }
                }
            }
        }
        return null
    }

    /**
     * Every operator comes back unselected and with the given clickable flag. Both flags are
     * written in place on the entities from toChargeOperatorList.
     */
    override fun getOperatorTypes(isDefault: Boolean, isClickable: Boolean): List<ChargeOperatorEntity> {
        val chargeOperatorEntityList = mnoList.toChargeOperatorList().also{
            Objects.toString(it)
        }
        chargeOperatorEntityList.map { it.isSelected = false }
        val list = chargeOperatorEntityList.map {
            it.isClickable = isClickable
        }
        for (item in chargeOperatorEntityList) {
            item.isClickable
            item.mno
        }
        return chargeOperatorEntityList
    }

    /**
     * Returns the list held by this object, not a copy of it.
     */
    override fun getOperatorTypes(): List<MnoTopUpBasedEntity> {
        return mnoList
    }

}

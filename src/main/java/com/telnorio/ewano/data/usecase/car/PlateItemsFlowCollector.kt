/*
 * Turns each upstream list of plate bodies into a list of plate items and forwards it downstream
 * as one emission. Only 8-character plate numbers are kept, so the owner's breakPlateToArray
 * always yields four real parts here.
 */
package com.telnorio.ewano.data.usecase.car

import android.util.Log
import com.telnorio.ewano.core.data.extension.car.toPlateItem
import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import kotlinx.coroutines.flow.FlowCollector

class PlateItemsFlowCollector(private val downstream:FlowCollector<List<PlateItem>>, private val owner:PlateUseCaseImp):
    FlowCollector<List<PlateBodyForAttr>?> {
    override suspend fun emit(value: List<PlateBodyForAttr>?) {
        // A null list throws here rather than producing an empty result.
        val firstFilter = value!!.filter { it.plateNumber.length == 8 }
        val secondMap = firstFilter.map { plateBodyForAttr ->
                Log.e(owner.TAG, "getPlateItems: plat mapping ${plateBodyForAttr}")
                val plateNumberArray = owner.breakPlateToArray(plateBodyForAttr.plateNumber)
                val plateItem = plateBodyForAttr.toPlateItem()
                // The mapped item's plate is overwritten in place with the split parts, in the
                // order prefix, letter, postFix, cityCode.
                plateItem.plate.prefix = plateNumberArray[0]
                plateItem.plate.letter = plateNumberArray[1]
                plateItem.plate.postFix = plateNumberArray[2]
                plateItem.plate.cityCode = plateNumberArray[3]
                Log.e(owner.TAG, "getPlateItems: result map: $plateItem")
                plateItem
        }
        downstream.emit(secondMap)
    }
}

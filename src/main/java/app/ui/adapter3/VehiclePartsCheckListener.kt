/*
 * Keeps a fragment's part lists in step with a checkbox in a car-body list. On each change it
 * reads the entity at the stored position from the adapter's items. If the status holder's index
 * is 0 it uses selectedParts; any other index uses otherParts. Checking adds the entity to that
 * list and unchecking removes it.
 */
package app.ui.adapter3

import android.widget.CompoundButton
import app.carprice.VehiclePartsStatusHolder
import com.telnorio.ewano.core.data.source.entity.car_price.CarBodyInquiryEntity

class VehiclePartsCheckListener(
    private val adapter: MultiTypeAdapter,
    private val position: Int,
) :
    CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(
            buttonView: CompoundButton,
            isChecked: Boolean,
        ) {
            val items = adapter.items as ArrayList<CarBodyInquiryEntity>
            // An adapter source that is not a VehiclePartsStatusHolder throws ClassCastException
            // here.
            val status = adapter.source as VehiclePartsStatusHolder
            if (isChecked) {
                val item = items[position]
                when (status.index) {
                    0 -> {
                        item.title
                        item.code
                        status.fragment.selectedParts.add(item)
                    }
                    else -> {
                        item.title
                        item.code
                        status.fragment.otherParts.add(item)
                    }
                }
            } else {
                val item = items[position]
                when (status.index) {
                    0 -> {
                        item.title
                        item.code
                        status.fragment.selectedParts.remove(item)
                    }
                    else -> {
                        item.title
                        item.code
                        status.fragment.otherParts.remove(item)
                    }
                }
            }
        }
    }

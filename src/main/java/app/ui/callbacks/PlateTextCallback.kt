/*
 * Receives text from the plate fields and writes it into the plate model, with the action code
 * choosing the part: 0 sets the prefix, 1 the postfix and 2 the city code, each followed by
 * revalidation. Any other code treats the input as a String letter code, switches the activity to
 * resize mode and moves focus to the postfix field.
 */
package app.ui.callbacks

import android.text.Editable
import app.helpers.setAdjustResize
import com.telnorio.ewano.ui.view.VehiclePlateView
import com.google.android.material.textfield.TextInputEditText

class PlateTextCallback( val plateView: VehiclePlateView,val action:Int) :
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when(action){
            0->{
                // A null Editable is ignored, so the plate part and its validation state stay as
                // they were.
                val text = p1 as Editable?
                if (text != null) {
                    plateView.plate.prefix = text.toString()
                    plateView.validatePlate()
                }
            }
            1->{
                val text = p1 as Editable?
                if (text != null) {
                    plateView.plate.postFix = text.toString()
                    plateView.validatePlate()
                }
            }
            2->{
                val text = p1 as Editable?
                if (text != null) {
                    plateView.plate.cityCode = text.toString()
                    plateView.validatePlate()
                }
            }
            else->{
                plateView.setLetterCode(p1 as String)
                plateView.reqActivity?.setAdjustResize()
                (plateView.viewHolder.postfixPlateEt as TextInputEditText).requestFocus()
            }
        }
    }
}

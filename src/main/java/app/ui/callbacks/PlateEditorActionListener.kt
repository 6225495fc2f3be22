/*
 * Handles the keyboard's Next action for the fields of a vehicle plate view, with the action code
 * choosing the result. Code 0 opens the sign bottom sheet, code 1 focuses the city-code field, and
 * any other code focuses the view's next input if there is one.
 */
package app.ui.callbacks

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.telnorio.ewano.ui.view.VehiclePlateView
import com.google.android.material.textfield.TextInputEditText

internal class PlateEditorActionListener( val plateView: VehiclePlateView,val action:Int) :
    TextView.OnEditorActionListener {
    override fun onEditorAction(
        textView: TextView?,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        when(action){
            0->{
                // Returning true marks the Next action as consumed. Any other action id returns
                // false and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    plateView.showSignBottomSheet()
                    return true
                }
                return false
            }
            1->{

                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    (plateView.viewHolder.cityCodeEt as TextInputEditText).requestFocus()
                    return true
                }
                return false
            }
           else-> {
               if (actionId == EditorInfo.IME_ACTION_NEXT) {
                   plateView.nextInputText?.requestFocus()
                   return true
               }
               return false
           }
        }
    }
}

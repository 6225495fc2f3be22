package app.ui.callbacks

import android.view.View
import com.telnorio.ewano.ui.view.ShopSearchInputView

/**
 * Handles action clicks for shop search input:
 * - clears text
 * - triggers search listener
 */
internal class ShopSearchClickListener(private val searchView: ShopSearchInputView,val action:Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Action 0 clears the text; any other value sends the current text to the search listener,
        // if set.
        when(action){
            0->searchView.binding.etSearch.text?.clear()
           else-> searchView.onSearchClickListener?.invoke(searchView.text)
        }

    }
}

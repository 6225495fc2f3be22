package app.ui.binding

import androidx.constraintlayout.widget.SharedValues

/**
 * Listener for one shared value; keeps the latest value it was told.
 */
class SharedValuesCallback(val kind: Int) : SharedValues.SharedValuesListener {
    var value = 0

    override fun onNewValue(key: Int, newValue: Int, oldValue: Int) {
        value = newValue
    }
}

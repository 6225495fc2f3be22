/*
 * An EditText whose getText returns the stored text passed through ChargeUtils.normalizeText. It
 * falls back to the unmodified Editable when the stored text is null or normalization returns
 * null.
 */
package com.sky.apps.view

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import unnamed.ChargeUtils

class CustomEditText(viewContext: Context, attributes: AttributeSet) :
    AppCompatEditText(viewContext, attributes) {

    override fun getText(): Editable? {
        return super.getText().run {
            if (this == null) {
                return super.getText()
            }
            return@run ChargeUtils.normalizeText(this) ?: super.getText()
        }
    }
}

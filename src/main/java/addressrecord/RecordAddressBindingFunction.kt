/*
 * Binds an existing view to FragmentRecordAddressBinding; BINDING_FUNCTION is one shared instance
 * exposed as a static field.
 */
package addressrecord

import android.view.View
import com.telnorio.ewano.databinding.FragmentRecordAddressBinding

class RecordAddressBindingFunction : (View) -> FragmentRecordAddressBinding {
    override fun invoke(p0: View): FragmentRecordAddressBinding = FragmentRecordAddressBinding.bind(p0)

    companion object {
        @JvmField
        val BINDING_FUNCTION = RecordAddressBindingFunction()
    }
}

/*
 * Exposes FragmentRecordAddressBinding.bind as a (View) -> binding function object for callers
 * that expect a function.
 */
package addressrecord

import android.view.View
import com.telnorio.ewano.databinding.FragmentRecordAddressBinding

public object BindRecordAddressFunction : (View) -> FragmentRecordAddressBinding {
    public override fun invoke(p0: View): FragmentRecordAddressBinding {
        return FragmentRecordAddressBinding.bind(p0)
    }
}

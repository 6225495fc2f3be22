/*
 * Turns a root View into a CreditBillDetailsBinding, but only after checking that every required
 * child id is present. invoke walks the ids in a fixed order and records the current id before
 * each lookup. The first absent child stops the walk and produces a NullPointerException that
 * names that id's resource. The companion holds one shared instance, usable wherever a
 * View-to-binding function is expected.
 */
package app.credit.billstatus

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.CreditBillDetailsBinding
import app.ui.binding.HeaderBinding
import com.google.android.material.button.MaterialButton
import androidx.viewbinding.ViewBindings

class CreditBillDetailsBinder(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : Function1<View, CreditBillDetailsBinding> {
    /**
     * Each lookup sits inside run. A null result takes return@run out of the block to the throw
     * below, which leaves missingId at the id that failed. Example: if the first child exists but
     * 2131362612 does not, missingId has just been set to 2131362612, so the message names that
     * resource.
     */
    override fun invoke(p0: View): CreditBillDetailsBinding {
        // Id of the first required child that could not be found
        var missingId = 2131362588
        run {
            val view = ViewBindings.findChildViewById(p0, 2131362588) ?: return@run
            missingId = 2131362612
            // The nullable casts throw ClassCastException when a child exists with a different
            // view type, instead of producing the missing-view error.
            ViewBindings.findChildViewById(p0, 2131362612) as TextView? ?: return@run
            missingId = 2131362613
            val textView = ViewBindings.findChildViewById(p0, 2131362613) as TextView? ?: return@run
            missingId = 2131362674
            ViewBindings.findChildViewById(p0, 2131362674) as TextView? ?: return@run
            missingId = 2131362675
            val textView2 = ViewBindings.findChildViewById(p0, 2131362675) as TextView? ?: return@run
            missingId = 2131362696
            ViewBindings.findChildViewById(p0, 2131362696) as TextView? ?: return@run
            missingId = 2131362698
            val textView3 = ViewBindings.findChildViewById(p0, 2131362698) as TextView? ?: return@run
            missingId = 2131362755
            ViewBindings.findChildViewById(p0, 2131362755) ?: return@run
            missingId = 2131362871
            ViewBindings.findChildViewById(p0, 2131362871) as TextView? ?: return@run
            missingId = 2131362872
            val textView4 = ViewBindings.findChildViewById(p0, 2131362872) as TextView? ?: return@run
            missingId = 2131362980
            val headerView = ViewBindings.findChildViewById(p0, 2131362980) ?: return@run
            // Once the header child is found, it is bound as its own HeaderBinding.
            val header = HeaderBinding.bind(headerView)
            missingId = 2131362995
            ViewBindings.findChildViewById(p0, 2131362995) as LinearLayout? ?: return@run
            missingId = 2131363552
            val button = ViewBindings.findChildViewById(p0, 2131363552) as MaterialButton? ?: return@run
            missingId = 2131363543
            val frameLayout = ViewBindings.findChildViewById(p0, 2131363543) as FrameLayout? ?: return@run
            missingId = 2131363544
            ViewBindings.findChildViewById(p0, 2131363544) as TextView? ?: return@run
            missingId = 2131363546
            val textView5 = ViewBindings.findChildViewById(p0, 2131363546) as TextView? ?: return@run
            missingId = 2131363558
            val textView6 = ViewBindings.findChildViewById(p0, 2131363558) as TextView? ?: return@run
            missingId = 2131363560
            val textView7 = ViewBindings.findChildViewById(p0, 2131363560) as TextView? ?: return@run
            missingId = 2131363574
            val textView8 = ViewBindings.findChildViewById(p0, 2131363574) as TextView? ?: return@run
            missingId = 2131363575
            val textView9 = ViewBindings.findChildViewById(p0, 2131363575) as TextView? ?: return@run
            missingId = 2131363972
            val linearLayout = ViewBindings.findChildViewById(p0, 2131363972) as LinearLayout? ?: return@run
            missingId = 2131363968
            val textView10 = ViewBindings.findChildViewById(p0, 2131363968) as TextView? ?: return@run
            missingId = 2131364118
            val textView11 = ViewBindings.findChildViewById(p0, 2131364118) as TextView? ?: return@run
            // This line is reached only after every lookup has succeeded. The return leaves invoke
            // itself, not just run, and CreditBillDetailsBinding.bind then builds the binding from
            // the same root.
            return CreditBillDetailsBinding.bind(p0)
        }
        // This line is reached only when a lookup returned null, so missingId always holds a real
        // child id at this point.
        throw NullPointerException("Missing required view with ID: " + p0.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * A single shared instance, so callers can pass CreditBillDetailsBinder.binder wherever a
         * (View) -> CreditBillDetailsBinding function is needed.
         */
        val binder =
            CreditBillDetailsBinder(
                1,
                CreditBillDetailsBinding::class.java,
                "bind",
                "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentCreditBillDetailsBinding;",
                0,
            )
    }
}

/*
 * Wraps CampaignBalanceBannerBinding.bind as a (View) -> binding function object. The shared BIND
 * instance can be passed wherever such a function is expected.
 */
package app.ui.campaign

import android.view.View
import com.telnorio.ewano.databinding.CampaignBalanceBannerBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class BannerBindingFunction :
    kotlin.jvm.functions.Function1<View, CampaignBalanceBannerBinding> {

    override fun invoke(p0: View): CampaignBalanceBannerBinding {
        return CampaignBalanceBannerBinding.bind(p0)
    }

    companion object {
        val BIND = BannerBindingFunction()
    }
}

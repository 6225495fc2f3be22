package app.navigation.args

import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragment

/** The intro services screen's view-model owner producer (the fragment itself; ProviderLambda 13). */
class IntroServicesAdapterFactory(private val fragment: IntroServicesFragment) : () -> IntroServicesFragment {
    override fun invoke(): IntroServicesFragment = fragment
}

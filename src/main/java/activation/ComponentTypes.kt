package activation

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface ActivationResultFragmentInjector
interface AuthorizeFragmentInjector
interface CloseCreditActivationInjector
interface PaymentConfigurationFragmentInjector
interface ResultFragmentInjector

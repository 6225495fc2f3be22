package credittransfer

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface CreditTransferFragmentInjector
interface CreditTransferInjector
interface CreditTransferNavigation
interface OtpCreditTransferFragmentInjector

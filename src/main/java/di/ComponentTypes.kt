package di

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface CharityIntentionInjector
interface CombinedFlow
interface EnterVoucherSerialInjector
interface GeneralCardSelectionInjector
interface GeneralRequestOtpInjector
interface InvoiceNavigation
interface Logger
interface MoreButtonClickAction
interface VellaRelUiStateCollector
interface WalletIncreaseFlowHandler

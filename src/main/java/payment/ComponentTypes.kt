package payment

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface PaymentEntryPoint
interface PaymentComponent

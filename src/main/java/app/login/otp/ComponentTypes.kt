package app.login.otp

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface LoginEnterMobileNumberFragmentEntryPoint
interface LoginOtpFragmentEntryPoint
interface ReferralNumberFragmentEntryPoint

package app.session

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface AuthenticationOtpFragmentComponentBuilder
interface PasswordSettingFragmentComponentBuilder
interface SecuritySettingFragmentComponentBuilder
interface SessionFragmentComponentBuilder

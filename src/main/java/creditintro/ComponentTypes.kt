package creditintro

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface CreditIntroBaseComponent
interface CreditIntroBaseFragment_GeneratedInjector
interface CreditIntroDetailFragment_GeneratedInjector

package bills

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface Bill2EntryPoint
interface Bill2Injector
interface BillInjector

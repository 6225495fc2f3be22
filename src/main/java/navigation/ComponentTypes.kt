package navigation

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface ClubHostComponent
interface MoreHostComponent
interface NavigationEntryPoint
interface ServicesHostComponent

package evrinex

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface EvriNexEntryPoint
interface EvriNexPLPEntryPoint
interface EvrinexDetailEntryPoint

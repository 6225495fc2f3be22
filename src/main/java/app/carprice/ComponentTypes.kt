package app.carprice

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface VehicleInfoConfirmFragmentInjector
interface VehicleInfoFragmentInjector
interface VehicleInquiryContainerFragmentInjector
interface VehiclePartsStatusFragmentInjector
interface VehiclePriceFragmentInjector

package app.credit.detail

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface CreditDetailFragmentEntryPoint
interface CreditManagementFragmentEntryPoint

/** A credit-detail action that app.bill2.DispatchLambda (kind 20) runs. */
typealias CreditDetailLambda = () -> Any?

package card.issuance

// Types that a fragment's Hilt base casts its component to; app.di.ActivityComponentImpl implements each.
interface CardRegistrationContainerFragmentEntryPoint

/** A card-issuance step action that app.bill2.DispatchLambda (kind 15) runs. */
typealias CardIssuanceLambda = () -> Any?

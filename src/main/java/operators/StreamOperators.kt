package operators

// The same stream steps under the names the inspector's list pipeline uses.
typealias MappingObservable = rxoperators.FutureBlockRunnable

typealias ObserveOnObservable = rxoperators.ObserveOnOperator

typealias PeekObservable = rxoperators.DoOnOperator

typealias ScanObservable = rxoperators.ScanOperator

typealias WrappingObservable = rxoperators.StageOperator

typealias SharedObservable = rxoperators.PublishOperator

typealias ConnectingObservable = rxoperators.AutoConnectOperator

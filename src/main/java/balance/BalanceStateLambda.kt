package balance

/** The AES key state handler ForwardingCollector 8 runs (written beside its body in app.balance). */
typealias BalanceStateLambda = app.balance.BalanceStateLambda

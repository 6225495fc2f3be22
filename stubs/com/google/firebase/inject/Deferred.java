// Stand-in for firebase-components' inject.Deferred (not served): a handler is told the provider
// once it is available.
package com.google.firebase.inject;

public interface Deferred<T> {
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}

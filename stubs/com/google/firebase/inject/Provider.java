// Stand-in for firebase-components' inject.Provider (not served).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}

// Stand-in for firebase-components' ComponentContainer (not served): what a component factory is
// given to build from.
package com.google.firebase.components;

public interface ComponentContainer {
}

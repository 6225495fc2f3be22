// Stand-in for firebase-common-ktx's Firebase entry object (Firebase is not rebuilt here); the
// analytics stand-in hangs off it.
package com.google.firebase.ktx

object Firebase

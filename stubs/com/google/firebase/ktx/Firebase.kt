// Stand-in for firebase-common-ktx's Firebase entry object (not served with firebase-common 20.2.0): a receiver for the ktx extensions.
package com.google.firebase.ktx

object Firebase

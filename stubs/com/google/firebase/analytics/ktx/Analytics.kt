// Stand-in for firebase-analytics-ktx (not served with firebase-analytics 21.3.0): Firebase.analytics and ParametersBuilder over the served FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import android.content.Context
import android.os.Bundle
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

/**
 * FirebaseAnalytics for the default FirebaseApp's context or, when no FirebaseApp is set up (no
 * google-services config here), for the running Application.
 */
val Firebase.analytics: FirebaseAnalytics
    get() {
        val context: Context = runCatching { FirebaseApp.getInstance().applicationContext }.getOrNull()
            ?: Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        return FirebaseAnalytics.getInstance(context)
    }

/**
 * Takes only String values, while the ktx ParametersBuilder also takes Long, Double and Bundle
 * values.
 */
class ParametersBuilder {
    val bundle = Bundle()

    fun param(key: String, value: String) {
        bundle.putString(key, value)
    }
}

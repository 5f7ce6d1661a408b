// Stand-in for Firebase Remote Config (not served with firebase-analytics 21.3.0): there is no server, so fetches complete at once with nothing new.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {

    @Suppress("unused")
    private var settings: FirebaseRemoteConfigSettings? = null

    /**
     * Keeps the settings without using them, whereas Remote Config applies their fetch interval
     * and timeout.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Already complete; false: no fetched values were activated (there is no server). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** No value is ever fetched or set here, so every key reads as Remote Config's static default. */
    fun getBoolean(key: String): Boolean = false

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

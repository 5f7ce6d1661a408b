// Stand-in for Firebase Remote Config's settings (not served with firebase-analytics 21.3.0): holds the minimum fetch interval.
package com.google.firebase.remoteconfig

/**
 * Lacks the real settings' fetch timeout; only the minimum fetch interval is kept.
 */
class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchInterval = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(duration: Long) = apply { minimumFetchInterval = duration }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchInterval)
    }
}

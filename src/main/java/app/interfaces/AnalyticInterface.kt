package app.interfaces

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

interface AnalyticInterface {

    /**
     * Logs a screen view under screenName; without analytics nothing is logged.
     */
    fun logAnalyticScreen(firebaseAnalytics: FirebaseAnalytics?, screenName: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
        // The bundle is built even when analytics is null; only the log call is skipped.
        firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
    }
}

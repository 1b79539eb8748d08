/*
 * Carries a single isFromDeepApp flag to and from a Bundle under that same key.
 */
package app.views.ui.activities

import android.os.Bundle

import androidx.navigation.NavArgs

data class ActivityPreMainArgs(
        val isFromDeepApp: Boolean = true
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromDeepApp", this.isFromDeepApp)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ActivityPreMainArgs {
            bundle.classLoader = ActivityPreMainArgs::class.java.classLoader
            val __isFromDeepApp : Boolean
            // A missing key yields true, the same default as the constructor, so an empty bundle
            // gives isFromDeepApp = true.
            if (bundle.containsKey("isFromDeepApp")) {
                __isFromDeepApp = bundle.getBoolean("isFromDeepApp")
            } else {
                __isFromDeepApp = true
            }
            return ActivityPreMainArgs(__isFromDeepApp)
        }
    }
}

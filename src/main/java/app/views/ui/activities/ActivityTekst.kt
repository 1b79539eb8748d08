/*
 * Shows a text item identified by the slug extra through a view model built by a custom factory.
 * The screen is logged to Firebase Analytics after two seconds. An interstitial ad is created in
 * onCreate but only fetched when requestAdLoad is called, and it shows itself as soon as it loads.
 * Leaving, by button or back press, first opens the main activity when the screen came from a
 * notification.
 */
package app.views.ui.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.lannonix.R
import app.lannonix.databinding.ActivityTekstNewBinding
import app.interfaces.AnalyticInterface
import app.viewmodels.TekstViewModelNew

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

open class ActivityTekst : AppCompatActivity(), AnalyticInterface {

    private lateinit var viewModel: TekstViewModelNew
    private lateinit var binding: ActivityTekstNewBinding
    private var isNotification: Boolean = false
    private var mPublisherInterstitialAd: PublisherInterstitialAd? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    private var adRequest: PublisherAdRequest? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tekst_new)

        val slug: String? = intent.extras?.getString("slug")
        isNotification = intent.extras!!.getBoolean("notification", false)
        binding.lifecycleOwner = this

        // The factory passes the captured slug and the application to the view model constructor,
        // so a slug extra is required.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel?> create(aClass: Class<T>): T {

                return TekstViewModelNew(slug!!, application) as T

            }
        }

        viewModel = ViewModelProvider(this, factory).get(TekstViewModelNew::class.java)
        binding.viewModel = viewModel

        // Analytics is obtained inside this delayed task, so mFirebaseAnalytics is set only after
        // two seconds, and externalLog needs that to have happened. Any exception in the task is
        // swallowed.
        Handler().postDelayed({
            try {
                mFirebaseAnalytics = Firebase.analytics
                if (slug != null) {
                    logAnalyticScreen(mFirebaseAnalytics, slug)
                }
            } catch (e: Exception) {
            }
        }, 2000)

        loadAds()

    }

    fun externalLog(name: String) {
        println(name)
        logAnalyticScreen(mFirebaseAnalytics, name)
    }

    override fun onBackPressed() {
        goBack(null)
    }

    fun goBack(view: View?) {

        // When the screen was opened from a notification, the main activity is started before this
        // one finishes, so leaving lands there.
        if (isNotification) startActivity(Intent(this, ActivityMain::class.java))
        finish()

    }

    override fun onResume() {
        super.onResume()

    }

    private fun loadAds() {
        mPublisherInterstitialAd = PublisherInterstitialAd(this)
        mPublisherInterstitialAd!!.adUnitId = "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_ID"
        mPublisherInterstitialAd!!.adListener = object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
            }

            override fun onAdLoaded() {
                super.onAdLoaded()
                mPublisherInterstitialAd!!.show()
            }

        }
    }

    fun requestAdLoad() {
        mPublisherInterstitialAd?.apply {
            // Skips the request while an ad is already loaded or loading. The request object is
            // built once and reused, and onAdLoaded then shows the ad right away.
            if (!isLoaded && !isLoading) {
                if (adRequest == null) adRequest = PublisherAdRequest.Builder().build()
                loadAd(adRequest)
            }
        }
    }

}

/*
 * Hosts a navigation host whose first child fragment shows portal pages, and sends tab picks,
 * bottom-navigation items and side-menu clicks to that fragment's goTo as a base URL plus a path
 * taken from Constants. onCreate runs its setup in a fixed order: bindings come first because
 * every later step reads binding, viewModel or navController. Each page change also requests an
 * interstitial ad, which shows itself as soon as it loads, and schedules a screen-view analytics
 * event two seconds later. latestScreenLog keeps the last screen name so onResume can log it
 * again. The view model's logged user drives token storage and topic subscription, and its flags
 * open the login or avatar screen.
 */
package app.views.ui.activities

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.data.ExpandableListData
import app.lannonix.R
import app.lannonix.databinding.ActivityMainBinding
import app.helpers.Constants
import app.helpers.PreferenceHelper
import app.interfaces.AnalyticInterface
import app.viewmodels.ActivityMainViewModel
import app.views.adapters.MenuExpandableListAdapte
import app.views.ui.fragments.FragmentPocetna
import com.auth0.android.jwt.JWT
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging

class ActivityMain : AppCompatActivity(), AnalyticInterface {

    /**
     * Last tab name passed to navigateToRubrika; a later reselect reloads that section, and an
     * empty value means there is nothing to reload.
     */
    private var latestRubrika = ""
    /**
     * Makes the first reselect event only show the indicator instead of reloading a page; it is
     * cleared by that event.
     */
    private var isFirsTime = true
    /**
     * Screen name last sent to analytics; onResume sends it again when it is non-empty, so coming
     * back to the activity counts as a view.
     */
    private var latestScreenLog = ""

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: ActivityMainViewModel
    private lateinit var navController: NavController

    /**
     * Stays null when Firebase.analytics throws, so every logging call takes it as nullable.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    private lateinit var prefs: SharedPreferences

    /*
    ADMOB
     */
    private var mPublisherInterstitialAd: PublisherInterstitialAd? = null
    /**
     * Built on the first request and reused for every later load.
     */
    private var adRequest: PublisherAdRequest? = null
    /**
     * Set when onAdLoaded shows an ad. The onResume that follows skips one ad request and then
     * clears the flag, so closing an ad does not at once trigger another.
     */
    private var isAdShown: Boolean = false

    /*
     SIDE MENU
     */
    private lateinit var expandableListView: ExpandableListView
    private lateinit var expandableListAdapter: ExpandableListAdapter
    /**
     * LinkedHashMap keeps insertion order, so the adapter's group list built from its keys has the
     * same order as the data, and group positions line up with the position lookups in Constants.
     */
    private lateinit var expandableListDetail: LinkedHashMap<String, List<String>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first: the steps below read binding, viewModel, navController and prefs, which
        // are lateinit.
        initialBindings()
        resetTabLayout()
        listenForUserChanges()
        manageNavigation()
        setupSlideMenu()
        initAnalytics()
        logAnalyticsHOC(mFirebaseAnalytics, "Početna")
        latestScreenLog = "Početna"
        // Only creates the ad and its listener. The first load request comes from onResume, which
        // runs after onCreate, or from the first navigation.
        loadAds()
    }

    private fun initAnalytics() {

        try {
            mFirebaseAnalytics = Firebase.analytics
        } catch (e: Exception) {
            mFirebaseAnalytics = null
        }

    }

    // Ads
    private fun loadAds() {
        mPublisherInterstitialAd = PublisherInterstitialAd(this)
        mPublisherInterstitialAd!!.adUnitId = "/142773296/APP//Allpages//Fullscreen_320x480"

        mPublisherInterstitialAd!!.setAdListener(object : AdListener() {
            override fun onAdClosed() {
                super.onAdClosed()
            }

            // Shows the interstitial as soon as a load completes, so each successful request ends
            // in an ad over the current screen.
            override fun onAdLoaded() {
                super.onAdLoaded()
                mPublisherInterstitialAd!!.show()
                isAdShown = true
            }
        })
    }

    /**
     * Called just before the activity starts interacting with the user.
     * At this point the activity is at the top of the activity stack, with user input going to it.
     */
    override fun onResume() {

        // A new load is requested only if no ad was just shown; requestNewInterstitial also
        // ignores the call while an ad is loaded or loading.
        if (mPublisherInterstitialAd != null) {
            if (!isAdShown) {
                requestNewInterstitial()
            }
        }

        if (isAdShown)
            isAdShown = false

        // The analytics null check makes this a no-op when analytics could not be created.
        if (latestScreenLog != "" && mFirebaseAnalytics != null) {
            logAnalyticsHOC(mFirebaseAnalytics, latestScreenLog)
        }
        super.onResume()
    }

    private fun initialBindings() {

        /*
        0. load the shared preferences
         */
        prefs = PreferenceHelper.customPrefs(this, "SharedPrefs")

        /*
        1. Set the content view, viewmodel and lifecycle
         */
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_main
        )
        // Must follow setContentView, because the navigation host view lives in the layout
        // inflated there.
        navController = Navigation.findNavController(this, R.id.main_nav_host)
        viewModel = ViewModelProvider(this).get(ActivityMainViewModel::class.java)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
    }

    /**
     * Reacts to the logged user and to the navigation events of the view model.
     */
    private fun listenForUserChanges() {

        // The safe call means no observer is registered at all when loggedUser is null.
        this.viewModel.loggedUser?.observe(this) { user ->
            if (user != null) {
                val decoded = JWT(user.token!!)
                // Treats the token as expired with a 5-second leeway on its expiry; an expired
                // token is removed from prefs and loginLogout is called on the view model.
                if (decoded.isExpired(5)) {
                    PreferenceHelper.set(prefs, "UserToken", null)
                    viewModel.loginLogout()
                } else {
                    PreferenceHelper.set(prefs, "UserToken", user.token)
                    // appNotifications is required to be non-null here; it is stored and, when
                    // true, the topic subscription is made.
                    PreferenceHelper.set(prefs, "NOTIFICATIONS_ENABLED", user.appNotifications)
                    if (user.appNotifications!!) {
                        subscribeForNotifications()
                    }
                }
            } else {
                // With no logged user the device is always subscribed.
                subscribeForNotifications()
            }
        }

        // Navigates to the login destination and finishes this activity, so Back does not return
        // here.
        this.viewModel.goToLogin.observe(this) {
            if (it) {
                navController.navigate(R.id.activityPreMain)
                finish()
            }
        }

        this.viewModel.goToAvatarActivity.observe(this) {
            if (it) {
                startActivity(Intent(this, ActivitiyAvatar::class.java))
            }
        }
    }

    private fun subscribeForNotifications(){

        try {
            // A failure here, for example without Play services, is only logged and does not stop
            // the activity.
            FirebaseMessaging.getInstance().subscribeToTopic("jordan")
        }catch (e: Exception)
        {
            Log.e("ERRRRRRRRRRRRRRRRRRRRRR", "NO play store")
        }
    }

    //Tab layout
    private fun manageNavigation() {
        // Starts with a transparent indicator so no tab looks selected until the user picks one.
        this.binding.navTabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                this,
                R.color.transparent
            )
        )

        this.binding.navTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return

                }

                // The tab's text is the key looked up in Constants.rubrikeToPaths by
                // navigateToRubrika and also the screen name sent to analytics.
                var tabName = tab.view.tab!!.text as String
                controlTabVisibility(true)
                navigateToRubrika(tabName)
                logAnalyticsHOC(mFirebaseAnalytics, tabName)
                latestScreenLog = tabName
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                if (this@ActivityMain.isFirsTime) {
                    controlTabVisibility(true)
                    this@ActivityMain.isFirsTime = false
                } else {
                    // After the first reselect, tapping the current tab again reloads the last
                    // section if there is one.
                    if (latestRubrika.length > 0) {
                        navigateToRubrika(latestRubrika)
                    }

                }

            }

        })

        // Every item except settings opens a page and records its screen name; settings only opens
        // the drawer at the END edge.
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.action_homepage -> {
                    openPageFromBottomNavigation("https://portal.example/mobile-app")
                    logAnalyticsHOC(mFirebaseAnalytics, "Početna")
                    latestScreenLog = "Početna"

                }
                R.id.action_news -> {
                    openPageFromBottomNavigation("https://portal.example/mobile-app/najnovije")
                    logAnalyticsHOC(mFirebaseAnalytics, "/najnovije")
                    latestScreenLog = "/najnovije"
                }
                R.id.action_settings -> {
                    binding.drawerLayout.openDrawer(Gravity.END)
                }
                R.id.action_search -> {
                    openPageFromBottomNavigation("https://portal.example/mobile-app/pretraga")
                    logAnalyticsHOC(mFirebaseAnalytics, "/pretraga")
                    latestScreenLog = "/pretraga"
                }
            }

            // Returning true marks the tapped item as selected in the bar.
            true
        }

    }

    private fun openPageFromBottomNavigation(pageURL: String) {
        val navigatorFragment: FragmentPocetna? = getFragmentInstance()
        navigatorFragment?.goTo(pageURL)
        // Hides the tab indicator because these pages are not tab sections.
        this.controlTabVisibility(false)
        this.requestNewInterstitial()
    }

    private fun requestNewInterstitial() {
        // The early return keeps repeated navigations from stacking load requests while an ad is
        // loaded or still loading.
        if (mPublisherInterstitialAd == null || mPublisherInterstitialAd!!.isLoaded || mPublisherInterstitialAd!!.isLoading) {
            return
        }

        // The request is built once and reused for later loads
        if (adRequest == null) {
            adRequest = PublisherAdRequest.Builder().build()
        }
        mPublisherInterstitialAd!!.loadAd(adRequest)
    }

    private fun resetTabLayout() {
        // Hides the last tab and selects it, so that any visible tab the user taps fires
        // onTabSelected rather than onTabReselected.
        val latestIndex = binding.navTabLayout.tabCount - 1
        (binding.navTabLayout.getTabAt(latestIndex)?.view as LinearLayout).visibility = View.GONE
        binding.navTabLayout.selectTab(binding.navTabLayout.getTabAt(latestIndex))

    }


    /**
     * Selects the first tab whose lowercased text contains the lowercased argument; for example
     * "sport" matches a tab titled "Sport". Selecting it fires onTabSelected, which navigates.
     * With no match nothing changes.
     */
    fun selectViewProgramatically(rubrika: String) {

        val latestIndex = binding.navTabLayout.tabCount - 1

        if (latestIndex >= 0) {
            var i = 0
            while (true) {
                if (binding.navTabLayout.getTabAt(i)!!.text.toString().lowercase()
                        .contains(rubrika.lowercase())
                ) {
                    binding.navTabLayout.selectTab(binding.navTabLayout.getTabAt(i))
                    var screenToLog = binding.navTabLayout.getTabAt(i)!!.text

                    logAnalyticsHOC(mFirebaseAnalytics, "$screenToLog")
                    latestScreenLog = "$screenToLog"

                    break
                }
                // Stops after the last index has been checked, so the loop covers each tab once.
                if (i == latestIndex) {
                    break
                }
                i++
            }
        }
    }

    fun logAnalyticsHOC(mFirebaseAnalytics: FirebaseAnalytics?, name: String) {
        try {
            // Posts the log two seconds later on the current thread's looper; the name is captured
            // now, and any exception from posting is ignored.
            Handler().postDelayed(Runnable {
                logAnalyticScreen(mFirebaseAnalytics, name)
            }, 2000)
        } catch (e: Exception) {

        }

    }

    /**
     * Changes only the indicator colour; the tabs themselves stay visible either way.
     */
    fun controlTabVisibility(shouldShow: Boolean) {

        if (shouldShow) {
            this.binding.navTabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    this,
                    R.color.yellow_default
                )
            )
        } else {
            this.binding.navTabLayout.setSelectedTabIndicatorColor(
                ContextCompat.getColor(
                    this,
                    R.color.transparent
                )
            )

        }
    }

    /**
     * Expects the first fragment to be the NavHostFragment and its first child to be
     * FragmentPocetna; returns null only when the activity has no fragments yet.
     */
    private fun getFragmentInstance(): FragmentPocetna? {
        if (supportFragmentManager.fragments.size > 0) {
            val activityHost: NavHostFragment = supportFragmentManager.fragments[0] as NavHostFragment
            return activityHost.childFragmentManager.fragments[0] as FragmentPocetna
        }
        return null

    }

    fun navigateToRubrika(rubrika: String) {
        latestRubrika = rubrika
        val rubrikaPath = Constants.rubrikeToPaths.get(rubrika)
        val navigatorFragment: FragmentPocetna? = getFragmentInstance()
        // The page URL is the base URL followed by the mapped path; for example a path "/x" yields
        // the base plus "/x".
        navigatorFragment?.goTo("https://portal.example/mobile-app" + rubrikaPath)
        this.requestNewInterstitial()

    }

    /**
     * Logs the name with the same delay and stores it so onResume sends it again.
     */
    fun logExternal(name: String) {
        logAnalyticsHOC(mFirebaseAnalytics, name)
        latestScreenLog = name
    }

    fun handleStaticSideMenu(txt: String) {
        // Any text other than "Početna" selects the news item; setting selectedItemId fires the
        // bottom-navigation listener, which opens the page and logs it.
        this.binding.bottomNav.selectedItemId = if (txt == "Početna") R.id.action_homepage else R.id.action_news
    }

    fun handleGradovi(grad: String) {
        val gradlink = Constants.getGradUrl(grad)
        // A city with no URL in Constants does nothing; otherwise the link opens through an
        // external ACTION_VIEW intent.
        gradlink?.let {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(gradlink))
            startActivity(intent)
        }
    }

    fun handlePodrubrikaFromSlideMenu(imePodrubrike: String, rubrikaPath: String?) {

        val podrubrikaPath = Constants.getPodrubrikaPath(imePodrubrike)
        val navigatorFragment: FragmentPocetna? = getFragmentInstance()
        navigatorFragment?.let {
            // Logs and opens only when the portal fragment exists; the screen name is the combined
            // section and subsection path.
            logExternal(rubrikaPath + podrubrikaPath)
            navigatorFragment.goTo("https://portal.example/mobile-app" + rubrikaPath + podrubrikaPath)
        }

    }

    private fun setupSlideMenu() {
        this.expandableListView = binding.expandedList
        this.expandableListDetail = ExpandableListData.getData()
        this.expandableListAdapter = MenuExpandableListAdapte(this, ArrayList(this.expandableListDetail.keys), this.expandableListDetail)
        this.expandableListView.setAdapter(this.expandableListAdapter)

        this.expandableListView.setOnGroupClickListener { parent, v, groupPosition, id ->
            val value = (v as AppCompatTextView).text.toString()
            // These two groups map onto bottom-navigation items; every other group title is
            // matched against the tab titles.
            if (value == "Početna" || value == "Multimedije") {
                this.handleStaticSideMenu(value)
            } else {
                this.selectViewProgramatically(v.text.toString())
            }
            // Returning false lets the list view expand or collapse the group as usual.
            false
        }

        this.expandableListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            val value = (v as AppCompatTextView).text.toString()

            // The cities group opens external links; any other group's position is turned into its
            // section path by Constants.
            when (groupPosition) {
                Constants.GROUP_POSITION_GRADOVI -> this.handleGradovi(value)
                else -> this.handlePodrubrikaFromSlideMenu(value, Constants.getRubrikaPathFromSlideMenuPosition(groupPosition))
            }
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            false
        }
    }
}

/*
 * Runs the app's main screen: a tabbed ViewPager of pages, a left drawer whose expandable list
 * also picks pages and sub-items, a bottom banner ad that is rebuilt whenever the page or sub-item
 * changes, and an interstitial ad that is shown as soon as it loads. onCreate builds the views in
 * a fixed order, forwards an incoming link or wrapped MyFinalClass extra, and runs the first-run
 * check. Pages and this activity exchange EventBus MessageEvent strings between onStart and
 * onStop, and share static fields on Utils. While the activity is resumed, a repeating runnable
 * polls Utils.last_fragment_id and sends screen-view hits through the analytics Tracker.
 */
package app.lannonix;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnChildClickListener;
import android.widget.ExpandableListView.OnGroupClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.Bus.MessageEvent;
import app.MyUtils.SettingsFragment;
import app.Network.Anketa.SimpleAnketa;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private ViewPager viewPager;
    TabLayout tabLayout;
    private ViewPagerAdapter viewPagerAdapter;
    Tracker mTracker;

    private Handler handler;
    private DrawerLayout drawerLayout;
    PublisherAdView mPublisherAdView;
    PublisherAdRequest adRequest;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    /**
     * Page index last chosen, either by a page selection or by a drawer group click; a group click
     * that matches it posts a refresh message instead of only switching pages.
     */
    private int last_selcected_rubrike_position = 0;
    /**
     * Overwritten on every onPageScrolled call, so during a swipe it follows the pager's current
     * leftmost page; onChildClick compares it with the clicked group to decide whether to request
     * sub-category data at once.
     */
    private int last_selcected_position = 0;
    private CoordinatorLayout mainCoordinatorLayout;
    SharedPreferences prefs;

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with unregister in onStop, so recieveme_message only receives events while the
        // activity is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Only replaces the stored intent; the link and extra handling in onCreate reads
        // getIntent(), so a new intent is acted on only if the activity is created again.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void recieveme_message(MessageEvent event) {
        // Any message containing "analytics" becomes a screen view named by the text after the
        // first '-', e.g. "analytics-Sport" sends "Sport", and "analytics-a-b" sends only "a".
        // Senders must include a '-' after the tag, since the name is read from index 1 of the
        // split.
        if (event.message.contains("analytics")) {

            System.out.println("send analytics - " + event.message);
            if (mTracker != null) {
                mTracker.setScreenName(event.message.split("-")[1]);
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());
            }

        }
    }

    @Override
    public void onActivityReenter(int resultCode, Intent data) {
        // Hands the returned data intent to onNewIntent, so it too only replaces getIntent().
        onNewIntent(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        try {
            // Every exception in this block, from unwrapping the extra or from the link request,
            // is caught and ignored, so a malformed intent never stops the rest of onCreate.
            myFinalClass = Parcels.unwrap(getIntent().getParcelableExtra("MyFinalClassObject"));

            Uri uri = getIntent().getData();

            // A link is handled only when it contains the site string, is longer than 30
            // characters and link_loading is 0; link_loading is set to 1 here and goes back to 0
            // after 400 ms.
            if (uri != null && uri.toString().contains("https://web.example") && link_loading == 0 && uri.toString().length() > 30)
            {
                link_loading = 1;
                ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Učitavanje...");
                Utils.network_request(uri.toString().substring(19), this, progressDialog);
                // The handler field is created later in onCreate, so a handler of its own clears
                // the latch.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        link_loading = 0;
                    }
                }, 400);
            }
        } catch (Exception e) {

        }


        prefs = PreferenceManager
                .getDefaultSharedPreferences(this);


        // "glidee" counts launches: while it is 6 or less each onCreate adds one, so starting from
        // 0 the first seven launches raise it to 7; from the eighth launch on, every onCreate
        // clears Glide's disk cache on a background thread and the counter stops growing.
        if (prefs.getInt("glidee", 0) > 6) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Glide.get(MainActivity.this).clearDiskCache();
                }
            }).start();


        } else {
            prefs.edit().putInt("glidee", prefs.getInt("glidee", 0) + 1).apply();

        }


        // Article is started before setContentView, so the main screen is still built behind it
        // and is there when the user comes back.
        if (myFinalClass != null) {
            Intent intent = new Intent(this, Article.class);
            intent.putExtra("MyFinalClassObject", Parcels.wrap(myFinalClass));
            startActivity(intent);
        }


        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mainCoordinatorLayout = (CoordinatorLayout) findViewById(R.id.mainCoordinatorLayout);
        // Must follow the mainCoordinatorLayout lookup, because the banner is added to that
        // layout; type -1 selects the unit used for page 1, the starting page.
        create_leaderboard_bottom(-1);

        setSupportActionBar(toolbar);

        mPublisherInterstitialAd = new PublisherInterstitialAd(this);
        mPublisherInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        // onAdLoaded shows the interstitial immediately and sets is_big_ad_shown, which lets
        // onResume skip one reload when the activity resumes after the ad.
        mPublisherInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mPublisherInterstitialAd.show();
                is_big_ad_shown = true;

            }
        });

        // adRequest was already built by create_leaderboard_bottom above, so the interstitial
        // reuses that request object.
        requestNewInterstitial();

        anketa = (ImageView) findViewById(R.id.anketa);
        if (should_show_anketa)
            anketa.setVisibility(View.VISIBLE);


        // Topic subscription, tracker setup and token logging share one try, so a failure in one
        // skips the rest and only prints the message; if getDefaultTracker fails, mTracker stays
        // null, which the analytics code checks before use.
        try {
            FirebaseMessaging.getInstance().subscribeToTopic("test");
            mTracker = ((MyApplication) this.getApplication()).getDefaultTracker();
            mTracker.enableAdvertisingIdCollection(true);
            System.out.println("kejjj" + FirebaseInstanceId.getInstance().getToken());

        } catch (Exception e) {
            System.out.println("KEYY-err" + e.getMessage());
        }


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        Utils.screen_height = dm.heightPixels;

        // Pixels divided by dots per inch give inches, and the diagonal is the square root of the
        // summed squares; e.g. 720 by 1280 pixels at 320 dpi gives 2.25 by 4.0 inches and about
        // 4.59 inches, so fonts stay as they are, while any diagonal below 4.2 sets two text views
        // to 14sp.
        double wi = dm.widthPixels / dm.xdpi;
        double hi = dm.heightPixels / dm.ydpi;
        double x = Math.pow(wi, 2);
        double y = Math.pow(hi, 2);
        double screenInches = Math.sqrt(x + y);
        if (screenInches < 4.2) // resize on mali ekrani
        {

            ((TextView) findViewById(R.id.reporter)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            ((TextView) findViewById(R.id.live_feed_textview)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        }


        // This handler carries the delayed banner swap, the drawer re-enable runnables and the
        // analytics poll posted in onResume, so it must exist before onResume runs.
        handler = new Handler();

        button = (FloatingActionButton) findViewById(R.id.fab);


        getSupportActionBar().setDisplayShowTitleEnabled(false);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts "sc" followed by the current page index, e.g. "sc3" on page 3.
                EventBus.getDefault().post(new MessageEvent("sc" + viewPager.getCurrentItem()));

            }
        });


        ViewTreeObserver vto = button.getViewTreeObserver();
        // The listener removes itself on the first layout pass, so the shift is applied once; it
        // needs layout to have run, since getHeight is 0 before that, and then raises the button
        // by half its height, e.g. 28 px for a 56 px button.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                button.setY(button.getY() - button.getHeight() / 2);
            }
        });


        viewPager = findViewById(R.id.viewPager);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), getApplicationContext());
        viewPager.setAdapter(viewPagerAdapter);
        // One offscreen page on each side stays alive; the pager opens on item 1, the home page
        // that bac_to_home returns to, while tab 0 gets the search icon.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(1);
        tabLayout = (TabLayout) findViewById(R.id.tablayotmain);
        tabLayout.setupWithViewPager(viewPager);
        try {
            // getTabAt can return null; the catch keeps a missing tab from stopping onCreate.
            tabLayout.getTabAt(0).setIcon(R.drawable.search);
        } catch (Exception e) {
            // couldn't add icon
        }


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Any pager movement also resets Utils.global_which_data to "najnovije", clearing
                // a sub-category choice made in the drawer.
                last_selcected_position = position;
                Utils.global_which_data = "najnovije";

            }

            @Override
            public void onPageSelected(final int position) {


                // Expanding the group with the page's index makes the expand listener collapse the
                // previous group, so the drawer follows the pager; this relies on group positions
                // matching page indices.
                expandableListView.expandGroup(position);

                Utils.last_fragment_id = position;

                last_selcected_rubrike_position = position;

                // this is the place, where we are changing dynamically the banner

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        if (mPublisherAdView != null) {
                            mainCoordinatorLayout.removeView(mPublisherAdView);

                            mPublisherAdView.destroy();
                        }
                        if (position == 1) {
                            create_leaderboard_bottom(-1);

                        } else {
                            create_leaderboard_bottom(0);
                        }
                        EventBus.getDefault().post(new MessageEvent("makeit-" + position));
                    }
                }, 500);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Stores the pager scroll state in Utils.state.
                Utils.state = state;


            }
        });


        drawerLayout =
                (DrawerLayout) findViewById(R.id.drawerLayoutt); //get the resource of our drawerLayout

        // Must run before the expand listener below and before any page selection, since it
        // assigns expandableListView, which both use.
        set_list_view_listener();


        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        drawerLayout.addDrawerListener(drawerToggle);

        drawerToggle.syncState();

        expandableListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                // Keeps at most one group expanded; lastExpandedPosition starts at -1, so the
                // first expansion collapses nothing.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expandableListView.collapseGroup(lastExpandedPosition);
                }
                lastExpandedPosition = groupPosition;
            }
        });


        checkFirstRun();


    }

    /**
     * Builds a new bottom-centre banner that starts INVISIBLE, so ad_action decides when it
     * appears. Type -1, 0 and 1 pick the unit id resource; any other value reuses the previous
     * ad_unit_id. This only replaces the mPublisherAdView reference, so callers remove and destroy
     * the old banner first, as onPageSelected and onChildClick do. It also replaces the shared
     * adRequest that requestNewInterstitial reuses.
     */
    private void create_leaderboard_bottom(int type) {
        final PublisherAdView banner = new PublisherAdView(this);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        banner.setLayoutParams(layoutParams);
        banner.setVisibility(View.INVISIBLE);
        banner.setAdSizes(AdSize.BANNER);
        if (type == -1)
            ad_unit_id = getResources().getString(R.string.Leaderboard2Naslovna);
        else if (type == 0)
            ad_unit_id = getResources().getString(R.string.Leaderboard2Rubrika);
        else if (type == 1) {
            ad_unit_id = getResources().getString(R.string.Leaderboard1PodRubrika);
        }

        banner.setAdUnitId(ad_unit_id);


        mainCoordinatorLayout.addView(banner);
        mPublisherAdView = banner;
        adRequest = new PublisherAdRequest.Builder().build();
        banner.loadAd(adRequest);

        // The listener only prints the error code on a failed load.
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                System.out.println("fejllllllllllll" + errorCode);
            }
        });

    }

    /**
     * Holds the unwrapped intent extra; when it is not null, onCreate opens Article with it.
     */
    MyFinalClass myFinalClass;


    /**
     * Tip 0 sends the page name from Utils.fragments[current_fragment], tip 1 sends
     * Utils.selected_sub_category, and either is sent only when current_fragment is 1 through 10
     * and mTracker is set. Whenever the outer check passes, the tip is stored in
     * last_send_analytic so onResume can repeat the same kind of hit.
     */
    private void send_analytics(byte tip) {

        if (current_fragment != 0 && current_fragment != 12) {


            last_send_analytic = tip;

            if (tip == 0) {
                System.out.println("sendd analyticsss RUBRIKA" + Utils.fragments[current_fragment]);
                if (mTracker != null) {
                    if (current_fragment > 0 && current_fragment <= 10) {
                        mTracker.setScreenName(Utils.fragments[current_fragment]);
                        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                    }


                }
            }
            if (tip == 1) {
                System.out.println("sendd analyticsss podrubrika " + Utils.selected_sub_category);


                if (mTracker != null) {
                    if (current_fragment > 0 && current_fragment <= 10) {
                        mTracker.setScreenName(Utils.selected_sub_category);
                        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
                    }

                }

            }
        }


    }

    /**
     * Set to 1 while a link from onCreate is being handled and back to 0 after 400 ms.
     */
    byte link_loading = 0;
    /**
     * Stays -1 until the first poll copies Utils.last_fragment_id.
     */
    int current_fragment = -1;

    /**
     * The first run copies Utils.last_fragment_id and sends a page hit; later runs send one only
     * when that id changed, then the runnable re-posts itself every 888 ms until onPause removes
     * it. E.g. going from page 2 to page 5 sends one hit for 5 within 888 ms, and staying on 5
     * sends no more.
     */
    Runnable check_analytics_screens = new Runnable() {
        @Override
        public void run() {
            // checking for selects on rubress


            if (current_fragment == -1) {
                current_fragment = Utils.last_fragment_id;
                send_analytics((byte) 0);
            } else {
                if (current_fragment != Utils.last_fragment_id) {
                    current_fragment = Utils.last_fragment_id;
                    send_analytics((byte) 0);
                } else {
                    current_fragment = Utils.last_fragment_id;

                }

            }


            handler.postDelayed(this, 888);
        }
    };
    String ad_unit_id = "";
    boolean is_big_ad_shown = false;
    boolean should_show_anketa = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Writes "latest_screen" as 0, so every resume after a pause of this activity repeats the
        // last hit and refetches the anketa; on the first start the default -10 matches neither 0
        // nor 1, so neither happens.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("latest_screen", 0).apply();
        // Stops the poll, so the post in onResume never leaves two copies looping.
        handler.removeCallbacks(check_analytics_screens);

    }


    @Override
    protected void onResume() {
        if (PreferenceManager.getDefaultSharedPreferences(this).getInt("latest_screen", -10) == 1 || PreferenceManager.getDefaultSharedPreferences(this).getInt("latest_screen", -10) == 0) {

            send_analytics(last_send_analytic);

            if (PreferenceManager.getDefaultSharedPreferences(this).getInt("latest_screen", -10) == 0) {

                // Retrofit delivers these callbacks on the main thread; the icon is made visible
                // only when the body exists and its getPitanje_ankete() is not null, and is made
                // INVISIBLE for an empty body, a missing question or a failed call.
                Myapi apiService = ServiceGenerator.createService(Myapi.class);
                apiService.get_simple_anketa("true", "true")
                        .enqueue(new Callback<SimpleAnketa>() {
                            @Override
                            public void onResponse(Call<SimpleAnketa> call, Response<SimpleAnketa> response) {
                                if (response.body() == null)
                                    anketa.setVisibility(View.INVISIBLE);
                                else {
                                    if (response.body().getPitanje_ankete() == null)
                                        anketa.setVisibility(View.INVISIBLE);
                                    else {

                                        should_show_anketa = true;
                                        if (anketa != null)
                                            anketa.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<SimpleAnketa> call, Throwable t) {
                                anketa.setVisibility(View.INVISIBLE);
                                System.out.println("ww " + t.getMessage());
                            }
                        });


            }

        }


        // Skips one reload right after an interstitial was shown, then clears the flag below, so
        // the next resume requests a new one.
        if (mPublisherInterstitialAd != null && !is_big_ad_shown) {
            requestNewInterstitial();
        }

        // The first poll runs 1500 ms after resuming, then every 888 ms.
        handler.postDelayed(check_analytics_screens, 1500);

        if (is_big_ad_shown)
        {

            is_big_ad_shown = false;

        }


        super.onResume();
    }


    public Tracker getmTracker() {
        return mTracker;
    }

    public void show_feed(View view) {

        startActivity(new Intent(MainActivity.this, Video.class));
    }

    ExpandableListView expandableListView;
    ExpandableListAdapter expandableListAdapter;
    HashMap<String, List<String>> expandableListDetail;
    private int lastExpandedPosition = -1;
    private ImageView anketa;

    SettingsFragment settingsFragment;
    private FloatingActionButton button;
    String group_title;


    /**
     * Group titles come from the keySet of the HashMap returned by ExpandableListData.getData(),
     * so group order follows the map's iteration order, and the click handlers treat each group
     * position as a pager index.
     */
    private void set_list_view_listener() {

        expandableListView = (ExpandableListView) findViewById(R.id.expandedList);

        expandableListDetail = ExpandableListData.getData();

        List<String> expandableListTitle = new ArrayList<String>(expandableListDetail.keySet());

        expandableListAdapter = new CustomExpandableListAdapter(this, expandableListTitle, expandableListDetail);

        expandableListView.setAdapter(expandableListAdapter);

        expandableListView.setOnGroupClickListener(new OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {


                // Clicking the group that is already expanded while no sub-category filter is
                // active collapses it and returns false, so ExpandableListView also applies its
                // own click handling.
                if (lastExpandedPosition == groupPosition && Utils.global_which_data.equalsIgnoreCase("najnovije")) {


                    expandableListView.collapseGroup(groupPosition);
                    group_title = ((TextView) v).getText().toString();

                    return false;
                }

                Utils.last_fragment_id = groupPosition;

                group_title = ((TextView) v).getText().toString();

                // Clicking the currently selected group, other than Početna, Kultura or Zujanje,
                // posts "refreshfromlistview-" plus its position and closes the drawer; e.g.
                // clicking group 3 while on 3 posts "refreshfromlistview-3".
                if (last_selcected_rubrike_position == groupPosition &&
                        !group_title.equalsIgnoreCase("Početna") &&
                        !group_title.equalsIgnoreCase("Kultura") &&
                        !group_title.equalsIgnoreCase("Zujanje")) {
                    EventBus.getDefault().post(new MessageEvent("refreshfromlistview-" + groupPosition));
                    drawerLayout.closeDrawer(Gravity.LEFT);

                }

                last_selcected_rubrike_position = groupPosition;


                // Group 12 opens the settings fragment over the whole content view, on the back
                // stack that onBackPressed pops, without changing the page; 12 is also the id
                // send_analytics skips.
                if (groupPosition == 12) {

                    settingsFragment = new SettingsFragment();
                    getFragmentManager().beginTransaction()
                            .replace(android.R.id.content, settingsFragment, "settings")
                            .addToBackStack(null).commit();

                    return true;

                }
                // The list is disabled while the page switches and re-enabled 350 ms later, so
                // taps in that time are ignored.
                expandableListView.setClickable(false);
                expandableListView.setEnabled(false);



                // These three titles clear any sub-category filter before switching.
                if (group_title.equalsIgnoreCase("Početna") || group_title.equalsIgnoreCase("Kultura") || group_title.equalsIgnoreCase("Zujanje"))
                    Utils.global_which_data = "najnovije";

                viewPager.setCurrentItem(groupPosition);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expandableListView.setClickable(true);
                        expandableListView.setEnabled(true);
                    }
                }, 350);

                return true;
            }


        });

        // A child click records the sub-category, sends a tip 1 hit, and swaps the banner to the
        // type 1 unit. When the group equals the page last scrolled to, it sets
        // Utils.global_which_data to the lowercase name and posts "childrenrequest-" plus the
        // group after 250 ms, e.g. "childrenrequest-4"; otherwise only setCurrentItem runs.
        expandableListView.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {


                drawerLayout.closeDrawer(Gravity.LEFT);
                String sub_category = ((TextView) v).getText().toString();
                Utils.selected_sub_category = sub_category;
                v.setBackgroundColor(Color.parseColor("#f7f7f7"));
                send_analytics((byte) 1);

                if (mPublisherAdView != null) {
                    mainCoordinatorLayout.removeView(mPublisherAdView);

                    mPublisherAdView.destroy();
                }

                create_leaderboard_bottom(1);
                parent.invalidate();
                parent.invalidateViews();
                expandableListView.invalidate();


                expandableListView.setClickable(false);
                expandableListView.setEnabled(false);



                if (last_selcected_position == groupPosition) {
                    Utils.global_which_data = sub_category.toLowerCase();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent("childrenrequest-" + groupPosition));
                        }
                    }, 250);

                }

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        expandableListView.setClickable(true);
                        expandableListView.setEnabled(true);
                    }
                }, 350);
                viewPager.setCurrentItem(groupPosition);

                return true;
            }
        });
    }

    /**
     * Loads only when the interstitial is neither loaded nor loading, so requests never overlap,
     * building adRequest if it is still null; otherwise it only prints "rebus".
     */
    private void requestNewInterstitial() {
        if (mPublisherInterstitialAd != null && !mPublisherInterstitialAd.isLoaded() && !mPublisherInterstitialAd.isLoading()) {
            if (adRequest == null)
                adRequest = new PublisherAdRequest.Builder().build();

            mPublisherInterstitialAd.loadAd(adRequest);

        } else {
            System.out.println("rebus");
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    Thread t;


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    public void openclose(View view) {



        if (!drawerLayout.isDrawerOpen(Gravity.LEFT))
            this.drawerLayout.openDrawer(Gravity.LEFT);
        else
            drawerLayout.closeDrawer(Gravity.LEFT);
    }

    /**
     * Back first closes the settings fragment, then the drawer, and otherwise moves the task to
     * the background instead of finishing, so the activity stays alive.
     */
    @Override
    public void onBackPressed() {

        if (settingsFragment != null && settingsFragment.isVisible()) {
            getFragmentManager().popBackStack();


        } else {

            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);

            } else {
                moveTaskToBack(true);

            }

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Ends the whole process right after finishing, which also discards static state kept in
        // Utils.
        Process.killProcess(Process.myPid());
    }

    public void bac_to_home(View view) {
        // Page 1 is the home page the pager opens on.
        viewPager.setCurrentItem(1);
    }

    public void openreporter(View view) {

        startActivity(new Intent(MainActivity.this, Camera.class));


    }

    /**
     * Counts ignored calls in ad_action; it is never reset, so only the first two calls in this
     * instance's lifetime are skipped.
     */
    int ad_action_calls = 0;
    /**
     * Starts at -2, which matches neither tip, so a resume before any hit sends nothing.
     */
    public byte last_send_analytic = -2;

    /**
     * The first two calls are ignored, and current_fragment 0 never changes the banner. After
     * that, ACTION_SHOW_AD_BANNER_BOTTOM shows the banner, and ACTION_HIDE_AD_BANNER_BOTTOM hides it
     * only when ad_loaded is true.
     */
    public void ad_action(int id, boolean ad_loaded) {

        // The visibility change always targets the banner from the latest
        // create_leaderboard_bottom call; GONE also frees the space the banner took at the bottom.
        if (current_fragment == 0) return;
        if (ad_action_calls < 2) {
            ad_action_calls++;

        } else {

            if (id == Utils.ACTION_SHOW_AD_BANNER_BOTTOM) {

                mPublisherAdView.setVisibility(View.VISIBLE);


            } else if (id == Utils.ACTION_HIDE_AD_BANNER_BOTTOM) {
                if (ad_loaded)
                    mPublisherAdView.setVisibility(View.GONE);

            }
        }

    }

    /**
     * Compares VERS_VERZIJA 74 with the stored "version_code": nothing stored or a lower value
     * shows the dialog, e.g. stored 73 shows it and then stores 74. Any mismatch stores 74, so a
     * stored value above 74 is lowered without a dialog.
     */
    private void checkFirstRun() {
        final int VERS_VERZIJA = 74;


        final SharedPreferences pref = getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        int savedVersionCode = pref.getInt("version_code", -1);

        if (VERS_VERZIJA == savedVersionCode) { // already run with this app version
            return;
        }
        if (savedVersionCode == -1) {// this is a first run ever
            createAndShowAlertDialog();
        } else if (VERS_VERZIJA > savedVersionCode) { // if new version is recognized
            createAndShowAlertDialog();
        }

        pref.edit().putInt("version_code", VERS_VERZIJA).apply();


    }

    private void createAndShowAlertDialog() {
        Builder builder = new Builder(this);

        builder.setTitle("Želite li da primate notifikacije?");

        // These preferences are reset before the dialog appears, and "notifikacije" starts as
        // true, so cancelling the dialog without pressing either button leaves notifications on.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("recieved_first_notification", false).apply();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putString("latest_notification_id", "-1").apply();
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("notifikacije", true).apply();


        builder.setPositiveButton("Da", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("notifikacije", true).apply();


                dialog.dismiss();
            }
        });


        builder.setNegativeButton("Ne", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean("notifikacije", false).apply();

            }
        });


        AlertDialog alert = builder.create();
        alert.show();
    }


    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
    }

    public void show_anketa_dialog(View view) {

        startActivity(new Intent(getApplicationContext(), Anketa.class));

    }
}

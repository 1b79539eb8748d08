/*
 * Shows one category's feed as a paged list: the fragment owns the `data` list, and
 * PocetnaGlobalAdapter fills it through its network requests and binds the header with tabs and an
 * ad slot. Views and the adapter are built in onViewCreated. Scroll, swipe-to-refresh and EventBus
 * messages then clear `data`, gate paging through can_make_request, and start requests with the
 * selected tab's text. The EventBus registration runs between onResume and onPause. The Handler
 * `h` is created in setUserVisibleHint, and the delayed tab and refresh work is posted on it. The
 * scroll listener also measures how far the list has scrolled past the in-list ad and asks
 * MainActivity to show or hide its bottom banner.
 */
package app.fragmenti;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.Bus.MessageEvent;
import app.MyUtils.LolAnimator;
import app.lannonix.MainActivity;
import app.lannonix.MyFinalClass;
import app.lannonix.PreCachingLayoutManager;
import app.lannonix.R;
import app.lannonix.Utils;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PocetnaStranicaFragment extends Fragment {
    /**
     * Shared by reference with every adapter built here, so clearing it empties the adapter's
     * rows; each clear is followed by notifyDataSetChanged so the list does not show stale items.
     */
    public List<MyFinalClass> data = new ArrayList<>();
    private PreCachingLayoutManager layoutManager;
    /**
     * Paging gate read by the scroll listener; refresh, network errors, internet changes and the
     * "enable-can_make" and "makeit" events set it back to true.
     */
    public boolean can_make_request = true;
    /**
     * Picks which ad placement the scroll listener favours; it is reset to false whenever a new
     * view is created.
     */
    public boolean ad_loaded = false;
    private RecyclerView recyclerView_bottom;
    private ProgressBar progressBar_bottom;
    private SwipeRefreshLayout refreshLayout;
    private PocetnaGlobalAdapter headerAdapter;
    boolean destroj = false;
    /**
     * Compared with ids parsed from event messages, so a broadcast only affects the fragment it
     * names, and with Utils.last_fragment_id to tell whether this is the active fragment.
     */
    private int fragment_id;
    private String fragment_name;
    private String which_tab;
    /**
     * Ad view taken from the header view holder the first time the holder exposes one; null until
     * then, and null again after a new view is created.
     */
    PublisherAdView instance = null;
    /**
     * Scroll distance at which the in-list ad container has fully scrolled off, computed as its y
     * plus its height; -1 stops the ad view from being captured.
     */
    public float ad_inside_y_position = 0f;
    /**
     * Running sum of vertical scroll deltas, so it goes down again when the user scrolls up.
     */
    int total_scroll_y = 0;
    int pos = 0;
    AlertDialog alertDialog;
    /**
     * Stores the id, title and tab under the keys onCreateView reads; which_tab must not be null
     * because onCreateView lowercases it.
     */
    public static PocetnaStranicaFragment newInstance(int someInt, String someTitle, String which_tab) {
        PocetnaStranicaFragment pocetnaStranicaFragment = new PocetnaStranicaFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("fname", someTitle);
        args.putString("which_tab", which_tab);
        pocetnaStranicaFragment.setArguments(args);
        return pocetnaStranicaFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public List<MyFinalClass> getData() {
        return data;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is only non-null when the fragment was made through newInstance, so other
        // construction fails here.
        fragment_name = getArguments().getString("fname");
        fragment_id = getArguments().getInt("someInt");
        which_tab = getArguments().getString("which_tab").toLowerCase();

        return inflater.inflate(R.layout.fragment, container, false);
    }

    @Override
    public void onDetach() {
        destroj = true;
        // The error dialog belongs to the activity being left; the next error builds one for the
        // new activity.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        super.onDetach();
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Created lazily on the main looper; addTabzor and the "refreshfromlistview" event post
        // onto this handler.
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so events reach the fragment only while it is
        // resumed.
        EventBus.getDefault().register(this);
        // A stopped network request is restarted only by the visible fragment, using the currently
        // selected tab's text; until the tab row is bound the flag stays set for a later resume.
        if (Utils.is_network_request_stopped && getUserVisibleHint() && headerAdapter.getTabTextInstance() != null) {
            System.out.println("reload");
            Utils.is_network_request_stopped = false;
            txt = headerAdapter.getTabTextInstance().getTabAt(headerAdapter.getTabTextInstance().getSelectedTabPosition()).getText().toString().toLowerCase();
            headerAdapter.make_network_request(txt, Utils.DIRECTION_DOWN);
        }
    }

    /**
     * Clears the list and reloads it from Utils.global_which_data in the given direction, building
     * a new adapter first when the current one or its tab row is missing.
     */
    public void make_it(int direction) {
        // If the adapter or its tab row is not available yet, a fresh adapter is built, set on the
        // list and loads the global selection as given; otherwise the global selection is
        // lowercased first.
        if (headerAdapter == null || headerAdapter.getTabTextInstance() == null) {
            headerAdapter = new PocetnaGlobalAdapter(layoutManager, data, getContext(), fragment_name, progressBar_bottom, recyclerView_bottom, this, fragment_id);
            recyclerView_bottom.setAdapter(headerAdapter);
            // A single clear() empties the list, so this loop finishes after one pass.
            while (data.size() > 0) {
                data.clear();
            }
            headerAdapter.notifyDataSetChanged();
            headerAdapter.make_network_request(Utils.global_which_data, direction);
        } else {
            txt = Utils.global_which_data.toLowerCase();
            while (data.size() > 0) {
                data.clear();
            }
            headerAdapter.notifyDataSetChanged();
            headerAdapter.make_network_request(txt, direction);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (headerAdapter != null) {
            // Pending calls are cancelled only when the header view holder exists; otherwise the
            // adapter reference is kept.
            if (headerAdapter.get_Item_instance() != null) {
                headerAdapter.cancel_all_calls();
                headerAdapter.notifyDataSetChanged();
                headerAdapter = null;
            }
        }
        if (h!=null) {
            // Drops the pending list refresh and any addTabzor retry, so neither runs after the
            // fragment is gone.
            h.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        System.out.println("krejt");
        // The fragment object, with `data` and `h`, survives configuration changes, and only the
        // views below are rebuilt around the same list.
        setRetainInstance(true);
        // A retained instance gets a new view after rotation, so the ad view, its loaded state and
        // the scroll sum taken from the old view are dropped.
        instance = null;
        ad_loaded = false;
        total_scroll_y = 0;
        progressBar_bottom = v.findViewById(R.id.progress_bottom);
        // A new layout manager is made for each view, because the old one belongs to the previous
        // RecyclerView.
        layoutManager = new PreCachingLayoutManager(getActivity());
        recyclerView_bottom = v.findViewById(R.id.recycler_view_poslednje_najnovije);

        if (Utils.animations) {
            enable_recycler_animation();
        }
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_bottom.setLayoutManager(layoutManager);
        headerAdapter = new PocetnaGlobalAdapter(layoutManager, data, getContext(), fragment_name, progressBar_bottom, recyclerView_bottom, this, fragment_id);

        recyclerView_bottom.setAdapter(headerAdapter);
        recyclerView_bottom.setHasFixedSize(true);

        recyclerView_bottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                total_scroll_y += dy;
                pos = layoutManager.findLastCompletelyVisibleItemPosition();
                // The paging check runs only while the list can still scroll down, so reaching the
                // very bottom alone does not trigger it.
                if (ViewCompat.canScrollVertically(recyclerView, 1)) {
                    Utils.latest_visible_card_position = layoutManager.findLastCompletelyVisibleItemPosition();
                    // Load the next page once one of the last five cards is fully visible
                    if (can_make_request && (Utils.latest_visible_card_position == data.size() - 5 || Utils.latest_visible_card_position == data.size() - 4 || Utils.latest_visible_card_position == data.size() - 1 || Utils.latest_visible_card_position == data.size() - 2 || Utils.latest_visible_card_position == data.size() - 3)) {
                        if (headerAdapter != null && headerAdapter.getTabTextInstance() != null) {
                            txt = headerAdapter.getTabTextInstance().getTabAt(headerAdapter.getTabTextInstance().getSelectedTabPosition()).getText().toString().toLowerCase();
                            headerAdapter.make_network_request(txt, Utils.DIRECTION_DOWN);
                        }

                    }
                }
                // First bind of the header's ad view: it is captured, and the bottom banner is
                // shown with the current ad_loaded state.
                if (instance == null && !(ad_inside_y_position == -1f) && (PocetnaGlobalAdapter.VHHeader) headerAdapter.get_Item_instance() != null && ((PocetnaGlobalAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdView() != null) {
                    instance = ((PocetnaGlobalAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdView();
                    ((MainActivity) getContext()).ad_action(Utils.ACTION_SHOW_AD_BANNER_BOTTOM, ad_loaded);
                } else {
                    if (instance == null) {
                        System.out.println("asdasd");
                        return;
                    }

                    // The ad container's position is re-measured only while another fragment is
                    // recorded as the last active one; a failed measurement keeps the old value.
                    if (Utils.last_fragment_id != fragment_id) {

                        try {
                            ad_inside_y_position = ((PocetnaGlobalAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdViewContainer().getY() + ((PocetnaGlobalAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdViewContainer().getHeight();
                        } catch (Exception e) {
                            System.out.println("" + e.getMessage());
                        }

                    }

                    // Once the in-list ad has been scrolled past, switch to the other ad placement
                    if (total_scroll_y > ad_inside_y_position) {
                        ((MainActivity) getContext()).ad_action(Utils.ACTION_SHOW_AD_BANNER_BOTTOM, ad_loaded);
                    } else {
                        if (ad_loaded) {
                            ((MainActivity) getContext()).ad_action(Utils.ACTION_HIDE_AD_BANNER_BOTTOM, ad_loaded);
                            instance.setVisibility(View.VISIBLE);
                        } else {
                            ((MainActivity) getContext()).ad_action(Utils.ACTION_SHOW_AD_BANNER_BOTTOM, ad_loaded);
                            instance.setVisibility(View.INVISIBLE);
                        }
                    }
                }

            }
        });
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeContainer);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once; loading progress is not tied to it.
                refreshLayout.setRefreshing(false);
                if (headerAdapter.getTabTextInstance() != null) {
                    // Paging is re-enabled so the refresh request is not held back, and the
                    // request loads upward for the selected tab.
                    can_make_request = true;
                    txt = headerAdapter.getTabTextInstance().getTabAt(headerAdapter.getTabTextInstance().getSelectedTabPosition()).getText().toString().toLowerCase();
                    headerAdapter.make_network_request(txt, Utils.DIRECTION_UP);
                }
            }
        });
        refreshLayout.setNestedScrollingEnabled(false);
        recyclerView_bottom.setHasFixedSize(true);
    }

    /**
     * Adds fade-in timing of 300 ms with linear easing for inserted rows; it is also called when
     * the "enable_animation" event arrives.
     */
    private void enable_recycler_animation() {
        LolAnimator animator = new LolAnimator();
        animator.setInterpolator(new LinearInterpolator());
        animator.setAddDuration(300);
        recyclerView_bottom.setItemAnimator(animator);
    }

    private String txt;

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }

    public void scroll_to_the_top(){
        recyclerView_bottom.smoothScrollToPosition(0);
    }
    String msg;
    @Subscribe
    public void handleSomethingElse(MessageEvent event) {
        msg = event.message;

        if (msg.contains("sc")) {
            // All non-digits are stripped, so "sc3" gives id 3; a message with no digits makes
            // parseInt throw.
            String num = msg.replaceAll("[\\D]", "");
            int ID = Integer.parseInt(num);
            if (fragment_id == ID) {
                recyclerView_bottom.smoothScrollToPosition(0);
            }
        } else if (msg.contains("enable-can_make")) {
            // This fragment becomes the last active one only when it already holds items.
            if (data != null && data.size() > 0) {
                Utils.last_fragment_id = fragment_id;
            }
            can_make_request = true;
        } else if (msg.contains("addtab")) {
            String num = msg.replaceAll("[\\D]", "");
            int ID = Integer.parseInt(num);
            // "Početna" and unknown names ignore the event; the other listed categories reset
            // their tabs when the id matches, passing the text after the first hyphen.
            switch (fragment_name) {
                case "Početna": {
                }
                break;
                case "Infos": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;
                case "Svijet": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;
                case "Sport": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;
                case "Zabava": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;
                case "Životni stil": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;
                case "FOStav": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;
                case "Tehnologija": {
                    if (ID == fragment_id) {
                        addTabzor(msg.split("-")[1]);
                    }
                }
                break;

                default: {
                    try {
                        System.out.println("");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (msg.contains("refreshfromlistview")) {
            // "refreshfromlistview-4" gives id 4, and the matching fragment resets to the first
            // tab 800 ms later.
            int Id = Integer.parseInt(msg.split("-")[1]);
            if (Id == fragment_id) {
                h.postDelayed(RefreshFromListView, 800);
            }
        } else if (msg.contains("enable_animation")) {
            enable_recycler_animation();
        } else if (msg.contains("neterror")) {
            int id = Integer.parseInt(msg.split("-")[1]);
            if (id == fragment_id) {
                can_make_request = true;
                // The dialog appears only for the active, visible fragment while its activity is
                // not finishing.
                if (fragment_id == Utils.last_fragment_id) {
                    if (!getActivity().isFinishing() && getUserVisibleHint()) {
                        // The dialog is built once and then reused. A later error dismisses it if
                        // it is showing. Otherwise it is shown again only when more than 200 units
                        // of 10 ms, that is 2 seconds, have passed since Cancel set lock_date.
                        if (alertDialog == null) {
                            alertDialog = new AlertDialog.Builder(getActivity())
                                    .setTitle("Greška pri učitavanju")
                                    .setMessage("Provjerite internet vezu i pokušajte ponovo")
                                    .setPositiveButton("Probaj ponovo", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (headerAdapter == null) {
                                                can_make_request = true;
                                            } else {
                                                headerAdapter.kill_call_instance();
                                                try {
                                                    // The tab name is cut from the `msg` field as it is
                                                    // when the button is pressed, between the first
                                                    // comma and the first hyphen, for example
                                                    // "neterror,sport-2" gives "sport"; on failure
                                                    // "najnovije" is used.
                                                    headerAdapter.clear_data(msg.substring(msg.indexOf(',') + 1, msg.indexOf('-')));
                                                } catch (Exception e) {
                                                    headerAdapter.clear_data("najnovije");
                                                }
                                                ((PocetnaGlobalAdapter.VHHeader) headerAdapter.get_Item_instance()).make_slider_request();
                                                progressBar_bottom.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    })
                                    .setNegativeButton("Otkaži", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            if (headerAdapter == null) {
                                                can_make_request = true;
                                            } else {
                                                headerAdapter.kill_call_instance();
                                                // Recorded in 10 ms units; the 2-second reshow check
                                                // for this dialog compares against it.
                                                Utils.lock_date = System.currentTimeMillis() / 10;
                                            }
                                        }
                                    })
                                    .setIcon(R.mipmap.warningsign).create();
                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }
                            // The dialog can only be closed with one of its buttons.
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();
                        } else {
                            System.out.println("" + alertDialog.isShowing());
                            if (alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            } else {
                                if (System.currentTimeMillis() / 10 - Utils.lock_date > 200) {
                                    alertDialog.show();
                                }
                            }
                        }
                    }
                }
            }

        } else if (msg.contains("makeit")) {
            System.out.println("makeit   " + msg + " " + Utils.last_fragment_id + " " + fragment_id);
            // "makeit-3" leaves "3"; only the active fragment with that id reloads upward and
            // returns to its first tab.
            msg = msg.split("-")[1];
            if (fragment_id == Integer.parseInt(msg)) {
                if (Utils.last_fragment_id == fragment_id) {
                    can_make_request = true;
                    make_it(Utils.DIRECTION_UP);
                    // A header that is not bound yet starts on the first tab by itself.
                    if (headerAdapter.getTabTextInstance() != null) {
                        headerAdapter.getTabTextInstance().getTabAt(0).select();
                    }
                }
            }
        } else if (msg.contains("izgled_pref")) {
            // A new adapter over the same list makes every row bind again under the changed
            // appearance setting.
            if (headerAdapter != null) {
                headerAdapter = null;
                recyclerView_bottom.setAdapter(null);
                headerAdapter = new PocetnaGlobalAdapter(layoutManager, data, getContext(), fragment_name, progressBar_bottom, recyclerView_bottom, this, fragment_id);
                recyclerView_bottom.setAdapter(headerAdapter);
            }
        } else if (msg.contains("internet")) {
            if (fragment_id == Utils.last_fragment_id) {
                // Only the exact messages "internet-off" and "internet-on" cancel the in-flight
                // call, re-enable paging and hide the bottom progress bar.
                if (msg.equalsIgnoreCase("internet-off") || msg.equalsIgnoreCase("internet-on")) {
                    if (headerAdapter != null) {
                        if (headerAdapter.getCall() != null) {
                            headerAdapter.getCall().cancel();
                            headerAdapter.setCall(null);
                            can_make_request = true;
                            progressBar_bottom.setVisibility(View.GONE);
                        }
                    }
                    System.out.println("mrssssssssssssssssssssssss");
                }
            }
        } else {
            System.out.println("");
        }
    }

    /**
     * Retries every 100 ms until the header's tab row is bound, then clears the list, selects the
     * first tab and scrolls to the top. The retries stop when onDestroy clears the handler's
     * callbacks. `msg` is only passed on to the next retry.
     */
    public void addTabzor(final String msg) {
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (headerAdapter.getTabTextInstance() != null) {
                    while (data.size() > 0) {
                        data.clear();
                    }
                    headerAdapter.notifyDataSetChanged();
                    headerAdapter.getTabTextInstance().getTabAt(0).select();
                    scroll_to_the_top();
                } else {
                    addTabzor(msg);
                }
            }
        }, 100);

    }

    private Handler h;
    /**
     * Resets both this fragment's tab and the global selection to "najnovije", selects the first
     * tab if the header is bound, then clears the list and reloads it downward.
     */
    Runnable RefreshFromListView = new Runnable() {
        @Override
        public void run() {
            which_tab = "najnovije";
            Utils.global_which_data = "najnovije";
            if (headerAdapter.getTabTextInstance() != null) {
                headerAdapter.getTabTextInstance().getTabAt(0).select();
            }
            while (data.size() > 0) {
                data.clear();
            }
            headerAdapter.notifyDataSetChanged();
            headerAdapter.make_network_request(which_tab.toLowerCase(), Utils.DIRECTION_DOWN);
        }
    };

}

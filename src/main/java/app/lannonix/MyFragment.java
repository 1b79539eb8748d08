/*
 * A retained page of a tabbed feed that reads its id, name and tab from its arguments and shows a
 * RecyclerView whose HeaderAdapter sits over the shared data list. All loading goes through the
 * adapter's make_network_request. Scrolling near the end asks for more items, and pull-to-refresh
 * asks for newer ones. EventBus messages, received only between onResume and onPause, trigger
 * scroll-to-top, tab changes, reloads, adapter rebuilds and a network-error dialog. Most messages
 * carry an id matched against fragment_id, and several also need Utils.last_fragment_id to match,
 * so one page reacts. Scroll offset also decides whether the activity shows the bottom banner.
 */
package app.lannonix;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.Bus.MessageEvent;
import app.MyUtils.LolAnimator;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends Fragment{

    private RecyclerView recyclerView_bottom;
    private SwipeRefreshLayout refreshLayout;
    private PreCachingLayoutManager layoutManager;
    private HeaderAdapter headerAdapter;
    /**
     * The list every adapter here is built on. Each reset clears it in place, so the adapter keeps
     * the same reference.
     */
    public List<MyFinalClass> data = new ArrayList<>();
    private int fragment_id;
    private String fragment_name;
    private String which_tab;
    /**
     * The scroll listener only loads more while this is true. Refresh, the "enable-can_make" and
     * "neterror" messages, "internet" handling and the dialog buttons set it back to true.
     */
    public boolean can_make_request = true;
    /**
     * Passed to the activity's ad_action and used to pick between hiding the bottom banner and
     * hiding the in-list ad. It is reset to false for each new view.
     */
    public boolean ad_loaded = false;
    boolean destroj = false;

    PublisherAdView instance = null;
    /**
     * Bottom edge (y plus height) of the ad container inside the header, compared with
     * total_scroll_y. A value of -1 keeps the scroll listener from taking the ad view.
     */
    public float ad_inside_y_position =0;
    /**
     * Sum of every dy since the view was created, used as the list's vertical scroll offset.
     */
    int total_scroll_y=0;
    private TextView tabText;
    private ProgressBar progressBar_bottom;
    AlertDialog alertDialog;




    /**
     * Stores the id, name and tab under "someInt", "fname" and "which_tab", the keys onCreateView
     * reads back. which_tab must not be null, since onCreateView lowercases it.
     */
    public static MyFragment newInstance(int someInt, String fname, String which_tab) {
        MyFragment mFragment = new MyFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("someInt", someInt);
        mBundle.putString("fname", fname);
        mBundle.putString("which_tab", which_tab);
        mFragment.setArguments(mBundle);
        return mFragment;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments are read here rather than in onCreate, so fragment_name and fragment_id
        // are unset until the first view is built.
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
        // The main-looper handler is made here. The delayed list refresh and addTabzor post
        // through it, and onDestroy clears its queue.
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering here and unregistering in onPause means only a resumed page receives bus
        // messages.
        EventBus.getDefault().register(this);

        // The paused request is resumed only by the page the user sees, and the flag is cleared
        // first so it resumes once. Until the header row is bound the flag stays set for a later
        // resume.
        if (Utils.is_network_request_stopped && getUserVisibleHint() && headerAdapter.getTabTextInstance() != null) {
            System.out.println("reload");
            Utils.is_network_request_stopped = false;
            // The tab key is always the header's visible text, lowercased.
            txt = headerAdapter.getTabTextInstance().getText().toString().toLowerCase();
            headerAdapter.make_network_request(txt, Utils.DIRECTION_DOWN); //send a new request
        }

    }

    /**
     * Clears the list and reloads Utils.global_which_data in the given direction. The "makeit"
     * message passes DIRECTION_UP and "childrenrequest" passes DIRECTION_DOWN.
     */
    public void make_it(int mode) {
        // A new adapter is built and set on the list when none exists or its header is not bound
        // yet. It requests Utils.global_which_data as-is, while the other branch lowercases it.
        if (headerAdapter == null || headerAdapter.getTabTextInstance() == null) {
            headerAdapter = new HeaderAdapter(layoutManager, data, getContext(), fragment_name, progressBar_bottom, recyclerView_bottom, this, fragment_id);
            recyclerView_bottom.setAdapter(headerAdapter);

            while (data.size() > 0) {
                data.clear();
            }

            // The adapter is told about the cleared list before the request, so it binds no
            // positions from the old items.
            headerAdapter.notifyDataSetChanged();
            headerAdapter.make_network_request(Utils.global_which_data, mode);

        } else {

            txt = Utils.global_which_data.toLowerCase();

            while (data.size() > 0) {
                data.clear();
            }
            headerAdapter.notifyDataSetChanged();
            headerAdapter.make_network_request(txt, mode);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending calls are cancelled only when the header holder exists; otherwise the adapter is
        // left as is.
        if (headerAdapter != null) {
            if (((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()) != null) {
                headerAdapter.cancel_all_calls();
                headerAdapter.notifyDataSetChanged();
                headerAdapter = null;
            }
        }

        // Pending delayed refreshes and addTabzor retries are removed so neither can touch the
        // adapter after destroy.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Retaining keeps fields such as data, fragment_id and can_make_request across
        // configuration changes, while the view-bound fields below are rebuilt.
        setRetainInstance(true);

        // A retained instance gets a new view after rotation, so the ad view, its loaded state and
        // the scroll sum taken from the old view are dropped.
        instance = null;
        ad_loaded = false;
        total_scroll_y = 0;

        progressBar_bottom = (ProgressBar) view.findViewById(R.id.progress_bottom);

        layoutManager = new PreCachingLayoutManager(getActivity());

        recyclerView_bottom = (RecyclerView) view.findViewById(R.id.recycler_view_poslednje_najnovije);
        if(Utils.animations)
        enable_recycler_animation();



        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_bottom.setLayoutManager(layoutManager);
        // Each new view gets its own adapter over the retained data list.
        headerAdapter = new HeaderAdapter(layoutManager, data, getContext(), fragment_name, progressBar_bottom, recyclerView_bottom, this, fragment_id);
        recyclerView_bottom.setAdapter(headerAdapter);

        recyclerView_bottom.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // dy is positive when scrolling down, so this grows as the user moves down the
                // list.
                total_scroll_y += dy;

                pos = layoutManager.findLastCompletelyVisibleItemPosition();


                // Loading is checked only while the list can still scroll down, so a scroll event
                // at the very bottom does not request here.
                if (ViewCompat.canScrollVertically(recyclerView, 1)) {

                    Utils.latest_visible_card_position = layoutManager.findLastCompletelyVisibleItemPosition();

                    // one of the last five cards is visible: load more
                    if (can_make_request) {

                        // For 20 items, positions 15 to 19 match, i.e. any of the last five cards
                        // fully visible.
                        if (Utils.latest_visible_card_position == data.size() - 5 ||
                                Utils.latest_visible_card_position == data.size() - 4 ||
                                Utils.latest_visible_card_position == data.size() - 1 ||
                                Utils.latest_visible_card_position == data.size() - 2 ||
                                Utils.latest_visible_card_position == data.size() - 3) {

                            if (headerAdapter != null) {
                                if (headerAdapter.getTabTextInstance() != null) {
                                    txt = headerAdapter.getTabTextInstance().getText().toString().toLowerCase();
                                    headerAdapter.make_network_request(txt,Utils.DIRECTION_DOWN);
                                }
                            }

                        }
                    }

                }

                // On the first scroll after the header holds an ad view, that view is kept and the
                // activity is told to show the bottom banner. Later scrolls take the else-if
                // branch.
                if (instance == null && ad_inside_y_position != -1 && ((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()) != null
                        && ((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdView() != null) {
                    instance = ((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdView();
                    ((MainActivity) getContext()).ad_action(Utils.ACTION_SHOW_AD_BANNER_BOTTOM, ad_loaded);

                } else if (instance != null) {


                    // The ad's bottom edge is recomputed only when Utils.last_fragment_id is
                    // another page. Any exception is printed and the previous value stays.
                    if (Utils.last_fragment_id != fragment_id) {
                        try {
                            ad_inside_y_position = ((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdViewContainer().getY() + ((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()).getmPublisherAdViewContainer().getHeight();
                        } catch ( Exception e) {
                            System.out.println("" +e.getMessage());

                        }
                    }

                    // Example: a container at y 400 with height 250 gives 650. At total_scroll_y
                    // 700 the in-list ad is scrolled past and the bottom banner is shown. At 300
                    // with ad_loaded, the banner is hidden and the in-list ad is visible; without
                    // it, the banner is shown and the in-list ad is invisible.
                    if (total_scroll_y > ad_inside_y_position) {
                        ((MainActivity) getContext()).ad_action(Utils.ACTION_SHOW_AD_BANNER_BOTTOM, ad_loaded);
                    } else if (ad_loaded) {
                        ((MainActivity) getContext()).ad_action(Utils.ACTION_HIDE_AD_BANNER_BOTTOM, ad_loaded);
                        instance.setVisibility(View.VISIBLE);
                    } else {
                        ((MainActivity) getContext()).ad_action(Utils.ACTION_SHOW_AD_BANNER_BOTTOM, ad_loaded);
                        instance.setVisibility(View.INVISIBLE);
                    }
                } else {
                    System.out.println("asdasd");
                }

            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeContainer);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // The swipe spinner is stopped at once rather than waiting for the request.
                refreshLayout.setRefreshing(false);
                if (headerAdapter.getTabTextInstance() != null) {
                    // A refresh re-enables loading and asks for newer items with DIRECTION_UP, but
                    // only once the header text view is bound.
                    can_make_request = true;
                    txt = headerAdapter.getTabTextInstance().getText().toString().toLowerCase();

                    headerAdapter.make_network_request(txt,Utils.DIRECTION_UP);

                }


            }


        });

        refreshLayout.setNestedScrollingEnabled(false);
        recyclerView_bottom.setHasFixedSize(true);

    }

    /**
     * Uses a LolAnimator with a linear interpolator and a 300 ms add duration. It runs from
     * onViewCreated when Utils.animations is set and on the "enable_animation" message.
     */
    private void enable_recycler_animation() {
        LolAnimator itemAnimator = new LolAnimator();
        itemAnimator.setInterpolator(new LinearInterpolator());
        itemAnimator.setAddDuration(300);
        recyclerView_bottom.setItemAnimator(itemAnimator);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

    }

    public void scroll_to_the_top() {
        recyclerView_bottom.smoothScrollToPosition(0);
    }
    String msg;
    // The last network error for this fragment; the dialog's retry reads its tab key.
    String neterror_msg;

    int pos =0;
    private String txt;


    /**
     * Switches this page and Utils.global_which_data to the "najnovije" key, sets the header label
     * to "NAJNOVIJE", clears the list and reloads downward. It is posted 800 ms after a matching
     * "refreshfromlistview" message.
     */
    Runnable RefreshFromListView = new Runnable() {
        @Override
        public void run() {

            which_tab = "najnovije";
            Utils.global_which_data = "najnovije";
            tabText = headerAdapter.getTabTextInstance();
            tabText.setText("NAJNOVIJE");

            while (data.size() > 0) {
                data.clear();
            }

            headerAdapter.notifyDataSetChanged();
            headerAdapter.make_network_request(which_tab.toLowerCase(), Utils.DIRECTION_DOWN);
        }
    };

    @Subscribe
    public void handleSomethingElse(MessageEvent event) {

        // Branches test substrings in a fixed order and the first match wins, so a message
        // containing both "sc" and another key is handled as scroll-to-top.
        msg = event.message;

        {
            if (msg.contains("sc")) {
                // Every non-digit is removed, so "sc12" gives 12. A message with no digits gives
                // an empty string and parseInt throws NumberFormatException.
                int index = Integer.parseInt(msg.replaceAll("[\\D]", ""));

                if (fragment_id == index) {
                    recyclerView_bottom.smoothScrollToPosition(0);
                }

            } else if (msg.contains("enable-can_make")) {

                // A page that already has items becomes Utils.last_fragment_id, the page that
                // later error, reload and internet messages act on.
                if(data!=null&&data.size()>0)
                    Utils.last_fragment_id=fragment_id;

                can_make_request = true;


            } else if (msg.contains("addtab")) {

                // The index is all digits in the message and the label is the text between the
                // first and second '-'. For "addtab2-abc" the index is 2 and the label is "abc".
                int index = Integer.parseInt(msg.replaceAll("[\\D]", ""));

                // Each named page forwards a matching index to addTabzor. "Početna" and any other
                // name change nothing.
                switch (fragment_name) {
                    case "Infos": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;
                    }
                    case "Svijet": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;
                    }
                    case "Sport": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;

                    }
                    case "Zabava": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;
                    }

                    case "Životni stil": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;
                    }

                    case "FOStav": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;
                    }

                    case "Tehnologija": {
                        if (index == fragment_id) {
                            addTabzor(msg.split("-")[1]);
                        }
                        break;
                    }

                    case "Početna":
                        break;

                    default:
                        try {
                            System.out.println("");
                        } catch ( Exception e) {
                            e.printStackTrace();
                        }

                        break;


                }


            } else if (msg.contains("refreshfromlistview")) {
                // The second dash-separated part is the target id, so "refreshfromlistview-3"
                // refreshes page 3 only.
                if (Integer.parseInt(msg.split("-")[1]) == fragment_id) {
                    handler.postDelayed(RefreshFromListView, 800);
                }


            } else if(msg.contains("enable_animation")){
                enable_recycler_animation();
            }else if (msg.contains("neterror")) {
                // Only the page whose id follows the first '-' reacts. The whole message is kept
                // so the retry button can read its tab key later.
                if (Integer.parseInt(msg.split("-")[1]) == fragment_id) {
                    can_make_request=true;
                    neterror_msg = msg;

                    // Only the page recorded as Utils.last_fragment_id shows the dialog.
                    if (fragment_id == Utils.last_fragment_id) {
                        // The dialog is skipped when the activity is finishing or this page is
                        // not the visible one.
                        if (getActivity().isFinishing() || !getUserVisibleHint()) {
                            return;
                        }
                        // The dialog is built once and reused. onDetach drops it so a new activity
                        // gets a new one.
                        if (alertDialog == null) { //if dialog has not been shown already
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle("Greška pri učitavanju").setMessage("Provjerite internet vezu i pokušajte ponovo");
                            alertDialog = builder.setPositiveButton("Probaj ponovo", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (headerAdapter == null) {
                                        can_make_request = true;
                                        return;
                                    }


                                    // Retry stops the current call, clears data for the message's
                                    // tab key, asks the header for its slider request and shows
                                    // the bottom progress bar.
                                    headerAdapter.kill_call_instance();

                                    try {
                                        // For "neterror,sport-3" the key is "sport". If the '-'
                                        // comes before the comma, substring throws and the key
                                        // "najnovije" is used.
                                        headerAdapter.clear_data(neterror_msg.substring(neterror_msg.indexOf(',') + 1, neterror_msg.indexOf('-')));
                                    } catch ( Exception e) {
                                        headerAdapter.clear_data("najnovije");

                                    }


                                    ((HeaderAdapter.VHHeader) headerAdapter.get_Item_instance()).make_slider_request();
                                    progressBar_bottom.setVisibility(View.VISIBLE);
                                }

                            }).setNegativeButton("Otkaži", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (headerAdapter == null) {
                                        can_make_request = true;
                                        return;
                                    }

                                    headerAdapter.kill_call_instance();
                                    // Cancel records the time in hundredths of a second, which the
                                    // reuse branch below compares against.
                                    Utils.lock_date = (System.currentTimeMillis() / 10);
                                }
                            }).setIcon(R.mipmap.warningsign).create();


                            if (alertDialog != null && alertDialog.isShowing()) {
                                alertDialog.dismiss();
                            }

                            // The dialog can only be closed with one of its buttons.
                            alertDialog.setCanceledOnTouchOutside(false);
                            alertDialog.show();


                        } else {
                            // On a repeated error, a showing dialog is dismissed. A hidden one is
                            // shown again only when more than 200 hundredths, i.e. 2 seconds, have
                            // passed since the last cancel.
                            System.out.println("" + alertDialog.isShowing());
                            if (alertDialog.isShowing())
                                alertDialog.dismiss();
                            else if ((System.currentTimeMillis() / 10) - Utils.lock_date > 200) {
                                alertDialog.show();
                            }
                        }


                    }

                }


            } else if (msg.contains("makeit")) {
                // "makeit-3" leaves "3". The reload runs only when that is this page and it is
                // also Utils.last_fragment_id. The header then shows Utils.global_which_data
                // as-is.
                msg = msg.split("-")[1];
                if (fragment_id == Integer.parseInt(msg))
                    if (Utils.last_fragment_id == fragment_id) {
                        make_it(Utils.DIRECTION_UP);
                        if (headerAdapter.getTabTextInstance() != null)
                            headerAdapter.getTabTextInstance().setText(Utils.global_which_data);
                    }
            } else if (msg.contains("childrenrequest")) {
                // Same matching as "makeit", but the list is reloaded with DIRECTION_DOWN.
                msg = msg.split("-")[1];
                if (fragment_id == Integer.parseInt(msg))
                    if (Utils.last_fragment_id == fragment_id) {
                        make_it(Utils.DIRECTION_DOWN);
                        if (headerAdapter.getTabTextInstance() != null)
                            headerAdapter.getTabTextInstance().setText(Utils.global_which_data);
                    }
            } else if (msg.contains("izgled_pref")) {
                // The list is detached from its adapter first, then a new adapter over the same
                // data is attached. This happens only when an adapter already exists.
                if (headerAdapter != null) {
                    headerAdapter = null;
                    recyclerView_bottom.setAdapter(null);
                    headerAdapter = new HeaderAdapter(layoutManager, data, getContext(), fragment_name, progressBar_bottom, recyclerView_bottom, this, fragment_id);
                    recyclerView_bottom.setAdapter(headerAdapter);
                }
            } else if (msg.contains("internet")) {
                {

                    // Only exact "internet-off" or "internet-on" for the current page cancel a
                    // pending call, clear it from the adapter, re-enable loading and hide the
                    // bottom progress.
                    if(fragment_id==Utils.last_fragment_id&&(msg.equalsIgnoreCase("internet-off")||msg.equalsIgnoreCase("internet-on")))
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

            } else {
                System.out.println("");
            }


        }
    }

    /**
     * Null until setUserVisibleHint first runs.
     */
    private Handler handler;

    /**
     * After 100 ms, if the header text view is bound, the list is cleared, the label is set and
     * the list scrolls to the top. Otherwise the method posts itself again every 100 ms until it
     * is bound, and onDestroy removes any retry still queued.
     */
    public void addTabzor(final String text) {


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tabText = headerAdapter.getTabTextInstance();
                if (tabText != null) {
                    while (data.size() > 0) {
                        data.clear();
                    }
                    headerAdapter.notifyDataSetChanged();
                    tabText.setText("" + text);

                    scroll_to_the_top();
                } else {
                    addTabzor(text);
                }

            }
        }, 100);

    }


}

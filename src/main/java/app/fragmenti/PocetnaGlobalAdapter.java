/*
 * Shows a news feed in a RecyclerView: adapter position 0 is one header row with an ad banner, a
 * horizontal top slider, a two-column grid and a TabLayout, and positions 1 onward show the items
 * of data shifted by one. make_network_request fetches a page of posts through Myapi for the tab
 * text it is given, then either appends them at the bottom or inserts them just under the header.
 * The owning PocetnaStranicaFragment's can_make_request flag works as a lock that the request
 * paths set back to true when they finish. The header holder fills its slider and grid with its
 * own calls, and the adapter reaches it through the holder saved on each header bind, so refresh
 * work that needs the header does nothing until a header is bound. Selecting a tab empties data
 * and loads that tab, and network errors reach the fragment as EventBus messages.
 */
package app.fragmenti;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.Bus.MessageEvent;
import app.MyUtils.Connectivity;
import app.Network.FirstRquest.Example;
import app.lannonix.Article;
import app.lannonix.Bottom_header_adapter;
import app.lannonix.CircleIndicator2;
import app.lannonix.MyFinalClass;
import app.lannonix.Myapi;
import app.lannonix.PreCachingLayoutManager;
import app.lannonix.R;
import app.lannonix.ServiceGenerator;
import app.lannonix.Top_slider_Adapter;
import app.lannonix.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter positions map to data index position - 1 because position 0 is always the header;
 * getItemCount adds one for it, so an empty list still shows the header alone.
 */
public class PocetnaGlobalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The header holder bound most recently; it is null until the first header bind, and the
     * refresh and response paths skip header work while it is null.
     */
    private RecyclerView.ViewHolder _Item_instance;

    private final LayoutInflater inflater;
    /**
     * Backing list for the feed rows. The response callbacks and the tab listener add to it and
     * clear it in place, so anything else holding this same list sees those changes.
     */
    private List<MyFinalClass> data;
    private Context context;
    /**
     * Passed to Utils.get_link and Utils.get_link_slajder, which use it to choose the feed and
     * slider links.
     */
    private String fragment_name = "";
    /**
     * Bottom spinner, shown while a feed page loads and hidden again by the response, failure and
     * error paths.
     */
    private ProgressBar progressBar_bottom;
    /**
     * Retrofit service; built in the constructor and rebuilt lazily in make_network_request if it
     * is ever null.
     */
    Myapi myapi;
    /**
     * Layout manager of the outer list; its item count, with the header row included, is the
     * number the page counter is derived from.
     */
    private PreCachingLayoutManager layoutManagerGlavni;
    /**
     * Tab strip of the bound header, kept so a response can compare the tab it was requested for
     * with the tab selected now.
     */
    private TabLayout tabText;
    /**
     * Cleared by the first request that starts while connected, and never set again.
     */
    private boolean first_time = true;
    /**
     * Scratch values for the row being bound; they only mean something inside a single
     * onBindViewHolder call.
     */
    String titl;
    int tmp_id;
    String category;
    /**
     * Holds this adapter itself, so the header's tab listener can notify it.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Stored as a Fragment but cast to PocetnaStranicaFragment wherever its request lock or ad
     * position is used.
     */
    private Fragment fragment;
    /**
     * Current feed call, replaced on each request; the header holder's getCall returns this same
     * field.
     */
    Call<List<Example>> call = null;
    boolean canceled = false;
    private int fragment_id;

    /**
     * Page argument for Utils.get_link, kept as a string: "0" on refresh or when only the header
     * row exists, otherwise the leading digits of the layout item count.
     */
    private String instruction_counter = "0";
    /**
     * Set when a downward page brought an item that is already in data, so the retried request
     * asks for the next counter.
     */
    boolean is_same = false;
    /**
     * Layout item count captured by the last downward request.
     */
    int item_count = 0;

    /**
     * Only stores references and creates the service. No request is made here, so the caller
     * drives loading through make_network_request or clear_data. The recyclerView argument is not
     * kept.
     */
    public PocetnaGlobalAdapter(PreCachingLayoutManager layoutManagerGlavni, List<MyFinalClass> data,
                                Context context, String fragment_name, ProgressBar progressBar_bottom,
                                RecyclerView recyclerView, PocetnaStranicaFragment fragment,
                                int fragment_id) {
        this.layoutManagerGlavni = layoutManagerGlavni;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragment_name = fragment_name;
        this.progressBar_bottom = progressBar_bottom;
        this.adapter = this;
        this.fragment = fragment;
        this.fragment_id = fragment_id;

        // myapi is still null at this point, so the service is chosen once, from the connection
        // speed at construction. A later change of network does not switch services, because the
        // lazy rebuild only runs while the field is null.
        if (myapi == null) {
            if (Connectivity.isConnectedFast(context)) {
                myapi = ServiceGenerator.createService(Myapi.class);
            } else
                myapi = ServiceGenerator.createServiceSlowInternet(Myapi.class);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header: 20 items give 21 rows, positions 0 to 20.
        return data.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Rows 1 to 6 and rows 7 and up both use VHItem with different layouts, so binding code
        // must cope with either one, hence the null check on imageView.
        if (viewType == Utils.TYPE_ITEM) {
            return new VHItem(inflater.inflate(R.layout.pager_item2, viewGroup, false));
        } else if (viewType == Utils.TYPE_HEADER) {
            return new VHHeader(inflater.inflate(R.layout.pocetnalayout, viewGroup, false));
        } else if (viewType == Utils.TYPE_SMALL_ITEM) {
            return new VHItem(inflater.inflate(R.layout.extended2small, viewGroup, false));
        }
        // Reached only for a view type that getItemViewType never returns.
        throw new RuntimeException("s");
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Item rows read data at position - 1; the header row at position 0 never reaches this
        // branch.
        if (holder instanceof VHItem) {
            // A node id that is not a number throws NumberFormatException here and aborts the
            // whole bind.
            tmp_id = Integer.parseInt(data.get(position - 1).getNode_id());
            category = data.get(position - 1).getCategory();
            titl = data.get(position - 1).getTitle();
            // Turns the HTML apostrophe entity in titles into a plain apostrophe; any other entity
            // is left as it is.
            if (titl.contains("&#039;")) {
                titl = titl.replaceAll("&#039;", "'");
            }
            if (position < 21) {
                ((VHItem) holder).title.setText(titl);
            } else {
                ((VHItem) holder).title.setText(titl);
            }

            ((VHItem) holder).datum.setText(data.get(position - 1).getDate());

            // Maps known category slugs to labels with their accents restored; any other slug is
            // shown upper-cased as given, so "sport" becomes "SPORT".
            if (category.equalsIgnoreCase("Drustvo")) {
                ((VHItem) holder).pod_kategorija.setText("DRUŠTVO");
            } else if (category.equalsIgnoreCase("Kosarka")) {
                ((VHItem) holder).pod_kategorija.setText("KOŠARKA");
            } else if (category.equalsIgnoreCase("Ostali-sportovi")) {
                ((VHItem) holder).pod_kategorija.setText("OSTALI SPORTOVI");
            } else if (category.equalsIgnoreCase("Zivotni-stil")) {
                ((VHItem) holder).pod_kategorija.setText("ŽIVOTNI STIL");
            } else if (category.equalsIgnoreCase("ljubav-i-seks")) {
                ((VHItem) holder).pod_kategorija.setText("LJUBAV I SEKS");
            } else {
                ((VHItem) holder).pod_kategorija.setText(category.toUpperCase());
            }
            // Alpha is only changed while animations are on, so with them off a recycled view
            // keeps whatever alpha it already had.
            if (Utils.animations) {
                if (data.get(position - 1).is_clicked() == 1) {
                    holder.itemView.setAlpha(0.5f);
                } else {
                    holder.itemView.setAlpha(1.0f);
                }
            }
            ((VHItem) holder).photoimg.setVisibility(View.GONE);
            ((VHItem) holder).videoimg.setVisibility(View.GONE);

            // The gap view only separates the two badges. Rows 1 to 6 hide it first and show it
            // again only when both the photo and the video badge are visible, while later rows
            // leave it as their layout sets it.
            if (position < 7) {
                ((VHItem) holder).gapper.setVisibility(View.GONE);
            }

            // Both badges were reset to GONE above on every bind because holders are recycled;
            // without that reset, a row could keep a badge from the item it showed before.
            if (data.get(position - 1).getPhoto() == 1) {
                ((VHItem) holder).photoimg.setVisibility(View.VISIBLE);
            }
            if (data.get(position - 1).getVideo() == 1) {
                ((VHItem) holder).videoimg.setVisibility(View.VISIBLE);
                // Checked after the photo badge has been set, so the order of these two blocks
                // matters.
                if (position < 7 && ((VHItem) holder).photoimg.getVisibility() == View.VISIBLE) {
                    ((VHItem) holder).gapper.setVisibility(View.VISIBLE);
                }
            }

            // The listener marks the item as opened (alpha plus the is_clicked flag, so a rebind
            // keeps it dimmed) and passes the item to Article as a Parceler-wrapped extra under
            // "MyFinalClassObject".
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's position is read at tap time, because items inserted at the top
                    // move rows without binding them again.
                    final int clicked = holder.getAdapterPosition();
                    // NO_POSITION occurs while the row is being removed or the list is being
                    // rebuilt, for example right after a tab change clears data.
                    if (clicked == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // With animations off the item is not marked, so it is not dimmed on later
                    // binds either.
                    if (Utils.animations) {
                        holder.itemView.setAlpha(0.5f);
                        data.get(clicked - 1).setIs_clicked((byte) 1);
                    }
                    Intent go_to_new_activ = new Intent(context, Article.class);
                    go_to_new_activ.putExtra("MyFinalClassObject", Parcels.wrap(data.get(clicked - 1)));
                    context.startActivity(go_to_new_activ);
                }
            });

            // Only layouts that contain card_thumbnail_image get an image; for any other layout
            // findViewById returned null.
            if (((VHItem) holder).imageView != null) {
                ((VHItem) holder).imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Three buckets by smallest screen width in dp: 720 and up, 600 to 719, and below.
                // Rows 1 to 6 load getImage_url and later rows load getImg_url_non_formated, with
                // a smaller size multiplier for the later rows. For example, on a 600 dp screen a
                // large row loads at 0.45 of the target size and a small row at 0.35.
                if (Utils.smallestScreenWidthDp >= 720) {
                    if (position < 7) {
                        Glide.with(context).load(data.get(position - 1).getImage_url()).
                                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .dontAnimate().centerCrop().sizeMultiplier(0.60f))
                                .into(((VHItem) holder).imageView);
                    } else {
                        Glide.with(context)
                                .load(data.get(position - 1).getImg_url_non_formated())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .dontAnimate().centerCrop().sizeMultiplier(0.5f))
                                .into(((VHItem) holder).imageView);
                    }
                } else if (Utils.smallestScreenWidthDp >= 600) {
                    if (position < 7) {
                        Glide.with(context).load(data.get(position - 1).getImage_url()).
                                apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .dontAnimate().centerCrop().sizeMultiplier(0.45f))
                                .into(((VHItem) holder).imageView);
                    } else {
                        Glide.with(context)
                                .load(data.get(position - 1).getImg_url_non_formated())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                        .dontAnimate()
                                        .centerCrop()
                                        .sizeMultiplier(0.35f))
                                .into(((VHItem) holder).imageView);
                    }
                } else {
                    // Phones load a thumbnail first, at a quarter or a fifth of full size, before
                    // the full image; only the small rows get a placeholder drawable.
                    try {
                        if (position < 7) {
                            Glide.with(context)
                                    .load(data.get(position - 1).getImage_url())
                                    .thumbnail(0.25f)
                                    .apply(new RequestOptions()
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .dontAnimate().centerCrop()
                                    )
                                    .into(((VHItem) holder).imageView);
                        } else {
                            Glide.with(context)
                                    .load(data.get(position - 1).getImg_url_non_formated())
                                    .thumbnail(0.20f)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.loadingimg)
                                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                            .sizeMultiplier(0.5f)
                                            .centerCrop())
                                    .into(((VHItem) holder).imageView);
                        }
                    } catch (Exception e) {
                        // An exception while building the load only prints, and the row keeps the
                        // image it already had.
                        System.out.println(e.toString());
                    }
                }
            }
        } else if (holder instanceof VHHeader) {
            // Each header bind replaces the saved holder and tab strip, so the adapter always
            // works with the header that was bound last.
            set_Item_instance(holder);
            set_tabText_instance(((VHHeader) holder).tabText);
        }
    }

    /**
     * Null until a header has been bound.
     */
    public TabLayout getTabTextInstance() {
        return tabText;
    }

    public void set_Item_instance(RecyclerView.ViewHolder holder) {
        _Item_instance = holder;
    }

    public RecyclerView.ViewHolder get_Item_instance() {
        return _Item_instance;
    }

    public void set_tabText_instance(TabLayout tabText) {
        this.tabText = tabText;
    }

    private String s;
    private String image_url;
    private int ix;

    /**
     * Cancels the feed call only once it has been enqueued; a call not yet enqueued is left alone.
     * The header's getCall returns this same call field, so the second step cancels that call
     * again rather than a slider or grid call.
     */
    public void cancel_all_calls() {

        if ((call != null) && (call.isExecuted())) {
            call.cancel();
        }
        // Assumes the saved holder is a VHHeader, as stored by the header bind.
        if (get_Item_instance() != null) {
            if (((VHHeader) get_Item_instance()).getCall() != null) {
                ((VHHeader) get_Item_instance()).getCall().cancel();
            }
        }
    }

    /**
     * Unlike cancel_all_calls, this cancels even a call that was never enqueued and drops the
     * reference, so a later cancel_all_calls finds nothing to cancel.
     */
    public void kill_call_instance() {
        if (call != null) {
            call.cancel();
            call = null;
        }
    }

    public Call<List<Example>> getCall() {
        return call;
    }

    /**
     * Replaces the stored call without cancelling the old one.
     */
    public void setCall(Call<List<Example>> call) {
        this.call = call;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Loads one page of the feed for the tab named load_what. DIRECTION_UP refreshes: it also
     * reloads parts of the header and inserts new posts just below it. DIRECTION_DOWN appends the
     * next page. The call is dropped unless the fragment's can_make_request is true; the flag is
     * cleared here and set back when the request ends, so one feed request runs at a time.
     */
    public void make_network_request(final String load_what, final int direction) {
        System.out.println("nrequest - make network request");
        // A call made while a request is in flight falls through and does nothing; it is not
        // queued or retried.
        if (((PocetnaStranicaFragment) (fragment)).can_make_request) {
            ((PocetnaStranicaFragment) (fragment)).can_make_request = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Only Wi-Fi or mobile data counts as connected; any other network type takes the
            // offline branch and posts a network error.
            boolean isConnected = activeNetwork != null && activeNetwork.isConnected() && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE);
            if (isConnected) {
                if (first_time) {
                    first_time = false;
                }
                // Refresh resets the counter to "0" below; paging down derives it from the current
                // row count instead.
                if (direction == Utils.DIRECTION_UP) {
                    // On refresh the header fades in over 2900 ms once it is bound. An unbound
                    // header is skipped, as in the slider and grid calls below.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && get_Item_instance() != null) {
                        ((VHHeader) get_Item_instance()).itemView.setAlpha(0f);
                        ((VHHeader) get_Item_instance()).itemView.animate().alpha(1.0f).setDuration(2900).setInterpolator(new LinearOutSlowInInterpolator()).start();
                    }
                    // The slider is reloaded for every fragment except id 7, and the grid only for
                    // id 1; both steps need a bound header.
                    if (fragment_id != 7) {
                        if ((VHHeader) get_Item_instance() != null) {
                            ((VHHeader) get_Item_instance()).make_slider_request();
                        }
                    }

                    // gridData is emptied before the new grid request goes out, so the grid shows
                    // nothing until that response arrives.
                    if (fragment_id == 1) {
                        if ((VHHeader) get_Item_instance() != null) {
                            ((VHHeader) get_Item_instance()).gridData.clear();
                            ((VHHeader) get_Item_instance()).make_aktuelno_request();
                        }
                    }
                    instruction_counter = "0";
                } else {
                    // The count includes the header row, so an empty feed gives 1.
                    item_count = layoutManagerGlavni.getItemCount();
                    if (item_count == 1) {
                        instruction_counter = "0";
                    } else {
                        // The counter is the leading digits of the count: 45 rows give "4", 9 rows
                        // give "9" and 150 rows give "15". Counts of 1000 or more still keep only
                        // two digits, so 1200 gives "12".
                        if (item_count < 100) {
                            instruction_counter = "" + String.valueOf(layoutManagerGlavni.getItemCount()).charAt(0);
                        } else {
                            instruction_counter = String.valueOf(layoutManagerGlavni.getItemCount()).substring(0, 2);
                        }
                    }
                }

                // After a duplicate ended the previous page, the counter just derived is raised by
                // one: 45 rows give "4", which becomes "5".
                if (is_same && direction == Utils.DIRECTION_DOWN) {
                    is_same = false;
                    instruction_counter = "" + (Integer.parseInt(instruction_counter) + 1);
                }

                // Same speed-based choice as in the constructor, made only if the service is
                // missing.
                if (myapi == null) {
                    if (Connectivity.isConnectedFast(context)) {
                        myapi = ServiceGenerator.createService(Myapi.class);
                    } else
                        myapi = ServiceGenerator.createServiceSlowInternet(Myapi.class);
                }

                // The most-commented tab has a single page: any counter above 0 releases the lock
                // and stops, so scrolling to its end requests nothing more.
                if (load_what.equalsIgnoreCase("najviše komentara")) {
                    if (Integer.parseInt(instruction_counter) + 1 > 1) {
                        ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                        return;
                    }
                }
                // Utils.get_link picks the endpoint from the fragment name and the tab; the result
                // is kept in call so the cancel methods can reach it.
                call = Utils.get_link(fragment_name, load_what, myapi, instruction_counter);

                // show the bottom progress bar while loading
                progressBar_bottom.setVisibility(View.VISIBLE);

                //make network request
                try {
                    // request() is read before enqueue; if get_link returned null this throws, and
                    // the catch at the end releases the lock.
                    System.out.println(""+call.request().url());

                    // The callbacks below change views and data directly.
                    call.enqueue(new Callback<List<Example>>() {
                                     @Override
                                     public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                                         // && binds tighter than ||, so this reads as (this
                                         // fragment is the last one shown and state is 0) or state
                                         // is 1. Any other response is dropped, and the lock and
                                         // the spinner are released.
                                         if ((Utils.last_fragment_id == fragment_id) && (Utils.state == 0) || (Utils.state == 1)) {
                                             // An empty list from the server means there are no
                                             // more posts: the spinner hides and a short toast
                                             // says so. The flow then goes on to the tab check and
                                             // releases the lock at the end.
                                             if (response.body() != null) {
                                                 if (response.body().size() == 0) {
                                                     if (call != null) {
                                                         call.cancel();
                                                     }
                                                     progressBar_bottom.setVisibility(View.GONE);
                                                     Toast.makeText(context, "Nema više postova", Toast.LENGTH_SHORT).show();
                                                 }
                                             }
                                             try {
                                                 // Guards against a tab switch during the request. If
                                                 // the selected tab's text no longer matches
                                                 // load_what, ignoring case, this response is
                                                 // discarded and the selected tab is requested
                                                 // instead, in the same direction.
                                                 if (!load_what.toLowerCase().equalsIgnoreCase(getTabTextInstance().getTabAt(getTabTextInstance().getSelectedTabPosition()).getText().toString())) {
                                                     ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                                                     System.out.println("PROBAJ OPET");
                                                     make_network_request(getTabTextInstance().getTabAt(getTabTextInstance().getSelectedTabPosition()).getText().toString().toLowerCase(), direction);
                                                     return;
                                                 }
                                             } catch (Exception e) {
                                                 ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                                                 // If the header or its tab strip is not available,
                                                 // the comparison throws; the lock is released early
                                                 // and the response is still used.
                                                 System.out.println("" + e.toString());
                                             }
                                             if (response.body() != null) {
                                                 if (response.body().size() > 0) {
                                                     progressBar_bottom.setVisibility(View.GONE);
                                                     int itemCount;
                                                     int x;
                                                     // Down walks the response forward and appends; up
                                                     // walks it backward and inserts each item at the
                                                     // top. For a response A, B, C going up, C then B
                                                     // then A are put at index 0, so the list starts A,
                                                     // B, C in server order.
                                                     if (direction == Utils.DIRECTION_DOWN) {
                                                         x = 0;
                                                         progressBar_bottom.setVisibility(View.GONE);
                                                         itemCount = response.body().size();
                                                     } else {
                                                         // An itemCount of -1 is the exclusive lower bound of
                                                         // the backward walk, so x runs from size - 1 down to
                                                         // 0.
                                                         itemCount = -1;
                                                         x = response.body().size() - 1;
                                                         progressBar_bottom.setVisibility(View.GONE);
                                                     }
                                                     while (direction == Utils.DIRECTION_DOWN ? x < itemCount : x > itemCount) {
                                                         try {
                                                             // Takes the image from the first img tag in the
                                                             // smaller-image HTML and prefixes it with the site
                                                             // host. With no img tag, first() returns null and
                                                             // the resulting exception leads to the gallery
                                                             // fallback.
                                                             image_url = "https://newsportal.example" + Jsoup.parse(response.body().get(x).getSmaller_image()).body().select("img").first().attr("src");
                                                         } catch (Exception e) {
                                                             // Fallback: the quoted value of the first src
                                                             // attribute in the gallery HTML, so src="/a.jpg"
                                                             // gives /a.jpg. If nothing matches, image_url keeps
                                                             // the previous item's value.
                                                             final Pattern pattern = Pattern.compile("src=\"([^\"]+)\"");
                                                             Matcher matcher = pattern.matcher(response.body().get(x).getField_juicebox_gallery());
                                                             if (matcher.find()) {
                                                                 image_url = "https://newsportal.example" + matcher.group(1);
                                                             }
                                                         }

                                                         try {
                                                             // Drops the leading slash and splits the path:
                                                             // "/sport/kosarka/123" gives the parts sport,
                                                             // kosarka and 123, and the slug "kosarka".
                                                             s = response.body().get(x).getPath().substring(1);
                                                             String[] parts = s.split("/");
                                                             // Fragments 9 and 10 always use the first segment.
                                                             if (fragment_id == 9 || fragment_id == 10) {
                                                                 s = parts[0];
                                                             } else {
                                                                 // Outside these sections the second segment is
                                                                 // taken, so a path with only one segment makes
                                                                 // parts[1] throw; the catch below then skips that
                                                                 // item.
                                                                 if (parts[0].contains("kultura") || parts[0].contains("zujanje") || parts[0].contains("video") || parts[0].contains("foto-prica")) {
                                                                     s = parts[0];
                                                                 } else {
                                                                     s = parts[1];
                                                                 }
                                                             }
                                                             // The title HTML is reduced to text by Jsoup, and
                                                             // the thumbnail field is parsed for its img src and
                                                             // prefixed with the host; with no img tag the src is
                                                             // empty and only the host prefix is left.
                                                             MyFinalClass mfc = new MyFinalClass(response.body().get(x).getPath(),
                                                                     image_url,
                                                                     Jsoup.parse(response.body().get(x).getTitle()).text(),
                                                                     response.body().get(x).getNid(),
                                                                     response.body().get(x).getCreated(),
                                                                     response.body().get(x).getBody(),
                                                                     s,
                                                                     response.body().get(x).getField_juicebox_gallery(),
                                                                     response.body().get(x).getUid(),
                                                                     response.body().get(x).getSubHeader(),
                                                                     response.body().get(x).getField_foto(),
                                                                     response.body().get(x).getField_video77(),
                                                                     "https://newsportal.example" + Jsoup.parse(response.body().get(x).getField_thumbnail()).body().select("img").attr("src")
                                                             );
                                                             // The image credit is the title attribute of the
                                                             // same img tag; if it cannot be read, the item is
                                                             // added without a credit set.
                                                             try {
                                                                 mfc.setIzvor_slike(Jsoup.parse(response.body().get(x).getSmaller_image()).body().select("img").first().attr("title"));
                                                             } catch (Exception e) {
                                                                 System.out.println("no izvor");
                                                             }
                                                             // Duplicates are judged by MyFinalClass.equals
                                                             // against every loaded item, a linear scan for each
                                                             // new item.
                                                             if (!data.contains(mfc)) {
                                                                 if (direction == Utils.DIRECTION_DOWN) {
                                                                     // After the add, data.size() equals the new row's
                                                                     // adapter position because the header takes position
                                                                     // 0: 20 items become 21, and the new item sits at
                                                                     // position 21.
                                                                     data.add(data.size(), mfc);
                                                                     notifyItemInserted(data.size());
                                                                 } else {
                                                                     // Data index 0 is adapter position 1, just below the
                                                                     // header.
                                                                     data.add(0, mfc);
                                                                     notifyItemInserted(1);
                                                                 }

                                                             } else {
                                                                 // A duplicate while paging down means this page
                                                                 // overlapped what is already loaded, so the current
                                                                 // call is cancelled and the next counter is
                                                                 // requested at once. Items added earlier in this
                                                                 // loop stay. Going up, duplicates are just skipped.
                                                                 if (direction == Utils.DIRECTION_DOWN) {
                                                                     is_same = true;
                                                                     if (call != null) {
                                                                         call.cancel();
                                                                     }
                                                                     ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                                                                     // This recursive call returns immediately, so the
                                                                     // rest of this response is never read.
                                                                     make_network_request(load_what, direction);
                                                                     return;
                                                                 }
                                                             }
                                                         } catch (Exception e) {
                                                             Log.d("EXECPTION", "Error");
                                                             System.out.println("" + e.toString());
                                                         }
                                                         if (direction == Utils.DIRECTION_DOWN) {
                                                             x++;
                                                         } else {
                                                             x--;
                                                         }
                                                     }
                                                 }
                                             }

                                             ((PocetnaStranicaFragment) (fragment)).can_make_request = true;

                                             // first_time was cleared before this request was
                                             // sent, so is_same is reset here.
                                             if (is_same) {
                                                 if (!first_time) {
                                                     is_same = false;
                                                 }
                                             }
                                             // Everything below needs the header holder.
                                             if (get_Item_instance() == null) {
                                                 return;
                                             }

                                             // A slider or grid that is still empty after a feed
                                             // page arrives is requested again;
                                             // make_slider_request's two-second throttle limits
                                             // how often the slider repeats.
                                             if (fragment_id != 7) {
                                                 // slider is still empty - request it again
                                                 if (get_Item_instance() != null) {
                                                     if (((VHHeader) get_Item_instance()).getMylistHeder().size() == 0) {
                                                         ((VHHeader) get_Item_instance()).make_slider_request();
                                                     }
                                                 }
                                             }

                                             if (fragment_id == 1) {
                                                 // make aktuelno / bottom header request
                                                 if (get_Item_instance() != null) {
                                                     if (((VHHeader) get_Item_instance()).getGridData().size() == 0) {
                                                         ((VHHeader) get_Item_instance()).make_aktuelno_request();
                                                     }
                                                 }
                                             }
                                         } else {
                                             ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                                             progressBar_bottom.setVisibility(View.GONE);
                                         }
                                     }

                                     @Override
                                     public void onFailure(Call<List<Example>> call, Throwable t) {
                                         // A cancelled call, or a failure with no message, only
                                         // releases the lock and hides the spinner, without an
                                         // error event.
                                         if (t.getMessage() == null || call.isCanceled()) {
                                             ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                                             progressBar_bottom.setVisibility(View.GONE);
                                             return;
                                         }

                                         System.out.println("confuse  " + t.getMessage());
                                         // The failed call is cancelled before the error event is
                                         // chosen below.
                                         call.cancel();
                                         //interrupt communication with server so we must reset progressbar
                                         progressBar_bottom.setVisibility(View.GONE);
                                         ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                                         // Network errors are reported to the fragment through
                                         // EventBus as "neterror,<tab>-<fragment_id>", posted 100
                                         // ms later on this thread's looper, once per failure.
                                         if (t.getMessage().contains("Connection timed out")) {
                                             // A connection timeout posts the error event; the
                                             // text is matched against the message as it comes
                                             // from the network stack.
                                             progressBar_bottom.setVisibility(View.GONE);
                                             new Handler().postDelayed(new Runnable() {
                                                 public void run() {
                                                     EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                                                 }
                                             }, 100);

                                         } else if (canceled) {
                                             if (t.getMessage().contains("No address associated with hostname") || (t.getMessage().contains("timeout"))) {
                                                 progressBar_bottom.setVisibility(View.GONE);
                                                 new Handler().postDelayed(new Runnable() {
                                                     public void run() {
                                                         EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                                                     }
                                                 }, 100);
                                             }
                                         } else {
                                             // Any other failure message also posts the error
                                             // event.
                                             progressBar_bottom.setVisibility(View.GONE);
                                             new Handler().postDelayed(new Runnable() {
                                                 public void run() {
                                                     EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                                                 }
                                             }, 100);
                                         }
                                     }
                                 }
                    );
                } catch (Exception e) {
                    // Reached when the call cannot be built or enqueued. Here the spinner becomes
                    // INVISIBLE rather than GONE, so it keeps its space in the layout.
                    System.out.println("EE " + e.toString());
                    if (call != null) {
                        if (call.isExecuted()) {
                            call.cancel();
                            call.clone();
                        }
                    }
                    progressBar_bottom.setVisibility(View.INVISIBLE);
                    ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                }
            } else {
                ((PocetnaStranicaFragment) (fragment)).can_make_request = true;
                // Offline: the lock is released and the same error event as for a failure is
                // posted, with no call made.
                progressBar_bottom.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                    }
                }, 100);
            }
        }
    }

    /**
     * Used when the tab changes: the spinner shows, every row is removed, and the named tab is
     * requested downward starting from an empty list.
     */
    public void clear_data(String s) {
        progressBar_bottom.setVisibility(View.VISIBLE);
        // Removes from the end so the remaining indices stay valid.
        for (int i = data.size() - 1; i >= 0; i--) {
            data.remove(i);
        }
        // One full refresh instead of one notification per removed item.
        notifyDataSetChanged();
        make_network_request(s, Utils.DIRECTION_DOWN);
    }

    /**
     * Position 0 is the header, 1 to 6 the large cards and 7 and up the small cards; the same
     * split at 7 decides the image URL and the gap handling in onBindViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return Utils.TYPE_HEADER;
        else if (position > 0 && position < 7) {
            return Utils.TYPE_ITEM;
        } else {
            return Utils.TYPE_SMALL_ITEM;
        }
    }

    /**
     * Views of one feed card. The large and small layouts share these ids, and any id missing from
     * a layout leaves its field null.
     */
    class VHItem extends RecyclerView.ViewHolder {
        private ImageView imageView;
        private ImageView photoimg;
        private ImageView videoimg;
        private View gapper;
        private TextView title;
        private TextView pod_kategorija;
        private TextView datum;

        public VHItem(View itemView) {
            super(itemView);
            photoimg = (ImageView) itemView.findViewById(R.id.photoplaceholder);
            videoimg = (ImageView) itemView.findViewById(R.id.videoplaceholder);
            gapper = itemView.findViewById(R.id.gapper);
            title = (TextView) itemView.findViewById(R.id.text_card);
            imageView = (ImageView) itemView.findViewById(R.id.card_thumbnail_image);
            pod_kategorija = (TextView) itemView.findViewById(R.id.podkategorija);
            datum = (TextView) itemView.findViewById(R.id.datee);

        }
    }

    /**
     * The single header row. Its constructor builds the ad banner, the grid and the slider and
     * starts the grid request at once, so every new header holder makes its own requests.
     */
    class VHHeader extends RecyclerView.ViewHolder {
        private RecyclerView recyclerview_slider;
        private RecyclerView recyclerView;
        private CircleIndicator2 circleIndicator;
        private ProgressBar progressBar_top;
        private ImageButton prev_image;
        private ImageButton next_image;
        public TabLayout tabText;
        /**
         * Slider items; an empty list here makes the feed response ask for the slider again.
         */
        public List<MyFinalClass> mylistHeder;
        private Top_slider_Adapter top_slider_adapter;
        Bottom_header_adapter bottom_header_adapter;
        /**
         * Grid items, replaced as a whole by each grid response; the refresh path also clears it
         * directly.
         */
        private List<MyFinalClass> gridData;
        public PreCachingLayoutManager top_slider_layot_manager;
        String img_url;
        String ss;

        public PublisherAdView mPublisherAdView;
        private LinearLayout ad_holder;

        public List<MyFinalClass> getGridData() {
            return gridData;
        }

        /**
         * Returns the outer adapter's feed call, not a call belonging to this holder.
         */
        public Call<List<Example>> getCall() {
            return call;
        }

        public List<MyFinalClass> getMylistHeder() {
            return mylistHeder;
        }

        public PublisherAdView getmPublisherAdView() {
            return mPublisherAdView;
        }

        public LinearLayout getmPublisherAdViewContainer() {
            return ad_holder;
        }

        /**
         * Runs once for each header holder created. The ad is requested and the grid request is
         * sent, while the slider request is sent only if the fragment is visible to the user.
         */
        public VHHeader(View itemView) {
            super(itemView);

            ad_holder = (LinearLayout) itemView.findViewById(R.id.l1AdHolder);

            // The banner is created in code and centred in ad_holder; the ad unit depends on
            // whether this is fragment 1.
            PublisherAdView adView = new PublisherAdView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;

            adView.setLayoutParams(params);

            ad_holder.addView(adView);
            if (fragment_id == 1)
                adView.setAdUnitId(context.getResources().getString(R.string.Leaderboard1Naslovna));
            else
                adView.setAdUnitId(context.getResources().getString(R.string.Leaderboard1Rubrika));
            adView.setAdSizes(AdSize.BANNER);
            PublisherAdRequest publisherAdRequest = new PublisherAdRequest.Builder().build();
            // The listener is attached after loadAd; until the ad loads or fails, the holder keeps
            // the visibility its layout gives it.
            adView.loadAd(publisherAdRequest);
            this.mPublisherAdView = adView;

            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // Bottom edge of the ad holder in its parent's coordinates, stored for the
                    // fragment; ad_loaded tells the fragment that the value now comes from a
                    // loaded ad.
                    ad_holder.setVisibility(View.VISIBLE);
                    ((PocetnaStranicaFragment) (fragment)).ad_inside_y_position = ad_holder.getY() + ad_holder.getHeight();
                    ((PocetnaStranicaFragment) (fragment)).ad_loaded = true;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    ad_holder.setVisibility(View.GONE);
                }
            });

            // Records the same bottom edge once, before the first draw and before any ad has
            // loaded.
            adView.getViewTreeObserver().addOnPreDrawListener(
                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Remove after the first run so it doesn't fire forever
                            adView.getViewTreeObserver().removeOnPreDrawListener(this);
                            ((PocetnaStranicaFragment) (fragment)).ad_inside_y_position = ad_holder.getY() + ad_holder.getHeight();

                            return true;
                        }
                    });

            recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerview_bottom_inside);
            gridData = new ArrayList<>();
            // Two-column vertical grid inside the header.
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
            recyclerView.setItemAnimator(new FadeInDownAnimator());
            bottom_header_adapter = new Bottom_header_adapter(gridData, context);
            recyclerView.setAdapter(bottom_header_adapter);
            // Sent whenever a header is created, for any fragment id, although the refresh paths
            // repeat it only for fragment 1.
            make_aktuelno_request();

            progressBar_top = (ProgressBar) itemView.findViewById(R.id.progressbarslider);
            prev_image = (ImageButton) itemView.findViewById(R.id.prevImage);
            next_image = (ImageButton) itemView.findViewById(R.id.nextImage);
            mylistHeder = new ArrayList<>();

            recyclerview_slider = (RecyclerView) itemView.findViewById(R.id.recyclerview_top_slider);
            top_slider_layot_manager = new PreCachingLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerview_slider.setLayoutManager(top_slider_layot_manager);
            top_slider_adapter = new Top_slider_Adapter(mylistHeder, context);
            recyclerview_slider.setAdapter(top_slider_adapter);
            // Snap helper that moves at most one card per fling, whatever the fling speed.
            LinearSnapHelper snapHelper = new LinearSnapHelper() {
                @Override
                public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                    View centerView = findSnapView(layoutManager);
                    if (centerView == null)
                        return RecyclerView.NO_POSITION;

                    int position = layoutManager.getPosition(centerView);
                    int targetPosition = -1;
                    // A negative velocity goes back one card, and any other value, zero included,
                    // goes forward one. If the manager can scroll both ways, the vertical result
                    // wins.
                    if (layoutManager.canScrollHorizontally()) {
                        if (velocityX < 0) {
                            targetPosition = position - 1;
                        } else {
                            targetPosition = position + 1;
                        }
                    }

                    if (layoutManager.canScrollVertically()) {
                        if (velocityY < 0) {
                            targetPosition = position - 1;
                        } else {
                            targetPosition = position + 1;
                        }
                    }

                    final int firstItem = 0;
                    final int lastItem = layoutManager.getItemCount() - 1;
                    // Clamped to the list: a backward fling on card 0 gives -1, clamped to 0, and
                    // a forward fling on the last of 5 cards gives 5, clamped to 4. An empty list
                    // clamps to -1, which equals NO_POSITION.
                    targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                    return targetPosition;
                }
            };

            snapHelper.attachToRecyclerView(recyclerview_slider);

            recyclerview_slider.getViewTreeObserver().addOnPreDrawListener(

                    new ViewTreeObserver.OnPreDrawListener() {
                        @Override
                        public boolean onPreDraw() {
                            // Remove after the first run so it doesn't fire forever
                            recyclerview_slider.getViewTreeObserver().removeOnPreDrawListener(this);
                            // The indicator is set up here rather than in the constructor because
                            // it is passed the slider's measured width; the null check limits this
                            // to one setup.
                            if (circleIndicator == null) {
                                circleIndicator = (CircleIndicator2) itemView.findViewById(R.id.circleindicator);
                                circleIndicator.setRecyclerViewAdapter(top_slider_adapter, recyclerview_slider.getWidth(), top_slider_layot_manager);

                                ImageView placeholder = (ImageView) itemView.findViewById(R.id.leftplaceholder);
                                // Both side placeholders are moved down by half the slider image
                                // size dimension.
                                placeholder.setY((float) (context.getResources().getDimension(R.dimen.default_image_size_slider) / 2));

                                placeholder = (ImageView) itemView.findViewById(R.id.rightplaceholder);
                                placeholder.setY((float) (context.getResources().getDimension(R.dimen.default_image_size_slider) / 2));
                            }

                            return true;
                        }
                    });

            recyclerview_slider.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // scrolling is true from any state change until the slider settles.
                    scrolling = true;
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        scrolling = false;
                        // Once the slider settles, the indicator follows the first visible card.
                        circleIndicator.go_next(top_slider_layot_manager.findFirstVisibleItemPosition());
                    }
                }
            });

            tabText = (TabLayout) itemView.findViewById(R.id.tabLayout223);

            // The slider is fetched here only for a visible fragment; otherwise a later refresh or
            // feed response requests it.
            if (fragment.getUserVisibleHint()) {
                make_slider_request();
            }
            // Wires the arrow buttons, which act only once the slider holds enough cards.
            set_image_listeners();

            // Any tab selection wipes the feed and starts loading that tab; the lowercase tab text
            // becomes the load_what that the response later compares with the selected tab.
            tabText.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    for (int i = data.size() - 1; i >= 0; i--) {
                        data.remove(i);
                    }

                    progressBar_bottom.setVisibility(View.VISIBLE);
                    data.clear();
                    adapter.notifyDataSetChanged();
                    // clear_data notifies again and sends the request. If a feed request is
                    // already running, the lock drops this one; the running response then sees the
                    // tab mismatch and requests the new tab itself.
                    clear_data(tab.getText().toString().toLowerCase());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        /**
         * Fetches the "aktuelno" grid. The response replaces gridData completely. The grid never
         * takes the fragment's request lock, so neither a null body nor a failure releases it.
         */
        private void make_aktuelno_request() {
            // The grid always asks with counter "0" and ignores failures, which leave the grid as
            // it was.
            myapi.getAktuelno_pocetna("0").enqueue(new Callback<List<Example>>() {
                             @Override
                             public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                                 // A null body leaves the grid unchanged.
                                 if ((response.body() != null) && ((bottom_header_adapter != null))) {
                                     while (gridData.size() > 0) {
                                         gridData.clear();
                                         bottom_header_adapter.notifyDataSetChanged();
                                     }
                                     for (int i = 0; i < response.body().size(); i++) {
                                         try {

                                             // Grid images come from the thumbnail field first and
                                             // fall back to the first src in the gallery HTML; if
                                             // neither is found, img_url keeps the value from the
                                             // previous item or call.
                                             img_url = "https://newsportal.example" + Jsoup.parse(response.body().get(i).getField_thumbnail()).body().select("img").first().attr("src");
                                         } catch (Exception e) {
                                             System.out.println("exep");
                                             final Pattern pattern = Pattern.compile("src=\"([^\"]+)\"");
                                             Matcher matcher = pattern.matcher(response.body().get(i).getField_juicebox_gallery());
                                             if (matcher.find()) {
                                                 img_url = "https://newsportal.example" + matcher.group(1);
                                             }
                                         }

                                         // Same slug rule as the feed: the first segment for the
                                         // listed sections, otherwise the second. A path with a
                                         // single segment keeps that segment.
                                         ss = response.body().get(i).getPath().substring(1);
                                         String[] parts = ss.split("/");
                                         if (parts[0].contains("kultura") || parts[0].contains("zujanje") || parts[0].contains("video") || parts[0].contains("foto-prica")) {
                                             ss = parts[0];
                                         } else if (parts.length > 1) {
                                             ss = parts[1];
                                         }
                                         // Unlike the feed, the grid passes getFieldImage as the
                                         // last value instead of a parsed thumbnail URL.
                                         MyFinalClass mfc = new MyFinalClass(response.body().get(i).getPath(),
                                                 img_url,
                                                 Jsoup.parse(response.body().get(i).getTitle()).text(),
                                                 response.body().get(i).getNid(),
                                                 response.body().get(i).getCreated(),
                                                 response.body().get(i).getBody(),
                                                 ss,
                                                 response.body().get(i).getField_juicebox_gallery(),
                                                 response.body().get(i).getUid(),
                                                 response.body().get(i).getSubHeader(),
                                                 response.body().get(i).getField_foto(),
                                                 response.body().get(i).getField_video77(),
                                                 response.body().get(i).getFieldImage()
                                         );

                                         try {
                                             mfc.setIzvor_slike(Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("title"));
                                         } catch (Exception e) {
                                             System.out.println("no izvor");
                                         }

                                         // Items are added in response order without a duplicate
                                         // check.
                                         gridData.add(mfc);
                                     }
                                     if (bottom_header_adapter != null) {
                                         bottom_header_adapter.notifyDataSetChanged();
                                     }
                                 }
                             }

                             @Override
                             public void onFailure(Call<List<Example>> call, Throwable t) {
                             }
                         }
            );
        }

        /**
         * Scratch slug for the slider, separate from the adapter's own s.
         */
        private String s;
        int slider_position;
        /**
         * Time of the last make_slider_request call in seconds, or -1 before the first call.
         */
        long timestamp = -1;
        public boolean scrolling;

        /**
         * Refetches the slider. A call less than two seconds after the previous one is dropped,
         * and a dropped call still moves the timestamp: calls at seconds 100, 101 and 103 send,
         * drop and send, while calls every second after 100 are all dropped.
         */
        public void make_slider_request() {
            System.out.println("nrequest - make slider request");
            if (timestamp == -1) {
                timestamp = System.currentTimeMillis() / 1000;
            } else {
                if (((System.currentTimeMillis()) / 1000) - timestamp < 2) {
                    timestamp = System.currentTimeMillis() / 1000;
                    return;
                }
                timestamp = System.currentTimeMillis() / 1000;
            }
            if (mylistHeder != null) {
                if (mylistHeder.size() >= 0) {
                    progressBar_top.setVisibility(View.VISIBLE);
                    // The spinner shown here belongs to the slider only; this request never
                    // touches the feed lock.
                    Utils.get_link_slajder(myapi, fragment_name).enqueue(new Callback<List<Example>>() {
                                                                             @Override
                                                                             public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                                                                                 // A null body keeps the old slides.
                                                                                 if (response.body() == null) {
                                                                                     progressBar_top.setVisibility(View.GONE);
                                                                                     return;
                                                                                 }
                                                                                 while (mylistHeder.size() > 0) { //delete all
                                                                                     mylistHeder.clear();
                                                                                     top_slider_adapter.notifyDataSetChanged();
                                                                                 }

                                                                                 // Each item is added with its own notify, so the
                                                                                 // slider redraws once per item.
                                                                                 for (int i = 0; i < response.body().size(); i++) {
                                                                                     try {
                                                                                         img_url = "https://newsportal.example" + Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("src");
                                                                                     } catch (Exception e) {
                                                                                         final Pattern pattern = Pattern.compile("src=\"([^\"]+)\"");
                                                                                         Matcher matcher = pattern.matcher(response.body().get(i).getField_juicebox_gallery());
                                                                                         if (matcher.find()) {
                                                                                             img_url = "https://newsportal.example" + matcher.group(1);
                                                                                         }
                                                                                     }

                                                                                     // Same slug rule as the grid, so a path with a
                                                                                     // single segment keeps that segment.
                                                                                     s = response.body().get(i).getPath().substring(1);
                                                                                     String[] parts = s.split("/");
                                                                                     if (parts[0].contains("kultura") || parts[0].contains("zujanje") || parts[0].contains("video") || parts[0].contains("foto-prica")) {
                                                                                         s = parts[0];
                                                                                     } else if (parts.length > 1) {
                                                                                         s = parts[1];
                                                                                     }
                                                                                     MyFinalClass mfc = new MyFinalClass(response.body().get(i).getPath(),
                                                                                             img_url,
                                                                                             Jsoup.parse(response.body().get(i).getTitle()).text(),
                                                                                             response.body().get(i).getNid(),
                                                                                             response.body().get(i).getCreated(),
                                                                                             response.body().get(i).getBody(),
                                                                                             s,
                                                                                             response.body().get(i).getField_juicebox_gallery(),
                                                                                             response.body().get(i).getUid(),
                                                                                             response.body().get(i).getSubHeader(),
                                                                                             response.body().get(i).getField_foto(),
                                                                                             response.body().get(i).getField_video77(),
                                                                                             response.body().get(i).getFieldImage()
                                                                                     );

                                                                                     try {
                                                                                         mfc.setIzvor_slike(Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("title"));
                                                                                     } catch (Exception e) {
                                                                                         System.out.println("no izvor");
                                                                                     }


                                                                                     mylistHeder.add(mfc);
                                                                                     top_slider_adapter.notifyDataSetChanged();
                                                                                 }
                                                                                 // With at least four slides the slider jumps back to
                                                                                 // the first card and the indicator is told of the
                                                                                 // change; with fewer, neither is reset.
                                                                                 if ((top_slider_adapter != null) && (top_slider_adapter.getItemCount() >= 4)) {
                                                                                     recyclerview_slider.scrollToPosition(0);
                                                                                     circleIndicator.getDataSetObserver().onChanged();
                                                                                     circleIndicator.go_next(0);
                                                                                 }
                                                                                 progressBar_top.setVisibility(View.GONE);
                                                                             }

                                                                             @Override
                                                                             public void onFailure(Call<List<Example>> call, Throwable t) {
                                                                                 System.out.println("sssssss " + t.getMessage());
                                                                                 progressBar_top.setVisibility(View.GONE);
                                                                             }
                                                                         }
                    );
                }
            }
        }

        /**
         * The arrow buttons act only when there are at least four slides, and both wrap around at
         * the ends.
         */
        private void set_image_listeners() {
            next_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (top_slider_adapter.getItemCount() >= 4) {
                        // findFirstCompletelyVisibleItemPosition returns -1 while no card is fully
                        // shown, so the forward step then goes to card 0.
                        slider_position = top_slider_layot_manager.findFirstCompletelyVisibleItemPosition();

                        // Forward from the last card goes to card 0: with 6 slides, card 5 goes to
                        // 0 and card 2 goes to 3. The indicator is updated here for a plain step,
                        // and the scroll listener updates it when the scroll settles.
                        if (slider_position == top_slider_adapter.getItemCount() - 1) {
                            recyclerview_slider.smoothScrollToPosition(0);
                        } else {
                            recyclerview_slider.smoothScrollToPosition(slider_position + 1);
                            circleIndicator.go_next(slider_position + 1);
                        }
                    }
                }
            });

            prev_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (top_slider_adapter.getItemCount() >= 4) {
                        slider_position = top_slider_layot_manager.findFirstCompletelyVisibleItemPosition();
                        // Back from card 0 goes to the last card; otherwise it steps back one.
                        if (slider_position == 0) {
                            recyclerview_slider.smoothScrollToPosition(top_slider_adapter.getItemCount() - 1);
                        } else {
                            recyclerview_slider.smoothScrollToPosition(slider_position - 1);
                        }
                    }
                }
            });
        }
    }
}

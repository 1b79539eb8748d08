/*
 * Shows a news list behind one header row, and loads its pages and a featured slider over the
 * network through Retrofit calls built by Utils. The header holder builds a banner ad and a
 * horizontal slider, which fills from its own request, and a tab label; any change to that label
 * empties the list and reloads it for the new text. make_network_request gates itself through the
 * fragment's can_make_request flag, works out a page counter from the current item count, and
 * turns each response entry into a MyFinalClass. Each entry is appended for downward loads or put
 * above the list for upward ones. Adapter position 0 is the header, so every list row reads data
 * at position minus one.
 */
package app.lannonix;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import app.Bus.MessageEvent;
import app.MyUtils.Connectivity;
import app.Network.FirstRquest.Example;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.Jsoup;
import org.parceler.Parcels;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Keeps the caller's list by reference, and both the tab watcher and clear_data remove items from
 * it in place, so the caller's list empties too. The bound header holder is stored in a field so
 * that later loads can refresh its slider.
 */
public class HeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Section key passed to Utils.get_link and Utils.get_link_slajder for both the list and the
     * slider requests.
     */
    private String fragment_name ="";
    private final LayoutInflater inflater;
    /**
     * Its item count, which includes the header row, is what downward loads turn into the page
     * counter.
     */
    private PreCachingLayoutManager layoutManagerGlavni;
    /**
     * List rows after the header; adapter position p shows data.get(p - 1).
     */
    private List<MyFinalClass> data ;
    /**
     * Shown while a list page loads and hidden again on the response, failure and exception
     * branches.
     */
    private ProgressBar progressBar_bottom;
    /**
     * Points at this adapter, so the header's anonymous TextWatcher can refresh the whole list.
     */
    private RecyclerView.Adapter adapter;
    private Fragment fragment;
    /**
     * Picks the ad unit, decides whether the header has a slider (ids 7 and 11 have none) and, for
     * ids 9 and 10, how a path is turned into a section name.
     */
    private int fragment_id;
    private Context context;
    /**
     * Scratch value for the section name taken from an item path; the slider callback and the list
     * callback both write it.
     */
    private String s;
    private int index;
    /**
     * Scratch value reused across loop iterations, so an entry with no usable image keeps the URL
     * of the previous entry.
     */
    private  String image_url;
    /**
     * Last header holder that was bound; it stays null until onBindViewHolder first sees position
     * 0.
     */
    private RecyclerView.ViewHolder _Item_instance;
    /**
     * tabText is the header label read at response time to detect a tab change; first_time turns
     * false on the first load that finds a Wi-Fi or mobile network.
     */
    private TextView tabText;private boolean first_time = true;

    /**
     * call holds the latest list request so the cancel methods can reach it; canceled is read in
     * onFailure to choose which branch posts the error event.
     */
    Call<List<Example>> call = null;    boolean canceled = false;
    /**
     * Page token sent to Utils.get_link as decimal digits; "0" asks for the first page.
     */
    private String instruction_counter= "0";
    /**
     * Set when a downward page held an item already in data, so the next downward request asks for
     * the counter plus one.
     */
    boolean is_same = false;
    int item_count = 0;
    /**
     * Label text captured on each response and compared with the requested category.
     */
    private String tmp_str = "";

    /**
     * Retrofit service, chosen from a fast or slow-network factory by the connection speed at the
     * moment it is built.
     */
    Myapi myapi;


    /**
     * The fragment passed in must be a MyFragment, because later code casts it to reach
     * can_make_request and the ad position fields.
     */
    public HeaderAdapter(PreCachingLayoutManager layoutManagerGlavni ,List<MyFinalClass> data, Context context , String fragment_name , ProgressBar progressBar_bottom , RecyclerView recyclerView , MyFragment fragment , int fragment_id) {
        this.layoutManagerGlavni = layoutManagerGlavni;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragment_name = fragment_name;

        this.progressBar_bottom  = progressBar_bottom;
        this.adapter = this;
        this.fragment = fragment;
        this.fragment_id = fragment_id;

        // The field is still null in a new instance, so this branch runs every time; the same
        // block in make_network_request rebuilds the service only if it is null.
        if (myapi == null) {
            if (Connectivity.isConnectedFast(context))
               myapi =  ServiceGenerator.createService(Myapi.class);
            else
                myapi =  ServiceGenerator.createServiceSlowInternet(Myapi.class);
        }

    }

    /**
     * One holder type serves both the featured and the regular row layouts, since both inflate
     * views with the same ids.
     */
    class VHItem extends RecyclerView.ViewHolder   {
        private TextView datum;
        private TextView title;
        private TextView pod_kategorija;
        private ImageView imageView,photoimg,videoimg;
        /**
         * Spacer shown on featured rows only when both the photo and the video icons are visible.
         */
        private View gapper;
        public VHItem(View itemView) {
            super(itemView);
            photoimg = (ImageView) itemView.findViewById(R.id.photoplaceholder);
            videoimg = (ImageView) itemView.findViewById(R.id.videoplaceholder);
            gapper   = itemView.findViewById(R.id.gapper);
            title = (TextView) itemView.findViewById(R.id.text_card);
            imageView = (ImageView) itemView.findViewById(R.id.card_thumbnail_image);
            pod_kategorija = (TextView)  itemView.findViewById(R.id.podkategorija);
            datum =  (TextView) itemView.findViewById(R.id.datee);

        }

    }

    /**
     * Holds the header row; its constructor wires the ad, the slider, the arrow buttons and the
     * label watcher, and may start the first slider request.
     */
    class VHHeader extends  RecyclerView.ViewHolder {
        public TextView tabText;
        private ProgressBar progressBar_top;
        private ImageButton prev_image, next_image;
        private RecyclerView recyclerview_slider;
        private LinearLayout ad_holder;

        public PublisherAdView getmPublisherAdView() {
            return mPublisherAdView;
        }

        public PublisherAdView mPublisherAdView;

        public LinearLayout getmPublisherAdViewContainer() {
            return ad_holder;
        }
        /**
         * Backing list given to Top_slider_Adapter; it is cleared and refilled in place, so the
         * slider adapter keeps seeing the same list object.
         */
        public List<MyFinalClass> mylistHeder;
        public PreCachingLayoutManager top_slider_layot_manager;
        private Top_slider_Adapter top_slider_adapter;
        private String s;
        String ss;
        private CircleIndicator2 circleIndicator;
        /**
         * First fully visible slide, read again on each arrow tap.
         */
        int slider_position;
        String img_url;

        /**
         * Time of the last slider request in whole seconds; -1 means no request has been made yet.
         */
        long timestamp = -1;

        public VHHeader(View itemView) {
            super(itemView);


            ad_holder = (LinearLayout) itemView.findViewById(R.id.l1AdHolder);

            // The ad view is made in code and added to ad_holder centered, and its ad unit is set
            // before loadAd runs.
            PublisherAdView adView = new PublisherAdView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;

            adView.setLayoutParams(params);
            ad_holder.addView(adView);
            // Fragment id 1 takes one ad unit resource and every other id takes the other.
            if (fragment_id == 1)
                adView.setAdUnitId(context.getResources().getString(R.string.Leaderboard1Naslovna));
            else
                adView.setAdUnitId(context.getResources().getString(R.string.Leaderboard1Rubrika));

            adView.setAdSizes(AdSize.BANNER);

            PublisherAdRequest request = new PublisherAdRequest.Builder().build();
            adView.loadAd(request);
            mPublisherAdView = adView;


            // On a loaded ad the holder is shown and the fragment receives the bottom edge of the
            // ad holder, for example y 300 plus height 50 gives 350, and is marked as having an
            // ad.
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    ad_holder.setVisibility(View.VISIBLE);
                    ((MyFragment)fragment).ad_inside_y_position =  ad_holder.getY() + ad_holder.getHeight() ;
                    ((MyFragment)fragment).ad_loaded = true;
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    ad_holder.setVisibility(View.GONE);
                }
            });

            // One-shot listener that removes itself on the first pre-draw and records the same
            // bottom edge, so the fragment gets a value even before any ad loads.
            mPublisherAdView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    mPublisherAdView.getViewTreeObserver().removeOnPreDrawListener(this);
                    ((MyFragment)fragment).ad_inside_y_position =  ad_holder.getY() + ad_holder.getHeight() ;
                    return true;
                }
            });

            progressBar_top = (ProgressBar) itemView.findViewById(R.id.progressbarslider);
            prev_image      =(ImageButton)  itemView.findViewById(R.id.prevImage);
            next_image      =(ImageButton)  itemView.findViewById(R.id.nextImage);

            mylistHeder =  new ArrayList<>();


            // Fragments 7 and 11 get no slider, and the else branch hides the slider's container
            // for them.
            if ( fragment_id != 7 && fragment_id!= 11) {

                recyclerview_slider = (RecyclerView) itemView.findViewById(R.id.recyclerview_top_slider);
                top_slider_layot_manager = new PreCachingLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                recyclerview_slider.setLayoutManager(top_slider_layot_manager);

                top_slider_adapter = new Top_slider_Adapter(mylistHeder, context);
                recyclerview_slider.setAdapter(top_slider_adapter);

                // snaps at most one item per fling
                SnapHelper helper = new LinearSnapHelper() {
                    @Override
                    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
                        // With no view to centre on, no snap happens.
                        View centerView = findSnapView(layoutManager);
                        if (centerView == null)
                            return RecyclerView.NO_POSITION;

                        // Worked case: centre item 3 with velocityX -200 targets 2, and velocityX
                        // 0 or positive targets 4.
                        int position = layoutManager.getPosition(centerView);
                        int targetPosition = -1;
                        if (layoutManager.canScrollHorizontally()) {
                            if (velocityX < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        // When both axes can scroll, this vertical check runs second and its
                        // result wins.
                        if (layoutManager.canScrollVertically()) {
                            if (velocityY < 0) {
                                targetPosition = position - 1;
                            } else {
                                targetPosition = position + 1;
                            }
                        }

                        // Clamps to the ends; with 5 items and centre 4, a forward fling targets 5
                        // and is clamped back to 4.
                        final int firstItem = 0;
                        final int lastItem = layoutManager.getItemCount() - 1;
                        targetPosition = Math.min(lastItem, Math.max(targetPosition, firstItem));
                        return targetPosition;
                    }
                };

                helper.attachToRecyclerView(recyclerview_slider);


                // The indicator needs the slider's width, which is only known once layout has run,
                // so setup waits for the first pre-draw and then removes the listener.
                recyclerview_slider.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        recyclerview_slider.getViewTreeObserver().removeOnPreDrawListener(this);
                        if (circleIndicator == null) {
                            circleIndicator = (CircleIndicator2) itemView.findViewById(R.id.circleindicator);
                            // Both side placeholders are moved down by half the slider image size
                            // so that they sit at its vertical middle.
                            circleIndicator.setRecyclerViewAdapter(top_slider_adapter, recyclerview_slider.getWidth(), top_slider_layot_manager);
                            ((ImageView) itemView.findViewById(R.id.leftplaceholder)).setY(context.getResources().getDimension(R.dimen.default_image_size_slider) / 2);
                            ((ImageView) itemView.findViewById(R.id.rightplaceholder)).setY(context.getResources().getDimension(R.dimen.default_image_size_slider) / 2);
                        }

                        return true;
                    }
                });

            // Fragments 9 and 10 keep the side placeholders hidden.
            if (fragment_id!=9 && fragment_id!=10 && fragment_id!=11 ) {
               ((ImageView) itemView.findViewById(R.id.leftplaceholder)).setVisibility(View.VISIBLE);
               ((ImageView) itemView.findViewById(R.id.rightplaceholder)).setVisibility(View.VISIBLE);
            }
                // scrolling is true during any state change and false once the slider is idle, and
                // then the indicator moves to the first visible slide.
                recyclerview_slider.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                        scrolling = true;
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrolling = false;

                            // This idle update also keeps the dots in step after the arrow buttons
                            // scroll the slider.
                            circleIndicator.go_next(top_slider_layot_manager.findFirstVisibleItemPosition());

                        }
                    }

                });
            }else{
                itemView.findViewById(R.id.pagerContainer).setVisibility(View.GONE);
            }


            // This label is also handed to the adapter on bind, and setting its text is how a new
            // tab's load is started.
            tabText = (TextView) itemView.findViewById(R.id.tabLayout22);

            // The first slider load happens only when the fragment is visible to the user;
            // otherwise a later list load or an upward load fills it.
            if (fragment.getUserVisibleHint() && fragment_id !=7 && fragment_id!=11 )
                make_slider_request();

            set_image_listeners();


            // After any change to the label text, including a setText with the same text, the list
            // is emptied and clear_data loads the first page of the lowercased text.
            tabText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Removing from the end keeps the remaining indices valid during the loop.
                    for (int i = data.size() - 1; i >= 0; i--) {
                        data.remove(i);
                    }
                     progressBar_bottom.setVisibility(View.VISIBLE);
                    data.clear();
                    adapter.notifyDataSetChanged();
                    clear_data(tabText.getText().toString().toLowerCase());
                }
            });

        }

        public  List<MyFinalClass> getMylistHeder(){
            return  mylistHeder;
        }
        public boolean scrolling;
        /**
         * Starts the slider request; the 2-second check compares whole seconds.
         */
        public void make_slider_request(){
            System.out.println("nrequest - make slider request");
            if (timestamp == -1) // -1 is the default
                timestamp = (System.currentTimeMillis() / 1000);
            else{
                // ignore requests that come within 2 seconds of the previous one
                if (((System.currentTimeMillis() / 1000) - timestamp) < 2) {
                    // An ignored call still moves the timestamp, so calls at 100, 101, 102 and 103
                    // seconds are all ignored, because each comes less than 2 seconds after the
                    // one before it.
                    timestamp = (System.currentTimeMillis() / 1000);
                    return;
                }else{
                    timestamp = (System.currentTimeMillis() / 1000);
                }
            }
            // A size is never negative, so only a null list stops the request here.
            if (mylistHeder!= null && mylistHeder.size() >=0 )
                progressBar_top.setVisibility(View.VISIBLE);
            else
                return;

            // This call is not stored in any field, so cancel_all_calls cannot reach it.
            Utils.get_link_slajder(myapi, fragment_name)
                    .enqueue(new Callback<List<Example>>() {
                        @Override
                        public void onResponse(Call<List<Example>> call, Response<List<Example>> response) {
                            // A null body hides the spinner and keeps the slides already shown.
                            if (response.body() == null) {
                                progressBar_top.setVisibility(View.GONE);
                                return;
                            }

                            // clear empties the list in one pass, so this loop body runs at most
                            // once.
                            while (mylistHeder.size() > 0) {
                                mylistHeder.clear();
                                top_slider_adapter.notifyDataSetChanged();
                            }

                            for (int i = 0; i < response.body().size(); i++) {

                                try {

                                    // Takes the src of the first img tag in the smaller-image HTML
                                    // and prefixes the site root; a missing tag makes first()
                                    // return null, which throws here and falls through to the
                                    // gallery field.
                                    img_url = "https://newsportal.example"+ Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("src");
                                }catch (Exception e){
                                    // Group 1 of this pattern captures the quoted src value, and
                                    // when it does not match img_url keeps its value from the
                                    // previous entry.
                                    Pattern p = Pattern.compile("src=\"([^\"]+)\"");
                                    Matcher m = p.matcher(response.body().get(i).getField_juicebox_gallery());
                                    if(m.find()){
                                        // group(1) is the value between the quotes, so
                                        // src="/a.jpg" gives /a.jpg.
                                        img_url = "https://newsportal.example"+ m.group(1);
                                    }
                                }
                                // Dropping the leading slash first means "/a/b/c" becomes "a/b/c",
                                // which splits into a, b and c, so s becomes "b" unless "a" names
                                // one of the listed sections.
                                s=response.body().get(i).getPath().substring(1);
                                // Paths whose first segment is one of these sections keep it, as the
                                // feed does. All other paths use the second segment, and a path with
                                // one segment keeps it.
                                String[] parts = s.split("/");
                                if (parts[0].contains("kultura") || parts[0].contains("zujanje") || parts[0].contains("video") || parts[0].contains("foto-prica"))
                                    s=parts[0];
                                else if (parts.length > 1)
                                    s=parts[1];

                                // Keeps the full path, strips tags from the title through Jsoup's
                                // text(), and uses the entry's own image field as the last
                                // argument.
                                MyFinalClass tmp = new MyFinalClass(response.body().get(i).getPath(),
                                        img_url,
                                        (Jsoup.parse(response.body().get(i).getTitle()).text()),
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

                                // The title attribute of the same img becomes the image source; a
                                // missing one is only logged.
                                try {
                                    tmp.setIzvor_slike(Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("title"));

                                } catch (Exception e){
                                    System.out.println("no izvor");
                                }

                                mylistHeder.add(tmp);
                                // Refreshes after each added slide, and any exception from the
                                // refresh is swallowed.
                                try {
                                    top_slider_adapter.notifyDataSetChanged();
                                }catch (Exception e){}
                            }

                            // Only with four or more slides does the slider go back to the first
                            // slide and the indicator resync to 0; shorter lists keep their scroll
                            // position.
                            if (top_slider_adapter != null && top_slider_adapter.getItemCount() >= 4) {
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
                    });

        }

        /**
         * Returns the adapter's own list call field, since the header holds no call of its own.
         */
        public  Call<List<Example>> getCall(){
            return call;
        }

        private void set_image_listeners() {
            // Next arrow: when the last slide is fully visible it wraps to slide 0, otherwise it
            // moves one ahead; with 5 slides, position 4 goes to 0 and position 2 goes to 3.
            next_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both arrows do nothing until the slider holds at least four slides.
                    if (top_slider_adapter.getItemCount() >= 4) {

                        // Between slides no item is fully visible and this returns -1, so the next
                        // arrow then targets slide 0.
                        slider_position = top_slider_layot_manager.findFirstCompletelyVisibleItemPosition();

                        if (slider_position == top_slider_adapter.getItemCount() - 1)
                            recyclerview_slider.smoothScrollToPosition(0);
                        else {
                            recyclerview_slider.smoothScrollToPosition(slider_position + 1);
                            circleIndicator.go_next(slider_position+1);
                        }
                    }
                }
            });

            // Previous arrow: at slide 0 it wraps to the last slide and otherwise moves back one,
            // and the scroll listener updates the indicator when scrolling stops.
            prev_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (top_slider_adapter.getItemCount() >= 4) {

                        slider_position = top_slider_layot_manager.findFirstCompletelyVisibleItemPosition();

                        if (slider_position == 0)
                            recyclerview_slider.smoothScrollToPosition(top_slider_adapter.getItemCount()-1);
                        else {
                            recyclerview_slider.smoothScrollToPosition(slider_position - 1);
                        }
                    }
                }
            });

        }
    }


    /**
     * View types 1 and 3 share VHItem with different layouts, and any other type throws.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == TYPE_FEATURED) {
            return new VHItem(inflater.inflate(R.layout.pager_item2, parent, false));
        } else if (viewType == TYPE_HEADER) {
            return new VHHeader(inflater.inflate(R.layout.saadasd, parent, false));
        }
        else if (viewType == TYPE_REGULAR) {
            return new VHItem(inflater.inflate(R.layout.extended2small, parent, false));
        }

        throw new RuntimeException("s");
    }

    int tmp_id;
    String titl;
    String category  ;
    /**
     * List rows read data at position - 1, and the header binding only registers the holder and
     * its label with the adapter.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Integer.parseInt below throws for a node id that is not a plain integer.
        if (holder instanceof VHItem) {

            // position 0 is the header, so data is offset by one
             tmp_id = Integer.parseInt(data.get(position - 1).getNode_id());
             category = data.get(position - 1).getCategory();
             titl = data.get(position - 1).getTitle();
             // Replaces the HTML numeric entity for an apostrophe with the character itself.
             if (titl.contains("&#039;"))
               titl = titl.replaceAll("&#039;","'");

            if (position<21) {
                ((VHItem) holder).title.setText(titl);
            }
            else {
                ((VHItem) holder).title.setText(titl);
            }


            ((VHItem) holder).datum.setText(data.get(position - 1).getDate());

            // Known category slugs are matched case-insensitively to display labels with
            // diacritics and spaces, and any other slug is shown upper-cased as it is.
            if(category.equalsIgnoreCase("Drustvo"))
                ((VHItem) holder).pod_kategorija.setText("DRUŠTVO");
            else if (category.equalsIgnoreCase("Kosarka"))
                ((VHItem) holder).pod_kategorija.setText("KOŠARKA");
            else if (category.equalsIgnoreCase("Ostali-sportovi"))
                ((VHItem) holder).pod_kategorija.setText("OSTALI SPORTOVI");
            else if (category.equalsIgnoreCase("Zivotni-stil"))
                ((VHItem) holder).pod_kategorija.setText("ŽIVOTNI STIL");
            else if (category.equalsIgnoreCase("ljubav-i-seks"))
                ((VHItem) holder).pod_kategorija.setText("LJUBAV I SEKS");
            else if (category.equalsIgnoreCase("foto-prica"))
                ((VHItem) holder).pod_kategorija.setText("FOTO PRIČA");
            else
                ((VHItem) holder).pod_kategorija.setText(category.toUpperCase());

            // Alpha is set in both branches because holders are recycled, so a row that was dimmed
            // before would otherwise stay dimmed.
            if (Utils.animations){

                if (data.get(position - 1).is_clicked() == 1 )
                    holder.itemView.setAlpha(0.5f);
                else
                    holder.itemView.setAlpha(1f);
            }


            ((VHItem) holder).photoimg.setVisibility(View.GONE);
            ((VHItem) holder).videoimg.setVisibility(View.GONE);
            // The icons are reset to gone first for the same recycling reason; featured rows (1 to
            // 6) also reset the spacer, and regular rows use another layout.
            if (position<7)
                ((VHItem) holder).gapper.setVisibility(View.GONE);

            if (data.get(position - 1).getPhoto() ==1)
                ((VHItem) holder).photoimg.setVisibility(View.VISIBLE);
            if (data.get(position - 1).getVideo() ==1) {
                ((VHItem) holder).videoimg.setVisibility(View.VISIBLE);
                // The spacer shows only on featured rows that carry both a photo and a video icon.
                if (position<7 && ((VHItem) holder).photoimg.getVisibility() ==View.VISIBLE)
                    ((VHItem) holder).gapper.setVisibility(View.VISIBLE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The row's position is read at tap time, because items inserted at the top
                    // move rows without binding them again.
                    final int clicked = holder.getAdapterPosition();
                    if (clicked == RecyclerView.NO_POSITION)
                        return;

                    if (Utils.animations) {
                        holder.itemView.setAlpha(0.5f);
                        // Storing the flag on the item keeps the row dimmed when it is bound
                        // again.
                        data.get(clicked - 1).setIs_clicked((byte)1);
                    }

                    // The tapped item travels to Article wrapped by Parceler under the key
                    // MyFinalClassObject.
                    Intent intent = new Intent(context, Article.class);
                    intent.putExtra("MyFinalClassObject", Parcels.wrap(data.get(clicked - 1)));
                    context.startActivity(intent);
                }
            });



            // Featured rows load getImage_url and regular rows load getImg_url_non_formated, with
            // a size multiplier picked by the screen's smallest width.
            if (((VHItem) holder).imageView != null) {
                ((VHItem) holder).imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // At 720dp or more, featured images decode at 0.60 of the target size and others
                // at 0.5, so a 400px target decodes at about 240px and 200px.
                if (Utils.smallestScreenWidthDp >=720){ //TABLET
                    if (position < 7) {
                        Glide.with(context)
                                .load(data.get(position - 1).getImage_url())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().centerCrop().sizeMultiplier(0.60f))
                                .into(((VHItem) holder).imageView);

                    } else {

                            Glide.with(context)
                                    .load(data.get(position - 1).getImg_url_non_formated())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().centerCrop().sizeMultiplier(0.5f))
                                    .into(((VHItem) holder).imageView);
                    }

                }

                else if (Utils.smallestScreenWidthDp >=600) { //large phone size
                    if (position < 7) {
                        Glide.with(context)
                                .load(data.get(position - 1).getImage_url())
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().centerCrop().sizeMultiplier(0.45f))
                                .into(((VHItem) holder).imageView);

                    } else {

                            Glide.with(context)
                                    .load(data.get(position - 1).getImg_url_non_formated())
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().centerCrop().sizeMultiplier(0.35f))
                                    .into(((VHItem) holder).imageView);

                    }

                }

                else {
                    // Only the smallest-screen branch is wrapped, and a failure while starting the
                    // load is logged.
                    try{
                    if (position < 7) {

                        // thumbnail(0.250f) first shows a quarter-size load while the full image
                        // loads.
                        Glide.with(context)
                                .load(data.get(position - 1).getImage_url())
                                .thumbnail(0.250f)
                                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().centerCrop())
                                .into(((VHItem) holder).imageView);

                    } else {

                            // Regular rows on small screens show a loading drawable until the
                            // image arrives and decode at half size.
                            Glide.with(context)
                                    .load(data.get(position - 1).getImg_url_non_formated())
                                    .thumbnail(0.200f)
                                    .apply(new RequestOptions().placeholder(R.drawable.loadingimg).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).sizeMultiplier(0.5f).centerCrop())
                                    .into(((VHItem) holder).imageView);

                    }
                    }catch (Exception e) {
                        System.out.println(e.toString());
                    }
                }



            }
        }
        else if (holder instanceof VHHeader){
            // Registering here lets make_network_request fade and refresh the header and lets
            // responses read the current label.
            set_Item_instance(holder);
            set_tabText_instance(((VHHeader) holder).tabText);


        }


    }

    /**
     * Null until the header row has been bound.
     */
    public TextView getTabTextInstance(){
        return tabText;
    }

    public void set_Item_instance(RecyclerView.ViewHolder holder){
        this._Item_instance = holder;
    }
    public RecyclerView.ViewHolder get_Item_instance(){
        return _Item_instance;
    }

    public void set_tabText_instance(TextView tabText){
        this.tabText = tabText;
    }

    /**
     * The list call is cancelled only if it has already run; the header's getCall returns this
     * same field, so the second check reaches the same call.
     */
    public void cancel_all_calls(){

        if(call  != null ) {
            if (call .isExecuted())
                call.cancel();
        }

        if(get_Item_instance() != null) {
            if (((VHHeader) get_Item_instance()).getCall() != null)
                ((VHHeader) get_Item_instance()).getCall().cancel();
        }

    }

    /**
     * Cancels and drops the list call, so the field is null until make_network_request stores a
     * new one.
     */
    public void kill_call_instance(){
        if(call  != null ) {

            call.cancel();
            call = null;

        }
    }

    public Call<List<Example>> getCall(){
        return call;
    }

    public void setCall(Call<List<Example>> call){
        this.call=call;
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }





    /**
     * A call while can_make_request is false does nothing, so a caller that needs a load must make
     * sure the gate is open first.
     */
    public void make_network_request(String load_what,  int direction) { //direction 0=inc , 1 - dec
        System.out.println("nrequest - make network request");

        // The gate is closed before any work, and the response, failure and exception paths set it
        // back to true.
        if(((MyFragment) fragment).can_make_request) {
            ((MyFragment) fragment).can_make_request = false;


            // getActiveNetworkInfo returns null with no active network, which the next check
            // treats as offline.
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnected();

            boolean isWiFi = false;

            // Wi-Fi and mobile both count as usable here; a connected network of any other type
            // falls to the final else and posts the error event.
            if (isConnected )
                isWiFi = activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE;
            else {
                progressBar_bottom.setVisibility(View.GONE);
                // The event is posted after 100 ms with the text neterror, a comma, the category,
                // a dash and the fragment id, so category sport on fragment 3 gives
                // neterror,sport-3.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                    }
                }, 100L);
                return;
            }


            if (isWiFi) {
                if (first_time) {
                    first_time = false;
                }

                    // An upward load fades the header in over 2900 ms, reloads the slider where
                    // one exists, and always asks for page "0".
                    if (direction == Utils.DIRECTION_UP){//target top
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && get_Item_instance() != null) {
                            ((VHHeader) get_Item_instance()).itemView.setAlpha(0f);
                            ((VHHeader) get_Item_instance()).itemView.animate().alpha(1f).setDuration(2900).setInterpolator(new LinearOutSlowInInterpolator()).start();
                        }

                        if (fragment_id != 7 && fragment_id != 11 && ((VHHeader) get_Item_instance()) != null)
                            ((VHHeader) get_Item_instance()).make_slider_request();

                        instruction_counter  ="0";
                    }
                else {//target down
                        // The counter is the leading digits of the item count, header included: 1
                        // gives "0", 7 gives "7", 45 gives "4", 150 gives "15" and 1000 gives
                        // "10".
                        item_count = layoutManagerGlavni.getItemCount();
                        if ( item_count== 1)
                            instruction_counter = "0";
                        else if ( item_count < 100)//2-99
                            instruction_counter = String.valueOf(layoutManagerGlavni.getItemCount()).charAt(0) +"";
                         else
                            instruction_counter = String.valueOf(layoutManagerGlavni.getItemCount()).substring(0,2);
                    }

                        // After a page full of duplicates the counter is raised by one, so "4"
                        // becomes "5".
                        if(is_same && direction == Utils.DIRECTION_DOWN) {
                            is_same = false;
                            instruction_counter = "" + (Integer.parseInt(instruction_counter) + 1);
                        }

                // Rebuilt here only if the service was cleared, using the connection speed of this
                // moment.
                if (myapi == null) {
                    if (Connectivity.isConnectedFast(context))
                        myapi =  ServiceGenerator.createService(Myapi.class);
                    else
                        myapi =  ServiceGenerator.createServiceSlowInternet(Myapi.class);
                }

                // Stored in the field so cancel_all_calls and kill_call_instance can cancel it.
                call = Utils.get_link(fragment_name, load_what , myapi,instruction_counter);
                    progressBar_bottom.setVisibility(View.VISIBLE);

                    // If building or enqueuing the call throws, the catch below resets the gate
                    // and hides the spinner.
                    try {
                        System.out.println("" + call.request().url());
                        call.enqueue(new Callback<List<Example>>() {
                            @Override
                            public void onResponse(final Call<List<Example>> call, final Response<List<Example>> response) {

                                // Responses are dropped unless this fragment is the last one shown
                                // and the state is 0, or the state is 1. A dropped response still
                                // re-opens the gate and hides the spinner, so later loads can start.
                                if (!(Utils.last_fragment_id == fragment_id && Utils.state == 0) && !(Utils.state == 1)) {
                                    ((MyFragment) fragment).can_make_request = true;
                                    progressBar_bottom.setVisibility(View.GONE);
                                    return;
                                }

                                // With no bound header, tmp_str keeps whatever text it held from
                                // an earlier response.
                                if (getTabTextInstance() != null)
                                    tmp_str = getTabTextInstance().getText().toString();

                                if (response.body() != null) {
                                    // An empty page cancels the call, hides the spinner and shows
                                    // a short toast, and then the tab check below still runs.
                                    if (response.body().size() == 0) {
                                        if (call != null)
                                            call.cancel();
                                        progressBar_bottom.setVisibility(View.GONE);
                                        Toast.makeText(context, "Nema više postova", Toast.LENGTH_SHORT).show();
                                    }
                                }

                                    // the selected tab changed while loading, so load the new one
                                    if (!load_what.toLowerCase().equalsIgnoreCase(tmp_str)) {
                                        ((MyFragment) fragment).can_make_request = true;
                                        System.out.println("PROBAJ OPET");
                                        // The gate was opened just before, so this nested call
                                        // passes its check; the stale response is dropped and the
                                        // counter is worked out again.
                                        make_network_request(tmp_str.toLowerCase(), direction);
                                        return;
                                    }

                                    if (response.body() != null ) {

                                        if (response.body().size() > 0) {
                                            progressBar_bottom.setVisibility(View.GONE);

                                            int i;


                                            // Downward loads walk the response forward and append;
                                            // upward loads walk it backward and put each item at
                                            // index 0, so A, B, C arrive as C, then B above it,
                                            // then A on top, ending as A, B, C above the old rows.
                                            if (direction == Utils.DIRECTION_DOWN)
                                                i = 0;
                                            else
                                                i = response.body().size() - 1;

                                            while (direction == Utils.DIRECTION_DOWN ? i < response.body().size()  : i >= 0  ) {

                                                try{
                                                    image_url = "https://newsportal.example"+ Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("src");
                                                }catch (Exception e){
                                                    Pattern p = Pattern.compile("src=\"([^\"]+)\"");
                                                    Matcher m = p.matcher(response.body().get(i).getField_juicebox_gallery());
                                                    if(m.find()){
                                                        image_url = "https://newsportal.example"+ m.group(1);
                                                    }
                                                }
                                                // Any exception while building one item, such as a
                                                // one-segment path reaching parts[1], skips that
                                                // item, and the loop goes on.
                                                try {

                                                    // Fragments 9 and 10 take the first path segment,
                                                    // the listed sections also keep the first segment,
                                                    // and every other path takes the second segment.
                                                    s = response.body().get(i).getPath().substring(1);

                                                    String[] parts = s.split("/");
                                                    if (fragment_id ==9 || fragment_id ==10)
                                                        s = parts[0];
                                                    else if (parts[0].contains("kultura") || parts[0].contains("zujanje")|| parts[0].contains("video") || parts[0].contains("foto-prica") )
                                                        s = parts[0];
                                                    else
                                                        s = parts[1];

                                                    // Unlike the slider, the last argument here is built
                                                    // from the img src in the thumbnail field with the
                                                    // site root prefixed.
                                                    MyFinalClass tmp = new MyFinalClass(response.body().get(i).getPath(),
                                                            image_url,
                                                            (Jsoup.parse(response.body().get(i).getTitle()).text()),
                                                            response.body().get(i).getNid(),
                                                            response.body().get(i).getCreated(),
                                                            response.body().get(i).getBody(),
                                                            s,
                                                            response.body().get(i).getField_juicebox_gallery(),
                                                            response.body().get(i).getUid(),
                                                            response.body().get(i).getSubHeader(),
                                                            response.body().get(i).getField_foto(),
                                                            response.body().get(i).getField_video77(),
                                                            "https://newsportal.example" + Jsoup.parse(response.body().get(i).getField_thumbnail()).body().select("img").attr("src")
                                                    );

                                                    try {
                                                        tmp.setIzvor_slike(Jsoup.parse(response.body().get(i).getSmaller_image()).body().select("img").first().attr("title"));

                                                    } catch (Exception e){
                                                        System.out.println("no izvor");
                                                    }


                                                    // Duplicates are decided by MyFinalClass's equals
                                                    // through List.contains.
                                                    if (!data.contains(tmp)) {
                                                        if (direction == Utils.DIRECTION_DOWN)
                                                        {
                                                            // After the add, the new item sits at data index
                                                            // size - 1, which is adapter position size; going
                                                            // from 20 to 21 items inserts position 21.
                                                            data.add(data.size(), tmp);
                                                            notifyItemInserted(data.size());
                                                        }
                                                        else {
                                                            // Data index 0 shows at adapter position 1, just
                                                            // below the header.
                                                            data.add(0, tmp);
                                                            notifyItemInserted(1);
                                                        }
                                                    } else {
                                                        // duplicate item: request the next page instead
                                                        if ( direction == Utils.DIRECTION_DOWN) {
                                                            // A duplicate on a downward load stops this
                                                            // response, keeps the items already added from it,
                                                            // and asks again with the counter raised by one;
                                                            // duplicates on upward loads are skipped and the
                                                            // loop continues.
                                                            is_same = true;
                                                            if (call != null)
                                                                call.cancel();
                                                            ((MyFragment) fragment).can_make_request = true;
                                                            make_network_request(load_what, direction);
                                                            return;
                                                        }

                                                    }

                                                } catch (Exception e) {

                                                }

                                                // The loop ends after the last index for downward
                                                // loads and after index 0 for upward loads.
                                                if (direction == Utils.DIRECTION_DOWN )
                                                    i++;
                                                else
                                                    i--;
                                            }
                                        }
                                    }

                                ((MyFragment) fragment).can_make_request = true;
                                // Once the first online load has run, a finished response clears
                                // any leftover duplicate flag.
                                if (is_same && !first_time){
                                    is_same = false;}

                                // Without a bound header there is no slider to refill.
                                if (get_Item_instance() == null)
                                    return;

                                // If the slider list is still empty, for example because the
                                // fragment was hidden when the header was built, it is loaded now.
                                if (fragment_id != 7 && fragment_id != 11 && get_Item_instance() != null && ((VHHeader) get_Item_instance()).getMylistHeder().size() ==0)
                                    ((VHHeader) get_Item_instance()).make_slider_request();
                            }

                            @Override
                            public void onFailure(Call<List<Example>> call, Throwable t) {
                                // A cancelled call, or a failure with no message, only resets the
                                // gate and hides the spinner, and posts no error event.
                                if (t.getMessage() == null || call.isCanceled()) {
                                    ((MyFragment) fragment).can_make_request = true;
                                    progressBar_bottom.setVisibility(View.GONE);
                                    return;
                                }
                                System.out.println("confuse  " + t.getMessage());
                                // The failed call is cancelled before the gate reopens.
                                call.cancel();

                                  progressBar_bottom.setVisibility(View.GONE);
                                ((MyFragment) fragment).can_make_request = true;

                                // A timeout posts the error event once, here; other failures post
                                // it from the branches below.
                                if (t.getMessage().contains("Connection timed out")) {
                                    progressBar_bottom.setVisibility(View.GONE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                                        }
                                    }, 100L);
                                }
                                else if (!canceled) {
                                    progressBar_bottom.setVisibility(View.GONE);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                                        }
                                    }, 100L);
                                }
                                else{
                                    if(t.getMessage().contains("No address associated with hostname")||  t.getMessage().contains("timeout"))
                                    {
                                        progressBar_bottom.setVisibility(View.GONE);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                                            }
                                        }, 100L);
                                    }
                                }


                            }

                        });
                    } catch (Exception e) {

                        System.out.println("EE " + e.toString());
                        // Only a call that has already run is cancelled, and the gate reopens so
                        // later loads can start.
                        if (call !=null) {
                            if (call.isExecuted()) {
                                call.cancel();
                                call.clone();
                            }
                        }
                        progressBar_bottom.setVisibility(View.INVISIBLE);
                        ((MyFragment) fragment).can_make_request = true;
                    }


                } else {
                    // A connected network that is neither Wi-Fi nor mobile gets the error event
                    // and no request.
                    progressBar_bottom.setVisibility(View.GONE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBus.getDefault().post(new MessageEvent("neterror," + load_what + "-" + fragment_id));
                        }
                    }, 100L);

                }

        }

    }

    /**
     * Shows the spinner, empties the list from the end, refreshes it, and then loads the first
     * downward page for the given category, which happens only if the fragment's gate is open.
     */
    public void clear_data(String new_category_string){

        progressBar_bottom.setVisibility(View.VISIBLE);
        final int size = data.size() ;

        // Walking backward keeps the remaining indices valid as items are removed.
        for (int i = size - 1; i >= 0; i--) {
            data.remove(i);
        }

        adapter.notifyDataSetChanged();

        make_network_request(new_category_string,Utils.DIRECTION_DOWN);

    }


    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on

    private static final int TYPE_FEATURED = 1;  // Declaring Variable to Understand which View is being worked on
    private static final int TYPE_REGULAR = 3;  // Declaring Variable to Understand which View is being worked on

    /**
     * Position 0 is the header, 1 to 6 are featured and 7 onward are regular; with 10 data items
     * the count is 11 and positions 7 to 10 are regular.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_HEADER;
        return position > 0 && position < 7 ? TYPE_FEATURED : TYPE_REGULAR;
    }

    /**
     * An empty list still reports 1, the header alone, which a downward load turns into page
     * counter "0".
     */
    @Override
    public int getItemCount() {
        return data.size() + 1; // +1 for the header
    }


}

/*
 * Shows one article passed in the launching Intent: title, subheader, author, date, hero image, an
 * optional gallery and the body, followed by a threaded comment list. Most rendering is delegated
 * to the static helper ArticleElements. onCreate fills that helper's shared fields (context,
 * inflater, handler, prefs, reply flags, node id and content container) before calling any of its
 * methods. When the author starts with '.', the body and subheader are fetched by path and drawn
 * later by load_content_after. Analytics, the view-count update, the banner and the comments are
 * posted with delays on one Handler. clean_up cancels the named posts and tears down the helper's
 * WebViews.
 */
package app.lannonix;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Network.FirstRquest.Example;
import app.Scroll.MyParallax;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.jsoup.Jsoup;
import org.parceler.Parcels;
import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Receives reply, like and dislike actions from comment rows through onArticleSelected.
 */
public class Article extends AppCompatActivity implements Komentari_adapter.OnHeadlineSelectedListener {
    private MyFinalClass myFinalClass;
    private TextView podnaslov_textview, textcommentheader, datum_objave,author;
    private RecyclerView recyclerView_komentari;
    String guest_name;
    /**
     * Set when the full-screen photo is opened. The next clean_up then keeps the WebViews and
     * resets the flag instead of destroying them.
     */
    boolean clicked_on_some_image=false;
    private PublisherAdView mPublisherAdView;
    private android.os.Handler handler;
    AlertDialog alertDialog;
    ProgressDialog pdd;
    private Komentari_adapter komentari_adapter;
    private PublisherInterstitialAd mPublisherInterstitialAd;
    WebView www;
    private HtmlTextView naslov;
    private Toolbar toolbar;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // If the orientation has changed to landscape...
        super.onConfigurationChanged(newConfig);

        // Only the change to landscape is handled. The view is looked up on each call and skipped
        // when the layout has no such view.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                if(findViewById(R.id.videolabel)!=null)
                {
                    findViewById(R.id.videolabel).setVisibility(View.INVISIBLE);
                }

        }
    }
    /**
     * Posted after the path lookup has filled myFinalClass. It shows the fetched subheader and
     * author, then passes every element of the parsed body document to ArticleElements.
     */
    public Runnable load_content_after = new Runnable() {
        @Override
        public void run() {

            podnaslov_textview.setText(myFinalClass.getSubHeader());
            podnaslov_textview.setVisibility(View.VISIBLE);
            author.setText(myFinalClass.getArticle_author());
            author.setVisibility(View.VISIBLE);
            // select("*") on the whole document also returns the html, head and body wrappers that
            // Jsoup adds, unlike the body-only selection used in onCreate.
            ArticleElements.read_elements(Jsoup.parse(myFinalClass.getBody()).select("*"));
        }
    };
    /**
     * Posted one second after onCreate and reports the article path as the screen name.
     */
    public Runnable send_analytics = new Runnable() {
        @Override
        public void run() {
            Tracker mTracker;


                mTracker = ((MyApplication) getApplication()).getDefaultTracker();
                mTracker.setScreenName(myFinalClass.getPath());
                mTracker.send(new HitBuilders.ScreenViewBuilder().build());


        }

    };
    public Runnable update_article_views = new Runnable() {
        @Override
        public void run() {
            // Ids of two characters or fewer skip the call. That includes the empty id of the
            // fallback object built in onCreate. Both the response and any failure are ignored.
            if(myFinalClass.getNode_id().length()>2)
            {
                Myapi service = ServiceGenerator.createService(Myapi.class);
                retrofit2.Call<Void> call = service.update_views("true", myFinalClass.getNode_id());
                call.enqueue(new retrofit2.Callback<Void>() {
                    @Override
                    public void onResponse(retrofit2.Call<Void> call, retrofit2.Response<Void> response) {
                    }

                    @Override
                    public void onFailure(retrofit2.Call<Void> call, Throwable t) {

                    }
                });
            }

        }

    };
    /**
     * Posted 100 ms after onCreate. Any exception, such as a layout without the ad view, is caught
     * and ignored, so no banner appears.
     */
    private Runnable load_banner=new Runnable() {
        @Override
        public void run() {
            try{
                mPublisherAdView = (PublisherAdView) findViewById(R.id.publisherAdView);
                PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
                        .build();
                mPublisherAdView.loadAd(adRequest);
            }catch (Exception e){}


        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // ArticleElements fields are static and shared by every Article instance, so each opening
        // resets the video flag and the reply state. This keeps a reply target from an earlier
        // article out of this one.
        ArticleElements.video_type=false;
        ArticleElements.prefs = PreferenceManager.getDefaultSharedPreferences(Article.this);
        ArticleElements.reply_to_id="-1";
        ArticleElements.write_as_reply_to=false;
        ArticleElements.comment_as_guest=false;
        setContentView(R.layout.aticle);
       // ArticleElements builds body views through this context and inflater, so both must be set
       // before read_elements runs below.
       ArticleElements.context=this;
       ArticleElements.layoutInflater =getLayoutInflater();
        try {
            handler = new android.os.Handler();
            ArticleElements.handler=handler;
            MyParallax linearLayout =(MyParallax)findViewById(R.id.parl);
            OverScrollDecoratorHelper.setUpOverScroll(linearLayout);
             author=(TextView)findViewById(R.id.autor_artikla);
            // The article arrives wrapped by Parceler under the same key that
            // Bottom_header_adapter uses when it starts this activity.
            Parcelable wrappedParcelable = getIntent().getParcelableExtra("MyFinalClassObject");
            myFinalClass = Parcels.unwrap(wrappedParcelable);

            // With no article extra, an object of empty strings and "off" flags keeps the getters
            // below from returning null.
            if (myFinalClass == null) {
                myFinalClass = new MyFinalClass("","", "", "", "", "", "", "", "", "", "off", "off","");
            }


            toolbar = (Toolbar) findViewById(R.id.toolbar2);
            ArticleElements.node_id=myFinalClass.node_id;
            ArticleElements.contentarticlee=(LinearLayout)findViewById(R.id.contentarticlee);
            datum_objave=(TextView)findViewById(R.id.datum_objave);
            naslov=(HtmlTextView) findViewById(R.id.naslov);
            podnaslov_textview=(TextView)findViewById(R.id.podnaslov);
            naslov.setHtml(myFinalClass.getTitle().toUpperCase());
            // Runs once: the listener removes itself on its first layout pass. A title that fits
            // in two lines or fewer gets parallax factor 6; a longer title keeps the layout's
            // factor.
            naslov.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                { if(naslov.getLineCount() <=2){MyParallax linearLayout =(MyParallax)findViewById(R.id.parl);
                    linearLayout.setParallaxFactor(6);}

                    naslov.removeOnLayoutChangeListener(this);}

                }
            });

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor=prefs.edit();
            // Stores 1 under "latest_screen" in the default preferences each time an article
            // opens.
            editor.putInt("latest_screen",1).apply();




            // The default of -1 means no title size has been saved. Any saved value switches
            // ArticleElements to its stored font sizes for all four header views.
            if (prefs.getFloat("font_size_naslov",-1)!=-1){
                ArticleElements.font=true;
                ArticleElements.fix_font_size(naslov,podnaslov_textview,author,datum_objave);
            }
            // The photo credit is shown only when it is longer than five characters.
            if(myFinalClass.getIzvor_slike()!=null&&myFinalClass.getIzvor_slike().length()>5){
           final  TextView izvor=(TextView)findViewById(R.id.izvor_foto);
                 izvor.setVisibility(View.VISIBLE);
                    izvor.setText(myFinalClass.getIzvor_slike());
                // Posted so the line count is known after layout. Each line beyond the first
                // raises the credit another 10 dp: 2 lines give -38 dp, 3 give -48 and 4 give -58.
                // One line, or more than four, leaves the margins as they are.
                izvor.post(new Runnable()     {
                    @Override
                    public void run()  { if(izvor.getLineCount()>1){   LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams) izvor.getLayoutParams();
                        if(izvor.getLineCount()==2){layoutParams.setMargins(0, Utils.dpToPx(-38), Utils.dpToPx(-2), 0);}
                        if(izvor.getLineCount()==3){layoutParams.setMargins(0, Utils.dpToPx(-48), Utils.dpToPx(-2), 0);}
                        if(izvor.getLineCount()==4){layoutParams.setMargins(0, Utils.dpToPx(-58), Utils.dpToPx(-2), 0);}

                        izvor.setLayoutParams(layoutParams);}

                    }});
                    }
            try
            {if(myFinalClass.getField_juicebox_gallery()!=null&&myFinalClass.getField_juicebox_gallery().length()>15){


            // Each src="..." attribute gives one image; group 1 is the path between the quotes,
            // to prefix with the host.
            Pattern r = Pattern.compile("src=\"([^\"]+)\"");
            Matcher m = r.matcher(myFinalClass.getField_juicebox_gallery());
            ArrayList<String> all_gallery_images=new ArrayList<>();
                while(m.find()) {
                all_gallery_images.add("https://portal.example"+m.group(1));

                }
            // Images keep their order in the markup. For example, two src attributes produce a
            // two-item list, each path prefixed with the same host.
            ArticleElements.show_juicebox_images(all_gallery_images);


            }


                // An author starting with '.' marks an article whose details must be fetched by
                // path. An empty author is not such a marker.
                if(myFinalClass.getArticle_author().startsWith("."))
                {
                    // Hidden, but still taking space, until load_content_after fills it.
                    podnaslov_textview.setVisibility(View.INVISIBLE);

                    Myapi service = ServiceGenerator.createService(Myapi.class);
                    // The path is sent wrapped in single quotes, so a path p becomes 'p'.
                    retrofit2.Call<List<Example>> call = service.get_node_by_path("'"+myFinalClass.getPath()+"'");

                    call.enqueue(new retrofit2.Callback<List<Example>>() {
                        @Override
                        public void onResponse(retrofit2.Call<List<Example>> call, retrofit2.Response<List<Example>> response) {

                            // A null or empty result leaves the subheader hidden and the body
                            // empty.
                            if (response.body() == null || response.body().isEmpty()) {
                                return;
                            }
                            // Only the first match is used. Its subheader is reduced to plain
                            // text, and its uid becomes the shown author.
                            myFinalClass.setSubHeader(Jsoup.parse(response.body().get(0).getSubHeader()).text());
                            myFinalClass.setArticle_author(response.body().get(0).getUid());
                            myFinalClass.body=response.body().get(0).getBody();
                            handler.post(load_content_after);
                        }

                        @Override
                        public void onFailure(retrofit2.Call<List<Example>> call, Throwable t) {

                        }
                    });
                }
                else
                {

                    // The subheader HTML is reduced to text. When that text is empty, the view is
                    // removed from layout with GONE rather than hidden with INVISIBLE.
                    String pnaslov=Jsoup.parse(myFinalClass.getSubHeader()).text();
                    if (!pnaslov.equalsIgnoreCase("")){
                        podnaslov_textview.setText(pnaslov);
                    }

                    else
                    {
                        podnaslov_textview.setVisibility(View.GONE);
                    }
                    // Only the body element and its descendants are passed on, not the document
                    // wrappers.
                    ArticleElements.read_elements(Jsoup.parse(" "+myFinalClass.getBody()).body().select("*"));
                }

                // Articles whose category is in Utils.check_kolumne_blog never show the author
                // here. On the '.' path, load_content_after shows the fetched author instead.
                if(!Utils.check_kolumne_blog.contains(myFinalClass.getCategory()))
            {
                if(!myFinalClass.getArticle_author().startsWith("."))
                {
                    author.setVisibility(View.VISIBLE);
                    author.setText(myFinalClass.getArticle_author());
                }

            }

                datum_objave.setText(myFinalClass.getDate());

            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);

            textcommentheader = (TextView) findViewById(R.id.txtcomm);
            ImageView imageearticle = (ImageView) findViewById(R.id.imagearticle);

            // The hero image is loaded at full size (multiplier 1) and center-cropped.
            Glide.with(this)
                    .load(myFinalClass.getImage_url())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)

                            .dontAnimate()
                            .sizeMultiplier(1f)
                            .centerCrop() )
                    .into(imageearticle);


            // Opens PhotoVieww over the content view with a fade-in and adds it to the back stack.
            // If the transaction throws, the exception is ignored, but the flag below is still
            // set.
            imageearticle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    androidx.fragment.app.FragmentTransaction t = null;
                    try {
                        t = getSupportFragmentManager().beginTransaction();

                    t.setCustomAnimations(android.R.anim.fade_in, 0);

                        PhotoVieww photo = PhotoVieww.newInstance(myFinalClass.getImage_url());

                    t.add(android.R.id.content, photo).addToBackStack("xdss").commit();
                    } catch (Exception e) {}
                    // Tells the next clean_up to leave the body WebViews in place.
                    clicked_on_some_image=true;


                }
            });






            // Comments are requested 500 ms from now by make_call.
            make_call();
            handler.postDelayed(send_analytics, 1000);

                    // The listener shows the interstitial as soon as it finishes loading.
                    mPublisherInterstitialAd =
                            new PublisherInterstitialAd(this);
                    mPublisherInterstitialAd.setAdUnitId(getResources().getString(R.string.FullscreenTekst));
                    mPublisherInterstitialAd.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            mPublisherInterstitialAd.show();
                        }
                    });

                    //request newInterstitial PublisherInterstitialAds
                    requestNewInterstitial();

            // Resulting post delays: banner 100 ms, comments 500 ms, analytics and view count 1000
            // ms.
            handler.postDelayed(update_article_views, 1000);
            handler.postDelayed(load_banner, 100);
            recyclerView_komentari = (RecyclerView) findViewById(R.id.recyclerview_komentari);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayout.VERTICAL, false);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView_komentari.setLayoutManager(layoutManager);
            // The comment list takes no part in nested scrolling, so it scrolls with its parent.
            recyclerView_komentari.setNestedScrollingEnabled(false);


        } catch (Exception e) {
            // A failure at any step prints its message, and every step after it in the block is
            // skipped.
            System.out.println("errssssssss "+e.getMessage());
        }

        }
        catch (Exception e)
        {
            System.out.println(""+e.toString());

        }
    }



    @Override
    protected void onResume() {
        super.onResume();

        if (mPublisherAdView != null) {
            mPublisherAdView.resume();
        }

    }

    //Request newInterstitial PublisherInterstitialAd
    private void requestNewInterstitial(){
        // If an ad is already loaded it is shown at once. Otherwise a load is requested, and
        // onAdLoaded shows it.
        if(mPublisherInterstitialAd.isLoaded()){
            mPublisherInterstitialAd.show();
        }else{
                    PublisherAdRequest adRequest = new PublisherAdRequest.Builder()

                            .build();
                    mPublisherInterstitialAd.loadAd(adRequest);


        }
    }

    @Override
    protected void onPause() {
        if (mPublisherAdView != null) {
            mPublisherAdView.pause();
        }
        // Dialogs are dismissed on pause and their references cleared, so later null checks see no
        // open dialog.
        if(alertDialog!=null)
        {   alertDialog.dismiss();
            alertDialog=null;

        }
        if(pdd!=null)
        {
            pdd.dismiss();
            pdd=null;
        }

        super.onPause();
    }
   /**
    * After 500 ms, fetches all comments for the article node and reorders them so each reply
    * follows its parent. It then hands the list to the adapter and updates the header count.
    */
   public void make_call()
   {
       handler.postDelayed(new Runnable() {
           @Override
           public void run() {
               Myapi service = ServiceGenerator.createService(Myapi.class);
               retrofit2.Call<List<CommentFinal2>> call = service.get_comments("true", myFinalClass.node_id,"true");
               call.enqueue(new retrofit2.Callback<List<CommentFinal2>>() {
                   @Override
                   public void onResponse(retrofit2.Call<List<CommentFinal2>> call, retrofit2.Response<List<CommentFinal2>> response) {

                         /*  Reading all comments, finding parents with depth = 0 and child_count = 0   */
                      if (response.body() !=null&&response.body().size()>0){
                          // First pass: every comment without a replyTo becomes a top-level entry
                          // with depth 0 and no children. These entries are kept in fetched order
                          // and removed from the response list.
                          List<CommentFinal2> ordered_parents_and_children = new ArrayList<>();
                          List<CommentFinal2> to_remove = new ArrayList<>();

                          for (int i=0;i<response.body().size();i++){
                              CommentFinal2 temp=response.body().get(i);
                              if (temp.getReplyTo()==null){
                                  temp.setCommentDepth(0);
                                  temp.setChildCount(0);

                                  ordered_parents_and_children.add(temp);
                                  to_remove.add(temp);
                              }
                          }
                          if (to_remove.size() > 0) { //  Removing all parent node to have left all children.    /

                              response.body().removeAll(to_remove);
                              to_remove.clear();

                          }

                          int current_depth=0;

                          // Each pass places every reply whose parent is already in the ordered
                          // list, including a parent placed earlier in the same pass. A reply
                          // whose parent never appears is never placed, and the loop ends after
                          // 101 passes.
                          while(response.body().size()>0&&current_depth<101){
                              current_depth++;


                              for (int i=0;i<response.body().size();i++){
                                  CommentFinal2 temp_final=response.body().get(i);
                                  for (int ii=0;ii<ordered_parents_and_children.size();ii++){
                                      CommentFinal2 temp_final2=ordered_parents_and_children.get(ii);
                                      // Ids are matched ignoring case. Example: with A top-level
                                      // and fetched replies B to A, C to A and D to B, one pass
                                      // yields A, B, D, C.
                                      if (temp_final2.getCommentId().equalsIgnoreCase(temp_final.getReplyTo())){
                                          temp_final2.setChildCount(temp_final2.getChildCount()+1);
                                          // Depth is the parent's depth plus one, so a reply to a
                                          // reply gets depth 2.
                                          temp_final.setCommentDepth(temp_final2.getCommentDepth()+1);
                                          // The reply goes after its parent's earlier replies and
                                          // everything placed under them, that is after every
                                          // following comment deeper than the parent.
                                          int insert_at=ii+1;
                                          while (insert_at<ordered_parents_and_children.size()&&ordered_parents_and_children.get(insert_at).getCommentDepth()>temp_final2.getCommentDepth()){insert_at++;}
                                          ordered_parents_and_children.add(insert_at,temp_final);
                                          to_remove.add(temp_final);

                                      }
                                  }

                              }//close first for!
                              // Placed replies are removed only after the pass, so indexes within
                              // the pass stay stable.
                              if (to_remove.size()>0){response.body().removeAll(to_remove);to_remove.clear();}
                          }//close while!



                      // The adapter is created once. Later calls give it the new list and set it
                      // on the RecyclerView again.
                      if(komentari_adapter==null)
                      {
                          komentari_adapter=new Komentari_adapter(Article.this);
                          komentari_adapter.setCommentsObject(ordered_parents_and_children);
                          recyclerView_komentari.setAdapter(komentari_adapter);
                      }
                      else
                      {
                          komentari_adapter.setCommentsObject(ordered_parents_and_children);
                          recyclerView_komentari.setAdapter(komentari_adapter);

                      }

                          // The count covers only placed comments, so unplaced replies are not
                          // counted.
                          textcommentheader.setText("Komentari("+ordered_parents_and_children.size()+")");


                      }

                   }

                   @Override
                   public void onFailure(retrofit2.Call<List<CommentFinal2>> call, Throwable t) {

                   }
               });
           }
       },500);

   }

    @Override
    public void finish() {
        super.finish();
        // The fade-out exit is used only when Utils.animations is on.
        if(Utils.animations){
            overridePendingTransition(0,android.R.anim.fade_out);
        }

    }

    @Override
    public void onBackPressed() {

        if (getFragmentManager().getBackStackEntryCount() != 0) {
            getFragmentManager().popBackStack();

            return;
        }
      super.onBackPressed();
        clean_up((byte)1);




    }
    /**
     * Cancels the four named posts so they do not run after leaving. Unless an image was just
     * opened, it also detaches, blanks, stops and destroys every WebView that ArticleElements
     * created, then empties that shared list.
     */
    private void clean_up(byte from_onstop){
        if (this.handler!=null){
            this.handler.removeCallbacks(load_content_after);
            this.handler.removeCallbacks(send_analytics);
            this.handler.removeCallbacks(load_banner);
            this.handler.removeCallbacks(update_article_views);
        }
        if(!clicked_on_some_image){

            for (WebView web : ArticleElements.webview_arr
                    ) {
                ArticleElements.contentarticlee.removeView(web);
                web.loadUrl("about:blank");
                web.stopLoading();
                web.removeAllViews();
                web.pauseTimers();
                web.destroy();
            }
            ArticleElements.webview_arr.clear();




        }
        else {
            clicked_on_some_image=false;

        }

    }
    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        // Destroy an AdView.
        if (mPublisherAdView != null) {
            // The ad view is detached from its parent before it is destroyed.
            ViewGroup adContainer = (ViewGroup) mPublisherAdView.getParent();
            if (adContainer != null) {
                adContainer.removeView(mPublisherAdView);
            }
            mPublisherAdView.destroy();
        }

        super.onDestroy();
    }
    /**
     * Handles the back button by calling onBackPressed, so it takes the same route as the system
     * back key.
     */
    public void backbtn(View view)
    {
        onBackPressed();
    }

    public void font_options(View view)
    {
        ArticleElements.font_options(naslov,podnaslov_textview,author,datum_objave,toolbar);
    }

    public void  writeComment(View view)
    {
        // Passes the current alertDialog field, which is null after onPause.
        ArticleElements.writeComment(alertDialog);
    }

    public void share_it(View view)
    {
        ArticleElements.share_it(myFinalClass.getPath());
    }

    /**
     * number selects the action. The same string goes to ArticleElements as the reply target or as
     * the vote subject.
     */
    @Override
    public void onArticleSelected(TextView id, int number, String reply_user_id) {
        switch (number) {
            case Utils.OPTION_REPLY_TO_COMMENT://reply to comment

                // Both reply fields are set before writeComment runs, so the dialog opens as a
                // reply to that comment.
                ArticleElements.write_as_reply_to=true;
                ArticleElements.reply_to_id=reply_user_id;
                ArticleElements.writeComment(alertDialog);

                break;
            case Utils.OPTION_LIKE_COMMENT://vote UP

                ArticleElements.vote_comment(id,Utils.option_like,reply_user_id);

                break;
            case Utils.OPTION_DISLIKE_COMMENT://vote DOWN
                ArticleElements.vote_comment(id,Utils.option_dislike,reply_user_id);
                break;
            default:
                break;
        }


    }
}

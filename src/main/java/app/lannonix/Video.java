/*
 * Shows a list of videos loaded from a playlist request and hands the chosen one to the player
 * screen. onCreate sets up the toolbar and the list and starts the playlist call. When the intent
 * carries a single_video_link, it cuts an id out of that link and opens the player at once through
 * onAction, the same method the list adapter calls on a tap. The playlist callback fades out the
 * spinner before it attaches the adapter; a failed call only hides the spinner.
 */
package app.lannonix;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Network.VideoUtils.MyVideoAdapter;
import app.Network.VideoUtils.RootPlay;
import app.jw.JWPlayerViewExample;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Video extends AppCompatActivity implements MyVideoAdapter.actionListener
{

    private FrameLayout videoHolder;
    private RecyclerView recyclerView;
    private MyVideoAdapter adapter;
    /**
     * Set to this in onCreate before any use; onAction and the playlist callback start the player
     * and build the adapter through it.
     */
    private Context context;
    public interface AdapterCallback{
        void onMethodCallback();
    }
    private Toolbar toolbar;
    String link_from_article = "";
    String tmp;

    /**
     * Passes as src the text between videos/ and the first hyphen: for
     * …/videos/ABCD1234-PLAYER_ID.mp4 the start index points just past videos/ and the result is
     * ABCD1234. The first hyphen must come after videos/, or substring gets a start beyond its end
     * and throws.
     */
    @Override
    public void onAction(String url)
    {
        System.out.println("URLLLLLLLLL " + url);
        Intent i = new Intent(context, JWPlayerViewExample.class);
        url = url.substring(url.indexOf("videos/") + 7, url.indexOf("-"));
        i.putExtra("src", url);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the display awake while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Without extras, link_from_article stays empty and no video opens by itself.
        if (getIntent().getExtras() != null)
        {
            link_from_article = getIntent().getStringExtra("single_video_link");
        }

        setContentView(R.layout.activity_fragment_example);

        toolbar = (Toolbar) findViewById(R.id.toolbarInVideo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.setTitle("Fos video");
        // SRC_ATOP keeps the shape of the navigation icon and replaces its colour with white.
        toolbar.getNavigationIcon().setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Must be assigned before the onAction call at the deep-link step below, which starts the
        // player through context.
        context = this;

        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_latest_videos);
        LinearLayoutManager lManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(lManager);

        Myapi request = ServiceGeneratorJW.createService(Myapi.class);

        Call<RootPlay> call =  request.getPlaylist();
        call.enqueue(new Callback<RootPlay>() {

            @Override
            public void onResponse(Call<RootPlay> call, final Response<RootPlay> response) {

                // A failed or empty response makes body() null here; like a failure, it only
                // hides the spinner.
                if (response.body() == null) {
                    findViewById(R.id.progressVideo).setVisibility(View.GONE);
                    return;
                }
                adapter = new MyVideoAdapter(response.body().getPlaylist(), context);
                // Fades the spinner out over 250 ms and attaches the adapter only when the fade
                // ends, so no rows appear beneath a half-visible spinner.
                findViewById(R.id.progressVideo).animate()
                        .alpha(0)
                        .setDuration(250)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                findViewById(R.id.progressVideo).setVisibility(View.GONE);
                                recyclerView.setAdapter(adapter);

                            }
                        })
                        .start();
            }

            @Override
            public void onFailure(Call<RootPlay> call, Throwable t) {
                findViewById(R.id.progressVideo).setVisibility(View.GONE);
            }

        });

        // Links of 16 characters or fewer are ignored, since the id is read from the last 17
        // characters.
        if(link_from_article.length()>16){
            // the video id is the 8 characters that start 17 from the end of the link
            link_from_article = link_from_article.substring(link_from_article.length()-17);
            // For a link ending in ABCD1234-Q1w2E3r4, the last 17 characters are that whole tail
            // and their first 8 give ABCD1234. The id is then put back into a link of the form
            // that onAction parses.
            link_from_article = link_from_article.substring(0, 8);
            String link = "content.jwplatform.com/videos/" + link_from_article + "-PLAYER_ID.mp4";
            onAction(link);
        }


        // Analytics sits in a try block so that a failing tracker only prints its message and the
        // screen keeps working.
        try{
            Tracker mTracker = ((MyApplication) getApplication()).getDefaultTracker();
            mTracker.setScreenName("/Video");
            mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        catch (Exception e){
            System.out.println("" + e.getMessage());
        }
    }

    /**
     * Runs instead of recreating the activity, but only for the configuration changes the activity
     * declares it handles. The toolbar is looked up again and registered once more as the action
     * bar, with its back listener.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        toolbar = (Toolbar) findViewById(R.id.toolbarInVideo);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        toolbar.invalidate();

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed(){
        System.out.println("back");
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks cover destruction before the playlist arrives, when adapter and the
        // list's contents were never set.
        if(adapter != null){
            adapter = null;
        }
        if(recyclerView != null){
            recyclerView.removeAllViewsInLayout();
        }
    }
}

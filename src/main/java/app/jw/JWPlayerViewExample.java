/*
 * Plays one video with JW Player after fetching its sources through a Retrofit call keyed by the
 * "src" intent extra. The response's first playlist item is scanned for mp4 sources, and the 720p,
 * 406p, 270p and 180p files fill four slots in linkovi, each showing its quality radio button. The
 * highest visible quality is then checked on the main thread, which fires the radio listener, and
 * the listener passes the chosen link to play_video. Lifecycle and Back events are forwarded to
 * the player view, while orientation and fullscreen changes hide or show the quality controls and
 * the action bar.
 */
package app.jw;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.Network.VideoUtils.SingleRoot;
import app.lannonix.Myapi;
import app.lannonix.R;
import app.lannonix.ServiceGeneratorJWSingle;

import com.longtailvideo.jwplayer.JWPlayerView;
import com.longtailvideo.jwplayer.events.FullscreenEvent;
import com.longtailvideo.jwplayer.events.WarningEvent;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.media.ads.AdBreak;
import com.longtailvideo.jwplayer.media.ads.AdSource;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JWPlayerViewExample extends AppCompatActivity
    implements VideoPlayerEvents.OnFullscreenListener, VideoPlayerEvents.OnWarningListener {

    
    /**
     * Quality slots by index: 0 is 720p, 1 is 406p, 2 is 270p and 3 is 180p; an unfilled slot
     * stays null.
     */
    ArrayList<String> linkovi;


    Handler handler;
    RadioGroup qualityRadioGroup;
    RadioButton hd,md,lw,ulw;
    /**
     * Stays false until the response has been read, so the radio listener ignores any check made
     * before links exist.
     */
    boolean is_user_check;

    private CoordinatorLayout mCoordinatorLayout;
    private JWPlayerView mPlayerView;
    private JWEventHandler mEventHandler;
    private LinearLayout quality_holder;

    /**
     * Passed as the playlist item title; it stays empty unless the response carries a non-null
     * title.
     */
    String title="";

    /**
     * Routes the action bar's up arrow through onBackPressed, so the player is torn down the same
     * way as with the Back key.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /**
     * Make sure the player is properly destroyed on exit
     */
    @Override
    public void onBackPressed() {
        // The player is destroyed here and again in onDestroy, so that later call is wrapped in
        // try/catch.
        mPlayerView.onDestroy();
        super.onBackPressed();
    }

    /**
     * Initialize the player and hook it up to the PlayerView
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jwplayerview);
        // Assumes the theme supplies an action bar; a null getSupportActionBar() would throw here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Fos video");

        // The 4 is only a capacity, and the list is still empty, so the loop further down adds the
        // four null slots that set() needs.
        linkovi =new ArrayList<>(4);

        mPlayerView = findViewById(R.id.jwplayer);
        quality_holder = findViewById(R.id.qcontrol);
        handler = new Handler();

        mCoordinatorLayout = findViewById(R.id.activity_jwplayerview);
        // Setup UI handlers
        mPlayerView.addOnFullscreenListener(this);

        WebView ws = new WebView(this);
        ws.resumeTimers();


        // Keep the screen on during playback
        new KeepScreenOnHandler(mPlayerView, getWindow());

        hd = (RadioButton) findViewById(R.id.hdvideo);
        md = (RadioButton) findViewById(R.id.mdvideo);
        lw = findViewById(R.id.lwvideo);
        ulw = findViewById(R.id.ulwvideo);

        qualityRadioGroup = (RadioGroup) findViewById(R.id.qualityRadioGroup);
        is_user_check=false;

        qualityRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ignore checks made before the quality links are loaded

                if(!is_user_check){
                    return;
                }

                // Play the link that belongs to the chosen quality
                switch (group.getCheckedRadioButtonId()) {
                    // Each case reads the slot for its button, so a button's id and its index in
                    // linkovi must stay paired as in the response handler.
                    case R.id.hdvideo:
                        System.out.println("hd"+linkovi.get(0));
                        play_video(linkovi.get(0));

                        break;
                    // 270p is slot 2 even though its case comes before the 406p case.
                    case R.id.lwvideo:
                        System.out.println("lw"+linkovi.get(2));
                        play_video(linkovi.get(2));


                        break;
                    case R.id.mdvideo:
                        System.out.println("md"+linkovi.get(1));
                        play_video(linkovi.get(1));

                        break;

                    case R.id.ulwvideo:
                        System.out.println("ulw"+linkovi.get(3));
                        play_video(linkovi.get(3));

                        break;

                    // Reached when no button is checked, for example after clearCheck(), which
                    // reports -1.
                    default:
                        System.out.println("break");
                        break;
                }
            }
        });

        // set() on a shorter list would throw IndexOutOfBoundsException, so all four slots must
        // exist before the response arrives.
        for(int i=0;i<4;i++)
            linkovi.add(null);


        // Requires the launching intent to carry extras with a "src" string; with no extras,
        // getExtras() returns null and the next line throws.
        Bundle b=getIntent().getExtras();
        String src=b.getString("src");

        System.out.println("SRC je "+src);

        Call<SingleRoot> single=
                ServiceGeneratorJWSingle.createService(Myapi.class).get_single_jw_desc(src);

        // The request runs asynchronously; onCreate returns before any quality link is known.
        single.enqueue(new Callback<SingleRoot>() {
            @Override
            public void onResponse(Call<SingleRoot> call, Response<SingleRoot> response) {

                // An error status has no body and is handled like a failure.
                if (response.body() == null) {
                    System.out.println("fej"+response.code());
                    return;
                }

                // These keep the last matched values, so after the loop link holds the file of the
                // last non-1080p mp4 source, or stays empty if there was none.
                String kvalitet="";
                String link="";
                String audio_link="";

                // Only the first playlist item is read, so the response must contain at least one.
                for(int i=0;i<response.body().getPlaylist().get(0).getSources().size();i++){



                    if(response.body().getPlaylist().get(0).getSources().get(i).getType().equalsIgnoreCase("video/mp4")) {

                        // A 1080p source has no slot, so it is skipped and the later mp4 sources
                        // are still read.
                        if(response.body().getPlaylist().get(0).getSources().get(i).getLabel().equalsIgnoreCase("1080p"))
                            continue;


                        kvalitet = response.body().getPlaylist().get(0).getSources().get(i).getLabel();
                        link = response.body().getPlaylist().get(0).getSources().get(i).getFile();
                        // Scheme-less links get the https: prefix before they are stored.
                        if(!link.contains("https://"))
                            link = "https:" + link;

                        // Labels other than the four below still update link but fill no slot, and
                        // a repeated label overwrites the earlier file in its slot.
                        if(kvalitet.equalsIgnoreCase("720p")){
                            hd.setVisibility(View.VISIBLE);
                            linkovi.set(0,link);

                        }
                        else if(kvalitet.equalsIgnoreCase("406p")) {
                            md.setVisibility(View.VISIBLE);
                            linkovi.set(1,link);

                        }
                        else if(kvalitet.equalsIgnoreCase("270p")) {
                            lw.setVisibility(View.VISIBLE);
                            linkovi.set(2,link);

                        }
                        else if(kvalitet.equalsIgnoreCase("180p")){
                            ulw.setVisibility(View.VISIBLE);
                            linkovi.set(3,link);
                        }
                    }


                    if(linkovi.size()==0)
                    if(response.body().getPlaylist().get(0).getSources().get(i).getType().equalsIgnoreCase("audio/mp4")){
                        audio_link=response.body().getPlaylist().get(0).getSources().get(i).getFile();
                    }
                }


                // A non-empty link means at least one usable mp4 source was seen; if none of its
                // labels matched a slot, no button becomes visible and nothing is checked.
                if(link.length()>2)
                {
                    // The first visible button in the order 720p, 406p, 270p, 180p is checked, and
                    // setChecked fires onCheckedChanged, which starts playback at that quality.
                    handler.post(
                    new Runnable() {
                    @Override
                    public void run() {
                        if(hd.getVisibility()==View.VISIBLE)
                            hd.setChecked(true);
                        else if(md.getVisibility()==View.VISIBLE)
                            md.setChecked(true);
                        else if(lw.getVisibility()==View.VISIBLE)
                            lw.setChecked(true);
                        else if(ulw.getVisibility()==View.VISIBLE)
                            ulw.setChecked(true);
                    }

                    });
                    // When this callback runs on the handler's thread, the posted Runnable runs
                    // only after this method returns, so the flag is already true and the
                    // automatic check counts as a real selection.
                    is_user_check=true;

                }

                if(link.equalsIgnoreCase(""))
                    link=audio_link;

                if(!link.contains("https://")) {

                link = "https:" + link;
                }

               if (response.body().getTitle() != null)
                   title=response.body().getTitle();

            }

            @Override
            public void onFailure(Call<SingleRoot> call, Throwable t) {
                // On failure nothing is checked and nothing plays; the error is only printed.
                System.out.println("fej"+t.getMessage());

            }
        });
    }

    /**
     * Each quality change loads a new playlist item built from the given file and the current
     * title, with a single pre-roll VAST ad break. The work is posted to the main-thread handler,
     * so the player view is touched on the UI thread even when the caller is not. Any exception
     * from load is caught and only printed.
     */
    public void play_video(String mp4){
        System.out.println("fajl "+mp4);


        handler.post(new Runnable() {
            @Override
            public void run() {

        // The "pre" offset places this ad before the content starts.
        AdBreak ab =
                new AdBreak(
                        "pre",
                        AdSource.VAST,
                        "https://pubads.g.doubleclick.net/gampad/ads?sz=400x300|320x150&iu=/YOUR_NETWORK_CODE/video_test&impl=s&gdfp_req=1&env=vp&output=vast&unviewed_position_start=1&url=[referrer_url]&description_url=[description_url]&correlator=[timestamp]");
        List<AdBreak> adBreakList = new ArrayList<AdBreak>();
        adBreakList.add(ab);

                PlaylistItem item = new PlaylistItem.Builder().file(mp4).title(title).adSchedule(adBreakList).build();

                try {
                    mPlayerView.load(item);

                }
                catch (Exception e){
                    System.out.println("WWWWWWWWWWwww");
                }
            }
        });

    }

    /**
     * Android calls this only for configuration changes that the manifest declares the activity
     * handles itself; other changes recreate the activity.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape always forces fullscreen and hides the quality row; switching back to
            // portrait shows the row but leaves leaving fullscreen to the Back key or the player.
            mPlayerView.setFullscreen(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE, true);

            qualityRadioGroup.setEnabled(false);
            quality_holder.setVisibility(View.GONE);
        }
       else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            qualityRadioGroup.setEnabled(true);
            quality_holder.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Let JW Player know that the app has returned from the background
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The player resumes after the activity does, and in onPause it pauses before the
        // activity, so it is active only while the activity is.
        mPlayerView.onResume();
    }

    /**
     * Let JW Player know that the app is going to the background
     */
    @Override
    protected void onPause() {
        mPlayerView.onPause();
        super.onPause();
    }

    /**
     * Let JW Player know that the app is being destroyed
     */
    @Override
    protected void onDestroy() {
        // The player may already have been destroyed by onBackPressed.
        try {
            mPlayerView.onDestroy();
        }
        catch (Exception e){

            System.out.println("already des");
        }
        super.onDestroy();
    }

    /**
     * Exit fullscreen when the user pressed the Back button
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_BACK:
                // In fullscreen, Back only leaves fullscreen. Returning without calling super
                // keeps the press from reaching onBackPressed, which would destroy the player.
                if (mPlayerView.getFullscreen()) {
                    mPlayerView.setFullscreen(false, true);
                    return false;
                }
                break;
        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * Handle the UI when the player goes fullscreen
     */
    @Override
    public void onFullscreen(FullscreenEvent event) {
        ActionBar actionBar = getSupportActionBar();
        // Null when the theme has no action bar, in which case only the system-window fitting
        // below changes.
        if (null != actionBar) {
            if (event.getFullscreen()) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }

        // In fullscreen the layout stops reserving room for the system bars, so the player can
        // cover them, and leaving fullscreen restores the insets.
        mCoordinatorLayout.setFitsSystemWindows(!event.getFullscreen());
    }

    @Override
    public void onWarning(WarningEvent warningEvent) {
        System.out.println("WWWWWWWWWWWWWWWWWWwwww");
    }
}

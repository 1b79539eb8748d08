/*
 * A fragment that shows one YouTube video in a WebView, with a progress bar while it loads.
 * newInstance puts the video id and an orientation flag into the fragment's arguments.
 * onCreateView reads them back into fields and inflates the layout. onViewCreated builds an iframe
 * page around the id, slides the WebView in, and uses load progress to drive the bar. onDestroy
 * stops and destroys the WebView.
 */
package app.lannonix;

import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

public class YTPlayerSingle extends Fragment {
    String src = "";
    WebView youTubePlayerView;
    View view;
    boolean forced_or;
    ProgressBar bar;

    /**
     * The values travel as arguments so they survive re-creation by the framework. The "src" and
     * "forced_orientation" keys must match the ones read in onCreateView.
     */
    public static Fragment newInstance(String src, boolean forced_orientation) {
        YTPlayerSingle fragment = new YTPlayerSingle();
        Bundle args = new Bundle();
        args.putString("src", src);
        args.putBoolean("forced_orientation", forced_orientation);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArguments() is non-null only when arguments were set, as newInstance does; otherwise
        // this line throws NullPointerException.
        src = getArguments().getString("src");
        forced_or = getArguments().getBoolean("forced_orientation");
        // With the flag set, the activity's orientation request is released, so the device's
        // rotation decides the orientation again.
        if (forced_or) getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        return inflater.inflate(R.layout.yt_view, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        bar = view.findViewById(R.id.pbar);
        youTubePlayerView = view.findViewById(R.id.youtube_player_view);


        try {
            // This runs once, after layout and before the first frame, because it removes itself
            // first. Setting Y to -1000 px moves the view up off its place. Animating translationY
            // to 0 over 500 ms brings it back, and the bar appears only when the slide ends.
            youTubePlayerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    youTubePlayerView.getViewTreeObserver().removeOnPreDrawListener(this);
                    youTubePlayerView.setY(-1000);
                    youTubePlayerView.animate().translationY(0).setDuration(500).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            bar.setVisibility(View.VISIBLE);
                        }
                    }).start();
                    youTubePlayerView.setVisibility(View.VISIBLE);
                    return true;
                }
            });


            // JavaScript is enabled so the embedded player can run inside the page.
            youTubePlayerView.getSettings().setJavaScriptEnabled(true);
            youTubePlayerView.resumeTimers();
            youTubePlayerView.setBackgroundColor(0x00000000);
            getResources().getDisplayMetrics();

            int iframe_height = Utils.pxToDp(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? Utils.medium_dimen_size : Utils.medium_dimen_size);

            youTubePlayerView.setWebChromeClient(new WebChromeClient() {

                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    // a blank page title means the embed failed to load, so try again
                    if (title.contains("bout:blank")){
                        view.resumeTimers();
                        view.reload();
                    }
                }
                // Below 95 the bar follows progress, so 60 sets it to 60. From 95 up it is hidden,
                // so 97 hides it.
                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);
                    if (progress<95) bar.setProgress(progress);
                    else bar.setVisibility(View.INVISIBLE);

                }
            });
            System.out.println("eee "+src);



            // src is added to the embed path unescaped, so "abc123" gives .../embed/abc123.
            // iframe_height sets the frame height in px.
            String html = "<html><iframe  width='100%' height='"+iframe_height+"px'  src=\"https://www.youtube.com/embed/" + src + "\"  allowfullscreen=\"true\" controls autoplay webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\" oallowfullscreen=\"true\" msallowfullscreen=\"true\" \n" + "\n" + " frameborder=\"0\" ></iframe></body></html>";
            // In landscape the WebView is resized to fill its parent; in portrait it keeps the
            // size from the layout.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                youTubePlayerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            youTubePlayerView.setFocusable(false);
            // The https youtube.com base URL gives the inline page that origin instead of a
            // data-URL origin.
            youTubePlayerView.loadDataWithBaseURL("https://www.youtube.com/embed", html, "text/html", "utf-8", "");
        } catch (Exception e) {
            // Any setup failure is only printed, and the view stays as far as setup got.
            System.out.println("e "+e.toString());
        }

    }

    @Override
    public void onDestroy() {

        // Setting the field to null after destroy means a second call skips the teardown.
        if (youTubePlayerView!=null){
            youTubePlayerView.stopLoading();
            youTubePlayerView.removeAllViewsInLayout();
            youTubePlayerView.destroy();
            youTubePlayerView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {

        super.onDetach();
    }
}

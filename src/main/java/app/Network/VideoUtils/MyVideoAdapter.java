/*
 * Fills a RecyclerView that has one carousel header row followed by one row per playlist entry.
 * Row 0 gets an AktuelnoViewHolder, which requests its own playlist over Retrofit and hands the
 * result to a VideoPagerAdapater in a ViewPager. Every later row maps to videoPlaylist at position
 * minus one and shows that entry's image, title and share button. Taps on either kind of item pass
 * a media link to the hosting Context, which must implement actionListener. That listener is
 * looked up when a row attaches to a window, and the pager adapter reaches it through the instance
 * reference.
 */
package app.Network.VideoUtils;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.lannonix.Myapi;
import app.lannonix.R;
import app.lannonix.ServiceGeneratorJW;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int TYPE_AKTUELNO = 0;
    private final int TYPE_NAJNOVIJE = 1;
    /**
     * Holds this adapter so the header holder can pass it to the pager adapter, whose click
     * handlers read mCallback from it.
     */
    private MyVideoAdapter instance;

    String imgLink;
    /**
     * Stays null until a row attaches; it is read when an item is tapped.
     */
    actionListener mCallback;
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        try {
            super.onViewAttachedToWindow(holder);
            // A Context that does not implement actionListener fails here, on the first attach,
            // rather than at tap time.
            mCallback = (MyVideoAdapter.actionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement MyVideoAdapter");
        }
    }
    public interface actionListener
    {
        void onAction(String vidLink);
    }
    /**
     * Holder for the per-entry rows inflated from my_video_template.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView videoImg;
        private TextView videTxt;
        public ImageButton sharee;
        public ViewHolder(View view) {
            super(view);
            videoImg = view.findViewById(R.id.videoImg);
            videTxt = view.findViewById(R.id.videoTxt);
            sharee=view.findViewById(R.id.share1);
        }
    }
    /**
     * Holder for row 0; its constructor starts the network request, so each new header holder
     * fetches the playlist again.
     */
    public class AktuelnoViewHolder extends RecyclerView.ViewHolder{
        VideoPagerAdapater videoPagerAdapater;
        public ImageView videoImg;
        private TextView videTxt;
        private ViewPager scrolling_videos;
        /**
         * Never filled: the pager is built from the response list instead.
         */
        List<Playlist> playlist;
        public AktuelnoViewHolder(View view) {
            super(view);
            videoImg = view.findViewById(R.id.videoImg);
            videTxt = view.findViewById(R.id.videoTxt);

            Myapi myapi= ServiceGeneratorJW.createService(Myapi.class);

            scrolling_videos=view.findViewById(R.id.viewPagerVideo);
            playlist=new ArrayList<>();
            // Keeps up to ten pages on each side of the current one, so nearby slides are not
            // rebuilt while the user pages.
            scrolling_videos.setOffscreenPageLimit(10);
            ImageButton left=view.findViewById(R.id.prevImageVideo);

            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The adapter is null until the playlist response arrives, so arrow taps
                    // before then do nothing.
                    if(videoPagerAdapater!=null) {
                        // Wraps around: with 5 pages, going back from page 0 lands on page 4.
                        if (scrolling_videos.getCurrentItem() == 0) {
                            scrolling_videos.setCurrentItem(videoPagerAdapater.getCount() - 1);
                        } else {
                            scrolling_videos.setCurrentItem(scrolling_videos.getCurrentItem() - 1);
                        }
                    }

                }
            });

            ImageButton right=view.findViewById(R.id.nextImageVideo);

            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if(videoPagerAdapater!=null) {
                        // Wraps forward: with 5 pages, going on from page 4 returns to page 0.
                        if (scrolling_videos.getCurrentItem() != videoPagerAdapater.getCount() - 1) {
                            scrolling_videos.setCurrentItem(scrolling_videos.getCurrentItem() + 1);

                        } else {
                            scrolling_videos.setCurrentItem(0);
                        }
                    }

                }
            });
            myapi.getPlaylistAktuelno().enqueue(new Callback<RootPlay>() {
                @Override
                public void onResponse(Call<RootPlay> call, Response<RootPlay> response) {

                   // An error status has no body; like a failure, it leaves the carousel empty.
                   if (response.body() == null)
                       return;
                   // Retrofit delivers this callback on the main thread, so the pager can be given
                   // its adapter directly.
                   videoPagerAdapater=new VideoPagerAdapater(instance,context,response.body().getPlaylist());
                   scrolling_videos.setAdapter(videoPagerAdapater);

                }

                @Override
                public void onFailure(Call<RootPlay> call, Throwable t) {

                }
            });
        }
    }
    public Context context;
    private List<Playlist> videoPlaylist;

    /**
     * The list is kept by reference and read at bind and tap time, so its size must match what
     * getItemCount last reported.
     */
    public MyVideoAdapter(List<Playlist> videoPlaylist, Context context) {
        this.videoPlaylist = videoPlaylist;
        this.context = context;
        this.instance=this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than TYPE_NAJNOVIJE gets the header layout.
        RecyclerView.ViewHolder vh;

        if (viewType == TYPE_NAJNOVIJE) {
            LinearLayout v = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.my_video_template, parent, false);
            vh = new ViewHolder(v);

        }
        else {
            View v = LayoutInflater.from(context).inflate(R.layout.video_aktuelno, parent, false);
            vh = new AktuelnoViewHolder(v);

        }

        return vh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
if (holder instanceof  ViewHolder) {
    // Row positions are shifted by one for the header, so row 1 shows entry 0.
    imgLink=videoPlaylist.get(position-1).getImage();

    // A link without https, such as a protocol-relative one starting with //, gets the scheme
    // prepended so Glide can load it.
    if(!imgLink.contains("https"))
    {
        imgLink="https:"+imgLink;
    }
    // Loads at 60 percent of the target size and centre-crops into the thumbnail.
    Glide.with(context).load(imgLink)
            .apply(new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .sizeMultiplier(0.6f).centerCrop())
            .into(((ViewHolder) holder).videoImg);
    ((ViewHolder) holder).videTxt.setText(videoPlaylist.get(position - 1).getTitle());

    ((ViewHolder) holder).sharee.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fos Media");
            // The entry's link always gets https: prepended here, without the check used for the
            // image link.
            sendIntent.putExtra(Intent.EXTRA_TEXT, "https:"+videoPlaylist.get(position - 1).getLink());
            context.startActivity(Intent.createChooser(sendIntent, "Share via"));
        }
    });
        ((ViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Prefer the first MP4 video source, fall back to an MP4 audio source
                String videoLink="";
                String audioLink="";
                // The loop stops at the first video/mp4 source, while an audio/mp4 source keeps
                // the last one seen before that; sources [audio A, audio B] give B, and [audio A,
                // video V, audio C] give V. With neither, an empty string is passed on.
                for(int i=0;i<videoPlaylist.get(position-1).getSources().size();i++)
                {
                    if(videoPlaylist.get(position-1).getSources().get(i).getType().equalsIgnoreCase("video/mp4"))
                    {
                        videoLink=videoPlaylist.get(position-1).getSources().get(i).getFile();
                        break;
                    }
                    else if(videoPlaylist.get(position-1).getSources().get(i).getType().equalsIgnoreCase("audio/mp4"))
                    {
                        audioLink=videoPlaylist.get(position-1).getSources().get(i).getFile();
                    }
                }
                if(videoLink.equalsIgnoreCase(""))
                {
                    videoLink=audioLink;
                }
                // Any exception from dispatching the link, including a still-unset mCallback, is
                // swallowed, so the tap then does nothing.
                try {
                    mCallback.onAction(videoLink);
                }
                catch (Exception e)
                {

                }

            }
        });
}
else
{
    // The header row needs no binding, since its holder filled itself when it was constructed.
    System.out.println("asd");
}

    }
    @Override
    public int getItemCount() {
        // One extra row for the header: 3 entries give 4 rows, at positions 0 to 3.
        return videoPlaylist.size()+1;
    }

    @Override
    public int getItemViewType(int position) {

        // The constant 0 doubles as the header's position, so only row 0 is the carousel.
        if (position == TYPE_AKTUELNO)
            return TYPE_AKTUELNO;
        else
            return TYPE_NAJNOVIJE;

    }
}

/*
 * Supplies the pages of the header's ViewPager, one per Playlist entry, each inflated from
 * my_video_template_slider. Every page shows the entry's image and title, and taps pass a chosen
 * media link to the listener held by the owning MyVideoAdapter. A share button on each page opens
 * a system chooser with the entry's link. The page view itself is the key returned to the
 * ViewPager.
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

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.lannonix.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class VideoPagerAdapater extends PagerAdapter {
Context context;
LayoutInflater inflater;
    List<Playlist> playlist;
    /**
     * Used only to reach mCallback when a page is tapped.
     */
    MyVideoAdapter mA_instance;
    String imgLink;
    public VideoPagerAdapater(MyVideoAdapter instance,Context context, List<Playlist> playlist)
    {

        inflater=LayoutInflater.from(context);
        this.playlist=playlist;
        this.context=context;
        this.mA_instance =instance;

    }
    @Override
    public int getCount() {
        // A null or empty list both give zero pages, so the pager shows nothing until data
        // arrives.
        if(playlist==null)
            return 0;
        else if(playlist.size()==0) {
            return 0;
        }
        else
            return playlist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Valid because instantiateItem returns the page view itself as the key.
        return view==object;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View view = inflater.inflate(R.layout.my_video_template_slider, container, false);
        ImageView img=view.findViewById(R.id.videoImg);
        // Shared field, overwritten by each page as it is built; the https prefix rule matches the
        // list rows.
        imgLink=playlist.get(position).getImage();
        if(!imgLink.contains("https"))
        {
            imgLink="https:"+imgLink;
        }
        Glide.with(context).load(imgLink)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .dontAnimate()
                        .sizeMultiplier(0.7f)
                        .centerCrop())
                .into(img);

        TextView txt=view.findViewById(R.id.videoTxt);
        txt.setText(playlist.get(position).getTitle());

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prefer the last MP4 video source, fall back to the last MP4 audio source
                String videoLink="";
                String audioLink="";
                // No early exit, so the last match of each type wins: [video V1, video V2, audio
                // A] gives V2.
                for(int i=0;i<playlist.get(position).getSources().size();i++)
                {
                    if(playlist.get(position).getSources().get(i).getType().equalsIgnoreCase("video/mp4"))
                    {
                        videoLink=playlist.get(position).getSources().get(i).getFile();
                    }
                    if(playlist.get(position).getSources().get(i).getType().equalsIgnoreCase("audio/mp4"))
                    {
                        audioLink=playlist.get(position).getSources().get(i).getFile();
                    }
                }
                if(videoLink.equalsIgnoreCase(""))
                {
                    videoLink=audioLink;
                }
                // mCallback is set once a row of the owning adapter attaches, which the header row
                // holding this pager already has; this call has no try around it.
                mA_instance.mCallback.onAction(videoLink);
            }
        });
        ImageButton shareBtn=view.findViewById(R.id.share2);
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Fos Media");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "https:"+playlist.get(position).getLink());
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
        // The page must be added to the container here, because ViewPager does not add it itself.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The cast needs the slider layout's root view to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }
}

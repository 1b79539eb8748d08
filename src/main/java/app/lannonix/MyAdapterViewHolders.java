/*
 * Holds the views of one list row, looked up once by id when the holder is built, and turns a tap
 * anywhere on the row into an event-bus message of "search-click-" plus the row's adapter
 * position, leaving subscribers to decide what the tap does.
 */
package app.lannonix;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.Bus.MessageEvent;

import org.greenrobot.eventbus.EventBus;

class MyAdapterViewHolders extends RecyclerView.ViewHolder implements
        View.OnClickListener {
    public ImageView photoimg;
    public ImageView videoimg;
    public TextView title, pod_kategorija, datum;
    public ImageView imageView;

    public MyAdapterViewHolders(Context ctx, View itemView) {
        super(itemView);
        // Taps on the whole row land in onClick.
        itemView.setOnClickListener(this);
        photoimg = itemView.findViewById(R.id.photoplaceholder);
        videoimg = itemView.findViewById(R.id.videoplaceholder);
        title = itemView.findViewById(R.id.text_card);
        imageView = itemView.findViewById(R.id.card_thumbnail_image);
        pod_kategorija = itemView.findViewById(R.id.podkategorija);
        datum = itemView.findViewById(R.id.datee);
    }

    /**
     * getAdapterPosition yields -1 (RecyclerView.NO_POSITION) when the row was removed or the data
     * changed before the next layout, which would post "search-click--1".
     */
    @Override
    public void onClick(View view) {
//        Post the clicked position to event bus subscribers
        EventBus.getDefault().post(new MessageEvent("search-click" + "-" + getAdapterPosition()));
    }
}

/*
 * Binds search results into a RecyclerView list, bolding the searched word in each title and
 * mapping category slugs to display labels. While the adapter is attached to a RecyclerView it is
 * registered on the default EventBus. A "search-click-" message carrying a position then opens the
 * Article screen for that item. Both itemList and word_to_bold are read at bind time, so changing
 * either shows only when rows are bound again.
 */
package app.lannonix;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.Bus.MessageEvent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.parceler.Parcels;

class Search_Adapter extends RecyclerView.Adapter<MyAdapterViewHolders> {

    private List<MyFinalClass> itemList;
    private Context context;
    /**
     * Term highlighted in titles; the empty default is skipped by makeSectionOfTextBold, so no
     * title is bolded.
     */
    public String word_to_bold = "";

    /**Let's add and remove eventBus on attach and detach***/
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView( recyclerView );
        // The guard keeps a repeated attach from registering twice, which EventBus rejects with an
        // exception.
        if(!EventBus.getDefault().isRegistered(this))
        {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView( recyclerView );
        // Unregistering on detach stops click messages from reaching this adapter, and its
        // context, once the list is gone.
        if( EventBus.getDefault().isRegistered(this) )
        {
            EventBus.getDefault().unregister(this);
        }
    }
    /**ADAPTER CODE**/
    public Search_Adapter(List<MyFinalClass> itemList, Context contex) {
        this.itemList = itemList;
        this.context=contex;
    }

    @Override
    public MyAdapterViewHolders onCreateViewHolder(ViewGroup parent, final int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.extended2small, parent, false);

        return new MyAdapterViewHolders(context,layoutView);
    }

    /**
     * Bolds the first case-insensitive occurrence of each non-blank term. For example, text
     * "Kosarka Partizan" with term "partizan" gives start 8 and end 16, so characters 8 to 15
     * become bold. Spans go on a builder holding the original text, so its capitals are kept.
     */
    public static SpannableStringBuilder makeSectionOfTextBold(String text, String... textToBold){
        SpannableStringBuilder builder=new SpannableStringBuilder(text);
        for(String textItem: textToBold){
            if(textItem.length() > 0 && !textItem.trim().equals("")){
                // case-insensitive match
                text = text.toLowerCase(Locale.US );
                textItem = textItem.toLowerCase(Locale.US );
                int startingindex = text.indexOf(textItem);
                int endingindex = startingindex + textItem.length();
                // A missed term gives start -1, and the end is then the term length minus one,
                // which is never negative here, so only the start test rejects a miss.
                if(startingindex >= 0 && endingindex >=0) {
                    builder.setSpan(new StyleSpan(Typeface.BOLD), startingindex , endingindex, 0);
                }
            }
        }
        return builder;
    }

    public List<MyFinalClass> getItemList(){
        return itemList;
    }
    public void setItemList(List<MyFinalClass> itemList) {
        this.itemList = itemList;
    }

    /**
     * Each row gets its image at half size with a 0.2 thumbnail shown first, its date, its title
     * with word_to_bold bolded, its media icons and its category label.
     */
    @Override
    public void onBindViewHolder(MyAdapterViewHolders holder, int position) {

        Glide.with(context)
                .load(itemList.get(position).getImg_url_non_formated())
                .thumbnail( 0.2f )
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().sizeMultiplier(0.5f).centerCrop())
                .into(holder.imageView);
        holder.datum.setText(itemList.get(position).date);
        holder.title.setText(makeSectionOfTextBold( itemList.get(position).getTitle(),word_to_bold));
        // Both icons are hidden first because a recycled holder keeps the visibility left by the
        // item it showed before.
        holder.photoimg.setVisibility(View.GONE);
        holder.videoimg.setVisibility(View.GONE);
        if(itemList.get(position).getPhoto()==1)
        {
            holder.photoimg.setVisibility(View.VISIBLE);
        }
        if(itemList.get(position).getVideo()==1)
        {
            holder.videoimg.setVisibility(View.VISIBLE);
        }
        //map category slug to its display label
        if ((itemList.get(position).getCategory()).equalsIgnoreCase("Drustvo"))
        {
            holder.pod_kategorija.setText("DRUŠTVO");
        }
        else if((itemList.get(position).getCategory()).equalsIgnoreCase("Kosarka"))
        {
            holder.pod_kategorija.setText("KOŠARKA");
        }
        else if((itemList.get(position).getCategory()).equalsIgnoreCase("Ostali-sportovi"))
        {
            holder.pod_kategorija.setText("OSTALI SPORTOVI");
        }
        else if((itemList.get(position).getCategory()).equalsIgnoreCase("Zivotni-stil"))
        {
            holder.pod_kategorija.setText("ŽIVOTNI STIL");
        }
        else if((itemList.get(position).getCategory()).equalsIgnoreCase("ljubav-i-seks"))
        {
            holder.pod_kategorija.setText("LJUBAV I SEKS");
        }
        else
        {
            // Any other slug is shown upper-cased as it is, using the device default locale.
            holder.pod_kategorija.setText(itemList.get(position).getCategory().toUpperCase());
        }
    }




    @Override
    public int getItemCount() {
        return this.itemList.size();
    }


    @Subscribe
    public void recieveme_message(MessageEvent messageEvent)
    {
        //the digits in the message are the clicked item's position
        try {
            if(messageEvent.message.contains("search-click-"))
            {
                //create intent for articles!!
                Intent screen = new Intent( context, Article.class );
                // All digits in the message are joined and parsed as the item index, so
                // "search-click-12" opens itemList.get(12).
                screen.putExtra( "MyFinalClassObject", Parcels.wrap( itemList.get( Integer.parseInt(messageEvent.message.replaceAll("[^0-9]", "" ))  ) ) );
                context.startActivity( screen );
            }
        }
        catch(Exception e)
        {
            // A message with no digits, or an index outside itemList, throws here and is only
            // printed.
            System.out.println(" e " + e.toString());
        }



    }

}

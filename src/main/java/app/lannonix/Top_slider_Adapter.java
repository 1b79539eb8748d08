/*
 * Fills a slider of article cards with a title that has its HTML apostrophe entity replaced, a
 * category label, photo and video markers and a cover image sized by screen width. Tapping a card
 * opens the Article screen. When Utils.animations is on, a tapped card is dimmed and its item
 * marked, and later binds read that mark so the dim survives recycling. Each bind rewrites the
 * view states it sets, since holders are reused across items.
 */
package app.lannonix;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import org.parceler.Parcels;

// The adapter class which extends RecyclerView Adapter
public class Top_slider_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MyFinalClass> data;
    private Context context;
    /**
     * Scratch fields reused by each bind; they hold only the values of the item bound last.
     */
    String titl,category;
    public Top_slider_Adapter(List<MyFinalClass> data, Context context) {
        this.data = data;
        this.context=context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_item, parent, false);

        return new ViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        titl = data.get(position).getTitle() ;

        // Only the numeric entity for an apostrophe is decoded, so "Rock &#039;n&#039; roll"
        // becomes "Rock 'n' roll".
        if(titl.contains("&#039;"))
        {
            titl=titl.replaceAll("&#039;","'");
        }

        category = data.get(position).getCategory() ;

        ((ViewHolder)holder).naslov.setText(titl);

        // Known slugs get labels with diacritics; "foto-prica" is mapped here but not in
        // Search_Adapter.
        if(category.equalsIgnoreCase("Drustvo"))
        {
            ((ViewHolder)holder).kategorija.setText("DRUŠTVO");
        }
        else  if(category.equalsIgnoreCase("Kosarka"))
        {
            ((ViewHolder)holder).kategorija.setText("KOŠARKA");
        }
        else  if(category.equalsIgnoreCase("Ostali-sportovi"))
        {
            ((ViewHolder)holder).kategorija.setText("OSTALI SPORTOVI");
        }
        else  if(category.equalsIgnoreCase("Zivotni-stil"))
        {
            ((ViewHolder)holder).kategorija.setText("ŽIVOTNI STIL");
        }
        else  if(category.equalsIgnoreCase("ljubav-i-seks"))
        {
            ((ViewHolder)holder).kategorija.setText("LJUBAV I SEKS");
        }
        else  if(category.equalsIgnoreCase("foto-prica"))
        {
            ((ViewHolder)holder).kategorija.setText("FOTO PRIĆA");
        }
        else
        {
            ((ViewHolder)holder).kategorija.setText(category.toUpperCase());
        }

        ((ViewHolder)holder).photo.setVisibility( View.GONE );
        ((ViewHolder)holder).video.setVisibility( View.GONE );
        ((ViewHolder)holder).gapper.setVisibility( View.GONE );
        if(data.get(position).getPhoto()==1)
        {
            ((ViewHolder)holder).photo.setVisibility( View.VISIBLE );

        }
        if(data.get(position).getVideo()==1)
        {
            ((ViewHolder)holder).video.setVisibility( View.VISIBLE );
            // The gapper is made visible only when both the photo and the video markers are
            // visible.
            if(((ViewHolder)holder).photo.getVisibility()==View.VISIBLE) {
                ((ViewHolder) holder).gapper.setVisibility( View.VISIBLE );
            }

        }

        // A recycled item keeps its last alpha, so it is set from the item's clicked mark.
        if (Utils.animations)
            holder.itemView.setAlpha(data.get(position).is_clicked() == 1 ? 0.5f : 1f);

        // The listener keeps the position passed to this bind and is replaced each time the holder
        // is bound again.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data !=null && data.size() >= 1)
                {

                    if (Utils.animations) {
                        holder.itemView.setAlpha( 0.5f );
                        // Storing the mark on the item lets the alpha line above restore the dim
                        // when this card is bound again.
                        data.get(position).setIs_clicked((byte) 1);
                    }

                    Intent screen = new Intent( context, Article.class );
                    // The Article screen receives the item wrapped by Parceler under the
                    // "MyFinalClassObject" key, the same key Search_Adapter uses.
                    screen.putExtra( "MyFinalClassObject", Parcels.wrap(data.get(position)) );
                    context.startActivity( screen );

                }

            }
        } );



        // Image detail scales with Utils.smallestScreenWidthDp: 720 or more loads at 0.75 size,
        // 600 to 719 at 0.6, and smaller screens at 0.6 with a 0.2 thumbnail first. For example, a
        // 650 dp device takes the middle branch.
        if(Utils.smallestScreenWidthDp >=720)
        {
            Glide.with(context)
                    .load( data.get(position).getImage_url() )
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().sizeMultiplier(0.75f).centerCrop())

                    .into(((ViewHolder)holder).imageView);
        }
        else if(Utils.smallestScreenWidthDp >=600)
        {
            Glide.with(context)
                    .load( data.get(position).getImage_url() )
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().sizeMultiplier(0.6f).centerCrop())

                    .into(((ViewHolder)holder).imageView);
        }
        else {

            // Any exception thrown while starting this load is swallowed, leaving the image view
            // as it was.
            try {
                Glide.with(context)
                        .load( data.get(position).getImage_url() )
                        .thumbnail( 0.2f )
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).dontAnimate().sizeMultiplier(0.6f).centerCrop())

                        .into(((ViewHolder)holder).imageView);
                }
                catch (Exception e)
                {

                }

        }








    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    // The ViewHolder class holds the view
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView naslov,kategorija;
        private ImageView imageView;
        private ImageView photo,video;
        private View gapper;

        /**
         * Looks up the title, category label, cover image, both media markers and the gap view
         * once, so each bind reuses them.
         */
        private ViewHolder(View view) {
            super(view);
            naslov=view.findViewById(R.id.textView2);
            kategorija=view.findViewById(R.id.slajder_cat_txt);
            imageView = (ImageView) view.findViewById(R.id.imageViewf);

            photo=view.findViewById( R.id.imageButtonPhoto );
            video=view.findViewById( R.id.imageButtonVideo );
            gapper=view.findViewById( R.id.gapperr );
        }
    }
}

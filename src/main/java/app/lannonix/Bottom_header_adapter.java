/*
 * Binds a list of MyFinalClass articles to cards in a RecyclerView. Each card shows date, title, a
 * category label, photo and video markers, and a thumbnail. Tapping a card dims it when animations
 * are on and opens Article with the item wrapped under "MyFinalClassObject". The thumbnail is
 * loaded at a smaller size on narrower screens, based on Utils.smallestScreenWidthDp.
 */
package app.lannonix;

import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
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

public class Bottom_header_adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the category of the most recently bound item and is overwritten on each bind.
     */
    String category;
    private List<MyFinalClass> data;

    private Context context;

    /**
     * The list is kept by reference, so the clicked mark written in onClick lands on the caller's
     * items.
     */
    public Bottom_header_adapter(List<MyFinalClass> data, Context ctx) {
        this.data = data;
        this.context = ctx;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_item3, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.datum.setText(data.get(position).getDate());
        // Only the &#039; entity is decoded. Other HTML entities in titles show as written.
        if (data.get(position).getTitle().contains("&#039;")) {
            viewHolder.naslov.setText(data.get(position).getTitle().replaceAll("&#039;", "'"));
        } else {
            viewHolder.naslov.setText(data.get(position).getTitle());
        }
        category = data.get(position).getCategory();

        // Known category slugs get display names with diacritics. Any other category is
        // uppercased, so "sport" shows as "SPORT".
        if (category.equalsIgnoreCase("Drustvo")) {
            viewHolder.kategorija.setText("DRUŠTVO");
        } else if (category.equalsIgnoreCase("Kosarka")) {
            viewHolder.kategorija.setText("KOŠARKA");
        } else if (category.equalsIgnoreCase("Ostali-sportovi")) {
            viewHolder.kategorija.setText("OSTALI SPORTOVI");
        } else if (category.equalsIgnoreCase("Zivotni-stil")) {
            viewHolder.kategorija.setText("ŽIVOTNI STIL");
        } else if (category.equalsIgnoreCase("ljubav-i-seks")) {
            viewHolder.kategorija.setText("LJUBAV I SEKS");
        } else if (category.equalsIgnoreCase("foto-prica")) {
            viewHolder.kategorija.setText("FOTO PRIČA");
        } else {
            viewHolder.kategorija.setText(category.toUpperCase());

        }
        // All three markers are reset first because holders are recycled. The gapper appears only
        // when the item has both a photo and a video.
        viewHolder.photo.setVisibility(View.GONE);
        viewHolder.video.setVisibility(View.GONE);
        viewHolder.gapper.setVisibility(View.GONE);
        viewHolder.photo.setVisibility((data.get(position).getPhoto() == 1) ? View.VISIBLE : View.GONE);


        if (data.get(position).getVideo() == 1) {
            viewHolder.video.setVisibility(View.VISIBLE);
            if(viewHolder.photo.getVisibility()==View.VISIBLE)
                viewHolder.gapper.setVisibility(View.VISIBLE);
        }

        // A recycled card keeps its last alpha, so it is set from the item's clicked mark.
        if (Utils.animations)
            holder.itemView.setAlpha(data.get(position).is_clicked() == 1 ? 0.5f : 1f);

        holder.itemView.setOnClickListener(new View.OnClickListener() {//click on every item


            @Override
            public void onClick(View v) {

                // Only a non-empty list opens an article.
                if (data != null && data.size() >= 1) {
                    if(Utils.animations) {
                        holder.itemView.setAlpha(0.5f);
                        // Stored on the item so a later bind of this position keeps the 0.5 alpha.
                        data.get(position).setIs_clicked((byte)1);
                    }
                    Intent i = new Intent(context, Article.class);
                    // The item is taken from the position captured at bind time.
                    i.putExtra("MyFinalClassObject", Parcels.wrap(data.get(position)));
                    context.startActivity(i);
                }
            }
        });
        // The size multiplier follows the smallest screen width: 720 dp or more gives 0.75, 600 to
        // 719 dp gives 0.6, and anything smaller gives 0.33. For example, 640 dp loads at 0.6.
        if (Utils.smallestScreenWidthDp>=720){
            Glide.with(context)
                    .load(data.get(position).getImage_url())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontAnimate()
                            .sizeMultiplier(.75f)
                            .centerCrop())
                    .into(viewHolder.imageView);
        }
        else if (Utils.smallestScreenWidthDp>=600){
            Glide.with(context)
                    .load(data.get(position).getImage_url())
                    .apply(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .dontAnimate()
                            .sizeMultiplier(.6f)
                            .centerCrop() )
                    .into(viewHolder.imageView);
        }
        else{
            try{
                Glide.with(context)
                        .load(data.get(position).getImage_url())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                .dontAnimate()
                                .sizeMultiplier(.33f)
                                .centerCrop())
                        .into(viewHolder.imageView);
            }catch (Exception e){}
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView naslov;
        private ImageView photo,video;
        private View gapper;
        private TextView datum;
        private TextView kategorija;
        private ImageView imageView;

        private ViewHolder(View view) {
            super(view);
            naslov = (TextView) view.findViewById(R.id.text_card);
            datum = (TextView) view.findViewById(R.id.datee);
            kategorija = (TextView) view.findViewById(R.id.podkategorija);
            imageView = (ImageView) view.findViewById(R.id.card_thumbnail_image);
            // Sets the title 5 sp smaller than its layout size, converting from pixels first. For
            // example, 20 sp becomes 15 sp. This runs once per created holder, so rebinding never
            // shrinks it again.
            naslov.setTextSize(TypedValue.COMPLEX_UNIT_SP,Utils.pixelsToSp(context,naslov.getTextSize())-5f);
            photo = (ImageView) itemView.findViewById(R.id.photoplaceholder);
            video = (ImageView) itemView.findViewById(R.id.videoplaceholder);
            gapper=itemView.findViewById(R.id.gapper);

        }
    }
}

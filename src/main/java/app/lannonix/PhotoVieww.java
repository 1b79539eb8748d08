/*
 * Shows one image full screen. newInstance stores the URL in the fragment arguments, onCreate
 * reads it back, and onViewCreated loads it into a zoomable PhotoView with Glide and makes the
 * close button run the activity's back action.
 */
package app.lannonix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoVieww extends Fragment {

    private PhotoView imageView;
    private String url;

    /**
     * onCreate reads only the "slika" argument, so a fragment made with the plain constructor has
     * no arguments and getArguments() returns null there.
     */
    public static Fragment newInstance(String url) {

        PhotoVieww photoVieww = new PhotoVieww();
        Bundle arguments = new Bundle();
        arguments.putString("slika", url);
        photoVieww.setArguments(arguments);
        return photoVieww;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.single_image, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        url = getArguments().getString("slika");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        imageView = view.findViewById(R.id.zoomslika);

        System.out.println(url);
        // Glide.with(this) ties the load to this fragment's lifecycle, and fitCenter scales the
        // whole image to fit inside the view.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        .dontAnimate()
        .sizeMultiplier(1)
        .fitCenter())
        .into(imageView);

        view.findViewById(R.id.exitFullScreenImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing goes through the activity's back handling, so it acts like the system
                // back button.
                getActivity().onBackPressed();
            }
        });
    }
}

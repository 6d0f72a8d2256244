/*
 * Pager adapter whose page objects are the ImageViews themselves. Each view is created on demand,
 * filled by Glide and added to the pager, then removed when the pager drops it.
 */
package com.ixdevan.benzaied.aqarat.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.ixdevan.benzaied.aqarat.R;

import java.util.ArrayList;

/** One page per photo URL, loaded by Glide; outside the gallery, a tap opens the photos in GalleryFromNet. */
public class AdapterFromNet extends PagerAdapter {

    private final Context context;
    private final ArrayList<String> urls;

    public AdapterFromNet(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView image = new ImageView(context);
        Glide.with(context).load(urls.get(position)).error(R.drawable.error).into(image);
        // No listener is set inside GalleryFromNet, so a tap there does not stack a second gallery
        // on top.
        if (!(context instanceof GalleryFromNet)) {
            image.setOnClickListener(v -> {
                Intent intent = new Intent(context, GalleryFromNet.class);
                // The whole list is passed on, so the gallery holds every photo and not only the
                // tapped one.
                intent.putStringArrayListExtra("ImagesUrl", urls);
                context.startActivity(intent);
            });
        }
        // The view has to be in the container before it is returned.
        container.addView(image);
        return image;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}

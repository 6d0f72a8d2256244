package com.ixdevan.benzaied.aqarat.gallery;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.ixdevan.benzaied.aqarat.R;

/** Shows the photo URLs of the "ImagesUrl" extra full screen, one a page. */
public class GalleryFromNet extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_from_net);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new AdapterFromNet(this, getIntent().getStringArrayListExtra("ImagesUrl")));
    }
}

package com.ixdevan.benzaied.aqarat.model;

import android.content.Context;
import android.util.AttributeSet;

/** The round image view of the layouts, handed on to de.hdodenhof's CircleImageView. */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

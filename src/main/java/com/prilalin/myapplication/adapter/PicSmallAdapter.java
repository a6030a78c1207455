package com.prilalin.myapplication.adapter;

import android.content.Context;

import com.prilalin.myapplication.R;

/**
 * Small thumbnails of progress, reply and time record images.
 */
public class PicSmallAdapter extends PicAdapter {

    public PicSmallAdapter(Context c) {
        super(c);
        layoutId = R.layout.item_pic_small;
    }
}

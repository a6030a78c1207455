package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Insurance material photos already uploaded, shown as PicAdapter shows them.
 */
public class PhothoAdapter extends PicAdapter {

    public PhothoAdapter(Context c) {
        super(c);
    }
}

package com.prilalin.myapplication.adapter;

import android.content.Context;

import java.util.List;

/**
 * Images of a demand or an evaluation, shown as PicAdapter shows them.
 */
public class PicEvaluateAdapter extends PicAdapter {

    public PicEvaluateAdapter(Context c) {
        super(c);
    }

    public PicEvaluateAdapter(Context c, List<String> imageItems) {
        super(c, imageItems);
    }
}

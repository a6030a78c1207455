package com.prilalin.myapplication.adapter;

import android.content.Context;

/**
 * Platform rule articles, shown and opened as RecomandAdapter shows articles.
 */
public class RuleAdapter extends RecomandAdapter {

    public RuleAdapter(Context context) {
        super(context);
    }
}

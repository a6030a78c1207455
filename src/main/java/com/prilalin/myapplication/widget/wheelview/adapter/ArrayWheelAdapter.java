package com.prilalin.myapplication.widget.wheelview.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a WheelView: one centred line of text per item, each row itemHeight dp high. In loop
 * mode the items repeat many times so the wheel can turn on past either end.
 */
public class ArrayWheelAdapter<T> extends BaseAdapter {

    private static final int LOOP_TIMES = 1000;

    private final Context context;
    private final int itemHeight;
    private final List<T> data = new ArrayList<>();
    private boolean loop = false;

    public ArrayWheelAdapter(Context context, int itemHeightDp) {
        this.context = context;
        this.itemHeight = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeightDp,
                context.getResources().getDisplayMetrics()));
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        notifyDataSetChanged();
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /**
     * Number of real items.
     */
    public int getDataSize() {
        return data.size();
    }

    /**
     * The adapter position of the index-th item (near the middle in loop mode).
     */
    public int getPosition(int index) {
        return loop && !data.isEmpty() ? data.size() * (LOOP_TIMES / 2) + index : index;
    }

    /**
     * The item index of an adapter position.
     */
    public int getIndex(int position) {
        return data.isEmpty() ? 0 : position % data.size();
    }

    @Override
    public int getCount() {
        return loop ? data.size() * LOOP_TIMES : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(getIndex(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
        textView.setText(String.valueOf(getItem(position)));
        return textView;
    }
}

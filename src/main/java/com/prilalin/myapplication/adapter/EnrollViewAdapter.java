/*
 * Builds ViewPager pages, one per MedalModel, each inflated on demand with its icon loaded through
 * GlideImageView and its name. instantiateItem adds the page to the container and returns the view
 * itself as the page key. That is why isViewFromObject compares identity and destroyItem removes
 * that same view. setDatas swaps the list, and getItemPosition returning POSITION_NONE makes the
 * pager rebuild every page.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.MedalModel;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * One pager page per enrolment medal, with its icon and name.
 */
public class EnrollViewAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Starts empty, so the pager has no pages before setDatas.
     */
    private List<MedalModel> medalModelList = new ArrayList<>();

    public EnrollViewAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * A null list shows no pages.
     */
    public void setDatas(List<MedalModel> medalModelList) {
        this.medalModelList = medalModelList == null ? new ArrayList<MedalModel>() : medalModelList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return medalModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity is the match.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the view is added to the container explicitly below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_enroll_medal, container, false);
        MedalModel medalModel = medalModelList.get(position);
        GlideImageView iv_icon = (GlideImageView) view.findViewById(R.id.iv_icon);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        iv_icon.setImageUri(medalModel.getIcon());
        // The "" prefix makes a null name show as "null".
        tv_name.setText("" + medalModel.getName());
        // The adapter must add the page to the container itself; the pager only receives the
        // returned key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt on every data change, so a shorter list drops its old pages.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}

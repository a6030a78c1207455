/*
 * Builds one row of an order time record: it inflates the time_view layout, binds the subject
 * text, remark text and picture grid, and fills them from an OrderTimeRecordDetailModel. For image
 * subjects the remark is split into picture addresses. These are shown as a single row of
 * thumbnails whose width is computed from the items, and tapping one opens ImagePagerActivity at
 * that index. For other subjects the subject and remark are shown as text. Construct the object
 * first, then call setData, and add getView() to a parent.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicSmallAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.OrderTimeRecordDetailModel;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class TimeView {

    private View view;

    @BindView(R.id.tv_subject)
    TextView tv_subject;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.gv_pic)
    MyGridView gv_pic;

    private PicSmallAdapter picAdapter;

    /**
     * Picture addresses parsed from the remark by setData; the grid's click handler passes this
     * same list to the pager together with the tapped position.
     */
    List<String> images = new ArrayList<>();

    public View getView() {
        return view;
    }

    BaseActivity baseActivity;

    public TimeView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // Inflated with no parent, so explicit layout params are set next: full width of a
        // LinearLayout parent and the height of its content.
        view = baseActivity.getLayoutInflater().inflate(R.layout.time_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binding must come before initView, which uses gv_pic.
        ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {


        picAdapter = new PicSmallAdapter(baseActivity);
        gv_pic.setAdapter(picAdapter);

        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(baseActivity, ImagePagerActivity.class);
                intent.putExtra("image_urls", (ArrayList) images);// 传递一组图片地址，类型是 List<String>
                intent.putExtra("image_index", position); // 传递当前点击的图片位于整组图片的位置
                intent.putExtra("image_type", "0"); // 传递图片的类型
                baseActivity.startActivity(intent);
            }
        });
    }

    /**
     * 解决listview只能展示一行的问题
     */
    public void setListViewBasedOnChildren(GridView listView) {
        // The result depends on the adapter's current items, so this must be called after the
        // adapter has its data.
        ListAdapter mAdapter = listView.getAdapter();
        if (mAdapter != null) {
            // 宽度自适应，计算所有子项宽度和
            int totalWidth = 0;
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Each item view is created fresh and measured with 0 specs, which is MeasureSpec
                // UNSPECIFIED, so it reports its natural width.
                View listItem = mAdapter.getView(i, null, listView);
                // 计算子项View 的宽高
                listItem.measure(0, 0);
                // 统计所有子项的总宽度
                totalWidth += listItem.getMeasuredWidth();
            }

            // listview最终宽度
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Adds one gap of ConfigUtil.getX_h(35) between each pair of neighbours: three items
            // 100 wide give two gaps plus 300. setData calls this only when the adapter has items,
            // so the count minus one is never negative there.
            params.width = ConfigUtil.getX_h(35) * (mAdapter.getCount() - 1) + totalWidth;
            listView.setLayoutParams(params);
        }
    }

    public void setData(OrderTimeRecordDetailModel orderTimeRecordDetailModel) {
        // For these two subjects the remark holds comma-separated picture addresses rather than
        // text, so both text views are hidden.
        if ("confirmImages".equals(orderTimeRecordDetailModel.getSubject()) || "checkinImages".equals(orderTimeRecordDetailModel.getSubject())) {
            tv_subject.setVisibility(View.GONE);
            tv_remark.setVisibility(View.GONE);

            String remark = orderTimeRecordDetailModel.getRemark();
            // The literal string "null" is also rejected. A remark of "a.jpg,b.jpg" adds two
            // entries.
            if (remark != null && !"".equals(remark) && !"null".equals(remark)) {
                String str[] = orderTimeRecordDetailModel.getRemark().split(",");
                for (int i = 0; i < str.length; i++) {
                    images.add(str[i]);
                }
            }
            if (images != null && images.size() > 0) {
                picAdapter.setImageItem(images);
            }
            if (picAdapter.getCount() > 0) {
                gv_pic.setVisibility(View.VISIBLE);
                // One column per picture keeps them all in a single row;
                // setListViewBasedOnChildren then sizes the grid to fit that row.
                gv_pic.setNumColumns(picAdapter.getCount());
                setListViewBasedOnChildren(gv_pic);
            } else {
                gv_pic.setVisibility(View.GONE);
            }
        } else {
            gv_pic.setVisibility(View.GONE);
            tv_subject.setText(orderTimeRecordDetailModel.getSubject());

            String remark = orderTimeRecordDetailModel.getRemark();
            if (remark != null && !"".equals(remark) && !"null".equals(remark)) {
                tv_remark.setText(remark);
                // The subject is dark (#333333) when a remark exists and light grey (#969696) when
                // it does not; in that second case the remark text is set to empty.
                tv_subject.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_remark.setText("");
                tv_subject.setTextColor(Color.parseColor("#969696"));
            }
        }
    }
}

/*
 * Shows a vertical list of insurance-related photos for one record, chosen by the "type" and "id"
 * intent extras. onCreateTwo binds the views, reads the extras, then runs initView to set the
 * title and initData to set up the list. initData hands id to AllInsureInfoPresenter, attaches
 * that presenter's adapter to the RecyclerView and asks it for the photos of the given type.
 * showEmpty and showOrders switch the empty-state layout on and off.
 */
package com.prilalin.myapplication.moudle.bag;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.moudle.bag.present.AllInsureInfoPresenter;
import com.prilalin.myapplication.widget.recycleview.DividerDecoration;

public class AllInsureInfoActivity  extends BaseActivity {


    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.save_que)
    TextView save_que;


    @BindView(R.id.rcv_insure_photos)
    RecyclerView rcv_insure_photos;

    @BindView(R.id.lay_empty)
    LinearLayout lay_empty;
    @BindView(R.id.tv_no_result)
    TextView tv_no_result;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    //0 师傅人伤资料 其他 客户财产损失资料
    int type = 0;
    AllInsureInfoPresenter allInsureInfoPresenter;
    /**
     * Defaults to -1 when the intent carries no "id" extra, and is passed unchanged to the
     * presenter.
     */
    private int id = -1;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.all_insure_info_activity);
        ButterKnife.bind(this);
        // The extras are read before initView and initData because initView branches on type and
        // initData forwards both values.
        type = getIntent().getIntExtra("type",0);
        id = getIntent().getIntExtra("id",-1);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        tv_no_result.setText("无相关资料~");
        // Any type other than 0 falls to the second title, not only 1.
        if (type==0){
            title.setText("师傅人伤资料");
        }else{
            title.setText("客户财产损失资料");
        }

    }


    private void initData(){
        allInsureInfoPresenter = new AllInsureInfoPresenter(this,id);
        // The adapter is attached before get_all_photos runs, so the list already has its adapter
        // when the presenter fills it.
        rcv_insure_photos.setLayoutManager(new LinearLayoutManager(this,OrientationHelper.VERTICAL,false));
        rcv_insure_photos.addItemDecoration(new DividerDecoration(this, ConfigUtil.getY_h(30)));
        rcv_insure_photos.setAdapter(allInsureInfoPresenter.getInsurePhotosAdapter());
        allInsureInfoPresenter.get_all_photos(type);
    }


    /**
     * 无结果时
     */
    public void showEmpty() {
        // Only the empty layout changes here; the RecyclerView's own visibility is left as it is.
        lay_empty.setVisibility(View.VISIBLE);
    }

    /**
     * 有结果时
     */
    public void showOrders() {
        lay_empty.setVisibility(View.GONE);
    }



    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }




}

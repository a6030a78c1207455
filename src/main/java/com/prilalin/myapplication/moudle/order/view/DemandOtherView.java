/*
 * Shows a quote's remark text and its image thumbnails in an inflated panel, and a tap on a
 * thumbnail opens ImagePagerActivity at that image. Everything is filled once in init, right after
 * ButterKnife binds the fields, from the OrderQuoteBaseModel passed to the constructor.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.OrderQuoteBaseModel;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;

public class DemandOtherView {
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;

    private View view;
    public View getView() {
        return view;
    }
    BaseActivity baseActivity;
    private PicAdapter picAdapter;
    private OrderQuoteBaseModel quoteBaseModel;

    public DemandOtherView(BaseActivity baseActivity,OrderQuoteBaseModel quoteBaseModel) {
        this.baseActivity = baseActivity;
        this.quoteBaseModel = quoteBaseModel;
        view = baseActivity.getLayoutInflater().inflate(R.layout.demand_other_view, null);
        // Width fills the parent and height wraps the content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this,view);

        init();


    }

    private void init(){
        // A null profile or the literal text "null" shows 未填写, while an empty string is shown as
        // it is.
        if(quoteBaseModel.getProfile()!=null && !"null".equals(quoteBaseModel.getProfile())){
            tv_value.setText(quoteBaseModel.getProfile()+"");
        }else {
            tv_value.setText("未填写");
        }
        picAdapter=new PicAdapter(baseActivity,quoteBaseModel.getImages());
        gv_pic.setAdapter(picAdapter);
        // The grid is hidden when the adapter has no items, so an order without images leaves no
        // empty space.
        if (picAdapter.getCount() > 0) {
            gv_pic.setVisibility(View.VISIBLE);
        } else {
            gv_pic.setVisibility(View.GONE);
        }

        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent imageBrower = new Intent(baseActivity, ImagePagerActivity.class);
                // getImages must return an ArrayList at runtime for this cast to pass; the viewer
                // receives the whole list, the tapped index and image_type "0".
                ArrayList images = (ArrayList) quoteBaseModel.getImages();
                imageBrower.putExtra("image_urls", images);
                imageBrower.putExtra("image_index", position);
                imageBrower.putExtra("image_type", "0");
                baseActivity.startActivity(imageBrower);
            }
        });
    }
}

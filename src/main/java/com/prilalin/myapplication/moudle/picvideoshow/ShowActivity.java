/*
 * Shows a full-screen pager of pictures and videos handed over in the launching Intent.
 * onCreateTwo sets the layout, binds views, paints the status bar and title bar black and then
 * calls init. init reads the "expandModelList" and "position" extras, wraps each entry's path in a
 * BannerPage, flags it as video when its type is "video", and gives the list and start index to
 * the Banner. The title shows a one-based "n/total" counter, and refreshTitile rewrites it for
 * another zero-based index.
 */
package com.prilalin.myapplication.moudle.picvideoshow;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.widget.bannermul.Banner;
import com.prilalin.myapplication.widget.bannermul.BannerPage;

import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    @BindView(R.id.banner)
    Banner banner;

    List<ExpandModel> expandModelList;

    /**
     * Zero-based index of the page to open first; stays 0 when the Intent has no "position" extra.
     */
    int position = 0;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.show_activity);
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#000000"));
        ButterKnife.bind(this);
        titleview_root.setBackgroundColor(Color.BLACK);
        iv_back.setImageResource(R.drawable.bt_back);
        init();
    }

    private void init() {
        expandModelList = (List<ExpandModel>) getIntent().getSerializableExtra("expandModelList");
        position = getIntent().getIntExtra("position",0);
        save_que.setVisibility(View.GONE);
        title.setText("查看");
        title.setTextColor(Color.WHITE);

        // With a null or empty list the banner gets no data and the title keeps the text "查看".
        if (expandModelList != null && expandModelList.size() > 0) {
            List<BannerPage> list = new ArrayList<>();
            for (int i = 0; i < expandModelList.size(); i++) {
                ExpandModel expandModel = expandModelList.get(i);
                BannerPage bannerPage = new BannerPage(expandModel.getPath());
                if (expandModel != null && expandModel.getType() != null) {
                    if ("video".equals(expandModel.getType())) {
                        bannerPage.setVideo(true);
                    }
                }
                list.add(bannerPage);
            }

            // The banner receives this activity before its data is set, so it has the activity
            // available once pages exist.
            banner.setBaseActivity(this);
            banner.setSlide(true);
            banner.setDataPlay(list,position);
            // Converts the zero-based index to one-based, e.g. position 2 in a list of 5 shows
            // "3/5".
            title.setText("" + (position + 1) + "/" + expandModelList.size());
        }

    }

    /**
     * Needs init to have stored a non-null expandModelList, because the total comes from its size;
     * position is zero-based, as in init.
     */
    public void refreshTitile(int position){
        title.setText("" + (position + 1) + "/" + expandModelList.size());
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}

/*
 * Shows a full-screen, swipeable banner of SKU option pages that opens at a given position. The
 * constructor keeps the position and the option list. onCreate binds the banner, sizes the window,
 * then calls init. init turns each SkuOptions into a BannerPage titled with its option name,
 * flagged as video when its ExpandModel type is "video". A null or empty list leaves the banner
 * without data.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.widget.bannermul.Banner;
import com.prilalin.myapplication.widget.bannermul.BannerPage;

import java.util.ArrayList;
import java.util.List;

public class ShowDialog extends BaseDialog<BaseActivity> {

    private Window window = null;
    private BaseActivity baseActivity;
    @BindView(R.id.banner) Banner banner;

    //当前显示的第几个
    int position = 0;
    List<SkuOptions> skuOptionsList;

    public ShowDialog(BaseActivity baseActivity, int themeResId,int position, List<SkuOptions> skuOptionsList) {
        super(baseActivity, themeResId);
        this.baseActivity = baseActivity;
        this.position=position;
        this.skuOptionsList=skuOptionsList;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.show_dialog);

        ButterKnife.bind(this);
        initWindow();

        init();
    }

    /**
     * MATCH_PARENT in both directions fills the screen, so there is no area outside the dialog to
     * touch.
     */
    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * Pages are added in list order, so position indexes that same order and is passed to
     * setDataPlay unchanged. For example, three options where the second has type "video", with
     * position 1, give three pages with the middle one marked video, and 1 passed as the starting
     * index.
     */
    private void init(){
        if(skuOptionsList!=null&&skuOptionsList.size()>0){
            List<BannerPage> list=new ArrayList<>();
            for(int i=0;i<skuOptionsList.size();i++){
                SkuOptions skuOptions=skuOptionsList.get(i);
                BannerPage bp=new BannerPage(skuOptions.getOptionName());

                //判断是否视频
                ExpandModel expandModel=skuOptions.getExpandModel();
                // Options with no ExpandModel, or with any type other than "video", stay as
                // non-video pages.
                if(expandModel!=null&&expandModel.getType()!=null&&"video".equals(expandModel.getType())){
                    bp.setVideo(true);
                }

                list.add(bp);
            }
            // Sliding is turned on before the pages are handed to setDataPlay.
            banner.setSlide(true);
            banner.setDataPlay(list,position);
        }
    }





}

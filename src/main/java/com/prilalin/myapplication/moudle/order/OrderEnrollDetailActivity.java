/*
 * Shows the service details of one order as a vertical list of cells, one per demand question
 * carried in the CombineModel intent extra. onCreateTwo binds the views, reads the extra and
 * creates a MediaPlayer, then initView inflates each cell with makeCell. makeCell adds one sub-row
 * per SKU parameter through makeSubCell. A sub-row shows joined option names as text, a tappable
 * audio clip, or a picture grid that opens ShowActivity. All audio rows share one MediaPlayer, the
 * option field and playingVoice, so a tap on one row pauses whichever row is playing; onStop stops
 * a playing clip and onDestroy releases the player.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicEnrollAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.model.SkuParamModel;
import com.prilalin.myapplication.moudle.picvideoshow.ShowActivity;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

/**
 * 订单
 * 展示订单的服务详情
 *
 */
public class OrderEnrollDetailActivity extends BaseActivity {


    @BindView(R.id.lay_container)
    LinearLayout lay_container;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read once from the "combineModel" extra; when it, its RequireModel or its demand list is
     * null, no cells are added and the screen shows only the title bar.
     */
    CombineModel combineModel;
    /**
     * Option number of the clip now playing, or -1 when none. The loading thread writes it after
     * start() and the click handler reads it on the UI thread, so it is volatile.
     */
    private volatile int option = -1;
    /**
     * Single player shared by every audio sub-row; it is created in initData and released in
     * onDestroy.
     */
    MediaPlayer mp;
    /**
     * Icon of the row whose clip was last started.
     */
    private GlideImageView playingVoice;

    @Override
    public void onCreateTwo() {
        // Views must be bound before initView runs, because initView writes to save_que, title and
        // lay_container, and initData must run first so combineModel is set.
        setContentView(R.layout.order_enroll_detail_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        combineModel = (CombineModel) getIntent().getSerializableExtra("combineModel");
        mp = new MediaPlayer();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("服务详情");
        if (combineModel != null && combineModel.getRequireModel() != null && combineModel.getRequireModel().getDemandQuestionModelList() != null) {
            // 需求描述
            List<DemandQuestionModel> demandQuestionModelList = combineModel.getRequireModel().getDemandQuestionModelList();
            if (demandQuestionModelList != null) {
                for (int i = 0; i < demandQuestionModelList.size(); i++) {
                    // Cells are appended in list order; each was inflated against lay_container
                    // without attaching, so this addView attaches it exactly once.
                    lay_container.addView(makeCell(demandQuestionModelList.get(i)));
                }
            }
        }


    }

    private View makeCell(DemandQuestionModel demandQuestionModel) {
        View cellVeiw = LayoutInflater.from(this).inflate(R.layout.order_detail_enroll_content, lay_container, false);
        TextView tv_subject = (TextView) cellVeiw.findViewById(R.id.tv_subject);
        tv_subject.setText(demandQuestionModel.getDname());
        TextView tv_count = (TextView) cellVeiw.findViewById(R.id.tv_count);
        // A count of 0 leaves the line blank; otherwise, for example num 2 and unit "m", it reads
        // "数量：2m".
        if (demandQuestionModel.getNum() != 0) {
            tv_count.setText("数量：" + demandQuestionModel.getNum() + demandQuestionModel.getUnit());
        } else {
            tv_count.setText("");
        }
        TextView tv_discount = (TextView) cellVeiw.findViewById(R.id.tv_discount);
        String material = demandQuestionModel.getMaterial();
        // The literal string "null" is treated like a missing value, so the material label is
        // hidden for null, "" and "null".
        if (material != null && !"".equals(material) && !"null".equals(material)) {
            tv_discount.setText(material);
            tv_discount.setVisibility(View.VISIBLE);
        } else {
            tv_discount.setText("");
            tv_discount.setVisibility(View.GONE);
        }
        GlideImageView glideImage = (GlideImageView) cellVeiw.findViewById(R.id.glideImage);
        glideImage.setImageRound2(demandQuestionModel.getImgs());
        final LinearLayout option_container = (LinearLayout) cellVeiw.findViewById(R.id.option_container);
        final List<SkuParamModel> skuParamModelList = demandQuestionModel.getSkuParamModelList();
        for (int i = 0; i < skuParamModelList.size(); i++) {
            SkuParamModel skuParamModel = skuParamModelList.get(i);
            option_container.addView(makeSubCell(option_container, skuParamModel));
        }
        final View v_line2 = cellVeiw.findViewById(R.id.v_line2);
        final Button bt_show_hidden = (Button) cellVeiw.findViewById(R.id.bt_show_hidden);
        RelativeLayout rv_glap = (RelativeLayout) cellVeiw.findViewById(R.id.rv_glap);
        // The expand/collapse row appears only when there is at least one sub-row to toggle.
        if (skuParamModelList.size() > 0) {
            rv_glap.setVisibility(View.VISIBLE);
        } else {
            rv_glap.setVisibility(View.GONE);
        }
        // Toggles the sub-rows and the divider together, and switches the label to 展开 when
        // collapsed and 收起 when expanded.
        bt_show_hidden.setOnClickListener(v -> {
            if (option_container.getVisibility() == View.VISIBLE) {
                option_container.setVisibility(View.GONE);
                v_line2.setVisibility(View.GONE);
                bt_show_hidden.setText("展开");
            } else {
                option_container.setVisibility(View.VISIBLE);
                v_line2.setVisibility(View.VISIBLE);
                bt_show_hidden.setText("收起");
            }
        });
        return cellVeiw;
    }

    /**
     * Builds one parameter row. styleAttr picks which of three hidden blocks is shown: text value,
     * voice or picture grid. Any value not in the listed cases falls through to the picture grid.
     */
    private View makeSubCell(LinearLayout parent, SkuParamModel skuParamModel) {
        View cellVeiw = LayoutInflater.from(this).inflate(R.layout.order_detail_enroll_sub_content, parent, false);
        TextView tv_name = (TextView) cellVeiw.findViewById(R.id.tv_name);
        tv_name.setText(skuParamModel.getSkuName() + "：");
        final String styleAttr = skuParamModel.getStyleAttr();
        RelativeLayout rv_value = (RelativeLayout) cellVeiw.findViewById(R.id.rv_value);
        TextView tv_value = (TextView) cellVeiw.findViewById(R.id.tv_value);
        final RelativeLayout rv_voice = (RelativeLayout) cellVeiw.findViewById(R.id.rv_voice);
        final TextView tv_voice_length = (TextView) cellVeiw.findViewById(R.id.tv_voice_length);
        RelativeLayout rv_mul = (RelativeLayout) cellVeiw.findViewById(R.id.rv_mul);
        MyGridView gv_pic = (MyGridView) cellVeiw.findViewById(R.id.gv_pic);
        final GlideImageView iv_voice = (GlideImageView) cellVeiw.findViewById(R.id.iv_voice);
        // All three blocks start hidden so that each case below turns on exactly one of them.
        rv_value.setVisibility(View.GONE);
        rv_voice.setVisibility(View.GONE);
        rv_mul.setVisibility(View.GONE);
        final List<SkuOptions> skuOptionsList = skuParamModel.getSkuOptionsList();
        switch (styleAttr) {
            case "1":
            case "2":
            case "num":
            case "text":
                rv_value.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < skuOptionsList.size(); i++) {
                    SkuOptions options = skuOptionsList.get(i);
                    String num = options.getNum();
                    if (num != null && !"".equals(num) && !"null".equals(num)) {
                        // num must parse as a decimal int. A count above 1 is appended, so option
                        // A with "3" and option B with "1" give "Ax3、B".
                        if (Integer.parseInt(num) > 1) {
                            stringBuilder.append("" + options.getOptionName() + "x" + num + "");
                        } else {
                            stringBuilder.append("" + options.getOptionName());
                        }
                    } else {
                        stringBuilder.append("" + options.getOptionName());
                    }
                    // The separator 、 goes between items only, never after the last.
                    if (i != skuOptionsList.size() - 1) {
                        stringBuilder.append("、");
                    }
                }
                tv_value.setText(stringBuilder);
                break;
            case "audio":
                rv_voice.setVisibility(View.VISIBLE);
                // Only the first option is used: its ExpandModel size is shown as seconds, and its
                // option name is the clip's data source.
                if (skuOptionsList.size() > 0) {
                    final SkuOptions options = skuOptionsList.get(0);
                    ExpandModel expandModel = options.getExpandModel();
                    tv_voice_length.setText(expandModel.getSize() + "s");
                    rv_voice.setOnClickListener(v -> {
                        // When a clip is playing, it is paused and the icon of the row that
                        // started it is reset. A tap on that same row ends here, so a second tap
                        // acts as stop. A tap on another row goes on to play the new clip.
                        if (mp.isPlaying()) {
                            mp.pause();
                            playingVoice.setImageById(R.drawable.ly_icon);
                            // 点击了同一条
                            boolean sameOption = options.getOption() == option;
                            option = -1;
                            // 如果暂停了就直接返回就行了
                            if (sameOption) {
                                return;
                            }
                        }
                        // Example: option 3 is playing and option 5 is tapped. Clip 3 is paused
                        // and option becomes -1, this icon turns to playing, and the thread below
                        // loads clip 5 and sets option to 5.
                        iv_voice.setImageById(R.drawable.ly_icon_play);
                        playingVoice = iv_voice;
                        new Thread() {
                            @Override
                            public void run() {
                                // Loading runs off the UI thread because prepare() blocks; the
                                // lock keeps two quick taps from interleaving reset, setDataSource
                                // and prepare on the shared player.
                                synchronized (mp) {
                                    try {
                                        if (options.getOptionName() != null) {
                                            // reset() puts the player back to idle, where
                                            // setDataSource is allowed even if an earlier or
                                            // paused clip was loaded; as a result, a paused clip
                                            // tapped again restarts from the beginning.
                                            mp.reset();
                                            mp.setDataSource(options.getOptionName());
                                            mp.prepare();
                                            mp.start();
                                            option = options.getOption();
                                        }
                                    } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }.start();
                        // This listener is registered again on every tap, so the one that fires
                        // belongs to the latest tapped row and returns its icon to idle when the
                        // clip ends.
                        mp.setOnCompletionListener(mp -> iv_voice.setImageById(R.drawable.ly_icon));
                    });
                }
                break;
            default:
                rv_mul.setVisibility(View.VISIBLE);
                // The grid uses the first option's ExpandModel list; with no options or an empty
                // list the grid stays hidden.
                if (skuOptionsList.size() > 0 && skuOptionsList.get(0).getExpandModelList().size() > 0) {
                    gv_pic.setVisibility(View.VISIBLE);
                    PicEnrollAdapter picEnrollAdapter = new PicEnrollAdapter(this, skuOptionsList.get(0).getExpandModelList());
                    gv_pic.setAdapter(picEnrollAdapter);

                    // A tap opens ShowActivity at the tapped position with the whole list, and
                    // setNoRefresh(true) is called on the base class just before starting it.
                    gv_pic.setOnItemClickListener((parent1, view, position, id) -> {
                        Intent intent = new Intent(this, ShowActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("expandModelList", (Serializable) skuOptionsList.get(0).getExpandModelList());
                        setNoRefresh(true);
                        startActivity(intent);
                    });
                } else {
                    gv_pic.setVisibility(View.GONE);
                }
                break;
        }
        return cellVeiw;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a playing clip is stopped, and reset so that a later tap loads it again; a paused
        // player is left as it is.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
            mp.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released with the screen; after this, mp must not be used.
        if (mp != null) {
            mp.release();
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}

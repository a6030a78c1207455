/*
 * Builds the order detail panel for a DemandModel. It inflates one layout and binds its views
 * through ButterKnife. refreshView then fills in the order number, one cell per question, a styled
 * total price, the risk-form row and the remark. makeCell renders a question with an expandable
 * list of its SKU parameters, and makeSubCell picks a text, voice or picture row for each
 * parameter by its styleAttr. Every voice row uses the MediaPlayer handed in by the caller, and
 * option records which clip is playing so a second tap pauses instead of restarting. The risk,
 * help-dialog and copy click handlers read the demandModel set by the first constructor or by
 * refreshView.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicEnrollAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.ExpandModel;
import com.prilalin.myapplication.model.RiskSignModel;
import com.prilalin.myapplication.model.SkuOptions;
import com.prilalin.myapplication.model.SkuParamModel;
import com.prilalin.myapplication.moudle.order.RiskSureActivity;
import com.prilalin.myapplication.moudle.picvideoshow.ShowActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class DemandEnrollDetailView {
    /**
     * Receives one cell per question in refreshView; cells are appended after whatever it already
     * holds.
     */
    @BindView(R.id.lay_container)
    LinearLayout lay_container;//答案容器
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;

    @BindView(R.id.iv_insure)
    ImageView iv_insure; //录单保险

    @BindView(R.id.tv_ono)
    TextView tv_ono;

    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.iv_copy)
    TextView iv_copy;

    @BindView(R.id.tv_remark)
    TextView tv_remark;

    @BindView(R.id.lay_risk)
    RelativeLayout lay_risk;
    @BindView(R.id.tv_risk_name)
    TextView tv_risk_name;
    @BindView(R.id.tv_risk_state)
    TextView tv_risk_state;
    @BindView(R.id.lay_remark)
    LinearLayout lay_remark;
    PayQuoteNoticeDialog payQuoteNoticeDialog;
    /**
     * Option id of the voice clip now playing in mp, or -1 when none; the playback thread sets it
     * after start, and a pause resets it.
     */
    public int option = -1;
    /**
     * Player shared by every voice row of this panel and supplied by the caller, so starting one
     * clip resets whatever another row was playing.
     */
    MediaPlayer mp;
    /**
     * Data shown by the panel and read by the click handlers; after the second constructor it
     * stays null until refreshView gets a non-null model.
     */
    DemandModel demandModel;

    private View view;

    public View getView() {
        return view;
    }

    BaseActivity baseActivity;

    /**
     * Renders the model at once; the inflated root is set to fill its parent in both directions.
     */
    public DemandEnrollDetailView(BaseActivity baseActivity, DemandModel demandModel, MediaPlayer mp) {
        this.mp=mp;
        this.baseActivity = baseActivity;
        this.demandModel = demandModel;
        view = baseActivity.getLayoutInflater().inflate(R.layout.demand_enroll_detail_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        // Binding has to come before refreshView, because refreshView writes into the bound
        // fields.
        ButterKnife.bind(this, view);

        init();
        refreshView(demandModel);
    }

    /**
     * Leaves the panel unfilled; refreshView must be called later to show data.
     */
    public DemandEnrollDetailView(BaseActivity baseActivity, MediaPlayer mp) {
        this.mp=mp;
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.demand_enroll_detail_view, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);

        init();
    }


    private void init() {

    }

    /**
     * A null model is ignored and leaves both the current contents and demandModel untouched.
     */
    public void refreshView(DemandModel demandModel) {
        if (demandModel != null) {
            this.demandModel = demandModel;
            tv_ono.setText(demandModel.getDno() + "");

            List<DemandQuestionModel> list = demandModel.getDemandQuestionModelList();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    boolean show = true;
                    // Every question but the last gets a separator line; with three questions,
                    // indexes 0 and 1 show it and index 2 does not.
                    if (i == list.size() - 1) show = false;
                    lay_container.addView(makeCell(list.get(i), show));
                }
            }

            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA6400"));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("订单总价：" + (StringUtil.stringToMoney(demandModel.getAmount() + "")) + " 元");

            // 金额放大并着色，单位保持原大小
            RelativeSizeSpan bigger = new RelativeSizeSpan(1.45f);
            RelativeSizeSpan smaller = new RelativeSizeSpan(0.99f);
            // The prefix 订单总价： is 5 characters, so index 5 is where the amount starts. The bigger
            // span runs to just before the final 元, covering the amount and the space; the smaller
            // span covers only 元; the colour runs from 5 to the end. For an amount text of 12.5
            // the string is 11 characters long, so 1.45x covers 5 to 10 and 0.99x covers 10 to 11.
            builder.setSpan(bigger, 5, builder.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(smaller, builder.length() - 1, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(foregroundColorSpan, 5, builder.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_money.setText(builder);

            RiskSignModel riskSignModel = demandModel.getRiskSignModel();
            // The whole risk row is hidden when the order has no risk sign record.
            if (riskSignModel == null) {
                lay_risk.setVisibility(View.GONE);
            } else {
                lay_risk.setVisibility(View.VISIBLE);
                String catalogName = riskSignModel.getCatalogName();
                // Null, empty and the literal text "null" all count as missing, here and in the
                // other checks of this class; a missing name falls back to a default title.
                if (catalogName == null || "".equals(catalogName) || "null".equals(catalogName)) {
                    tv_risk_name.setText("《风险确认书》");
                } else {
                    tv_risk_name.setText("《" + catalogName + "》");
                }
                String fixedVal = riskSignModel.getFixedVal();
                // Any fixedVal that is not missing is read as the customer having signed.
                if (fixedVal == null || "".equals(fixedVal) || "null".equals(fixedVal)) {
                    tv_risk_state.setText("上门签到及检测时，请让客户阅读并签字");
                } else {
                    tv_risk_state.setText("客户已签字");
                }
            }

            String profile=demandModel.getProfile();
            // The remark section is hidden rather than left empty when the profile is missing.
            if(profile==null || "".equals(profile) ||"null".equals(profile)){
                lay_remark.setVisibility(View.GONE);
            }else {
                lay_remark.setVisibility(View.VISIBLE);
                tv_remark.setText(demandModel.getProfile() + "");
            }
        }
    }

    /**
     * Shows the insurance icon; nothing in this class hides it again.
     */
    public void setIv_insureVisible(){
        iv_insure.setVisibility(View.VISIBLE);
    }


    /**
     * Inflates one question cell using lay_container's layout params without attaching it; show
     * decides whether the bottom separator v_line is drawn.
     */
    private View makeCell(DemandQuestionModel demandQuestionModel, boolean show) {
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.demand_detail_enroll_content,
                lay_container, false);

        TextView tv_subject = (TextView) cellVeiw.findViewById(R.id.tv_subject);
        tv_subject.setText(demandQuestionModel.getDname());

        TextView tv_count = (TextView) cellVeiw.findViewById(R.id.tv_count);
        // A count of 0 blanks the quantity line; otherwise num and unit are joined, so 3 with its
        // unit text gives 数量：3 followed by that unit.
        if (demandQuestionModel.getNum() != 0)
            tv_count.setText("数量：" + demandQuestionModel.getNum() + demandQuestionModel.getUnit());
        else
            tv_count.setText("");

        TextView tv_discount = (TextView) cellVeiw.findViewById(R.id.tv_discount);
        String material = demandQuestionModel.getMaterial();
        // The material line is hidden, not just emptied, when material is missing.
        if (material == null || "".equals(material) || "null".equals(material)) {
            tv_discount.setText("");
            tv_discount.setVisibility(View.GONE);
        }else {
        tv_discount.setText(material);
        tv_discount.setVisibility(View.VISIBLE);
        }

        final GlideImageView glideImage = (GlideImageView) cellVeiw.findViewById(R.id.glideImage);
        glideImage.setImageRound2(demandQuestionModel.getImgs());

        final LinearLayout option_container = (LinearLayout) cellVeiw.findViewById(R.id.option_container);

        List<SkuParamModel> skuParamModelList = demandQuestionModel.getSkuParamModelList();

        // Each SKU parameter becomes one sub-row inside option_container, in list order.
        for (int i = 0; i < skuParamModelList.size(); i++) {
            SkuParamModel skuParamModel = skuParamModelList.get(i);
            View subView = makeSubCell(option_container, skuParamModel);
            option_container.addView(subView);
        }

        final Button bt_show_hidden = (Button) cellVeiw.findViewById(R.id.bt_show_hidden);
        View view_glap=cellVeiw.findViewById(R.id.view_glap);
        // The expand button appears only when there are sub-rows to toggle; without them the gap
        // view takes its place.
        if (skuParamModelList.size() > 0) {
            bt_show_hidden.setVisibility(View.VISIBLE);
            view_glap.setVisibility(View.GONE);
        } else {
            bt_show_hidden.setVisibility(View.GONE);
            view_glap.setVisibility(View.VISIBLE);
        }

        bt_show_hidden.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the sub-rows and switches the label between 展开 when collapsed and 收起
                // when open.
                if (option_container.getVisibility() == View.VISIBLE) {
                    option_container.setVisibility(View.GONE);
                    bt_show_hidden.setText("展开");
                } else {
                    option_container.setVisibility(View.VISIBLE);
                    bt_show_hidden.setText("收起");
                }
            }
        });

        View v_line = cellVeiw.findViewById(R.id.v_line);
        if (show) {
            v_line.setVisibility(View.VISIBLE);
        } else {
            v_line.setVisibility(View.GONE);
        }

        return cellVeiw;
    }

    /**
     * Builds one parameter row: all three content areas start hidden, and the switch on styleAttr
     * shows exactly one of them.
     */
    private View makeSubCell(LinearLayout parent, SkuParamModel skuParamModel) {
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.demand_detail_enroll_sub_content,
                parent, false);

        TextView tv_name = (TextView) cellVeiw.findViewById(R.id.tv_name);
        tv_name.setText(skuParamModel.getSkuName() + "：");

        String styleAttr = skuParamModel.getStyleAttr();

        //String-文字1--(选择n项，选项中需要数量的需返回数量)
        RelativeLayout rv_value = (RelativeLayout) cellVeiw.findViewById(R.id.rv_value);
        TextView tv_value = (TextView) cellVeiw.findViewById(R.id.tv_value);

        //audio-语音
        RelativeLayout rv_voice = (RelativeLayout) cellVeiw.findViewById(R.id.rv_voice);
        TextView tv_voice_length = (TextView) cellVeiw.findViewById(R.id.tv_voice_length);

        //image-图片
        RelativeLayout rv_mul = (RelativeLayout) cellVeiw.findViewById(R.id.rv_mul);
        final MyGridView gv_pic = (MyGridView) cellVeiw.findViewById(R.id.gv_pic);

        final GlideImageView iv_voice = (GlideImageView) cellVeiw.findViewById(R.id.iv_voice);

        rv_value.setVisibility(View.GONE);
        rv_voice.setVisibility(View.GONE);
        rv_mul.setVisibility(View.GONE);

        final List<SkuOptions> skuOptionsList = skuParamModel.getSkuOptionsList();

        // text, num, 1 and 2 render as joined text, audio as a voice row, and every other value as
        // a picture grid.
        switch (styleAttr) {
            case "text":
            case "num":
            case "2":
            case "1": {
                rv_value.setVisibility(View.VISIBLE);
                StringBuilder stringBuilder = new StringBuilder();
                // Joins option names with 、 and adds a count suffix; options A with no num, B with
                // "3" and C with "1" give A、Bx3、C.
                for (int i = 0; i < skuOptionsList.size(); i++) {
                    SkuOptions skuOptions = skuOptionsList.get(i);
                    String num = skuOptions.getNum();
                    if (num == null || "".equals(num) || "null".equals(num)) {
                        stringBuilder.append(skuOptions.getOptionName() + "");
                    } else {
                        // num must be empty, "null" or an integer string here, because it goes
                        // through Integer.parseInt; a count of 1 or less is left off.
                        if (Integer.parseInt(num) > 1)
                            stringBuilder.append(skuOptions.getOptionName() + "x" + num + "");
                        else
                            stringBuilder.append(skuOptions.getOptionName() + "");
                    }
                    if (i != skuOptionsList.size() - 1) {
                        stringBuilder.append("、");
                    }
                }
                tv_value.setText(stringBuilder);
            }
            break;
            case "audio":
                rv_voice.setVisibility(View.VISIBLE);

                // Only the first option's clip is used, and the size from its ExpandModel is shown
                // with an s suffix as the clip length.
                if (skuOptionsList.size() > 0) {
                    final SkuOptions skuOptions = skuOptionsList.get(0);
                    ExpandModel expandModel = skuOptions.getExpandModel();
                    tv_voice_length.setText(expandModel.getSize() + "s");

                    rv_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap while anything plays pauses it first. If the paused clip is
                            // this row's own option, the tap ends there, so a second tap on the
                            // playing row acts as stop.
                            if (mp.isPlaying()) {
                                mp.pause();
                                iv_voice.setImageById(R.drawable.ly_icon);
                                // 再次点击正在播放的语音时只暂停
                                int playingOption = option;
                                option = -1;
                                if (skuOptions.getOption() == playingOption)
                                    return;
                            }
                            iv_voice.setImageById(R.drawable.ly_icon_play);
                            // Reset, setDataSource, the blocking prepare and start run off the UI
                            // thread, with optionName as the data source; the lock on mp keeps two
                            // rows from preparing the shared player at once.
                            Thread t = new Thread() {
                                @Override
                                public void run() {
                                    synchronized (mp) {
                                        try {
                                            if (skuOptions.getOptionName() != null) {
                                                mp.reset();
                                                mp.setDataSource(skuOptions.getOptionName());
                                                mp.prepare();
                                                mp.start();
                                                // Set only after start returns, so a load that
                                                // throws leaves option unchanged.
                                                option = skuOptions.getOption();
                                            }
                                        } catch (IOException | IllegalArgumentException | IllegalStateException e) {

                                        }
                                    }
                                }
                            };
                            t.start();
                            // This listener replaces any earlier one on the shared player, so only
                            // the row tapped last gets its icon restored when playback ends.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    iv_voice.setImageById(R.drawable.ly_icon);
                                }
                            });
                        }
                    });
                }
                break;
            default:
                rv_mul.setVisibility(View.VISIBLE);

                // The grid needs a first option with at least one image entry; otherwise the grid
                // is hidden and the row shows only its name.
                if (skuOptionsList.size() > 0 && skuOptionsList.get(0).getExpandModelList().size() > 0) {
                    gv_pic.setVisibility(View.VISIBLE);
                    PicEnrollAdapter picEnrollAdapter = new PicEnrollAdapter(baseActivity, skuOptionsList.get(0).getExpandModelList());
                    gv_pic.setAdapter(picEnrollAdapter);

                    gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The viewer gets the tapped position and the first option's whole
                            // list, which must be Serializable at runtime to pass the cast;
                            // setNoRefresh(true) is called on the activity before it opens.
                            Intent i_show = new Intent(baseActivity, ShowActivity.class);
                            i_show.putExtra("position", position);
                            i_show.putExtra("expandModelList", (Serializable) skuOptionsList.get(0).getExpandModelList());
                            baseActivity.setNoRefresh(true);
                            baseActivity.startActivity(i_show);
                        }
                    });
                } else {
                    gv_pic.setVisibility(View.GONE);
                }
                break;
        }

        return cellVeiw;
    }


    @OnClick(R.id.tv_risk_name)
    void to_risk(View view) {
        // Clicks that AntiShakeUtils rejects do nothing. Otherwise the risk form's url is appended
        // to PrilalinApp.BASE_URL and opened in RiskSureActivity. This needs demandModel and its
        // RiskSignModel to be non-null.
        if (AntiShakeUtils.isInvalidClick(view)) {
        } else {
            String url = PrilalinApp.BASE_URL + demandModel.getRiskSignModel().getUrl();
            Intent intent = new Intent(baseActivity, RiskSureActivity.class);
            intent.putExtra("url", url + "");
            baseActivity.startActivity(intent);
        }

    }


    /**
     * Each tap builds a new PayQuoteNoticeDialog with the dialog_advertice style and drops the
     * reference to any earlier one.
     */
    @OnClick(R.id.iv_wenhao)
    void showDialog() {
        if (payQuoteNoticeDialog != null)
            payQuoteNoticeDialog = null;
        payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 7, null);
        payQuoteNoticeDialog.show();
    }


    /**
     * Copies the order's dno to the clipboard under the label dno; this needs demandModel to be
     * set.
     */
    @OnClick(R.id.iv_copy)
    void copyOno(){

        ClipboardManager cm = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("dno", demandModel.getDno());
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
        Toast.makeText(baseActivity,"已复制",Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.iv_insure)
    void to_insure(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
        } else {

        }
    }

}

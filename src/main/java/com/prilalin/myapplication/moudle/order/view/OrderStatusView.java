/*
 * Builds the order detail panel for one order. The constructor inflates a layout, binds its views
 * with ButterKnife, and fills them once in initView from an OrderNewModel and a CombineModel;
 * callers take the result through getView. initView also records state that the click handlers
 * read later: hasTwoAddress picks between the one-contact and two-contact flows, and phone,
 * phone_start and phone_end hold dialable numbers, with masked ones blanked. Taps can call a
 * customer after a runtime permission check, open navigation through a map chooser, play a voice
 * note on a MediaPlayer the caller supplies, or copy the order number.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonListener2;
import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicEvaluateAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.MapsDialog;
import com.prilalin.myapplication.dialog.NavigateDialog;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.dialog.PhoneDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.TwoPhoneDialog;
import com.prilalin.myapplication.model.CombineModel;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.OrderNewModel;
import com.prilalin.myapplication.model.RequireModel;
import com.prilalin.myapplication.moudle.bag.InsureDetailActivity;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.GpsUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.util.permission.PermissionHelper;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Nothing in the class re-runs initView after the constructor, so the views and derived fields
 * reflect the two models as they were at construction time.
 */
public class OrderStatusView {
    /**
     * Root of the panel. It is inflated without a parent, so the layout parameters in the XML root
     * are dropped, and the constructor sets match-parent parameters by hand.
     */
    private View view;
    @BindView(R.id.lay_container)
    LinearLayout lay_container;
    /**
     * Copied from the order in initView. A value of 1 selects one badge, one add-on wording and
     * one notice dialog; any other value selects the alternative for each.
     */
    int trade = 1;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.iv_trade)
    ImageView iv_trade;
    @BindView(R.id.line_1)
    View line_1;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.tv_start_value)
    TextView tv_start_value;
    @BindView(R.id.tv_start_address)
    TextView tv_start_address;
    @BindView(R.id.tv_end_value)
    TextView tv_end_value;
    @BindView(R.id.tv_end_address)
    TextView tv_end_address;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    int locType = 1;
    private PicEvaluateAdapter picAdapter;
    @BindView(R.id.lay_img)
    RelativeLayout lay_img;
    @BindView(R.id.lay_person)
    RelativeLayout lay_person;
    @BindView(R.id.lay_address1)
    RelativeLayout lay_address1;
    @BindView(R.id.tv_daohan)
    TextView tv_daohan;
    @BindView(R.id.lay_other)
    LinearLayout lay_other;
    int type = 2;
    @BindView(R.id.rv_show)
    RelativeLayout rv_show;
    @BindView(R.id.tv_my_remark)
    TextView tv_my_remark;
    @BindView(R.id.iv_show)
    ImageView iv_show;
    @BindView(R.id.tv_expecttime)
    TextView tv_expecttime;
    @BindView(R.id.rv_voice)
    RelativeLayout rv_voice;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.iv_insure)
    ImageView iv_insure;
    @BindView(R.id.iv_voice)
    GlideImageView iv_voice;
    @BindView(R.id.lay_start_info)
    RelativeLayout lay_start_info;
    @BindView(R.id.lay_end_info)
    RelativeLayout lay_end_info;
    @BindView(R.id.iv_copy)
    TextView iv_copy;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Dialable customer number for the single-address case, taken from the requirement's mobile.
     * It is blanked when the number contains "*", which is how a masked number is recognised here.
     */
    private String phone = "";
    /**
     * Orderer's number, read again from the user info on every tap in phone(). It is not filled by
     * initView.
     */
    private String mobile = "";
    /**
     * Numbers for the first and second address in the two-address case. A value containing "*" is
     * stored as "", while a null mobile stays null; call_customer rejects both.
     */
    private String phone_start = "";
    private String phone_end = "";
    /**
     * True only when the requirement has more than one address. phone() and to_daohang rely on it
     * to choose their flow, and to_daohang reads addresses.get(1) only when it is true.
     */
    boolean hasTwoAddress = false;
    /**
     * Set again on every to_daohang call by probing installed packages, then passed to the map
     * dialog so it offers only the apps found.
     */
    boolean hasBaidu;
    boolean hasGaode;
    boolean hasTencent;
    @BindView(R.id.rv_my_remark)
    RelativeLayout rv_my_remark;
    BaseActivity baseActivity;
    OrderNewModel orderNewModel;
    CombineModel combineModel;
    /**
     * Last number that passed the empty check in call_customer. It is stored before any permission
     * request starts.
     */
    String contactPhone;
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;
    boolean hasrefuse;
    /**
     * Replaced with a new dialog on each tap of the question-mark icon.
     */
    PayQuoteNoticeDialog payQuoteNoticeDialog;
    /**
     * Player owned by the caller. The playback thread locks on it, and this class pauses it, loads
     * it and starts it, but never releases it.
     */
    MediaPlayer mp;

    /**
     * The order of steps matters: the view must be inflated before ButterKnife.bind can find the
     * annotated fields, and initView reads those bound fields. The type argument is stored but not
     * read anywhere in this class.
     */
    public OrderStatusView(BaseActivity baseActivity, OrderNewModel orderNewModel, CombineModel combineModel, int type, MediaPlayer mp) {
        this.baseActivity = baseActivity;
        this.orderNewModel = orderNewModel;
        this.combineModel = combineModel;
        this.type = type;
        this.mp = mp;
        view = baseActivity.getLayoutInflater().inflate(R.layout.order_status_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        initView();
    }

    public View getView() {
        return view;
    }

    private void initView() {
        // The badge and the notice dialog both use trade, so it is stored in the field and not
        // just read here.
        trade = orderNewModel.getTrade();
        if (trade == 1) {
            iv_trade.setBackgroundResource(R.drawable.bj_bq);
        } else {
            iv_trade.setBackgroundResource(R.drawable.yfk_bq);
        }
        // Only status 1 shows the insurance icon. Any other value hides it, so to_insure can only
        // be reached for insured orders.
        if (orderNewModel.getInsureStatus() == 1) {
            iv_insure.setVisibility(View.VISIBLE);
        } else {
            iv_insure.setVisibility(View.GONE);
        }
        // The reminder and the divider line are mutually exclusive: one is shown and the other
        // hidden. The literal string "null" counts as absent, as it does everywhere in this class.
        if (orderNewModel != null && orderNewModel.getReminder() != null && !"null".equals(orderNewModel.getReminder()) && !"".equals(orderNewModel.getReminder())) {
            tv_notice.setText(orderNewModel.getReminder());
            tv_notice.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.GONE);
        } else {
            line_1.setVisibility(View.VISIBLE);
            tv_notice.setVisibility(View.GONE);
        }

        // The same colour span object is set on several builders below. Each label prefix such as
        // "服务类目：" is five characters (four plus a full-width colon), so a span starting at index 5
        // colours only the value after the label.
        ForegroundColorSpan titleColorSpan = new ForegroundColorSpan(Color.parseColor("#333333"));


        if (orderNewModel != null && orderNewModel.getSubject() != null && !"null".equals(orderNewModel.getSubject()) && !"".equals(orderNewModel.getSubject())) {
            SpannableStringBuilder ruleText = new SpannableStringBuilder("服务类目：" + orderNewModel.getSubject());
            ruleText.setSpan(titleColorSpan, 5, ruleText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            tv1.setText(ruleText);
        } else {
            tv1.setText("服务类目：");
        }
        if (combineModel != null && combineModel.getRequireModel() != null) {
            RequireModel requireModel = combineModel.getRequireModel();
            String expectTime = requireModel.getWantVisit();
            // A literal "null" leaves the layout's default text in place, but an empty string is
            // still written, which clears the field.
            if (expectTime != null && !"null".equals(expectTime)) {
                tv_expecttime.setText("" + expectTime);
            }
            if (combineModel.getBidModel() != null) {
                String myRemark = combineModel.getBidModel().getLeaveMsg();
                // An empty leave message keeps whatever text the layout already holds, so the
                // line-count check below runs on that text.
                if (!TextUtils.isEmpty(myRemark)) {
                    tv_my_remark.setText(myRemark);
                }
            }
            // The listener is never removed, so it runs before every draw. The expand arrow stays
            // in step with the line count, including after show_hide changes maxLines. Returning
            // true lets each draw go ahead.
            ViewTreeObserver vto = tv_my_remark.getViewTreeObserver();
            vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int lineCount = tv_my_remark.getLineCount();
                    if (lineCount > 1) {
                        rv_show.setVisibility(View.VISIBLE);
                    } else {
                        rv_show.setVisibility(View.GONE);
                    }
                    return true;
                }
            });
            final String otherDesc = requireModel.getProfile();
            final String voice = requireModel.getVoice();
            // The extra-info block is hidden only when both the description and the voice URL are
            // missing. Either one alone makes it visible, and each part is then shown or hidden
            // separately.
            if ((otherDesc == null || "null".equals(otherDesc) || "".equals(otherDesc)) && (voice == null || "null".equals(voice) || voice.length() <= 0)) {
                lay_other.setVisibility(View.GONE);
            } else {
                lay_other.setVisibility(View.VISIBLE);
                if (requireModel.getProfile() == null || "null".equals(requireModel.getProfile()) || "".equals(requireModel.getProfile())) {
                    tv_value.setText("未填写");
                    tv_value.setVisibility(View.GONE);
                } else {
                    tv_value.setText(requireModel.getProfile());
                    tv_value.setVisibility(View.VISIBLE);
                }
                // Same test as the voice half of the condition above. It decides whether the voice
                // row exists within the visible block.
                if (voice != null && !"null".equals(voice) && voice.length() > 0) {
                    rv_voice.setVisibility(View.VISIBLE);
                    String voiceLength = requireModel.getVoiceLength();
                    if (voiceLength != null && !"null".equals(voiceLength)) {
                        // The length is shown as given with an "s" suffix; no conversion is done.
                        tv_voice_length.setText("" + voiceLength + "s");
                    } else {
                        tv_voice_length.setText("");
                    }
                    rv_voice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap while playing only pauses. The next tap goes through the
                            // thread below, which resumes playback with start() because the loaded
                            // source makes setDataSource fail.
                            if (mp.isPlaying()) {
                                mp.pause();
                                iv_voice.setImageById(R.drawable.ly_icon);
                            } else {
                                // The playing icon is set at once, before loading finishes. A load
                                // failure switches it back on the UI thread.
                                iv_voice.setImageById(R.drawable.ly_icon_play);
                                final Thread thread = new Thread() {
                                    @Override
                                    public void run() {
                                        // One tap at a time loads the player. A source that fails
                                        // to load is dropped and the idle icon comes back; a loaded
                                        // one makes setDataSource throw IllegalStateException, and
                                        // start() resumes it.
                                        synchronized (mp) {
                                            try {
                                                if (voice != null) {
                                                    mp.setDataSource(voice);
                                                    mp.prepare();
                                                }
                                            } catch (IOException | IllegalArgumentException e) {
                                                mp.reset();
                                                iv_voice.post(() -> iv_voice.setImageById(R.drawable.ly_icon));
                                                return;
                                            } catch (IllegalStateException e) {
                                            }
                                            mp.start();
                                        }
                                    }
                                };
                                thread.start();
                                // Installed from the UI thread right after the thread starts, and
                                // replaced on every play tap. When playback finishes, the icon
                                // returns to idle.
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                        iv_voice.setImageById(R.drawable.ly_icon);
                                    }
                                });
                            }

                        }
                    });

                } else {
                    rv_voice.setVisibility(View.GONE);
                }
            }
            // Adds one row per question to lay_container in list order, each built by makeCell. A
            // null list adds nothing.
            List<DemandQuestionModel> demandQuestionModelList = requireModel.getDemandQuestionModelList();
            if (demandQuestionModelList != null) {
                for (int i = 0; i < demandQuestionModelList.size(); i++) {
                    DemandQuestionModel demandQuestionModel = demandQuestionModelList.get(i);
                    String key = demandQuestionModel.getName();
                    String value = demandQuestionModel.getValue();
                    String tips = demandQuestionModel.getTips();
                    lay_container.addView(makeCell(key, value, tips, true));
                }
            }

            // A null or empty image list hides the whole image area, so the grid and its click
            // handler are set up only when there is at least one URL.
            if ((requireModel.getImages() == null) || requireModel.getImages().size() <= 0) {
                lay_img.setVisibility(View.GONE);
            } else {
                lay_img.setVisibility(View.VISIBLE);
                picAdapter = new PicEvaluateAdapter(baseActivity, requireModel.getImages());
                gv_pic.setAdapter(picAdapter);
                if (picAdapter.getCount() > 0) {
                    gv_pic.setVisibility(View.VISIBLE);
                } else {
                    gv_pic.setVisibility(View.GONE);
                }
                gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        Intent intent = new Intent(baseActivity, ImagePagerActivity.class);
                        // The whole image list is passed together with the tapped position, so the
                        // pager opens on the tapped image and can swipe through the others.
                        intent.putExtra("image_urls", (ArrayList<String>) requireModel.getImages());
                        intent.putExtra("image_index", position);
                        intent.putExtra("image_type", "0");

                        baseActivity.startActivity(intent);
                    }
                });
            }
            // A null or empty address list changes none of the contact views or phone fields, so
            // they keep their initial values.
            List<CustomerModel> addresses = requireModel.getAddresses();
            if ((addresses != null) && addresses.size() > 0) {
                // With two or more addresses, only the first two are shown and used as start and
                // end. Any further entries are ignored here and in to_daohang.
                if (addresses.size() > 1) {
                    hasTwoAddress = true;
                    lay_person.setVisibility(View.GONE);
                    lay_address1.setVisibility(View.GONE);
                    lay_start_info.setVisibility(View.VISIBLE);
                    lay_end_info.setVisibility(View.VISIBLE);
                    String tip1 = "";
                    // Gender "1" and "2" each add a bracketed suffix. Any other value, including
                    // null, adds none.
                    if ("1".equals(addresses.get(0).getGender())) {
                        tip1 = "(先生)";
                    }
                    if ("2".equals(addresses.get(0).getGender())) {
                        tip1 = "(女士)";
                    }
                    // String concatenation turns a null name or address into the text "null". The
                    // two name texts shown here are reused as labels in the two-number phone
                    // dialog.
                    tv_start_value.setText("" + addresses.get(0).getName() + tip1);
                    tv_start_address.setText("" + addresses.get(0).getAddress());
                    String tip2 = "";
                    if ("1".equals(addresses.get(1).getGender())) {
                        tip2 = "(先生)";
                    }
                    if ("2".equals(addresses.get(1).getGender())) {
                        tip2 = "(女士)";
                    }
                    tv_end_value.setText("" + addresses.get(1).getName() + tip2);
                    tv_end_address.setText("" + addresses.get(1).getAddress());
                    if (addresses.get(0).getMobile() != null && addresses.get(0).getMobile().contains("*")) {
                        phone_start = "";
                    } else {
                        phone_start = addresses.get(0).getMobile();
                    }
                    if (addresses.get(1).getMobile() != null && addresses.get(1).getMobile().contains("*")) {
                        phone_end = "";
                    } else {
                        phone_end = addresses.get(1).getMobile();
                    }

                    // The phone entry is hidden only when both numbers are exactly "". A null
                    // mobile leaves it visible, and tapping it then reaches call_customer, which
                    // shows the no-number toast.
                    if ("".equals(phone_start) && "".equals(phone_end)) {
                        tv_phone.setVisibility(View.GONE);
                    } else {
                        tv_phone.setVisibility(View.VISIBLE);
                    }
                } else {
                    hasTwoAddress = false;
                    lay_person.setVisibility(View.VISIBLE);
                    lay_address1.setVisibility(View.VISIBLE);
                    lay_start_info.setVisibility(View.GONE);
                    lay_end_info.setVisibility(View.GONE);
                    String tip = "";
                    if ("1".equals(addresses.get(0).getGender())) {
                        tip = "(先生)";
                    }
                    if ("2".equals(addresses.get(0).getGender())) {
                        tip = "(女士)";
                    }
                    String name = addresses.get(0).getName();
                    // Missing names show a fixed placeholder instead of "null". The value is still
                    // coloured from index 5.
                    if (name != null && !"null".equals(name) && !"".equals(name)) {
                        SpannableStringBuilder addressText = new SpannableStringBuilder("客户姓名：" + name + tip);
                        addressText.setSpan(titleColorSpan, 5, addressText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv0.setText(addressText);
                    } else {
                        SpannableStringBuilder addressText = new SpannableStringBuilder("客户姓名：该客户未填写");
                        addressText.setSpan(titleColorSpan, 5, addressText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv0.setText(addressText);
                    }

                    tv22.setText("" + addresses.get(0).getAddress());
                    // In the single-address case the number comes from the requirement, not from
                    // the address entry. A masked number hides the phone entry, although the
                    // orderer's number may still be reachable from phone().
                    if (requireModel.getMobile() != null && requireModel.getMobile().contains("*")) {
                        phone = "";
                        tv_phone.setVisibility(View.GONE);
                    } else {
                        phone = requireModel.getMobile();
                        tv_phone.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            // Without requirement data there is no customer number and no second address. Only the
            // address label is reset.
            hasTwoAddress = false;
            phone = "";
            tv_phone.setVisibility(View.GONE);
            tv2.setText("上门地址：");
        }

        // A null order number shows as the text "null" after the label.
        SpannableStringBuilder onoText = new SpannableStringBuilder("订单编号：" + orderNewModel.getOno());
        onoText.setSpan(titleColorSpan, 5, onoText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv4.setText(onoText);


        // Example: if stringToMoney returns "12.00", the text is "订单总额：12.00 元". The 1.45 size
        // covers index 5 up to just before the last character ("12.00 "), the last character is
        // sized 0.99, and the colour runs from 5 to the end.
        ForegroundColorSpan fontcolor = new ForegroundColorSpan(Color.parseColor("#FA6400"));
        SpannableStringBuilder amountText = new SpannableStringBuilder();
        amountText.append("订单总额：" + StringUtil.stringToMoney(orderNewModel.getAmount() + "") + " 元");


        RelativeSizeSpan absoluteSizeSpanSmall = new RelativeSizeSpan(1.45f);
        RelativeSizeSpan absoluteSizeSpanSmall1 = new RelativeSizeSpan(0.99f);
        amountText.setSpan(absoluteSizeSpanSmall, 5, amountText.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountText.setSpan(absoluteSizeSpanSmall1, amountText.length() - 1, amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour span ends inclusively, so text appended later at the end takes the same
        // colour. The two size spans end exclusively, so appended add-on text keeps the normal
        // size.
        amountText.setSpan(fontcolor, 5, amountText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // The add-on note is shown only when the value parses as a number other than zero; a
        // missing value ("") shows none. The wording depends on trade, the same field that picks
        // the badge at the top of initView.
        if (orderNewModel.getAddonAmount() != null && !"null".equals(orderNewModel.getAddonAmount()) && !"".equals(orderNewModel.getAddonAmount()) && Double.parseDouble(orderNewModel.getAddonAmount()) != 0) {
            if (orderNewModel.getTrade() == 1) {
                amountText.append("（含补加金额" + StringUtil.stringToMoney(orderNewModel.getAddonAmount()) + "元）");
            } else {
                amountText.append("（含补收金额" + StringUtil.stringToMoney(orderNewModel.getAddonAmount()) + "元）");
            }

        }
        tv5.setText(amountText);

    }

    /**
     * Builds one question row. The row is inflated against lay_container without attaching, so it
     * gets that container's layout parameters, and the caller adds it. The showLine argument is
     * not read.
     */
    private View makeCell(String key, String value, final String tips, Boolean showLine) {
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.demand_detail_textview, lay_container, false);
        TextView tv_value = (TextView) cellVeiw.findViewById(R.id.tv_value);
        TextView tv_key = (TextView) cellVeiw.findViewById(R.id.tv_key);
        ImageView iv_wenhao_small = (ImageView) cellVeiw.findViewById(R.id.iv_wenhao_small);
        tv_key.setText(key + "：");
        // Concatenation makes a null value show as "null", unlike the key, where a null becomes
        // "null：".
        tv_value.setText("" + value);
        // The small help icon appears only when the question has tips. Tapping it shows them in a
        // dialog whose button callback does nothing, so the dialog simply closes.
        if ((tips != null && !"null".equals(tips) && !"".equals(tips))) {
            iv_wenhao_small.setVisibility(View.VISIBLE);
            iv_wenhao_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Debounced, so rapid taps open at most one tips dialog per accepted click.
                    if (!AntiShakeUtils.isInvalidClick(v)) {
                        ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", tips, "知道了", new ButtonListener2() {
                            @Override
                            public void onClick(int popId, String msg) {

                            }
                        });
                        toastDialog.show();

                    }

                }
            });
        } else {
            iv_wenhao_small.setVisibility(View.GONE);
        }
        return cellVeiw;
    }


    @OnClick(R.id.iv_show)
    void show_hide() {
        // Toggles between one line and unlimited lines. The first tap expands only if the remark
        // starts at one line; any other starting value makes the first tap collapse it.
        if (tv_my_remark.getMaxLines() == 1) {
            tv_my_remark.setMaxLines(Integer.MAX_VALUE);
            iv_show.setImageResource(R.drawable.arrow_sq_up);
        } else {
            tv_my_remark.setMaxLines(1);
            iv_show.setImageResource(R.drawable.arrow_sq_down);

        }
    }

    @OnClick(R.id.iv_wenhao)
    void showDialog() {
        if (payQuoteNoticeDialog != null) {
            payQuoteNoticeDialog = null;
        }
        // Opens the notice that matches the order's trade value. The numeric argument is chosen
        // here only by whether trade is 1.
        if (trade == 1) {
            payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 6, null);
            payQuoteNoticeDialog.show();
        } else {
            payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 5, null);
            payQuoteNoticeDialog.show();
        }

    }

    @OnClick(R.id.iv_copy)
    void copyOno() {
        ClipboardManager cm = (ClipboardManager) baseActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the raw order number without the label prefix that tv4 displays.
        ClipData mClipData = ClipData.newPlainText("ono", orderNewModel.getOno());
        cm.setPrimaryClip(mClipData);//将ClipData内容放到系统剪贴板里。
        Toast.makeText(baseActivity, "已复制", Toast.LENGTH_SHORT).show();

    }


    @OnClick(R.id.lay_phone)
    void phone(View v) {
        // Debounced clicks do nothing at all.
        if (AntiShakeUtils.isInvalidClick(v)) {

        } else {
            if (!hasTwoAddress) {
                // The orderer's number is re-read on each tap. When user info is null, the value
                // from the previous tap, or "", is kept.
                if (combineModel.getUserInfo() != null) {
                    mobile = combineModel.getUserInfo().getMobile();
                }

                // Four cases: neither number gives a toast; both and equal calls once; both and
                // different opens a chooser, where popId 0 dials the customer and any other value
                // dials the orderer; exactly one calls that one. For example, phone "" and mobile
                // non-empty dials mobile.
                boolean noPhone = TextUtils.isEmpty(phone);
                boolean noMobile = TextUtils.isEmpty(mobile);
                if (noPhone && noMobile) {
                    Toast.makeText(baseActivity, "没有客户或下单人联系电话", Toast.LENGTH_SHORT).show();
                } else if (!noPhone && !noMobile) {
                    if (phone.equals(mobile)) {
                        call_customer(phone);
                    } else {
                        TwoPhoneDialog twoPhoneDialog = new TwoPhoneDialog(baseActivity, R.style.dialog_advertice, new ButtonListener() {
                            @Override
                            public void onClick(int popId, int cmdId) {
                                if (popId == 0) {
                                    call_customer(phone);
                                } else {
                                    call_customer(mobile);
                                }
                            }
                        });
                        twoPhoneDialog.show();
                        twoPhoneDialog.setPhones(phone, mobile);
                    }
                } else if (noMobile) {
                    call_customer(phone);
                } else {
                    call_customer(mobile);
                }
            } else {
                // The two-address chooser is labelled with the name texts built in initView. popId
                // 0 dials the first address's number and any other value dials the second. A blank
                // number reaches call_customer and produces the no-number toast.
                PhoneDialog phoneDialog = new PhoneDialog(baseActivity, R.style.dialog_advertice, tv_start_value.getText().toString(), tv_end_value.getText().toString(), new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        if (popId == 0) {
                            call_customer(phone_start);
                        } else {
                            call_customer(phone_end);
                        }
                    }
                });
                phoneDialog.show();

            }
        }

    }

    /**
     * Null and the empty string are rejected here. Below API 23, CALL_PHONE is granted at install time,
     * so the call is placed directly. From API 23 it goes through the runtime permission check
     * first. The number is stored in contactPhone before that check.
     */
    private void call_customer(String customer_phone) {
        if (TextUtils.isEmpty(customer_phone)) {
            Toast.makeText(baseActivity, "没有客户联系电话", Toast.LENGTH_SHORT).show();
        } else {
            contactPhone = customer_phone;
            // On API 23 and above, the dial happens inside the permission callbacks, so it may run
            // after this method has returned.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PermissionHelper mHelper = PermissionHelper.newInstance(PermissionHelper.PermissionEnum.CALL_PHONE);
                mHelper.checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {
                        if (customer_phone != null && !"".equals(customer_phone)) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            intent.setData(Uri.parse("tel:" + customer_phone));
                            baseActivity.startActivity(intent);
                        } else {
                            Toast.makeText(baseActivity, "没有客户联系电话", Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        // A failure reported with the AGREE status is handled like a success and
                        // dials. Any other status shows a toast and places no call.
                        if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                            if (customer_phone != null && !"".equals(customer_phone)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_CALL);
                                intent.setData(Uri.parse("tel:" + customer_phone));
                                baseActivity.startActivity(intent);
                            } else {
                                Toast.makeText(baseActivity, "没有客户联系电话", Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(baseActivity, "无法获取相关权限", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
            } else {
                // Below API 23 the call intent starts immediately, with no check.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + customer_phone));
                baseActivity.startActivity(intent);
            }
        }
    }

    /**
     * Reachable only when initView made the insurance icon visible. The order number is passed as
     * the "business" extra.
     */
    @OnClick(R.id.iv_insure)
    void to_insure(View v) {
        if (!AntiShakeUtils.isInvalidClick(v)) {

            Intent intent = new Intent(baseActivity, InsureDetailActivity.class);
            intent.putExtra("business", orderNewModel.getOno());
            baseActivity.startActivity(intent);
        }
    }

    @OnClick(R.id.lay_address_start)
    void to_location(View v) {

        // Debounced. locType is set to 1 before the permission check starts.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            locType = 1;
            checkCanLocation();
        }

    }

    /**
     * Public entry point for navigation that applies the same permission pattern as call_customer:
     * success, or a failure with AGREE status, continues to to_daohang; any other failure only
     * shows a toast. Below API 23 it continues directly.
     */
    public void checkCanLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionHelper mHelper = PermissionHelper.newInstance(PermissionHelper.PermissionEnum.ACCESS_FINE_LOCATION);
            mHelper.checkPermission(baseActivity, true, new PermissionHelper.OnPermissionListener() {
                @Override
                public void onObtainPermissionSuccess() {
                    to_daohang();
                }

                @Override
                public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                    if (mPermissionDailogFailed == PermissionHelper.PermissionDailogFailed.AGREE) {
                        to_daohang();
                    } else {
                        Toast.makeText(baseActivity, "为了给您提供更好的导航体验，请给App开启定位权限", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            to_daohang();
        }
    }

    public void to_daohang() {
        hasBaidu = GpsUtils.isAvilible(baseActivity, "com.baidu.BaiduMap");
        hasGaode = GpsUtils.isAvilible(baseActivity, "com.autonavi.minimap");
        hasTencent = GpsUtils.isAvilible(baseActivity, "com.tencent.map");
        // If none of the three probed map packages is installed, the user only gets an explanatory
        // dialog and no navigation starts.
        if (!(hasBaidu || hasGaode || hasTencent)) {
            ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", "你的手机没有地图App，请先前往应用市场下载地图App。", "知道了");
            toastDialog.show();
        } else {
            // A latitude or longitude of exactly 0 counts as no fix. A location refresh is
            // requested and the method returns, so the user has to tap again once a fix arrives.
            if (PrilalinApp.latitude == 0 || PrilalinApp.longitude == 0) {
                ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", "当前位置无法定位，请移步到开阔地区再导航。", "知道了");
                toastDialog.show();
                PrilalinApp.getApplication().getLocaltion();
                return;
            }

            // The two-address flow lets the user choose a route, and the chosen index maps to
            // endpoints. For example, 0 goes from the current position to the first address, 1
            // from the current position to the second, and 2 from the first address to the second.
            if (hasTwoAddress) {
                NavigateDialog navigateDialog = new NavigateDialog(baseActivity, R.style.dialog_advertice, new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        MapsDialog mapsDialog = new MapsDialog(baseActivity, R.style.dialog_advertice);
                        mapsDialog.show();
                        // Each case sets an endpoint only when both of its coordinates are present
                        // and not "null"; otherwise that endpoint is left as the map dialog sets
                        // it. A popId outside 0 to 2 sets no endpoints.
                        switch (popId) {
                            case 0:
                                mapsDialog.set_info_start(PrilalinApp.latitude, PrilalinApp.longitude, PrilalinApp.address);
                                CustomerModel customerModel1 = combineModel.getRequireModel().getAddresses().get(0);
                                if (customerModel1.getLatitude() != null && !"".equals(customerModel1.getLatitude()) && !"null".equals(customerModel1.getLatitude()) &&
                                        customerModel1.getLongitude() != null && !"".equals(customerModel1.getLongitude()) && !"null".equals(customerModel1.getLongitude())) {
                                    mapsDialog.set_info_end(Double.parseDouble(customerModel1.getLatitude()), Double.parseDouble(customerModel1.getLongitude()), customerModel1.getAddress());
                                }
                                break;
                            case 1:
                                mapsDialog.set_info_start(PrilalinApp.latitude, PrilalinApp.longitude, PrilalinApp.address);
                                CustomerModel customerModel2 = combineModel.getRequireModel().getAddresses().get(1);
                                if (customerModel2.getLatitude() != null && !"".equals(customerModel2.getLatitude()) && !"null".equals(customerModel2.getLatitude()) &&
                                        customerModel2.getLongitude() != null && !"".equals(customerModel2.getLongitude()) && !"null".equals(customerModel2.getLongitude())) {
                                    mapsDialog.set_info_end(Double.parseDouble(customerModel2.getLatitude()), Double.parseDouble(customerModel2.getLongitude()), customerModel2.getAddress());
                                }
                                break;
                            case 2:
                                CustomerModel customerModel3 = combineModel.getRequireModel().getAddresses().get(0);
                                if (customerModel3.getLatitude() != null && !"".equals(customerModel3.getLatitude()) && !"null".equals(customerModel3.getLatitude()) &&
                                        customerModel3.getLongitude() != null && !"".equals(customerModel3.getLongitude()) && !"null".equals(customerModel3.getLongitude())) {
                                    mapsDialog.set_info_start(Double.parseDouble(customerModel3.getLatitude()), Double.parseDouble(customerModel3.getLongitude()), customerModel3.getAddress());
                                }
                                CustomerModel customerModel4 = combineModel.getRequireModel().getAddresses().get(1);
                                if (customerModel4.getLatitude() != null && !"".equals(customerModel4.getLatitude()) && !"null".equals(customerModel4.getLatitude()) &&
                                        customerModel4.getLongitude() != null && !"".equals(customerModel4.getLongitude()) && !"null".equals(customerModel4.getLongitude())) {
                                    mapsDialog.set_info_end(Double.parseDouble(customerModel4.getLatitude()), Double.parseDouble(customerModel4.getLongitude()), customerModel4.getAddress());
                                }
                                break;
                        }
                        // Passes the installed-app flags probed at the start of this call, so the
                        // dialog reflects the apps present at tap time.
                        mapsDialog.setData(hasBaidu, hasGaode, hasTencent);
                    }
                });
                navigateDialog.show();
            } else if (combineModel != null && combineModel.getRequireModel() != null
                    && combineModel.getRequireModel().getAddresses() != null
                    && !combineModel.getRequireModel().getAddresses().isEmpty()) {
                MapsDialog mapsDialog = new MapsDialog(baseActivity, R.style.dialog_advertice);
                mapsDialog.show();
                mapsDialog.set_info_start(PrilalinApp.latitude, PrilalinApp.longitude, PrilalinApp.address);
                CustomerModel customerModel = combineModel.getRequireModel().getAddresses().get(0);
                if (customerModel.getLatitude() != null && !"".equals(customerModel.getLatitude()) && !"null".equals(customerModel.getLatitude()) &&
                        customerModel.getLongitude() != null && !"".equals(customerModel.getLongitude()) && !"null".equals(customerModel.getLongitude())) {
                    mapsDialog.set_info_end(Double.parseDouble(customerModel.getLatitude()), Double.parseDouble(customerModel.getLongitude()), customerModel.getAddress());
                }
                mapsDialog.setData(hasBaidu, hasGaode, hasTencent);
            }
        }
    }
}

/*
 * Renders one quote record on the quote detail screen. refreshView reads a QuoteRecordModel and
 * sets the status text, amount, times, phone and addresses, then nests QuoteDemandView,
 * DemandOtherView and PromiseView panels into their containers when the record has data for them.
 * How much contact detail appears depends on the status name and status code: a selected quote
 * shows the full phone and address, while other quotes show the phone and addresses with a note
 * appended. A MediaPlayer supplied by the caller plays the record's voice clip from a background
 * thread. The back button finishes the activity, and the view-order button opens OrderInfoActivity
 * for the stored record.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.CustomerModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.PromiseModel;
import com.prilalin.myapplication.model.QuoteRecordModel;
import com.prilalin.myapplication.moudle.order.OrderInfoActivity;
import com.prilalin.myapplication.moudle.order.QuoteDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.StringUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.IOException;
import java.util.List;

public class QuoteDetailView {


    private View view;
    QuoteDetailActivity quoteDetailActivity;

    public View getView() {
        return view;
    }


    /**
     * This player is supplied by the caller and shared with it. The worker thread holds this
     * object's lock while loading and starting it, while pause runs on the UI thread.
     */
    MediaPlayer mp;


    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_address2)
    TextView tv_address2;

    @BindView(R.id.tv_address_start)
    TextView tv_address_start;
    @BindView(R.id.tv_address_start2)
    TextView tv_address_start2;
    @BindView(R.id.tv_address_end)
    TextView tv_address_end;
    @BindView(R.id.tv_address_end2)
    TextView tv_address_end2;
    @BindView(R.id.lay_info1)
    LinearLayout lay_info1;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;


    @BindView(R.id.rv_promise)
    RelativeLayout rv_promise;


    @BindView(R.id.rv_demand_other_container)
    RelativeLayout rv_demand_other_container;
    @BindView(R.id.rv_voice)
    RelativeLayout rv_voice;

    @BindView(R.id.save_que)
    TextView save_que;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.lay_voice)
    RelativeLayout lay_voice;
    @BindView(R.id.iv_play)
    GlideImageView iv_play;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.bt_view_order)
    TextView bt_view_order;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;

    /**
     * Set by refreshView; until then the view-order tap does nothing.
     */
    QuoteRecordModel quoteRecordModel;


    /**
     * The activity must be a QuoteDetailActivity, or the cast throws ClassCastException after the
     * views are already bound. The root is inflated without a parent, so its width is set to match
     * the parent and its height to wrap content.
     */
    public QuoteDetailView(BaseActivity baseActivity, MediaPlayer mp) {
        this.mp = mp;
        this.view = baseActivity.getLayoutInflater().inflate(R.layout.quote_detail_view, null);
        this.view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this, view);
        quoteDetailActivity = (QuoteDetailActivity) baseActivity;
    }

    /**
     * Each call adds new child panels to the demand, other and promise containers without removing
     * earlier ones. It may also rewrite the status name in the given model.
     */
    public void refreshView(QuoteRecordModel quoteRecordModel) {
        save_que.setVisibility(View.GONE);
        title.setText("历史记录");
        this.quoteRecordModel = quoteRecordModel;
        //设置报价状态
        switch (quoteRecordModel.getStatus()) {
            // Codes 1, 3 and 6 show awaiting selection, 2 shows selected, 5 and 8 show someone
            // else chosen, and 4, 7 and 9 show order closed. Any other code, listed first here,
            // shows unable to serve for now.
            default:
                tv_status.setText("暂无法服务");
                break;
            case 1:
            case 3:
            case 6:
                tv_status.setText("待选择");
                break;
            case 2:
                tv_status.setText("我已被选择");
                break;
            case 5:
            case 8:
                tv_status.setText("已选择他人");
                break;
            case 9:
            case 7:
            case 4:
                tv_status.setText("订单已关闭");
                break;
        }
        // Only status 2 shows the button that opens the order.
        if (quoteRecordModel.getStatus() == 2) {
            bt_view_order.setVisibility(View.VISIBLE);
        } else {
            bt_view_order.setVisibility(View.GONE);
        }
        //报价金额
        if (quoteRecordModel.getAmount() != null && !"null".equals(quoteRecordModel.getAmount())) {
            tv_money.setText(StringUtil.stringToMoney(quoteRecordModel.getAmount()) + "元");
        } else {
            tv_money.setText("");
        }

        if (quoteRecordModel.getTenderTime() != null && !"null".equals(quoteRecordModel.getTenderTime())) {
            tv_time.setText("" + quoteRecordModel.getTenderTime());
        } else {
            tv_time.setText("");
        }

        if (quoteRecordModel.getExpectTime() != null && !"null".equals(quoteRecordModel.getExpectTime())) {
            tv_time2.setText("" + quoteRecordModel.getExpectTime());
        } else {
            tv_time2.setText("");
        }
        //我已被雇佣和我已被指派要改为我已被选择
        if ("我已被雇佣".equals(quoteRecordModel.getStatusName()) || "我已被指派".equals(quoteRecordModel.getStatusName())) {
            quoteRecordModel.setStatusName("我已被选择");
        }
        if ("我已被选择".equals(quoteRecordModel.getStatusName())) {
            // In the selected branch the phone and address are shown as they are, so a null
            // becomes the text null. The address line is later replaced by the first entry of
            // addresses when there is exactly one.
            tv_phone.setText("" + quoteRecordModel.getMobile());
            tv_address2.setText("" + quoteRecordModel.getAddress());
            // Two or more entries show the first and second as start and end and ignore the rest.
            // One entry shows the single address row. A null or empty list leaves visibility as it
            // was.
            List<CustomerModel> addresses = quoteRecordModel.getAddresses();
            if (addresses != null && addresses.size() > 0) {
                if (addresses.size() > 1) {
                    tv_address.setVisibility(View.GONE);
                    tv_address2.setVisibility(View.GONE);
                    tv_address_start.setVisibility(View.VISIBLE);
                    tv_address_start2.setVisibility(View.VISIBLE);
                    tv_address_end.setVisibility(View.VISIBLE);
                    tv_address_end2.setVisibility(View.VISIBLE);
                    tv_address_start2.setText("" + addresses.get(0).getAddress());
                    tv_address_end2.setText("" + addresses.get(1).getAddress());
                } else {
                    tv_address.setVisibility(View.VISIBLE);
                    tv_address2.setVisibility(View.VISIBLE);
                    tv_address_start.setVisibility(View.GONE);
                    tv_address_start2.setVisibility(View.GONE);
                    tv_address_end.setVisibility(View.GONE);
                    tv_address_end2.setVisibility(View.GONE);
                    tv_address2.setText("" + addresses.get(0).getAddress());
                }
            }
        } else {
            int status = quoteRecordModel.getStatus();

            // Status code 2 with a different status name still shows the full phone. Any other
            // code shows the phone only when it is exactly 11 characters, with a note appended,
            // and otherwise leaves the phone text unchanged.
            if (status == 2) {
                //只有当被要选择的时候才可以显示电话号码
                if (quoteRecordModel.getMobile() != null && !"null".equals(quoteRecordModel.getMobile())) {
                    tv_phone.setText("" + quoteRecordModel.getMobile());
                }
            } else {
                if (quoteRecordModel.getMobile() != null && !"null".equals(quoteRecordModel.getMobile())) {
                    if (quoteRecordModel.getMobile().length() == 11) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(quoteRecordModel.getMobile() + " (被指派后可见完整电话)");
                        ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#737373"));
                        // The appended text is 13 characters, so for an 11-digit number the text
                        // is 24 long and the tint runs from index 12 to 24, exactly the
                        // parenthesized note. EXCLUSIVE_INCLUSIVE means text later inserted at the
                        // end would also take the tint.
                        builder.setSpan(blueSpan, builder.length() - 12, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tv_phone.setText(builder);
                    }
                }
            }



            List<CustomerModel> addresses = quoteRecordModel.getAddresses();
            if (addresses != null && addresses.size() > 0) {
                if (addresses.size() > 1) {
                    tv_address.setVisibility(View.GONE);
                    tv_address2.setVisibility(View.GONE);
                    tv_address_start.setVisibility(View.VISIBLE);
                    tv_address_start2.setVisibility(View.VISIBLE);
                    tv_address_end.setVisibility(View.VISIBLE);
                    tv_address_end2.setVisibility(View.VISIBLE);

                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#737373"));
                    SpannableStringBuilder addressA = new SpannableStringBuilder("" + addresses.get(0).getAddress() + "\n" + "(被指派后可见详细地址)");
                    // The note after the newline is 12 characters long, so length minus 12 tints
                    // exactly that note and leaves the address itself untinted. One span object is
                    // set on both builders.
                    addressA.setSpan(blueSpan, addressA.length() - 12, addressA.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_address_start2.setText(addressA);
                    SpannableStringBuilder addressB = new SpannableStringBuilder("" + addresses.get(1).getAddress() + "\n" + "(被指派后可见详细地址)");
                    addressB.setSpan(blueSpan, addressB.length() - 12, addressB.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_address_end2.setText(addressB);

                } else {
                    tv_address.setVisibility(View.VISIBLE);
                    tv_address2.setVisibility(View.VISIBLE);
                    tv_address_start.setVisibility(View.GONE);
                    tv_address_start2.setVisibility(View.GONE);
                    tv_address_end.setVisibility(View.GONE);
                    tv_address_end2.setVisibility(View.GONE);

                    SpannableStringBuilder addressA = new SpannableStringBuilder("" + addresses.get(0).getAddress() + "\n" + "(被指派后可见详细地址)");
                    ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#737373"));
                    addressA.setSpan(blueSpan, addressA.length() - 12, addressA.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    tv_address2.setText(addressA);
                }
            }


        }
        // A non-empty question list replaces the plain info block with a QuoteDemandView. The
        // record's trade value picks that panel's tag and dialog mode, and the subject and dno
        // fill its header.
        List<DemandQuestionModel> demandQuestionModelList = quoteRecordModel.getDemandQuestionModelList();
        if (demandQuestionModelList != null && demandQuestionModelList.size() > 0) {
            QuoteDemandView quoteDemandView = new QuoteDemandView(quoteDetailActivity, demandQuestionModelList, quoteRecordModel.getTrade());
            rv_demand_detail_container.setVisibility(View.VISIBLE);
            lay_info1.setVisibility(View.GONE);
            quoteDemandView.setSubject(quoteRecordModel.getSubject(), quoteRecordModel.getDno());
            rv_demand_detail_container.addView(quoteDemandView.getView());
        } else {
            rv_demand_detail_container.setVisibility(View.GONE);
            lay_info1.setVisibility(View.VISIBLE);
        }

        //补充情况
        String otherDesc = quoteRecordModel.getProfile();

        // The extra panel appears when the profile is present, even if it is empty, or when there
        // is at least one image.
        if ((otherDesc != null && !"null".equals(otherDesc))
                || (quoteRecordModel.getImages() != null && quoteRecordModel.getImages().size() > 0)) {
            rv_demand_other_container.setVisibility(View.VISIBLE);
            DemandOtherView demandOtherView = new DemandOtherView(quoteDetailActivity, quoteRecordModel);
            rv_demand_other_container.addView(demandOtherView.getView());
        } else {
            rv_demand_other_container.setVisibility(View.GONE);
        }


        //语音模块
        String voice = quoteRecordModel.getVoice();
        // The audio row appears only for a non-empty voice string, and the length text gets an s
        // suffix.
        if (voice != null && !"null".equals(voice) && voice.length() > 0) {
            rv_voice.setVisibility(View.VISIBLE);
            String voiceLength = quoteRecordModel.getVoiceLength();
            if (voiceLength != null && !"null".equals(voiceLength)) {
                tv_voice_length.setText("" + voiceLength + "s");
            } else {
                tv_voice_length.setText("");
            }

            lay_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pausing keeps the loaded source, so the next tap resumes the clip rather
                    // than reloading it.
                    if (mp.isPlaying()) {
                        mp.pause();
                        iv_play.setImageById(R.drawable.play1);
                    } else {
                        // The playing icon is set before loading finishes, and loading runs off
                        // the UI thread because prepare blocks until the source is ready.
                        iv_play.setImageById(R.drawable.play2);
                        new Thread() {
                            @Override
                            public void run() {
                                // One tap at a time loads the player. A source that fails to load
                                // is dropped and the idle icon comes back; a loaded one makes
                                // setDataSource throw IllegalStateException, and start() resumes
                                // it.
                                synchronized (mp) {
                                    try {
                                        if (voice != null) {
                                            mp.setDataSource(voice);
                                            mp.prepare();
                                        }
                                    } catch (IOException | IllegalArgumentException e) {
                                        mp.reset();
                                        // The icon change is posted because view updates must run
                                        // on the UI thread.
                                        iv_play.post(() -> iv_play.setImageById(R.drawable.play1));
                                        return;
                                    } catch (IllegalStateException e) {
                                    }
                                    mp.start();
                                }
                            }
                        }.start();
                        // Registered again on each tap that starts playback; a finished clip
                        // returns the icon to idle.
                        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                iv_play.setImageById(R.drawable.play1);
                            }
                        });
                    }
                }
            });
        } else {
            rv_voice.setVisibility(View.GONE);
        }

        List<PromiseModel> promiseModelList = quoteRecordModel.getPromiseModelList();
        // The promise panel is added only for a non-empty list; otherwise the container's
        // visibility is left untouched.
        if (promiseModelList != null && promiseModelList.size() > 0) {
            PromiseView promiseView = new PromiseView(quoteDetailActivity, promiseModelList, quoteRecordModel.getRemark());
            rv_promise.addView(promiseView.getView());
        }

    }

    /**
     * Ignored when AntiShakeUtils reports the click invalid; otherwise it passes the record's
     * order under the extra key order.
     */
    @OnClick(R.id.bt_view_order)
    void to_order_detail(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        if (quoteRecordModel != null) {
            Intent intent = new Intent(quoteDetailActivity, OrderInfoActivity.class);
            intent.putExtra("order", quoteRecordModel.getOrder());
            quoteDetailActivity.startActivity(intent);
        }
    }

    /**
     * Finishes the hosting activity.
     */
    @OnClick(R.id.lay_back)
    void back() {
        quoteDetailActivity.finish();
    }
}

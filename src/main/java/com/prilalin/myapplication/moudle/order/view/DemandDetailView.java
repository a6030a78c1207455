/*
 * Builds and fills the view that shows one demand: it inflates a layout, binds its widgets through
 * ButterKnife and, in init(), fills subject, number, expected time, description, a voice clip, one
 * key–value row per question and an image grid. Callers take the filled view from getView(). The
 * MediaPlayer handed in is driven from worker threads started by the voice click handlers. Taps on
 * the image grid open ImagePagerActivity at the tapped image, and the copy and help icons copy the
 * demand number or open dialogs.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener2;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicEvaluateAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.PayQuoteNoticeDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DemandDetailView {
    /**
     * Root of the inflated demand_detail_view layout, created in either constructor and returned
     * by getView().
     */
    private View view;
    public View getView() {
        return view;
    }
    private PicEvaluateAdapter picAdapter;
    @BindView(R.id.tv_subject)
    TextView tv_subject;
    @BindView(R.id.iv_trade)
    ImageView iv_trade;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.lay_container)
    LinearLayout lay_container;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.rv_voice)
    RelativeLayout rv_voice;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.iv_voice)
    GlideImageView iv_voice;
    @BindView(R.id.tv_dno)
    TextView tv_dno;
    @BindView(R.id.tv_expecttime)
    TextView tv_expecttime;
    @BindView(R.id.tv_value)
    TextView tv_value;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.lay_other)
    LinearLayout lay_other;
    @BindView(R.id.lay_value)
    LinearLayout lay_value;
    @BindView(R.id.iv_copy)
    TextView iv_copy;
    @BindView(R.id.lay_img)
    RelativeLayout lay_img;
    /**
     * Chooses the badge and dialog variant: 1 gives the bj_bq badge and PayQuoteNoticeDialog type
     * 2, and any other value gives the yfk_bq badge and type 1.
     */
    int trade=1;
    /**
     * Player supplied through the first constructor and used by both voice click handlers.
     */
    MediaPlayer mp;
    BaseActivity baseActivity;
    List<DemandQuestionModel> demandQuestionModelList;
    DemandModel demandModel;
    /**
     * Inflates with a null parent, so the match_parent layout params are set by hand; bind must
     * run before init() because init() writes to the bound widgets.
     */
    public DemandDetailView(BaseActivity baseActivity, DemandModel demandModel, MediaPlayer mp){
        this.mp=mp;
        this.baseActivity=baseActivity;
        view=baseActivity.getLayoutInflater().inflate(R.layout.demand_detail_view,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this,view);
        demandQuestionModelList=demandModel.getDemandQuestionModelList();
        trade=demandModel.getTrade();
        this.demandModel=demandModel;
        init();
    }
    /**
     * Takes the question list and trade value directly instead of reading them from a DemandModel,
     * and stores no player.
     */
    public DemandDetailView(BaseActivity baseActivity, List<DemandQuestionModel> demandQuestionModelList,int trade){
        this.baseActivity=baseActivity;
        view=baseActivity.getLayoutInflater().inflate(R.layout.demand_detail_view,null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this,view);
        this.demandQuestionModelList=demandQuestionModelList;
        this.trade=trade;
        init();
    }


    /**
     * Fills the bound widgets from the stored model; the literal text "null" is treated like a
     * null reference throughout, so it hides or skips a field in the same way.
     */
    private void init() {
        if (trade==1) {
            iv_trade.setBackgroundResource(R.drawable.bj_bq);
        } else {
            iv_trade.setBackgroundResource(R.drawable.yfk_bq);
        }
        tv_subject.setText(demandModel.getSubject());
        tv_dno.setText(demandModel.getDno());
        // When the expected time is missing, the label keeps whatever text the layout gives it.
        if (demandModel.getExpectTime() == null || "null".equals(demandModel.getExpectTime())) {
        } else {
            tv_expecttime.setText("" + demandModel.getExpectTime());
        }
        final String otherDesc=demandModel.getProfile();
        final String voice=demandModel.getVoice();
        // The whole extra section is hidden only when both the description and the voice URL are
        // missing; for example, an empty profile with a voice URL shows the section with only the
        // voice row.
        if((otherDesc==null||"null".equals(otherDesc)||"".equals(otherDesc))
                &&(voice==null||"null".equals(voice)||voice.length()<=0)){
            lay_other.setVisibility(View.GONE);
        }else{
            lay_other.setVisibility(View.VISIBLE);
            if (demandModel.getProfile()==null||"null".equals(demandModel.getProfile())
                    || "".equals(demandModel.getProfile())) {
                // The placeholder is set, but the view is hidden in the same step, so it never
                // shows.
                tv_value.setText("未填写");
                tv_value.setVisibility(View.GONE);
            } else {
                tv_value.setText(demandModel.getProfile());
                tv_value.setVisibility(View.VISIBLE);
            }
            if (voice==null||"null".equals(voice)||voice.length()<=0) {
                rv_voice.setVisibility(View.GONE);
            } else {
                rv_voice.setVisibility(View.VISIBLE);
                String voiceLength=demandModel.getVoiceLength();
                // A missing length shows an empty label rather than the text "nulls".
                if (voiceLength==null||"null".equals(voiceLength)) {
                    tv_voice_length.setText("");
                } else {
                    tv_voice_length.setText(voiceLength + "s");
                }
                // Because init() runs after ButterKnife.bind, this listener replaces the bound
                // play_voice handler on rv_voice whenever a voice clip exists.
                rv_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the clip is playing, the tap pauses it and restores the idle icon.
                        // Otherwise the play icon shows at once, and loading runs on a worker
                        // thread so prepare() does not block the UI thread.
                        if (mp.isPlaying()){
                            mp.pause();
                            iv_voice.setImageById(R.drawable.ly_icon);
                        }else{
                            iv_voice.setImageById(R.drawable.ly_icon_play);
                            new Thread() {
                                @Override
                                public void run() {

                                    // Locks the player, so the threads started by two quick taps
                                    // run setDataSource, prepare and start one after the other.
                                    synchronized (mp) {
                                        if (voice != null) {
                                            // A source that fails to load is dropped and the idle
                                            // icon comes back. On a later play the player already
                                            // has a source, so setDataSource throws
                                            // IllegalStateException and start() resumes the loaded
                                            // clip.
                                            try {
                                                mp.setDataSource(voice);
                                                mp.prepare();
                                            } catch (IOException | IllegalArgumentException e) {
                                                mp.reset();
                                                // The icon change is posted because this code runs
                                                // on the worker thread, and views must be changed on
                                                // the UI thread.
                                                iv_voice.post(() -> iv_voice.setImageById(R.drawable.ly_icon));
                                                return;
                                            } catch (IllegalStateException e) {
                                            }
                                        }
                                        mp.start();
                                    }
                                }
                            }.start();
                            // Set on every play tap, replacing the previous listener; it switches
                            // the icon back when the clip ends.
                            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    iv_voice.setImageById(R.drawable.ly_icon);
                                }
                            });
                        }
                    }
                });
            }
        }

        // Each question becomes one key: value row, added to lay_container in list order; a null
        // list adds no rows.
        if(demandQuestionModelList!=null){
            for (int i = 0; i < demandQuestionModelList.size(); i++) {
                DemandQuestionModel demandQuestionModel = demandQuestionModelList.get(i);
                String key=demandQuestionModel.getName();
                String value=demandQuestionModel.getValue();
                String tips=demandQuestionModel.getTips();
                lay_container.addView(makeCell(key,value,tips, true));
            }
        }
        //需求图片
        if (demandModel.getImages() != null && demandModel.getImages().size() > 0) {
            lay_img.setVisibility(View.VISIBLE);
            picAdapter = new PicEvaluateAdapter(baseActivity, demandModel.getImages());
            gv_pic.setAdapter(picAdapter);
            // The grid is hidden if the adapter reports no cells, even when the image list was not
            // empty.
            if (picAdapter.getCount() > 0) {
                gv_pic.setVisibility(View.VISIBLE);
            } else {
                gv_pic.setVisibility(View.GONE);
            }
            gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(baseActivity, ImagePagerActivity.class);
                    // Passes the whole image list and the tapped position so the pager opens at
                    // that image; the cast throws ClassCastException unless getImages() returns an
                    // ArrayList at run time.
                    intent.putExtra("image_urls", (ArrayList<String>) demandModel.getImages());
                    intent.putExtra("image_index", position);
                    intent.putExtra("image_type", "0");
                    baseActivity.startActivity(intent);
                }
            });
        } else {
            lay_img.setVisibility(View.GONE);
        }
    }
    /**
     * Replaces the subject text that init() set.
     */
    public void setSubject(String str){
        tv_subject.setText(str);
    }
    /**
     * Hides only tv_info; the other header views stay as init() left them.
     */
    public void hiddenTop(){
        tv_info.setVisibility(View.GONE);
    }
    /**
     * Inflates one row against lay_container without attaching it, so the row gets lay_container's
     * layout params and the caller adds it. The key gets a full-width colon appended, and the
     * value is joined to "", so a null value shows as the text "null".
     */
    private View makeCell(String _key, String _value, final String tips, Boolean isShowLine) {
        View cellVeiw = LayoutInflater.from(baseActivity).inflate(R.layout.demand_detail_textview, lay_container, false);
        // This local tv_value hides the field of the same name and refers to the row's own text
        // view.
        TextView tv_value = (TextView) cellVeiw.findViewById(R.id.tv_value);
        TextView tv_key= (TextView) cellVeiw.findViewById(R.id.tv_key);
        ImageView iv_wenhao_small = (ImageView) cellVeiw.findViewById(R.id.iv_wenhao_small);
        tv_key.setText(_key+"：");
        tv_value.setText(""+_value);
        // The help icon appears only when the tip is neither null, "null" nor empty.
        if (tips == null || "null".equals(tips) || "".equals(tips)) {
            iv_wenhao_small.setVisibility(View.GONE);
        } else {
            iv_wenhao_small.setVisibility(View.VISIBLE);
            iv_wenhao_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeat taps on the icon.
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // Shows the tip under a fixed title with a single button; the button callback
                    // does nothing.
                    ToastDialog toastDialog = new ToastDialog(baseActivity, R.style.dialog_advertice, "温馨提示", tips, "知道了", new ButtonListener2() {
                        @Override
                        public void onClick(int popId, String method) {

                        }
                    });

                    toastDialog.show();
                }
            });
        }
        return cellVeiw;
    }
    PayQuoteNoticeDialog payQuoteNoticeDialog;
    /**
     * Builds and shows a new dialog on each tap; the earlier reference is only dropped, not
     * dismissed. A trade of 1 opens type 2, and any other value opens type 1.
     */
    @OnClick(R.id.iv_wenhao)
    void showDialog(){
        if (payQuoteNoticeDialog != null) {
            payQuoteNoticeDialog = null;
        }
        if (trade == 1) {
            payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 2,null);
            payQuoteNoticeDialog.show();
        } else {
            payQuoteNoticeDialog = new PayQuoteNoticeDialog(baseActivity, R.style.dialog_advertice, 1,null);
            payQuoteNoticeDialog.show();
        }
    }
    /**
     * Bound by ButterKnife, but once init() sets its own listener on rv_voice, taps no longer
     * reach this method.
     */
    @OnClick(R.id.rv_voice)
    void play_voice(View view){
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        // A second tap while playing stops the player rather than pausing it, and resets it so
        // that the next tap loads the clip again.
        if (mp.isPlaying()) {
            mp.stop();
            mp.reset();
        } else {
            // Unlike the handler in init(), this thread does not lock the player; load errors are
            // caught and ignored, and start() is called in every case.
            new Thread(){
                @Override
                public void run() {

                        try {
                            if (demandModel!=null){
                                if(demandModel.getVoice()!=null&&demandModel.getVoice().length()>0){
                                    mp.setDataSource(demandModel.getVoice());
                                    mp.prepare();
                                }

                            }
                        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
                        }
                        mp.start();
                }
            }.start();
        }
    }
    /**
     * Copies the demand number to the clipboard as plain text under the label "ono", then confirms
     * with a short toast.
     */
    @OnClick(R.id.iv_copy)
    void copyOno(){
        ClipboardManager cm = (ClipboardManager) baseActivity.getSystemService(baseActivity.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        ClipData mClipData = ClipData.newPlainText("ono", demandModel.getDno());
        cm.setPrimaryClip(mClipData);
        Toast.makeText(baseActivity,"已复制",Toast.LENGTH_SHORT).show();
    }

}

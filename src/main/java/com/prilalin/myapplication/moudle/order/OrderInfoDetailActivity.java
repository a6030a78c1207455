/*
 * Shows one demand's details from the "requireModel" intent extra. A QuoteDemandView shows its
 * question list, a DemandOtherView shows its profile text or images, and an optional row plays its
 * voice clip. onCreateTwo binds the views, reads both extras and creates the MediaPlayer before
 * initView fills the containers. The voice row toggles play and pause on that player and loads the
 * clip on a background thread; onStop and onDestroy bring the player down with the screen.
 */
package com.prilalin.myapplication.moudle.order;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.DemandQuestionModel;
import com.prilalin.myapplication.model.RequireModel;
import com.prilalin.myapplication.moudle.order.view.DemandOtherView;
import com.prilalin.myapplication.moudle.order.view.QuoteDemandView;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.IOException;
import java.util.List;

/**
 * 需求详情
 */
public class OrderInfoDetailActivity extends BaseActivity {

    @BindView(R.id.rv_voice)
    RelativeLayout rv_voice;
    @BindView(R.id.lay_voice)
    RelativeLayout lay_voice;
    @BindView(R.id.iv_play)
    GlideImageView iv_play;
    @BindView(R.id.tv_voice_length)
    TextView tv_voice_length;
    @BindView(R.id.rv_demand_detail_container)
    RelativeLayout rv_demand_detail_container;
    @BindView(R.id.rv_demand_other_container)
    RelativeLayout rv_demand_other_container;
    /**
     * Read from the "requireModel" extra; when it is null, initView sets only the title and leaves
     * every container empty.
     */
    RequireModel requireModel;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Read from the "trade" extra, defaulting to 1, and passed unchanged to QuoteDemandView.
     */
    int trade = 1;
    MediaPlayer mp;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.order_info_detail_activity);
        ButterKnife.bind(this);
        requireModel = (RequireModel) getIntent().getSerializableExtra("requireModel");
        trade = getIntent().getIntExtra("trade", 1);
        // One player serves the single voice row; it is stopped in onStop and released in
        // onDestroy.
        mp = new MediaPlayer();
        initView();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a playing clip is stopped, and reset so that a later tap loads it again; a paused
        // player is left as it is.
        if (mp != null) {
            if (mp.isPlaying()) {
                mp.stop();
                mp.reset();
            }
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

    /**
     * 初始化视图
     */
    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("需求详情");
        if (requireModel != null) {
            String subject = requireModel.getSubject();
            if (subject != null && !"null".equals(subject) && !"".equals(subject)) {
            }
            String time = requireModel.getCreateTime();
            if (time != null && !"null".equals(time) && !"".equals(time)) {
            }

            List<DemandQuestionModel> demandQuestionModelList = requireModel.getDemandQuestionModelList();
            // The detail view is added only for a non-empty list, with its top part hidden by
            // hiddenTop().
            if (demandQuestionModelList != null && demandQuestionModelList.size() > 0) {
                // 显示需求详情
                QuoteDemandView demandDetailView = new QuoteDemandView(OrderInfoDetailActivity.this, demandQuestionModelList, trade);
                demandDetailView.hiddenTop();
                rv_demand_detail_container.addView(demandDetailView.getView());
            }
            String otherDesc = requireModel.getProfile();
            // The other-description block is added when the profile is non-null and not the string
            // "null", or when there is at least one image; an empty profile still counts as
            // present.
            if ((otherDesc != null && !"null".equals(otherDesc)) || (requireModel.getImages() != null && requireModel.getImages().size() > 0)) {
                // 显示其他描述
                rv_demand_other_container.addView(new DemandOtherView(OrderInfoDetailActivity.this, requireModel).getView());
            }

            // 检查语音
            final String voice = requireModel.getVoice();
            // The voice row is shown only for a non-empty source that is not the string "null";
            // otherwise it is hidden.
            if (voice != null && !"null".equals(voice) && voice.length() > 0) {
                rv_voice.setVisibility(View.VISIBLE);
                String voiceLength = requireModel.getVoiceLength();
                // A length such as "12" is shown as "12s"; null or "null" leaves the label blank.
                if (voiceLength != null && !"null".equals(voiceLength)) {
                    tv_voice_length.setText(voiceLength + "s");
                } else {
                    tv_voice_length.setText("");
                }
                lay_voice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap while playing pauses the clip and shows play1. Any other tap shows
                        // play2 and hands loading and starting to a background thread, so
                        // prepare() does not block the UI.
                        if (mp.isPlaying()) {
                            mp.pause();
                            iv_play.setImageById(R.drawable.play1);
                        } else {
                            iv_play.setImageById(R.drawable.play2);
                            new Thread() {
                                @Override
                                public void run() {
                                    // One tap at a time loads the player. A source that fails to
                                    // load is dropped and the idle icon comes back; a loaded one
                                    // makes setDataSource throw IllegalStateException, and start()
                                    // resumes it.
                                    synchronized (mp) {
                                        try {
                                            if (voice != null) {
                                                mp.setDataSource(voice);
                                                mp.prepare();
                                            }
                                        } catch (IOException | IllegalArgumentException e) {
                                            // reset() returns the player to idle so that a later
                                            // tap can set the source again.
                                            mp.reset();
                                            // The icon change is posted because this code runs off
                                            // the UI thread.
                                            iv_play.post(() -> iv_play.setImageById(R.drawable.play1));
                                            return;
                                        } catch (IllegalStateException e) {
                                        }
                                        mp.start();
                                    }
                                }
                            }.start();

                            // This listener is set again on each starting tap and shows play1 when
                            // the clip ends. A later tap takes the same IllegalStateException
                            // path, and start() from the completed state plays the clip again from
                            // the beginning.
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
        }
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}

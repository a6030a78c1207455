package com.prilalin.myapplication.moudle.setting;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.SoundPlayUtils;
import com.prilalin.myapplication.util.UserSharePreference;
import com.prilalin.myapplication.view.CircleBarView;

/**
 * Voice announcement settings: on/off ("voice_open") and which voice the push receivers play
 * ("voice_type": 2 first voice, 3 second voice). Each voice can be previewed.
 */
public class VoiceSettingActivity extends BaseActivity {

    private static final long PREVIEW_TIME = 3000;

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.image_switch)
    Switch image_switch;
    @BindView(R.id.lay_choose)
    LinearLayout lay_choose;
    @BindView(R.id.tv_girl_1)
    TextView tv_girl_1;
    @BindView(R.id.tv_girl_2)
    TextView tv_girl_2;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.iv3)
    ImageView iv3;
    @BindView(R.id.cpb2)
    CircleBarView cpb2;
    @BindView(R.id.cpb3)
    CircleBarView cpb3;
    @BindView(R.id.rv2)
    RelativeLayout rv2;
    @BindView(R.id.rv3)
    RelativeLayout rv3;
    @BindView(R.id.lay2)
    RelativeLayout lay2;
    @BindView(R.id.lay3)
    RelativeLayout lay3;
    @BindView(R.id.tv22)
    TextView tv22;
    @BindView(R.id.tv33)
    TextView tv33;

    CountDownTimer previewTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.voice_setting_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPreview();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("语音播报设置");
        boolean open = UserSharePreference.getInstance().getBoolean("voice_open", true);
        image_switch.setChecked(open);
        lay_choose.setVisibility(open ? View.VISIBLE : View.GONE);
        image_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                UserSharePreference.getInstance().putBoolean("voice_open", isChecked);
                lay_choose.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
        refreshVoiceType();
    }

    private void refreshVoiceType() {
        int voiceType = UserSharePreference.getInstance().getInt("voice_type", 2);
        tv_girl_1.setText(voiceType == 2 ? "使用中" : "使用");
        tv_girl_1.setEnabled(voiceType != 2);
        tv_girl_2.setText(voiceType == 3 ? "使用中" : "使用");
        tv_girl_2.setEnabled(voiceType != 3);
    }

    @OnClick(R.id.tv_girl_1)
    void useGirl1(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        UserSharePreference.getInstance().putInt("voice_type", 2);
        refreshVoiceType();
    }

    @OnClick(R.id.tv_girl_2)
    void useGirl2(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        UserSharePreference.getInstance().putInt("voice_type", 3);
        refreshVoiceType();
    }

    @OnClick(R.id.lay2)
    void playGirl1(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        preview(3, iv2, rv2, cpb2);
    }

    @OnClick(R.id.lay3)
    void playGirl2(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        preview(4, iv3, rv3, cpb3);
    }

    /**
     * Plays the voice's test clip (sound 3 or 4 of SoundPlayUtils) and shows its progress ring in
     * place of the play icon, filling it over the preview's time.
     */
    private void preview(int soundId, final ImageView playIcon, final RelativeLayout progress, final CircleBarView ring) {
        stopPreview();
        SoundPlayUtils.play(soundId);
        playIcon.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        ring.setMaxNum(PREVIEW_TIME);
        previewTimer = new CountDownTimer(PREVIEW_TIME, 100) {
            @Override
            public void onTick(long millisUntilFinished) {
                ring.setProgressNum(PREVIEW_TIME - millisUntilFinished, 0);
            }

            @Override
            public void onFinish() {
                previewTimer = null;
                playIcon.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
            }
        }.start();
    }

    private void stopPreview() {
        if (previewTimer != null) {
            previewTimer.cancel();
            previewTimer = null;
        }
        iv2.setVisibility(View.VISIBLE);
        iv3.setVisibility(View.VISIBLE);
        rv2.setVisibility(View.GONE);
        rv3.setVisibility(View.GONE);
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}

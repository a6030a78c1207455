/*
 * Keeps a single SoundPool shared through static fields. init loads thirteen raw notification
 * sounds into it, and play triggers a sound by the ID that SoundPool assigned. init must run
 * before play, and every init call loads all thirteen clips again.
 */
package com.prilalin.myapplication.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.prilalin.myapplication.R;

public class SoundPlayUtils {
    public static SoundPlayUtils soundPlayUtils;
    static Context mContext;
    public static SoundPool mSoundPlayer=new SoundPool(0, AudioManager.STREAM_SYSTEM, 0);



    public static SoundPlayUtils init(Context context) {
        if (soundPlayUtils == null) {
            soundPlayUtils = new SoundPlayUtils();
        }
        mContext=context;
        // SoundPool loads asynchronously, so playing immediately after init may be silent. The
        // last argument is the load priority.
        mSoundPlayer.load(mContext, R.raw.notice,1);
        mSoundPlayer.load(mContext, R.raw.sys_test,2);
        mSoundPlayer.load(context, R.raw.girl_1_test,3);
        mSoundPlayer.load(context, R.raw.girl_2_test,4);

        mSoundPlayer.load(mContext, R.raw.sys_appoint,5);
        mSoundPlayer.load(mContext, R.raw.sys_visit,6);
        mSoundPlayer.load(mContext, R.raw.sys_quote,7);

        mSoundPlayer.load(context, R.raw.girl1_appoint,8);
        mSoundPlayer.load(context, R.raw.girl1_visit,9);
        mSoundPlayer.load(context, R.raw.girl1_quote,10);

        mSoundPlayer.load(context, R.raw.girl2_appoint,11);
        mSoundPlayer.load(context, R.raw.girl2_visit,12);
        mSoundPlayer.load(context, R.raw.girl2_quote,13);

        return soundPlayUtils;
    }
    public static void play(int soundID){
        // Plays at full left and right volume with priority 0, no looping (loop 0) and normal rate
        // 1.
        mSoundPlayer.play(soundID, 1f, 1f, 0, 0, 1);
    }
}

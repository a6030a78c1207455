/*
 * VideoView that creates and attaches its own MediaController in each constructor, so callers can
 * show or hide playback controls directly. onMeasure only defers to VideoView.
 */
package com.prilalin.myapplication.widget.bannermul;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

public class MVideoView extends VideoView {

    /**
     * Every constructor assigns this field, so it is non-null by the time hide or show is called.
     */
    MediaController mediaController;

    public MVideoView(Context context) {
        super(context);

        mediaController = new MediaController(context);

        setMediaController(mediaController);


    }

    public MVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mediaController = new MediaController(context);

        setMediaController(mediaController);


    }

    public MVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        mediaController = new MediaController(context);

        setMediaController(mediaController);


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Hides the attached controller. This has effect only if a controller was created here.
     */
    public void hideMediaController(){
        mediaController.hide();
    }
    public void showMediaController(){
        mediaController.show();
    }

}

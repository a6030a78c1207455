/*
 * Bottom action sheet with the same row list as BottomDialog, but with no header modes, different
 * row sizes and colors, and an optional image. onCreate builds one row per string in the array and
 * tags each row with its index. A tap on a row calls listener.onClick(0, index) and then
 * dismisses. The cancel view has no tag and only dismisses.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonTouchStateListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;

public class BottomNewDialog extends Dialog implements OnClickListener {
    private Context mComtext;
    private Window window = null;
    private String[] contents;
    private ButtonListener listener;
    ImageView iv;


    public BottomNewDialog(Context context, String[] cont,
                           ButtonListener listener) {
        super(context, R.style.dialog_advertice);
        mComtext = context;
        contents = cont;
        this.listener = listener;
    }

    private void init() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setWindowAnimations(R.style.animation);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_new_dialog);

        iv = (ImageView) findViewById(R.id.iv);

        LinearLayout content = (LinearLayout) findViewById(R.id.content);
        // Null contents leave only the cancel view; each entry adds a row and a divider, so {"A",
        // "B", "C"} adds six children.
        if (contents != null) {
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConfigUtil.getY_h(164));
            LayoutParams lp2 = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConfigUtil.getY_h(2));
            int size = ConfigUtil.getY_h(50);
            int color = Color.parseColor("#aeaeae");
            for (int i = 0; i < contents.length; i++) {
                String s = contents[i];
                TextView tv = new TextView(mComtext);
                // The index tag lets onClick map a tap back to its array position.
                tv.setTag(i);
                tv.setLayoutParams(lp);
                tv.setText(s);
                tv.setTextColor(Color.BLACK);
                tv.setGravity(Gravity.CENTER);
                tv.getPaint().setTextSize(size);
                tv.setOnClickListener(this);
                tv.setOnTouchListener(ButtonTouchStateListener.getInstance());

                TextView line = new TextView(mComtext);
                line.setLayoutParams(lp2);
                line.setBackgroundColor(color);
                content.addView(tv);
                content.addView(line);
            }
        }

        TextView cancel = (TextView) findViewById(R.id.dialog_cancel);
        cancel.setOnTouchListener(ButtonTouchStateListener.getInstance());
        cancel.setOnClickListener(this);
        init();
    }

    @Override
    public void onClick(View v) {
        // Only rows carry tags, so a tap on cancel skips the listener; parsing the tag's text
        // gives back the int index.
        if (v.getTag() != null) {
            if (listener != null) {
                listener.onClick(0,
                        Integer.parseInt(v.getTag() + ""));
            }
        }
        dismiss();
    }

    /**
     * Sets the given drawable as the image's background and makes the image visible. iv is looked
     * up in onCreate, so call this only after the dialog has been shown; before that iv is null.
     */
    public void setImage(int res) {
        iv.setBackgroundResource(res);
        iv.setVisibility(View.VISIBLE);
    }

}

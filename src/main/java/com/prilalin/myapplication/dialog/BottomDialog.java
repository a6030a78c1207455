/*
 * Bottom action sheet that builds one tappable row for each string in the given array and reports
 * the tapped row's index to a ButtonListener. Each row carries its array index as a view tag, and
 * onClick turns that tag back into an int. The cancel view has no tag, so it only dismisses. The
 * type passed to the four-argument constructor picks a header: 0 hides it, 1 and 2 show fixed
 * texts, and any other value keeps the layout's own visibility.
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

public class BottomDialog extends Dialog implements OnClickListener {
    private Context mComtext;
    private Window window = null;
    private String[] contents;
    private ButtonListener listener;
    /**
     * Header mode read in onCreate; the three-argument constructor keeps 0, which hides the
     * header.
     */
    private int type = 0;
    ImageView iv;
    LinearLayout lay_top;
    TextView tv_key, tv_des;

    public BottomDialog(Context context, String[] cont,
                        ButtonListener listener) {
        super(context, R.style.dialog_bottom);
        mComtext = context;
        contents = cont;
        this.listener = listener;
    }

    public BottomDialog(Context context, String[] cont,
                        ButtonListener listener, int t) {
        super(context, R.style.dialog_bottom);
        mComtext = context;
        contents = cont;
        this.listener = listener;
        type = t;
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
        setContentView(R.layout.bottom_dialog);

        iv = (ImageView) findViewById(R.id.iv);
        lay_top = (LinearLayout) findViewById(R.id.lay_top);
        tv_key = (TextView) findViewById(R.id.tv_key);
        tv_des = (TextView) findViewById(R.id.tv_des);
        switch (type) {
            case 0:
                lay_top.setVisibility(View.GONE);
                break;
            case 1:
                lay_top.setVisibility(View.VISIBLE);
                tv_key.setText("上传检测照示例图");
                tv_des.setText("拍摄服务前的正面、侧面及细节图");
                break;
            case 2:
                lay_top.setVisibility(View.VISIBLE);
                tv_key.setText("上传完工照示例图");
                tv_des.setText("师傅辛苦啦，记录一下本次服务的成果吧");
                break;

            default:
                break;
        }

        LinearLayout content = (LinearLayout) findViewById(R.id.content);
        // A null array yields only the cancel view, and an empty array does the same.
        if (contents != null) {
            // One set of row params and one set of divider params is shared by every row; the
            // heights and the text size come from ConfigUtil.getY_h.
            LayoutParams lp = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConfigUtil.getY_h(138));
            LayoutParams lp2 = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ConfigUtil.getY_h(2));
            int size = ConfigUtil.getY_h(49);
            int color = Color.parseColor("#f0f0f0");
            for (int i = 0; i < contents.length; i++) {
                String s = contents[i];
                TextView tv = new TextView(mComtext);
                // The tag is the row's index: with contents {"Camera", "Album"} the second row
                // gets tag 1, and a tap on it calls listener.onClick(0, 1).
                tv.setTag(i);
                tv.setLayoutParams(lp);
                tv.setText(s);
                tv.setTextColor(Color.parseColor("#333333"));
                tv.setGravity(Gravity.CENTER);
                tv.getPaint().setTextSize(size);
                tv.setOnClickListener(this);
                tv.setOnTouchListener(ButtonTouchStateListener.getInstance());

                // Each row is followed by a thin colored divider, so content gains two children
                // per entry.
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
        // Window setup runs after the content is built and places the sheet full width at the
        // bottom, with R.style.animation and dismissal on an outside touch.
        init();
    }

    /**
     * The first argument passed to listener.onClick is always 0 here; with a null listener the
     * dialog still dismisses.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() != null) {
            if (listener != null) {
                listener.onClick(0,
                        Integer.parseInt(v.getTag() + ""));
            }
        }
        dismiss();
    }

}

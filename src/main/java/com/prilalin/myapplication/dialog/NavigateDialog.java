/*
 * Shows three rows as choices and reports the one picked to a ButtonListener, then closes. Rows
 * lay1, lay2 and lay3 send 0, 1 and 2 as the first argument, with 0 as the second every time.
 * Touching outside closes the dialog with no callback.
 */
package com.prilalin.myapplication.dialog;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;

public class NavigateDialog extends BaseDialog<BaseActivity> {
    @BindView(R.id.lay1)
    LinearLayout lay1;
    @BindView(R.id.lay2)
    LinearLayout lay2;
    @BindView(R.id.lay3)
    LinearLayout lay3;
    private Window window = null;
    private BaseActivity baseActivity;
    /**
     * Receives (row index, 0) for the row that was picked.
     */
    ButtonListener bl;
    public NavigateDialog(BaseActivity context, int themeResId, ButtonListener bl) {
        super(context,themeResId);
        this.baseActivity=context;
        this.bl=bl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigate_dialog);
        ButterKnife.bind(this);
        initWindow();
    }

    private void initWindow() {
        window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.CENTER;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.advertise_anim);
    }

    /**
     * One handler serves all three rows. The switch tells them apart by view id, and the listener
     * is called before dismiss().
     */
    @OnClick({R.id.lay1,R.id.lay2,R.id.lay3})
    void choose(View view){
        switch (view.getId()){
            case R.id.lay1:
                {
                    bl.onClick(0,0);
                }
                break;

            case R.id.lay2:
            {
                bl.onClick(1,0);
            }
                break;

            case R.id.lay3:
            {
                bl.onClick(2,0);
            }
                break;
        }
        // Reached for every bound row, so any choice closes the dialog.
        dismiss();

    }



}

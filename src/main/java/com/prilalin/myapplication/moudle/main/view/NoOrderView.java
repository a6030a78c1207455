/*
 * Inflates no_order_view as a full-size panel. Tapping its upload text shows the
 * TransferHomeDialog tied to the activity and fills it with the total held in UserInfo.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.TransferHomeDialog;

public class NoOrderView {
    @BindView(R.id.tv_upload)
    TextView tv_upload;
    private BaseActivity baseActivity;
    private View view;
    TransferHomeDialog transferHomeDialog;

    public View getView() {
        return view;
    }

    public NoOrderView(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        view = baseActivity.getLayoutInflater().inflate(R.layout.no_order_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.tv_upload)
    void to_transfer_home() {
        // The dialog is fetched through getInstance for both calls, and the total is set after
        // show. Unlike the other panels, this one has no anti-shake check on repeated taps.
        TransferHomeDialog.getInstance(baseActivity).show();
        TransferHomeDialog.getInstance(baseActivity).setTotal(UserInfo.getInstance().getTotal());
    }
}

/*
 * A row view for one punishment entry. The constructor only inflates the layout and binds the
 * fields. The caller must then call setData with a model to fill the title, the combined subject
 * and content, and the status.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.PunishesModel;

public class PunishesView {
    BaseActivity baseActivity;
    int type = 1;
    @BindView(R.id.tv0)
    TextView tv0;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    private View view;

    public View getView() {
        return view;
    }

    public PunishesView(BaseActivity baseActivity, int type) {
        this.baseActivity = baseActivity;
        this.type = type;
        view = baseActivity.getLayoutInflater().inflate(R.layout.punishes_view, null);
        // Full width and wrap-content height, for a LinearLayout parent.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        ButterKnife.bind(this, view);
    }

    public void setData(PunishesModel punishesModel) {
        // A null title shows as blank instead of the word "null".
        if (punishesModel.getTitle() != null) {
            tv0.setText(punishesModel.getTitle() + "");
        } else {
            tv0.setText("");
        }
        // Subject and content are joined directly, with no separator between them.
        tv1.setText(punishesModel.getSubject() + punishesModel.getContent());
        // Appending "" turns the status into text.
        tv2.setText(punishesModel.getStatus() + "");
    }
}

package com.prilalin.myapplication.moudle.bag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.bag.present.UpInsureInfoPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Lists the materials an insurance report needs (type 0 injury, other loss) and opens the upload
 * screen of the tapped one. Reloads when an upload is submitted (event 56).
 */
public class UpInsureInfoActivity extends BaseActivity {

    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.lay_materials)
    LinearLayout lay_materials;
    @BindView(R.id.tv_contact)
    TextView tv_contact;

    UpInsureInfoPresenter upInsureInfoPresenter;
    int type = 0;
    int id = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.up_insure_info_activity);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", -1);
        initView();
        upInsureInfoPresenter = new UpInsureInfoPresenter(this, type, id);
        upInsureInfoPresenter.get_upload_info();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        if (type == 0) {
            title.setText("上传师傅人伤资料");
        } else {
            title.setText("上传客户财产损失资料");
        }
    }

    /**
     * One row per material, under a header each time the group changes. A material with data
     * counts as uploaded.
     */
    public void refreshView(List<MaterialModel> materialModelList) {
        lay_materials.removeAllViews();
        String lastGroup = null;
        for (int i = 0; i < materialModelList.size(); i++) {
            final MaterialModel materialModel = materialModelList.get(i);
            String group = materialModel.getGroup();
            if (group != null && !"".equals(group) && !"null".equals(group) && !group.equals(lastGroup)) {
                View header = LayoutInflater.from(this).inflate(R.layout.item_up_insure_group, lay_materials, false);
                ((TextView) header.findViewById(R.id.tv_group)).setText(group);
                lay_materials.addView(header);
            }
            lastGroup = group;
            View row = LayoutInflater.from(this).inflate(R.layout.item_up_insure_info, lay_materials, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(materialModel.getName());
            boolean uploaded = materialModel.getData() != null && materialModel.getData().length > 0;
            ((TextView) row.findViewById(R.id.tv_state)).setText(uploaded ? "已上传" : "未上传");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!AntiShakeUtils.isInvalidClick(v)) {
                        to_upload(materialModel.getType());
                    }
                }
            });
            lay_materials.addView(row);
        }
    }

    /**
     * Material types 1, 5 and 6 are ID-card photos (UpPersonPhothoActivity groups 1 to 3); 2, 3, 4,
     * 7, 8 and 9 are other photos (UpOtherPhothoActivity groups 1 to 6).
     */
    private void to_upload(int materialType) {
        switch (materialType) {
            case 1:
                upInsureInfoPresenter.to_take_person_photho(1);
                break;
            case 5:
                upInsureInfoPresenter.to_take_person_photho(2);
                break;
            case 6:
                upInsureInfoPresenter.to_take_person_photho(3);
                break;
            case 2:
            case 3:
            case 4:
                upInsureInfoPresenter.to_other_photho(materialType - 1);
                break;
            case 7:
            case 8:
            case 9:
                upInsureInfoPresenter.to_other_photho(materialType - 3);
                break;
        }
    }

    @Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        switch (eventBusMessage.getType()) {
            case 56:
                upInsureInfoPresenter.get_upload_info();
                break;
        }
    }

    @OnClick(R.id.tv_contact)
    void contact_helper(View v) {
        if (AntiShakeUtils.isInvalidClick(v)) return;
        upInsureInfoPresenter.contact_helper();
    }

    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}

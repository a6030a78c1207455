/*
 * An activity where the user adds and submits photos of one of six material kinds for one record,
 * capped at `max` (10) photos. The kind comes from the "type" extra and the record from the "id"
 * extra. `onCreateTwo` binds the views and reads both extras. `initView` then sets the texts for
 * the type, and `initData` builds the presenter, attaches its adapter and chooser view, and calls
 * `get_photos`. `refreshView`, `checkButton`, `enableButton` and `unableButton` are public, so
 * callers outside the activity can update the title, grid, limits and submit button.
 * `onActivityResult` passes every result on to the presenter.
 */
package com.prilalin.myapplication.moudle.bag;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.MaterialModel;
import com.prilalin.myapplication.moudle.bag.present.UpOtherPhothoPresenter;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 材质上传（除了身份证）
 */
public class UpOtherPhothoActivity extends BaseActivity {
    @BindView(R.id.img_lay)
    RelativeLayout img_lay;
    @BindView(R.id.tv_node)
    TextView tv_node;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.line_top)
    View line_top;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    UpOtherPhothoPresenter upOtherPhothoPresenter;
    /**
     * Selects the title, notice and label texts: values 1 to 6 have texts, and any other value
     * leaves the layout's own texts in place.
     */
    int type = 1;
    /**
     * The total photo cap. `refreshView` subtracts the existing photo count from it to get the
     * remaining allowance.
     */
    int max = 10;
    /**
     * Stays -1 when the intent has no "id" extra; it is only passed on to the presenter.
     */
    int id = -1;
    @BindView(R.id.bt_function_1)
    Button bt_function_1;
    @BindView(R.id.line_mid)
    View line_mid;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.up_other_photho_activity);
        ButterKnife.bind(this);
        // The extras must be read before `initView`, because its switch depends on `type`.
        type = getIntent().getIntExtra("type", 1);
        id = getIntent().getIntExtra("id", id);
        initView();
        initData();
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        // Cases 1 and 4 set identical texts.
        switch (type) {
            case 1:
                title.setText("上传事故现场照片");
                tv_notice.setText("请上传发生事故的现场照片，照片尽可能多个角度且务必要清晰。");
                tv_node.setText("事故现场照片(最多" + max + "张)");
                break;
            case 2:
                title.setText("上传受伤部位照片");
                tv_notice.setText("请上传师傅本人受伤部位的照片，照片尽可能多个角度且务必要清晰。");
                tv_node.setText("受伤部位照片(最多" + max + "张)");
                break;
            case 3:
                title.setText("上传医疗票据照片");
                tv_notice.setText("请上传师傅本人医疗票据等材料的照片，材料务必真实详细。");
                tv_node.setText("医疗票据等材料照片(最多" + max + "张)");
                break;
            case 4:
                title.setText("上传事故现场照片");
                tv_notice.setText("请上传发生事故的现场照片，照片尽可能多个角度且务必要清晰。");
                tv_node.setText("事故现场照片(最多" + max + "张)");
                break;
            case 5:
                title.setText("上传财产受损照片");
                tv_notice.setText("请上传财产受损照片，照片尽可能多个角度且务必要清晰。");
                tv_node.setText("财产受损照片(最多" + max + "张)");
                break;
            case 6:
                title.setText("上传赔偿协议照片");
                tv_notice.setText("请上传赔偿协议照片，协议必须是真实有效。");
                tv_node.setText("赔偿协议照片(最多" + max + "张)");
                break;
            default:
                break;
        }

    }

    private void initData() {
        // The presenter must exist before the next lines, because `checkButton` and the adapter
        // and chooser calls all dereference it.
        upOtherPhothoPresenter = new UpOtherPhothoPresenter(this, id, type);
        gv_pic.setAdapter(upOtherPhothoPresenter.getPhothoAdapter());
        img_lay.addView(upOtherPhothoPresenter.img_choose.getView());
        // Sets the submit button's enabled state and background from `hasPic` before `get_photos`
        // is called.
        checkButton();
        upOtherPhothoPresenter.get_photos();
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(UpOtherPhothoActivity.this, ImagePagerActivity.class);
                // The cast requires `getImages` to return an `ArrayList`; a different List type
                // would throw `ClassCastException`. The tapped grid position becomes the pager's
                // start index.
                intent.putExtra("image_urls", (ArrayList<String>) upOtherPhothoPresenter.getImages());
                intent.putExtra("image_index", position);
                intent.putExtra("image_type", "0");
                startActivity(intent);
            }
        });

    }

    /**
     * Does nothing when the model, its data or the data length is empty, so the first-upload texts
     * from `initView` stay. Example: 3 existing photos give remain = 10 - 3 = 7, so the
     * presenter's size becomes 7 and the label reads "最多7张".
     */
    public void refreshView(MaterialModel materialModel) {
        if (materialModel != null && materialModel.getData() != null && materialModel.getData().length > 0) {
            // Once photos exist, the notice is hidden and the top divider is shown.
            tv_notice.setVisibility(View.GONE);
            line_top.setVisibility(View.VISIBLE);
            int remain = max - materialModel.getData().length;
            upOtherPhothoPresenter.setMaxSize(remain);
            switch (type) {
                case 1:
                    title.setText("事故现场照片");
                    tv_node.setText("补充事故现场照片(最多" + remain + "张)");
                    break;
                case 2:
                    title.setText("受伤部位照片");
                    tv_node.setText("补充受伤部位照片(最多" + remain + "张)");
                    break;
                case 3:
                    title.setText("医疗票据照片");
                    tv_node.setText("补充医疗票据等材料照片(最多" + remain + "张)");
                    break;
                case 4:
                    title.setText("事故现场照片");
                    tv_node.setText("补充事故现场照片(最多" + remain + "张)");
                    break;
                case 5:
                    title.setText("财产受损照片");
                    tv_node.setText("补充财产受损照片(最多" + remain + "张)");
                    break;
                case 6:
                    title.setText("赔偿协议照片");
                    tv_node.setText("补充赔偿协议照片(最多" + remain + "张)");
                    break;
                default:
                    break;
            }
            // Copies the URL array into a List, because `setImageItem` takes a List.
            List<String> list = new ArrayList<>();
            for (int i = 0; i < materialModel.getData().length; i++) {
                list.add(materialModel.getData()[i]);
            }
            upOtherPhothoPresenter.getPhothoAdapter().setImageItem(list);
            // With 10 or more existing photos, remain is 0 or below, so the add label, the middle
            // divider and the submit button are hidden.
            if (remain <= 0) {
                tv_node.setVisibility(View.GONE);
                line_mid.setVisibility(View.GONE);
                bt_function_1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps the button's enabled flag and its background drawable in step with `hasPic`.
     */
    public void checkButton() {
        if (upOtherPhothoPresenter.hasPic()) {
            bt_function_1.setEnabled(true);
            bt_function_1.setBackgroundResource(R.drawable.bt_use);
        } else {
            bt_function_1.setEnabled(false);
            bt_function_1.setBackgroundResource(R.drawable.bt_unuse);
        }
    }

    public void add_pic() {
        upOtherPhothoPresenter.add_pic();
    }

    @OnClick({R.id.bt_function_1})
    void submit(View v) {
        // When `AntiShakeUtils.isInvalidClick` reports the click as invalid, the submission is
        // skipped.
        if (!AntiShakeUtils.isInvalidClick(v)) {
            upOtherPhothoPresenter.makePhotos();
        }
    }

    /**
     * Disables the button and switches it to the unused drawable together, so its look matches its
     * state.
     */
    public void unableButton() {
        bt_function_1.setEnabled(false);
        bt_function_1.setBackgroundResource(R.drawable.bt_unuse);
    }

    public void enableButton() {
        bt_function_1.setEnabled(true);
        bt_function_1.setBackgroundResource(R.drawable.bt_use);
    }

    @OnClick({R.id.lay_back})
    void back() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result to the presenter, whatever its request or result code.
        upOtherPhothoPresenter.onActivityResult(requestCode, resultCode, data);
    }
}

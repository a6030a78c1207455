/*
 * Collects identity details for verification and hands each to AuthenPresenter: a name, an ID
 * number, an emergency phone and three photos (head, card front, card back). Every text edit runs
 * afterTextChanged, which validates an ID of at least 18 characters with IDCard, enables the next
 * button and, through checkAccount, asks the presenter once for the account's status. Photo clicks
 * set type before offering a camera or gallery choice. onActivityResult passes that type so the
 * presenter knows which photo the image is; type and the presenter's temp file survive recreation
 * through the saved state. submit starts face verification only after checkInfoFully passes, and
 * an event of type 55 closes the screen.
 */
package com.prilalin.myapplication.moudle.authen;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.UserInfo;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.BottomDialog;
import com.prilalin.myapplication.dialog.ToastDialog;
import com.prilalin.myapplication.dialog.UpHeadDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.moudle.authen.present.AuthenPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.IDCard;
import com.prilalin.myapplication.util.SimUtil;
import com.prilalin.myapplication.widget.glideimageview.GlideImageView;

import java.io.File;
import java.text.ParseException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AuthenActivity extends BaseActivity implements TextWatcher {

    /**
     * Created in onCreateTwo; the text watchers, click handlers and result callbacks below all
     * forward to it, so it must exist before any of them fire.
     */
    AuthenPresenter authenPresenter;
    @BindView(R.id.rv_head_pic)
    RelativeLayout rv_head_pic;
    @BindView(R.id.iv_head_pic)
    GlideImageView iv_head_pic;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_authen_fore)
    GlideImageView iv_authen_fore;
    @BindView(R.id.iv_authen_back)
    GlideImageView iv_authen_back;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_person_code)
    EditText et_person_code;
    @BindView(R.id.et_phone2)
    EditText et_phone2;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_status2)
    TextView tv_status2;

    /**
     * Which photo the next camera or gallery result fills: 1 head, 2 card front, 3 card back, as
     * set by upHead and toGetPic; -1 until a photo is chosen.
     */
    int type = -1;

    /**
     * Stays true until checkAccount first queries the status; after that, further ID edits no
     * longer repeat the query.
     */
    boolean unCheck = true;
    private String oldCardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen rebuilt while the camera was open gets back the photo's slot and file.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("type", -1);
            authenPresenter.setTempFile((File) savedInstanceState.getSerializable("tempFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved together with the presenter's temp file so a result arriving after recreation can
        // still be matched to the right photo.
        outState.putInt("type", type);
        outState.putSerializable("tempFile", authenPresenter.getTempFile());
    }

    @Override
    public void onCreateTwo() {

        // The content view must be set before ButterKnife binds, because binding looks up the
        // views in this layout.
        setContentView(R.layout.authen_activity);
        ButterKnife.bind(this);
        // Paired with unregistering in onDestroy; onEvent receives the messages.
        EventBus.getDefault().register(this);
        // initView attaches text watchers that call into the presenter, so the presenter is built
        // first.
        authenPresenter = new AuthenPresenter(this);

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText(getString(R.string.authen_name));

        et_name.addTextChangedListener(this);
        et_phone2.addTextChangedListener(this);
        et_person_code.addTextChangedListener(this);

        // The next button starts disabled; afterTextChanged enables it once a valid ID number is
        // entered.
        setBtn_nextUnable();

        // Swallows hardware Enter key events on the name field; editor actions without a key event
        // return false and keep the default handling.
        et_name.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(event!=null){
                    if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER){
                        return true;
                    }
                }
                return false;
            }
        });

        // When the ID field gains focus while the name or emergency phone is empty, focus moves to
        // the first empty one of those and the ID cursor is hidden; the cursor shows again once
        // both are filled.
        et_person_code.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    if(et_name.getText().toString().trim().length() ==0){
                        Toast.makeText(AuthenActivity.this,"姓名为空",Toast.LENGTH_SHORT).show();
                        et_name.requestFocus();
                        et_person_code.setCursorVisible(false);
                    }else if(et_phone2.getText().toString().trim().length() ==0){
                        Toast.makeText(AuthenActivity.this,"紧急联系人为空",Toast.LENGTH_SHORT).show();
                        et_phone2.requestFocus();
                        et_person_code.setCursorVisible(false);
                    }else {
                        et_person_code.setCursorVisible(true);
                    }
                }
            }
        });
    }

    /**
     * Shows the failed-review state: a status text and a red hint asking for resubmission.
     */
    public void showUnPassView(){
        tv_status.setText("审核失败");
        tv_status2.setText("请重新填写资料，提交认证审核");
        tv_status2.setTextColor(Color.parseColor("#eb2e09"));
    }

    @OnClick(R.id.lay_back)
    void back(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;

        finish();
    }

    @OnClick(R.id.btn_next)
    void toNext(View v) {
        if (AntiShakeUtils.isInvalidClick(v))
            return;


        // Unlike checkAccount, this queries the status on every accepted click and passes false as
        // the last flag; it does not run checkInfoFully itself.
        String name = "" + et_name.getText().toString().trim();
        authenPresenter.setName(name);
        authenPresenter.getAutoStatusFromB(name,et_person_code.getText().toString().trim(),false);
    }

    /**
     * Face verification starts only when every field and photo passes checkInfoFully.
     */
    public void submit(){
        if(checkInfoFully()){
            authenPresenter.to_face_authen();
        }
    }

    /**
     * Checks fields in a fixed order (name, ID, emergency phone, head photo, card front, card
     * back) and reports only the first failure, since each later check sits in the else branch of
     * the one before. Values that pass are stored in the presenter along the way, so a partial run
     * leaves the earlier ones set. Example: name and a valid ID filled but phone empty gives
     * setName and setIdcard, then the phone-empty toast and false.
     */
    public boolean checkInfoFully() {

        boolean isFull = true;
        if (et_name.getText().toString().trim().length() == 0) {
            isFull = false;
            Toast.makeText(this, "姓名为空", Toast.LENGTH_SHORT).show();
        } else {
            String name = "" + et_name.getText().toString().trim();
            authenPresenter.setName(name);
            if (et_person_code.getText().toString().trim().length() == 0) {
                isFull = false;
                Toast.makeText(this, "身份证号码为空", Toast.LENGTH_SHORT).show();
            } else {
                IDCard idCard = new IDCard();
                try {
                    // The number is lowercased before validation; a non-empty result is treated as
                    // an error message to show.
                    String checkId = idCard.IDCardValidate(et_person_code.getText().toString().trim().toLowerCase());

                    if(checkId.length() > 0){
                        Toast.makeText(this,checkId,Toast.LENGTH_SHORT).show();
                        et_person_code.setText("");
                        isFull = false;

                        return isFull;

                    }else {
                        authenPresenter.setIdcard(et_person_code.getText().toString().trim());
                    }
                } catch (ParseException e) {
                    // A parse failure counts as incomplete without showing any message.
                    e.printStackTrace();
                    isFull = false;
                    return isFull;
                }
                if (et_phone2.getText().toString().trim().length() == 0) {
                    isFull = false;
                    Toast.makeText(this, "紧急联系人号码为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (!SimUtil.isMobileNum(et_phone2.getText().toString().trim())) {
                        ToastDialog toastDialog = new ToastDialog(this,R.style.dialog_advertice,"手机号码不正确","确定");
                        toastDialog.show();
                        isFull = false;
                    } else if (et_phone2.getText().toString().trim().equals(UserInfo.getInstance().getPhone())) {
                        ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "紧急联系电话不能与注册\n手机号重复", "确定");
                        toastDialog.show();
                        isFull = false;
                    } else {
                        authenPresenter.setEmergencyPhone(et_phone2.getText().toString().trim());
                        if (authenPresenter.getHeadFile() == null) {
                            isFull = false;
                            Toast.makeText(this, "头像为空", Toast.LENGTH_SHORT).show();
                        } else {
                            if (authenPresenter.getCardForeFile() == null) {
                                isFull = false;
                                Toast.makeText(this, "身份正面照为空", Toast.LENGTH_SHORT).show();
                            } else {
                                if (authenPresenter.getCardBackFile() == null) {
                                    isFull = false;
                                    Toast.makeText(this, "身份证反面照为空", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
            }
        }
        return isFull;
    }

    /**
     * Enabling also swaps the background drawable so the button looks active; setBtn_nextUnable
     * reverses both.
     */
    public void setBtn_nextEnable() {
        btn_next.setEnabled(true);
        btn_next.setBackgroundResource(R.drawable.bt_use);
    }


    public void setBtn_nextUnable() {
        btn_next.setEnabled(false);
        btn_next.setBackgroundResource(R.drawable.bt_unuse);
    }

    //姓名和身份证号都已填写时校验身份证号，并只查询一次认证状态
    public void checkAccount(){
        // Requires at least 18 ID characters, the same threshold afterTextChanged uses before
        // calling here.
        if(et_name.getText().toString().trim().length() > 0
                && et_person_code.getText().toString().trim().length() >= 18){

            IDCard idCard = new IDCard();

            try {
                String checkId = idCard.IDCardValidate(et_person_code.getText().toString().trim().toLowerCase());

                if(checkId.length() > 0){
                    Toast.makeText(this,checkId,Toast.LENGTH_SHORT).show();
                    et_person_code.setText("");

                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if(unCheck){
                String name = "" + et_name.getText().toString().trim();
                authenPresenter.setName(name);
                // unCheck is true at this point, so the presenter receives true, unlike toNext's
                // false; clearing the flag right after limits this path to one query.
                authenPresenter.getAutoStatusFromB(name,et_person_code.getText().toString().trim(),unCheck);
                unCheck = false;
            }

        }
    }

    @OnClick(R.id.rv_head_pic)
    void upHead(View v) {
        // The dialog's button callback ignores its ids; only then is the head photo selected and
        // the camera or gallery choice offered.
        UpHeadDialog upHeadDialog = new UpHeadDialog(AuthenActivity.this, R.style.dialog, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Moving focus to the tapped view pulls it away from whichever text field held it.
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
                type = 1;
                final BottomDialog bd = new BottomDialog(AuthenActivity.this
                        , new String[]{AuthenActivity.this.getString(R.string.take_pic), AuthenActivity.this.getString(R.string.get_pic)}
                        , new ButtonListener() {
                    @Override
                    public void onClick(int popId, int cmdId) {
                        // Choice 0 opens the camera and 1 the gallery; any other index does
                        // nothing.
                        if (cmdId == 0) {
                            authenPresenter.getPhoteFromCamera();
                        } else if (cmdId == 1) {
                            authenPresenter.getPhoteFromPhote();
                        }
                    }
                });
                bd.show();
            }
        });
        upHeadDialog.show();
    }

    @OnClick(value = {R.id.iv_authen_fore, R.id.iv_authen_back})
    void toGetPic(View v) {
        // type标识出图片，以便onActivityResult中区分是哪张图片
        if (AntiShakeUtils.isInvalidClick(v)) {
            return;
        }

        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // Marks which card side the coming image belongs to; any other id leaves type unchanged.
        switch (v.getId()) {
            case R.id.iv_authen_fore:
                type = 2;
                break;
            case R.id.iv_authen_back:
                type = 3;
                break;
        }

        final BottomDialog bd = new BottomDialog(this
                , new String[]{getString(R.string.take_pic), getString(R.string.get_pic)}
                , new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                if (cmdId == 0) {
                    authenPresenter.getPhoteFromCamera();
                } else if (cmdId == 1) {
                    authenPresenter.getPhoteFromPhote();
                }
            }
        });
        bd.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The presenter gets the request code and grant results, not the permission names.
        authenPresenter.onRequestPermissionsResult(requestCode, grantResults);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes type so the presenter can tell which of the three photos this result belongs to.
        authenPresenter.onActivityResult(requestCode, resultCode, data, type);
    }

    /**
     * The Bitmap overloads show an image already in memory; the String overloads below hand the
     * text to GlideImageView.setImageUriNoplace.
     */
    public void setHeadImg(Bitmap bitmap) {
        iv_head_pic.setImageBitmap(bitmap);
    }

    public void setForeImg(Bitmap bitmap) {
        iv_authen_fore.setImageBitmap(bitmap);
    }

    public void setBackImg(Bitmap bitmap) {
        iv_authen_back.setImageBitmap(bitmap);
    }

    public void setHeadImg(String bitmap) {
        iv_head_pic.setImageUriNoplace(bitmap);
    }

    public void setForeImg(String bitmap) {
        iv_authen_fore.setImageUriNoplace(bitmap);
    }

    public void setBackImg(String bitmap) {
        iv_authen_back.setImageUriNoplace(bitmap);
    }

    /**
     * Left empty; all the work happens after the edit is applied, in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after an edit to any of the three fields but keys off the ID field: with at least
        // 18 characters it validates the number, enables next and tries the one-time status query;
        // shorter values call resetB on the presenter.
        if (et_person_code.getText().toString().trim().length() >= 18) {

            IDCard idCard = new IDCard();
            try {
                String checkId = idCard.IDCardValidate(et_person_code.getText().toString().trim().toLowerCase());

                if(checkId.length() > 0){
                    Toast.makeText(this,checkId,Toast.LENGTH_SHORT).show();
                    // Clearing the field triggers this method again with an empty ID, which takes
                    // the resetB branch.
                    et_person_code.setText("");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // On a parse failure the button stays as it was, and the phone check below is
                // skipped.
                return;
            }
            setBtn_nextEnable();

            checkAccount();
        } else {
            authenPresenter.resetB();
        }

        // Runs on each edit unless an early return above skipped it; clearing a phone equal to the
        // registered one re-enters this method with the field empty.
        if(et_phone2.getText().toString().trim().equals(UserInfo.getInstance().getPhone())){
            ToastDialog toastDialog = new ToastDialog(this, R.style.dialog_advertice, "紧急联系电话不能与注册\n手机号重复", "确定");
            toastDialog.show();
            et_phone2.setText("");
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onEvent(EventBusMessage eventBusMessage) {
        // Only type 55 is handled, by closing the screen; other messages are ignored.
        switch (eventBusMessage.getType()) {
            case 55:
                finish();

                break;
        }

    }
}

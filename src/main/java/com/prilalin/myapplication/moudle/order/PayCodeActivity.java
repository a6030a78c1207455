/*
 * Screen that shows a payment QR code for an order and waits for the payment to complete. initData
 * builds the colour span and the success dialog, then creates the presenter with the order id;
 * onResume asks the presenter for data each time the screen comes back, and onDestroy calls its
 * stopLoop. refreshView fills in the text, keeps the amount and code URL, and after a storage
 * permission check calls createCode. createCode writes a QR image to a file and loads it back into
 * iv_code. show_success opens the dialog, whose button with cmdId 1 asks the presenter to finish
 * the order.
 */
package com.prilalin.myapplication.moudle.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.PaySucessDialog;
import com.prilalin.myapplication.model.AfterPayModel;
import com.prilalin.myapplication.moudle.order.present.PayCodePresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.util.QRCodeUtil;
import com.prilalin.myapplication.util.permission.PermissionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PayCodeActivity extends BaseActivity {
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    @BindView(R.id.lay_back)
    RelativeLayout lay_back;
    @BindView(R.id.save_que)
    TextView save_que;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv_money)
    TextView tv_money;

    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.tv_change)
    TextView tv_change;
    PayCodePresenter payCodePresenter;

    @BindView(R.id.titleview_root)
    RelativeLayout titleview_root;
    int order = -1;

    String contentText;

    /**
     * A single span object reused on each refresh; setting it on a new builder moves it to that
     * text.
     */
    ForegroundColorSpan foregroundColorSpan1;

    PaySucessDialog paySucessDialog;

    /**
     * Latest amount from refreshView; show_success passes it to the dialog.
     */
    String money;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.pay_code_activity);
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on payCodePresenter already having been created in initData, and runs again on
        // every resume, not only the first.
        payCodePresenter.getInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's loop so it does not keep running after the screen is gone.
        payCodePresenter.stopLoop();
    }

    private void initData() {
        foregroundColorSpan1=new ForegroundColorSpan(Color.parseColor("#FF8400"));
        paySucessDialog=new PaySucessDialog(this, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only command 1 from the dialog triggers completion; other command ids are
                // ignored.
                if (cmdId==1){
                    payCodePresenter.to_send_finish();
                }
            }
        });
        order=getIntent().getIntExtra("order",-1);
        // Created after order is read, so the presenter gets the intent's id (or -1).
        payCodePresenter=new PayCodePresenter(this,order);
    }

    private void initView() {
        save_que.setVisibility(View.GONE);
        title.setText("客户付款");
        title.setTextColor(Color.parseColor("#FFFFFF"));
        iv_back.setImageResource(R.drawable.to_next119);
        titleview_root.setBackgroundColor(Color.parseColor("#00AC69"));
    }

    public void refreshView(AfterPayModel afterPayModel) {
        tv1.setText("服务内容："+afterPayModel.getSubject());
        tv2.setText("已预付金额："+afterPayModel.getPrepay()+"元");
        // The empty-string prefix turns whatever getListing returns into text.
        tv3.setText(""+afterPayModel.getListing());
        money=afterPayModel.getAmount();

        SpannableStringBuilder spannableStringBuilder1=new SpannableStringBuilder("待付"+money+"元");
        // Start index 2 skips the two-character prefix "待付". Example: money "88.5" gives "待付88.5元"
        // (7 chars), coloured from 2 to 7, which covers the amount and 元.
        spannableStringBuilder1.setSpan(foregroundColorSpan1,2,spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_money.setText(spannableStringBuilder1);

        contentText = afterPayModel.getCode_url();
        // The QR code is drawn only once storage permission is granted or the failure result is
        // AGREE; otherwise a toast is shown and iv_code keeps its old image.
        PermissionHelper.newInstance(PermissionHelper.PermissionEnum.WRITE_EXTERNAL_STORAGE)
                .checkPermission(this, true, new PermissionHelper.OnPermissionListener() {
                    @Override
                    public void onObtainPermissionSuccess() {createCode();

                    }

                    @Override
                    public void onObtainPermissionFailed(PermissionHelper.PermissionDailogFailed mPermissionDailogFailed) {
                        if(mPermissionDailogFailed== PermissionHelper.PermissionDailogFailed.AGREE){
                            createCode();
                        }else{
                            Toast.makeText(PayCodeActivity.this, "无法获取相关权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void createCode() {
        // A fixed file name at the root of external storage, overwritten on every refresh.
        String filepath = Environment.getExternalStorageDirectory().getPath() + File.separator + "pay.jpg";
        // Draws a 300x300 code from the order's code_url with the app logo and writes it to
        // filepath; the image is loaded back only when this reports success.
        boolean success = QRCodeUtil.createQRImage(contentText, 300, 300, BitmapFactory.decodeResource(getResources(), R.drawable.logo), filepath);
        if(success) {
            Bitmap qrcode = null;
            FileInputStream fis = null;
            try {
                // Reads back the file just written; if it is missing, the stack trace is printed
                // and the view is left unchanged.
                fis = new FileInputStream(filepath);
                qrcode = BitmapFactory.decodeStream(fis);
                iv_code.setImageBitmap(qrcode);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // Closes the stream in finally so it is released whether or not decoding worked.
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @OnClick(R.id.tv_change)
    void to_change(View view) {
        if (!AntiShakeUtils.isInvalidClick(view)){
        payCodePresenter.to_change();
        }
    }

    public void show_success(){
        // The dialog is shown first and then given the amount; money is null if refreshView has
        // not run yet.
        paySucessDialog.show();
        paySucessDialog.setData(money);
    }
    @OnClick(R.id.lay_back)
    void back() {
        finish();
    }
}

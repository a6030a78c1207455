/*
 * Shows a bottom-anchored wheel picker of banks and reports the chosen bank through a callback.
 * onCreate fills two parallel lists, names and codes, from the bank_data.xml asset, then styles
 * the wheel, gives it the names and listens for scrolls. Wheel changes and setSelectBank both
 * update the shared current name and code fields. Tapping the finish view copies those fields into
 * a new BankModel for the callback and then dismisses. setSelectBank moves the wheel, so it works
 * only after onCreate has bound mViewBank.
 */
package com.prilalin.myapplication.dialog;

import android.content.res.AssetManager;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.BaseDialog;
import com.prilalin.myapplication.model.BankModel;
import com.prilalin.myapplication.util.BankXmlParserHandler;
import com.prilalin.myapplication.widget.wheelview.adapter.ArrayWheelAdapter;
import com.prilalin.myapplication.widget.wheelview.util.OnWheelChangedListener;
import com.prilalin.myapplication.widget.wheelview.widget.WheelView;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class BankDialog extends BaseDialog<BaseActivity> implements
        OnWheelChangedListener {

    @BindView(R.id.mViewBank)
    WheelView mViewBank;
    private ArrayWheelAdapter arrayWheelAdapterBank;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    /**
     * Parsed bank records kept after initData; the name and code lists below are built from it in
     * the same order.
     */
    private List<BankModel> banktModels;
    private Window window = null;
    private BaseActivity baseActivity;
    /**
     * Wheel labels; index i here and in mBankCodeDatas refer to the same bank, which onChanged
     * relies on.
     */
    private List<String> mBankDatas = new ArrayList<>();
    private List<String> mBankCodeDatas = new ArrayList<>();
    /**
     * Current selection sent by finish; stays null when the asset yields no banks.
     */
    private String mCurrentBankName;
    private String mCurrentBankCode;
    WheelView.WheelViewStyle style;
    GetDataCallBack getDataCallBack;

    public BankDialog(BaseActivity context,
                      GetDataCallBack getDataCallBack) {
        super(context, R.style.dialog);
        baseActivity = context;
        this.getDataCallBack = getDataCallBack;
    }

    /**
     * Called with the wheel's new index and reads both lists at that index, so both lists must
     * stay the same length as the wheel data.
     */
    @Override
    public void onChanged(WheelView wheel, int newValue) {
            mCurrentBankName = mBankDatas.get(newValue);
            mCurrentBankCode = mBankCodeDatas.get(newValue);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bank_choose);
        ButterKnife.bind(this);

        // The lists must be filled before setWheelData below receives mBankDatas.
        initData();
        mViewBank.setSkin(WheelView.Skin.Holo);
        style = new WheelView.WheelViewStyle();
        style.selectedTextColor = Color.parseColor("#101010");
        style.textSize = 16;
        style.textColor = Color.GRAY;
        style.selectedTextSize = 16;
        mViewBank.setStyle(style);
        mViewBank.setWheelSize(5);
        arrayWheelAdapterBank = new ArrayWheelAdapter<>(baseActivity, 50);
        // 设置适配器
        mViewBank.setWheelAdapter(arrayWheelAdapterBank);
        mViewBank.setWheelData(mBankDatas);
        mViewBank.addChangingListener(this);

        initWindow();
    }

    private void initWindow() {
        window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // Bottom gravity with full width makes the dialog a sheet along the screen's bottom edge,
        // and a touch outside it dismisses it.
        setCanceledOnTouchOutside(true);
        window.setWindowAnimations(R.style.animation);
    }

    /**
     * Parses the asset with SAX through BankXmlParserHandler, copies each record's name and code
     * into the parallel lists, then preselects the first bank. Any failure, such as a missing
     * asset or bad XML, is only printed, which leaves the lists empty and the current fields null.
     */
    private void initData() {
        AssetManager assets = baseActivity.getAssets();
        try {
            InputStream input = assets.open("bank_data.xml");

            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser;
            parser = spf.newSAXParser();
            BankXmlParserHandler handler = new BankXmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            banktModels = handler.getDataList();
            if (banktModels!=null&&!banktModels.isEmpty()) {
            for (int i = 0; i < banktModels.size(); i++) {
                mBankDatas.add(banktModels.get(i).getBankName());
                mBankCodeDatas.add(banktModels.get(i).getBankCode());
            }
            // Defaults the selection to the first entry, so finish without any scrolling returns
            // the first bank.
            mCurrentBankName = mBankDatas.get(0);
            mCurrentBankCode = mBankCodeDatas.get(0);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Preselects a bank and ignores a null name, an empty name or the literal "null". The given
     * name and code become current, and the wheel moves to the first entry with an equal name, or
     * to index 0 when no entry matches.
     */
    public void setSelectBank(BankModel bankModel) {
        if (bankModel.getBankName() == null ||
                "".equals(bankModel.getBankName()) || "null".equals(bankModel.getBankName())){
            return;
        }
        mCurrentBankCode = bankModel.getBankCode();
        mCurrentBankName = bankModel.getBankName();
        int currentPosition = -1;
        for (int i = 0;i < mBankDatas.size();i++){
            if (mBankDatas.get(i).equals(mCurrentBankName)){
                currentPosition = i;
                break;
            }
        }

        mViewBank.setSelection(currentPosition == -1 ? 0 : currentPosition);
    }
    @OnClick(R.id.tv_cancel)
    void cancelDialog() {
        dismiss();
    }

    /**
     * Builds a fresh BankModel from the current fields, so the callback never receives an object
     * from the parsed list; getDataCallBack must not be null.
     */
    @OnClick(R.id.tv_finish)
    void finish() {
        BankModel bankModel = new BankModel();
        bankModel.setBankName(mCurrentBankName);
        bankModel.setBankCode(mCurrentBankCode);
        getDataCallBack.getData(bankModel);

        dismiss();
    }
    /**
     * Receives the bank chosen when the finish view is tapped.
     */
    public interface GetDataCallBack {
        void getData(BankModel bagModel);
    }
}

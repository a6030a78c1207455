/*
 * Wraps an AlertDialog that shows the popupwindow_common layout: a title, a description and two
 * buttons. Every constructor stores its texts and listener, then calls findViews. findViews
 * inflates the view, creates the dialog, fills the texts with initUI and wires the buttons. show()
 * then displays the dialog, installs the view and resizes the window. btn2 reports (0, 1) and btn1
 * reports (0, 2), and either one dismisses.
 */
package com.prilalin.myapplication.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.ButtonTouchStateListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;

public class CommonDialog {

	private BaseActivity context;
	AlertDialog dialog;
	private ButtonListener listener;

	private Button makesure_btn;
	private Button cancle_btn;
	private String makesure_str;
	private String cancle_str;
	TextView title;
	TextView descText;
	private String desc;
	private View vPopupWindow;
	/**
	 * Set only by the constructors that take an int type; otherwise it stays 1.
	 */
	private int type = 1;
	/**
	 * When it is non-null, initUI sets the title and makes the img view visible.
	 */
	private String titleStr;

	/**
	 * Each constructor assigns its fields before calling findViews, because initUI reads them
	 * there. Moving the call earlier would leave the default layout texts in place.
	 */
	public CommonDialog(BaseActivity mActivity, int type, String desc, String ok, String cancle, ButtonListener listener) {
		this.listener = listener;
		this.type = type;
		context = mActivity;
		this.desc = desc;
		makesure_str = ok;
		cancle_str = cancle;
		findViews();
	}

	public CommonDialog(BaseActivity mActivity,String title, String desc, String ok, String cancle, ButtonListener listener) {
		this.listener = listener;
		this.titleStr=title;
		context = mActivity;
		this.desc = desc;
		makesure_str = ok;
		cancle_str = cancle;
		findViews();
	}



	public CommonDialog(BaseActivity mActivity, ButtonListener listener) {
		this.listener = listener;
		context = mActivity;
		findViews();
	}


	public CommonDialog(BaseActivity mActivity, int type, String desc, ButtonListener listener) {
		this.listener = listener;
		this.type = type;
		context = mActivity;
		this.desc = desc;
		findViews();
	}

	public CommonDialog(BaseActivity mActivity, String title, String desc, ButtonListener listener) {
		this.listener = listener;
		this.titleStr=title;
		context = mActivity;
		this.desc = desc;
		findViews();
	}

	private void findViews() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with no parent and not attached. It becomes the dialog's content only in
		// show().
		vPopupWindow = inflater.inflate(R.layout.popupwindow_common, null,
				false);
		title= (TextView) vPopupWindow.findViewById(R.id.title);
		descText= (TextView) vPopupWindow.findViewById(R.id.desc);
		makesure_btn = (Button) vPopupWindow.findViewById(R.id.btn2);
		cancle_btn = (Button) vPopupWindow.findViewById(R.id.btn1);

		// Created but not shown yet; its content and size are applied in show().
		dialog = new AlertDialog.Builder(context).create();
		initUI();
		setListens();
	}

	private void setListens() {
		makesure_btn.setOnTouchListener(ButtonTouchStateListener.getInstance());
		cancle_btn
				.setOnTouchListener(ButtonTouchStateListener.getInstance());

		View.OnClickListener oc = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Buttons are told apart by identity, since both share this one listener.
				if(v == makesure_btn){
					if(listener!=null){
						listener.onClick(0, 1);
					}
				}else if(v == cancle_btn){
					if(listener!=null){
						listener.onClick(0, 2);
					}
				}
				
				// The dialog closes on either button, even when listener is null.
				dialog.dismiss();
			}
		};

		makesure_btn.setOnClickListener(oc);
		cancle_btn.setOnClickListener(oc);

		switch (type) {
		case 0:

			break;

		default:
			break;
		}
		

	}

	private void initUI() {
		// A null or empty label keeps the layout's own text.
		if (!(makesure_str == null || "".equals(makesure_str))) {
			// Labels longer than 11 characters get the smaller ConfigUtil.getX(16) text size. A
			// 12-character label shrinks, while an 11-character one keeps the layout size.
			if (makesure_str.length() > 11) {
				makesure_btn.getPaint().setTextSize(ConfigUtil.getX(16));
			}
			makesure_btn.setText(makesure_str);
		}
		if (!(cancle_str == null || "".equals(cancle_str))) {
			if (cancle_str.length() > 11) {
				cancle_btn.getPaint().setTextSize(ConfigUtil.getX(16));
			}
			cancle_btn.setText(cancle_str);
		}
		if (!(desc == null||"".equals(desc))) {
			descText.setText(desc);
		}
		// A title of "" still counts as set, because only null is checked here.
		if(titleStr!=null){title.setText(titleStr);vPopupWindow.findViewById(R.id.img).setVisibility(View.VISIBLE);}
	}

	/**
	 * 显示
	 *
	 * @param isModel
	 *            是否能通过点击outside关闭

	 */
	public void show(Boolean... isModel) {
		// With no arguments, the dialog's default outside-touch setting is kept. show(false) stops
		// outside touches from closing it.
		if(dialog!=null){
			if(isModel!=null&&isModel.length>0){
				dialog.setCanceledOnTouchOutside(isModel[0]);
			}
			dialog.show();
			// The view is set after show(), because the AlertDialog builds its own layout when it
			// is first shown and would replace a view set earlier.
			dialog.setContentView(vPopupWindow);
			WindowManager.LayoutParams params = dialog.getWindow()
					.getAttributes();
			// The ConfigUtil-scaled fixed size replaces the dialog's default window size. It is
			// set after show(), once the window is in use.
			params.width = ConfigUtil.getX_h(844);
			params.height =ConfigUtil.getY_h( 540);
			dialog.getWindow().setAttributes(params);
		}

	}



}

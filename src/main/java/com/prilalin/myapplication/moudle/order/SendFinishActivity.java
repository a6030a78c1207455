/*
 * Drives the screen where a worker submits a finished job: six one-digit boxes collect a
 * confirmation code sent to the customer's phone, and a picture picker from SendFinishPresenter
 * collects completion photos. Text watchers and touch and key handlers move focus between the
 * boxes and store each digit in num1 to num6. The submit button is enabled only while numCan (all
 * six boxes hold one character) and picCan (at least two photos, reported through setImgs) are
 * both true. On submit, the digits are joined into the code and handed to the presenter. The
 * presenter also handles resending the code and activity results.
 */
package com.prilalin.myapplication.moudle.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.CodeExplianDialog;
import com.prilalin.myapplication.dialog.CodeExplianDialog2;
import com.prilalin.myapplication.dialog.InspectPicNoticeDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.order.present.SendFinishPresenter;
import com.prilalin.myapplication.util.AntiShakeUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SendFinishActivity extends BaseActivity implements View.OnTouchListener {
	/**
	 * The boxes et_1 to et_6 hold the code's digits in order. Each box keeps at most one
	 * character.
	 */
	@BindView(R.id.et_1)     EditText et_1;
	@BindView(R.id.et_2)     EditText et_2;
	@BindView(R.id.et_3)     EditText et_3;
	@BindView(R.id.et_4)     EditText et_4;
	@BindView(R.id.et_5)     EditText et_5;
	@BindView(R.id.et_6)     EditText et_6;
	
	@BindView(R.id.title)
	TextView      title;
	@BindView(R.id.save_que)
	TextView      save_que;
	@BindView(R.id.lay_back)
	RelativeLayout     lay_back;
	@BindView(R.id.tv_send_again)     LinearLayout tv_send_again;
	@BindView(R.id.text_how)
	LinearLayout                       text_how;
	@BindView(R.id.bt_function)
	Button                             bt_function;
	
	@BindView(R.id.tv_phone)
	TextView                            tv_phone;
	@BindView(R.id.img_lay)
	RelativeLayout img_lay;
	@BindView(R.id.iv_notice_2)ImageView iv_notice_2;
	@BindView(R.id.iv_notice_3)ImageView iv_notice_3;
	
	/**
	 * Index (1 to 6) of the box being edited. onTouch sets it, and afterTextChanged updates it as
	 * focus moves. onKeyDown and afterTextChanged branch on it, not on the box that fired the
	 * event.
	 */
	private int currentIcon = 1;
	/**
	 * The two submit gates. Both must be true before restoreButtonState runs; any other
	 * combination disables the button.
	 */
	boolean numCan = false;
	boolean picCan = false;
	String  phone  = " ";
	int     order  = -1;
	String ono;
	
	@Override protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Views are bound before initView uses them, and initData must run first because initView
	 * reads the presenter's img_choose. Registering here is matched by the unregister in
	 * onDestroy.
	 */
	@Override public void onCreateTwo() {
		setContentView(R.layout.send_finish_activity);
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		initData();
		initView();
		
	}
	
	private void initData() {
		phone = getIntent().getStringExtra("phone");
		order = getIntent().getIntExtra("order", -1);
		ono=getIntent().getStringExtra("ono");
		// The presenter gets the order number and ono from the intent. order stays -1 when the
		// extra is absent.
		sendFinishPresenter = new SendFinishPresenter(this, order,ono);
	}
	
	SendFinishPresenter sendFinishPresenter;
	
	private void initView() {
		save_que.setVisibility(View.GONE);
		title.setText("提交完工");
		// Shows the first three and last four digits of the phone, e.g. "12345678901" gives
		// "123****8901".
		tv_phone.setText("服务确认码已发送至客户" + phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length()) + "手机");
		// The button starts disabled because no digits or photos exist yet.
		unEnabelButtonState();
		// The photo picker's view belongs to the presenter; it is only placed inside img_lay here.
		img_lay.addView(sendFinishPresenter. img_choose.getView());
		codeExplianDialog = new CodeExplianDialog(this, R.style.dialog_advertice);
		codeExplianDialog2 = new CodeExplianDialog2(this, R.style.dialog_advertice);
		// Touch tracking keeps currentIcon in step when the user taps a box directly instead of
		// moving forward by typing.
		et_1.setOnTouchListener(this);
		et_2.setOnTouchListener(this);
		et_3.setOnTouchListener(this);
		et_4.setOnTouchListener(this);
		et_5.setOnTouchListener(this);
		et_6.setOnTouchListener(this);
		et_1.addTextChangedListener(new EditChangedListener(et_1));
		et_2.addTextChangedListener(new EditChangedListener(et_2));
		et_3.addTextChangedListener(new EditChangedListener(et_3));
		et_4.addTextChangedListener(new EditChangedListener(et_4));
		et_5.addTextChangedListener(new EditChangedListener(et_5));
		et_6.addTextChangedListener(new EditChangedListener(et_6));
		// Opens the soft keyboard on the first box so typing can start at once.
		PrilalinApp.getApplication().showSoftInputFromWindow(this, et_1);

		
	}




	public void add_pic() {
		sendFinishPresenter.add_pic();
	}

	
	private int picCount;
	/**
	 * Receives the current photo list and re-evaluates the button. For example, one photo gives
	 * picCan false, so the button stays disabled even with all six digits entered.
	 */
	public void setImgs(ArrayList<ImageItem> result) {
		picCount = result.size();
		if (picCount >= 2) {
			picCan = true;
		} else {
			picCan = false;
		}
		if (numCan && picCan) {
			restoreButtonState();
		} else {
			unEnabelButtonState();
		}
	}


	public void restoreButtonState() {
		bt_function.setEnabled(true);
		bt_function.setBackgroundResource(R.drawable.bt_use);
	}
	
	public void unEnabelButtonState() {
		bt_function.setEnabled(false);
		bt_function.setBackgroundResource(R.drawable.bt_unuse);
	}
	
	
	CodeExplianDialog  codeExplianDialog;
	CodeExplianDialog2 codeExplianDialog2;
	
	/**
	 * Shows the second explanation dialog unless it is already showing. Nothing happens if it was
	 * never created.
	 */
	public void show_dialog2() {
		if (codeExplianDialog2 != null) {
			if (codeExplianDialog2.isShowing()) {
			} else {
				codeExplianDialog2.show();
			}
		}
	}

	@OnClick(R.id. iv_notice_2)
	 void to_notice_2(){
		// Shows the notice dialog with two rule lines. to_notice_3 below does the same with three
		// lines.
		InspectPicNoticeDialog d = new InspectPicNoticeDialog(this, R.style.dialog_advertice);
		d.show();
		d.setValue("1、服务完工后，邀请客户验收，客户确认无误后，再向客户获取服务确认码；", "2、若师傅违反规则，将会被禁止接单。");

	}

	@OnClick(R.id. iv_notice_3)
	void to_notice_3(){
		InspectPicNoticeDialog d = new InspectPicNoticeDialog(this, R.style.dialog_advertice);
		d.show();
		d.setValue("1、请获得客户同意后，再进行拍照，避免造成投诉；", "2、发生纠纷时，完工照将作为重要凭证，请保证图片拍摄清晰，提交后无法更改；", "3、师傅的完工照，将作为师傅服务能力及服务质量的体现，展示给所有客户。");

	}
	
	
	
	
	@OnClick(R.id.tv_send_again) void resend_code(View view){
		// The resend is skipped when AntiShakeUtils reports the click as invalid.
		if (!AntiShakeUtils.isInvalidClick(view)) {
			sendFinishPresenter. resend_code();

		}
	}
	@OnClick(R.id.text_how) void explain_dialog(){
		if (codeExplianDialog != null) {
			if (codeExplianDialog.isShowing()) {
			} else {
				codeExplianDialog.show();
			}
		}
	}
	/**
	 * Runs only when the button is enabled, which means all six boxes are filled and at least two
	 * photos are chosen.
	 */
	@OnClick(R.id.bt_function) void send_finish(View v){
		if (!AntiShakeUtils.isInvalidClick(v)) {
			// Joins the six stored digits, e.g. 1,2,0,4,5,6 gives "120456".
			String code = 	num1+""+num2+""+num3+""+num4+""+num5+""+num6;
			sendFinishPresenter.setCode(code);
			// Disables the button before uploading so it cannot be tapped again during the submit.
			// Only a later setImgs or text change re-enables it.
			unEnabelButtonState();
			sendFinishPresenter. submit_pic();

		}
			
	}
	
	/**
	 * The last digit parsed for each box. They are fields of the activity, shared with every
	 * EditChangedListener.
	 */
	int num1, num2, num3, num4, num5, num6;
	
	/**
	 * On delete, when the current box is already empty, clears the previous box; a box in the
	 * middle does not clear itself here. Box 6 is the exception: it clears itself when it holds
	 * text.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL) {
			switch (currentIcon) {
				case 1:
					break;
				case 2:
					if (et_2.getText().toString().length() == 0) {
						et_1.setText("");
					}
					break;
				
				case 3:
					if (et_3.getText().toString().length() == 0) {
						et_2.setText("");
					}
					break;
				
				case 4:
					if (et_4.getText().toString().length() == 0) {
						et_3.setText("");
					}
					break;
				case 5:
					if (et_5.getText().toString().length() == 0) {
						et_4.setText("");
					}
					break;
				case 6:
					if (et_6.getText().toString().length() == 0) {
						et_5.setText("");
					}else{
						et_6.setText("");
					}
					break;
			}
		}
		// Always passes the key on to the default handling, so delete still edits the focused box.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Returns false so the touch is not consumed and the box still gets focus and cursor handling.
	 */
	@Override public boolean onTouch(View v, MotionEvent event) {
		int id = v.getId();
		switch (id) {
			case R.id.et_1:
				currentIcon = 1;
				break;
			case R.id.et_2:
				currentIcon = 2;
				
				break;
			case R.id.et_3:
				currentIcon = 3;
				
				break;
			case R.id.et_4:
				currentIcon = 4;
				
				break;
			
			case R.id.et_5:
				currentIcon = 5;
				
				break;
			
			case R.id.et_6:
				currentIcon = 6;
				
				break;			}
		return false;
	}
	
	
	@Override public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	
	/**
	 * One watcher per box, kept in that box's et. It truncates input to one digit, records it in
	 * the matching num field and moves focus.
	 */
	public class EditChangedListener implements TextWatcher {
		
		private EditText et;
		
		public EditChangedListener(EditText et) {
			this.et = et;
		}
		
		@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}
		
		@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Detaches itself while calling setText below, so its own rewrite does not trigger
			// onTextChanged again. It is reattached at the end.
			et.removeTextChangedListener(this);
			if (s.length() != 0) {
				switch (et.getId()) {
					
					case R.id.et_1:
						// Only the first character is parsed. If "3" gains a typed "7", the text
						// is "37" and num1 stays 3.
						num1 = Integer.parseInt(s.toString().substring(0, 1));
						break;
					
					case R.id.et_2:
						num2 = Integer.parseInt(s.toString().substring(0, 1));
						break;
					case R.id.et_3:
						num3 = Integer.parseInt(s.toString().substring(0, 1));
						break;
					
					case R.id.et_4:
						num4 = Integer.parseInt(s.toString().substring(0, 1));
						break;
					case R.id.et_5:
						num5 = Integer.parseInt(s.toString().substring(0, 1));
						break;
					case R.id.et_6:
						num6 = Integer.parseInt(s.toString().substring(0, 1));
						break;
					
				}
				// Rewrites the box to its first character and puts the cursor after it, keeping
				// the box at one character.
				et.setText(s.toString().substring(0, 1));
				et.setSelection(1);
			} else {
				et.setText("");
				et.setSelection(0);
			}
			et.addTextChangedListener(this);
		}
		
		/**
		 * Branches on currentIcon rather than on et. A filled box sends focus to the next box and
		 * an emptied box sends it to the previous one; box 1 has no previous box.
		 */
		@Override public void afterTextChanged(Editable s) {

			switch (currentIcon) {
				
				case 1:
					if (s.length() >= 1) {
						if (s.length() > 1) {
							et_1.setText(s.toString().substring(0, 1));
						}
						et_2.requestFocus();
						currentIcon = 2;
					}
					break;
				case 2:
					if (s.length() >= 1) {
						if (s.length() > 1) {
							et_2.setText(s.toString().substring(0, 1));
						}
						et_3.requestFocus();
						currentIcon = 3;
					} else {
						et_1.requestFocus();
						currentIcon = 1;
					}
					break;
				
				case 3:
					if (s.length() >= 1) {
						if (s.length() > 1) {
							et_3.setText(s.toString().substring(0, 1));
						}
						et_4.requestFocus();
						currentIcon = 4;
					} else {
						et_2.requestFocus();
						currentIcon = 2;
					}
					break;
				
				case 4:
					if (s.length() >= 1) {
						if (s.length() > 1) {
							et_4.setText(s.toString().substring(0, 1));
						}
						et_5.requestFocus();
						
						currentIcon = 5;
					} else {
						et_3.requestFocus();
						currentIcon = 3;
					}
					break;
				case 5:
					if (s.length() >= 1) {
						if (s.length() > 1) {
							et_5.setText(s.toString().substring(0, 1));
						}
						et_6.requestFocus();
						currentIcon = 6;
					} else {
						et_4.requestFocus();
						currentIcon = 4;
					}
					break;
				
				case 6:
					// Box 6 has no next box, so filling it only trims it to one character.
					if (s.length() >= 1) {
						if (s.length() > 1) {
							et_6.setText(s.toString().substring(0, 1));
						}
					} else {
						et_5.requestFocus();
						currentIcon = 5;
					}
					break;
			}
			
			// All six boxes must hold exactly one non-blank character for numCan. When they do,
			// the keyboard is hidden and box 6 loses focus.
			if (et_1.getText().toString().trim().length() == 1 && et_2.getText().toString().trim().length() == 1 && et_3.getText().toString().trim().length() == 1 && et_4.getText().toString().trim().length() == 1 && et_5.getText().toString().trim().length() == 1 && et_6.getText().toString().trim().length() == 1) {
				PrilalinApp.getApplication().hideSoftInputFromWindow(SendFinishActivity.this, et_6);
				et_6.clearFocus();
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


				numCan = true;
			} else {
				numCan = false;
			}
			if (numCan && picCan) {
				restoreButtonState();
			} else {
				unEnabelButtonState();
			}
			
		}
	}
	
	/**
	 * Photo-picking results go to the presenter, which feeds the image list back through setImgs.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		sendFinishPresenter. onActivityResult(requestCode, resultCode, data);
	}

	
	
	@OnClick(R.id.lay_back) void back(){
		finish();
	}
	
	/**
	 * Only message type 53 is handled: it reopens the soft keyboard on the first box.
	 */
	@Subscribe public void onEvent(EventBusMessage eventBusMessage) {
		switch (eventBusMessage.getType()) {
			case 53:
				PrilalinApp.getApplication().showSoftInputFromWindow(SendFinishActivity.this,et_1);

				break;
		}
	}
}

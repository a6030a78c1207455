/*
 * Builds a two-button message dialog whose whole view tree is inflated and wired inside the
 * constructor, so every setter can act on live views right after construction, before show() is
 * called. Each constructor stores the title and the body as either a String or a CharSequence and
 * then calls init(), which uses the String form first and falls back to the CharSequence form. A
 * button click dismisses the dialog first and then calls whichever ButtomListener is stored at
 * that moment, so listeners may be attached after construction. The setters that return this can
 * be chained; the void ones cannot.
 */
package com.prilalin.myapplication.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.util.StringUtil;

/***
 * 描述:通用对话框
 *
 */
public class CurrencyDialogEffects extends Dialog {

	/**
	 * Filled by init(); every method that touches one of these views checks it for null and does
	 * nothing, or returns null, if it is.
	 */
	private TextView titleView, info2View, infoView, title2View;
	/**
	 * Each constructor sets only one of intoContent and intoContentSeq, and only one of title and
	 * titleSeq; init() reads them once, so they are not consulted again after construction.
	 */
	private String intoContent;
	private CharSequence intoContentSeq;
	private CharSequence titleSeq;
	private String title;
	private Context mContext;
	/**
	 * Read when the button is clicked, not when it is wired, so a null listener means the button
	 * only dismisses the dialog.
	 */
	private ButtomListener mCloseButtomListener, mConfirmButtomListener;
	private TextView tvClose, tvConfrim;
	private View lineView;

	/**
	 * Every constructor applies the R.style.dialog_untran theme and runs init() last, after the
	 * text fields it reads are stored.
	 */
	public CurrencyDialogEffects(@NonNull Context context, String title, String intoContent) {
		super(context, R.style.dialog_untran);
		mContext = context;
		this.intoContent = intoContent;
		this.title = title;
		init();
	}

	public CurrencyDialogEffects(@NonNull Context context, CharSequence title, String intoContent) {
		super(context, R.style.dialog_untran);
		mContext = context;
		this.intoContent = intoContent;
		this.titleSeq = title;
		init();
	}

	public CurrencyDialogEffects(@NonNull Context context, CharSequence title,
			CharSequence intoContent) {
		super(context, R.style.dialog_untran);
		mContext = context;
		this.intoContentSeq = intoContent;
		this.titleSeq = title;
		init();
	}

	public CurrencyDialogEffects(@NonNull Context context, String title,
			CharSequence intoContent) {
		super(context, R.style.dialog_untran);
		mContext = context;
		this.intoContentSeq = intoContent;
		this.title = title;
		init();
	}

	public CurrencyDialogEffects setCloseButtomListener(ButtomListener l) {
		this.mCloseButtomListener = l;
		return this;
	}

	public CurrencyDialogEffects setConfirmButtomListener(ButtomListener l) {
		this.mConfirmButtomListener = l;
		return this ;
	}

	public CurrencyDialogEffects setCloseBtnText(String text) {
		if (tvClose == null)
			return this;
		tvClose.setText(text);
		return this;
	}

	/**
	 * The string goes straight to Color.parseColor, which accepts a form like "#e5be72" and throws
	 * IllegalArgumentException for a string it cannot parse; the confirm colour and second-body
	 * colour setters behave the same way.
	 */
	public CurrencyDialogEffects setCloseBtnTextColor(String color) {
		if (tvClose == null)
			return this;
		tvClose.setTextColor(Color.parseColor(color));
		return this;
	}

	public CurrencyDialogEffects setConfirmBtnText(String text) {
		if (tvConfrim == null)
			return this;
		tvConfrim.setText(text);
		return this;
	}

	public CurrencyDialogEffects setConfirmBtnTextColor(String color) {
		if (tvConfrim == null)
			return this;
		tvConfrim.setTextColor(Color.parseColor(color));
		return this;
	}

	/**
	 * Shows or hides the divider together with the close button, so the line and the close button
	 * always switch as a pair.
	 */
	public CurrencyDialogEffects setCloseBtnVisible(boolean isVisible) {
		if (tvClose != null) {
			tvClose.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
		if (lineView != null)
			lineView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		return this;
	}

	public CurrencyDialogEffects setConfirmBtnVisible(boolean isVisible) {
		if (tvConfrim != null)
			tvConfrim.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		return this;
	}

	public CurrencyDialogEffects setTitleVisible(boolean isVisible) {
		if (titleView != null)
			titleView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		return this;
	}

	public CurrencyDialogEffects setContentVisible(boolean isVisible) {
		if (infoView != null)
			infoView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		return this;
	}

	/**
	 * Hands out the body view itself, or null, so callers can style it beyond what the setters
	 * here offer.
	 */
	public TextView getContentTextView() {
		TextView content = null;
		if (infoView != null) {
			content = infoView;
		}
		return content;
	}

	/**
	 * Skipped when StringUtil.isNotEmpty rejects the colour, so in that case the current colour
	 * stays and Color.parseColor is never reached.
	 */
	public void setTitleTextColor(String textColor) {
		if (titleView != null && StringUtil.isNotEmpty(textColor)) {
			titleView.setTextColor(Color.parseColor(textColor));
		}
	}

	public void setContentTextColor(String textColor) {
		if (infoView != null && StringUtil.isNotEmpty(textColor)) {
			infoView.setTextColor(Color.parseColor(textColor));
		}
	}

	public void setContentGravity(int grivat) {
		if (infoView != null) {
			infoView.setGravity(grivat);
		}
	}

	/**
	 * Setting the second title also forces it to VISIBLE, and no other method in this class
	 * changes that view's visibility.
	 */
	public void setTitle2Text(String title) {
		if (title2View != null) {
			title2View.setText(title);
			title2View.setVisibility(View.VISIBLE);
		}
	}

	public TextView getContent2TextView() {
		TextView content = null;
		if (info2View != null) {
			content = info2View;
		}
		return content;
	}

	/**
	 * Both setContent2Text overloads force the second body visible, so passing empty text still
	 * leaves an empty view shown.
	 */
	public void setContent2Text(String content) {
		if (info2View != null) {
			info2View.setText(content);
			info2View.setVisibility(View.VISIBLE);
		}
	}

	public void setContent2Gravity(int grivat) {
		if (info2View != null) {
			info2View.setGravity(grivat);
		}
	}

	public void setContent2TextColor(String textColor) {
		if (info2View != null) {
			info2View.setTextColor(Color.parseColor(textColor));
		}
	}

	public void setContent2Text(CharSequence content) {
		if (info2View != null) {
			info2View.setText(content);
			info2View.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * style is a Typeface style constant such as Typeface.BOLD; it is turned into the default
	 * typeface family in that style.
	 */
	public void setContext2TextStyle(int style) {
		if (info2View != null) {
			info2View.setTypeface(Typeface.defaultFromStyle(style));
		}
	}

	/**
	 * Runs inside the constructor rather than in onCreate, so the views exist and setContentView
	 * has attached them before any setter or show() call.
	 */
	private void init() {
		View rootView = View.inflate(getContext(),
				R.layout.currency_dialog_errects_layout, null);

		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		if (StringUtil.isNotEmpty(title)) {
			titleView.setText(title);
		} else if (titleSeq != null) {
			titleView.setText(titleSeq);
		}
		// The title is shown only when the String form passes isNotEmpty or the CharSequence form
		// has a length above zero; for example, title "" with titleSeq null gives GONE. The body
		// view gets no such rule and stays as the layout leaves it even when empty.
		titleView.setVisibility(StringUtil.isNotEmpty(title)
				|| (titleSeq != null && titleSeq.length() > 0) ? View.VISIBLE
				: View.GONE);
		title2View = (TextView) rootView.findViewById(R.id.tv_title_2);
		lineView = rootView.findViewById(R.id.line);

		infoView = (TextView) rootView.findViewById(R.id.tv_info);
		if (StringUtil.isNotEmpty(intoContent)) {
			infoView.setText(intoContent);
		} else if (intoContentSeq != null) {
			infoView.setText(intoContentSeq);
		}
		info2View = (TextView) rootView.findViewById(R.id.tv_info_2);

		tvClose = (TextView) rootView.findViewById(R.id.tv_close);
		// dismiss runs before the callback, so the dialog closes even with no listener set, and a
		// listener always runs after the close.
		tvClose.setOnClickListener(new ClickListener(this) {
			@Override
			public void onClick(View v, Dialog mDialog) {
				mDialog.dismiss();
				if (mCloseButtomListener != null) {
					mCloseButtomListener.onClick(v);
				}
			}
		});

		tvConfrim = rootView.findViewById(R.id.tv_confirm);
		tvConfrim.setOnClickListener(new ClickListener(this) {
			@Override
			public void onClick(View v, Dialog mDialog) {
				mDialog.dismiss();
				if (mConfirmButtomListener != null) {
					mConfirmButtomListener.onClick(v);
				}
			}
		});

		// Neither the back key nor an outside tap can close it, so the user can leave only through
		// one of the two buttons.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
		setContentView(rootView);
	}

	/**
	 * Adapts View.OnClickListener to a two-argument hook that also receives the dialog given at
	 * construction; the base hook is empty, so callers override onClick(View, Dialog) to do
	 * anything.
	 */
	class ClickListener implements View.OnClickListener {

		private Dialog mDialog;

		public ClickListener(Dialog mDialog) {
			this.mDialog = mDialog;
		}

		@Override
		public void onClick(View v) {
			onClick(v, mDialog);
		}

		public void onClick(View v, Dialog mDialog) {

		}

	}

	public interface ButtomListener {
		void onClick(View view);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Any exception thrown by Dialog.show is caught and its stack trace printed, so it never
	 * propagates to the caller.
	 */
	@Override
	public void show() {
		try {
			super.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

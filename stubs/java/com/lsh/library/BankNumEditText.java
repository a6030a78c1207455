// Stand-in for BankNumEditText: groups a card number in fours and names the bank from the card's first six digits.
package com.lsh.library;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.HashMap;
import java.util.Map;

public class BankNumEditText extends EditText {
    /**
     * This stub knows only these five prefixes, so every other card number ends in failure, where
     * the library names the bank from its much larger table of card prefixes.
     */
    private static final Map<String, String> BANKS = new HashMap<>();

    static {
        BANKS.put("622202", "中国工商银行-牡丹灵通卡-借记卡");
        BANKS.put("622848", "中国农业银行-金穗通宝卡-借记卡");
        BANKS.put("621700", "中国建设银行-龙卡储蓄卡-借记卡");
        BANKS.put("622260", "交通银行-太平洋借记卡-借记卡");
        BANKS.put("622588", "招商银行-一卡通-借记卡");
    }

    private BankNameListener mListener;
    private String mCheckedPrefix;
    private boolean mFormatting;

    public BankNumEditText(Context context) {
        this(context, null);
    }

    public BankNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mFormatting) {
                    format(s);
                }
            }
        });
    }

    public void setBankNameListener(BankNameListener listener) {
        mListener = listener;
    }

    private void format(Editable s) {
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % 4 == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        if (digits.length() > 0 && digits.length() % 4 == 0 && s.toString().endsWith(" ")) {
            grouped.append(' ');
        }
        if (!grouped.toString().equals(s.toString())) {
            mFormatting = true;
            s.replace(0, s.length(), grouped);
            mFormatting = false;
        }
        String prefix = digits.length() >= 6 ? digits.substring(0, 6) : null;
        if (prefix != null && !prefix.equals(mCheckedPrefix) && mListener != null) {
            String name = BANKS.get(prefix);
            if (name != null) {
                mListener.success(name);
            } else {
                mListener.failure();
            }
        }
        mCheckedPrefix = prefix;
    }

    public interface BankNameListener {
        void success(String name);

        void failure();
    }
}

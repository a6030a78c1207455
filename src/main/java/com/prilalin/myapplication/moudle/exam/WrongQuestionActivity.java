/*
 * Extends BaseActivity with an onCreate that only delegates to the superclass and an onCreateTwo
 * that sets no layout and binds no views.
 */
package com.prilalin.myapplication.moudle.exam;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prilalin.myapplication.common.BaseActivity;

public class WrongQuestionActivity extends BaseActivity{
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateTwo() {
    }
}

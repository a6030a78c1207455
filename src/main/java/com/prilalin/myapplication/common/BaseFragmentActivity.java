/*
 * Abstract activity that takes on the fragment-stack contract of BaseFragmentView, where push and
 * pop take no action and getCurrentFragment returns null; subclasses must supply onCreateTwo.
 */
package com.prilalin.myapplication.common;

import com.prilalin.myapplication.common.view.BaseFragmentView;

public abstract class BaseFragmentActivity extends BaseActivity implements BaseFragmentView {

    @Override
    public abstract void onCreateTwo();

    @Override
    public void pushFragment(BaseFragment selectedFragment) {

    }

    @Override
    public BaseFragment getCurrentFragment() {
        BaseFragment baseFragment = null;
        return baseFragment;
    }

    @Override
    public void popFragment() {

    }
}

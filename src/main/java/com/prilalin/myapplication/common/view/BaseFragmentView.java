/*
 * Contract for hosts that keep fragments as a stack: push a new one, read the top one, or pop it.
 */
package com.prilalin.myapplication.common.view;

import com.prilalin.myapplication.common.BaseFragment;

public interface BaseFragmentView {
    //将新的Fragrnet压入栈中
    void pushFragment(BaseFragment selectedFragment);

    //获取当前Fragment
    BaseFragment getCurrentFragment();

    //弹出当前Fragment
    void popFragment();

}

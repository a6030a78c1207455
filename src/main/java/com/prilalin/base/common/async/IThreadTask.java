package com.prilalin.base.common.async;

import com.prilalin.myapplication.ui.LoadingDialog;

public abstract class IThreadTask{
    //第一步 --工作线程执行 不可操作UI
    public abstract void onThreadRun();
    //第二步 --UI线程 执行此函数
    public abstract void onAfterUIRun();
    //第三步 --UI线程 等待过程中被取消
    public abstract void onUIBackPressed();

    /**
     * Set on the UI thread when the dialog is cancelled. It is volatile so the worker thread sees
     * the change.
     */
    public volatile boolean backPressed = false;//UI线程回调标志
    public LoadingDialog loadingDialog;
    public String tips;
}

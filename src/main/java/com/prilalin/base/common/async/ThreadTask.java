/*
 * Runs an IThreadTask's work off the main thread with RxJava 1, then returns to the main thread,
 * optionally showing a LoadingDialog in between. The order is: doOnSubscribe shows the dialog on
 * the main thread, onThreadRun runs on an io thread, then onCompleted or onError closes the dialog
 * and calls onAfterUIRun on the main thread. When the user cancels an abortable dialog,
 * backPressed is set and onUIBackPressed runs at once, but the work keeps going and onAfterUIRun
 * still follows, so tasks should check backPressed there.
 */
package com.prilalin.base.common.async;

import android.app.Activity;
import android.content.Context;

import com.prilalin.base.rx.android.schedulers.AndroidSchedulers;
import com.prilalin.myapplication.ui.LoadingDialog;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class ThreadTask {

    /**
     * Casts to Activity; start only ever passes its Activity parameter.
     */
    private static boolean isValidContext(Context context) {
        Activity act = (Activity) context;
        return !act.isFinishing();
    }

    public static void start(final Activity context, final String tips, final boolean enableAbort, final IThreadTask itt) {
        // With a null task nothing runs and no callback fires.
        if(null == itt){
            return;
        }

        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> sub) {
                sub.onStart();
                itt.onThreadRun();
                // Emits a dummy value that onNext ignores; only completion matters.
                sub.onNext("");
                sub.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // With two subscribeOn calls, RxJava 1 runs the source on the one nearest
                        // it (io), while this doOnSubscribe runs on the one below it (main
                        // thread), so the dialog is built on the UI thread. No dialog appears when
                        // tips is null or empty or the activity is finishing, and the task then
                        // cannot be aborted.
                        if (tips != null && !"".equals(tips)) {//有提示框或中途可被取消
                            if (context != null && !context.isFinishing()) {
                                itt.loadingDialog = new LoadingDialog(context);
                                itt.loadingDialog.setMessage(tips);
                                itt.loadingDialog.show();
                                // Only abortable tasks get a cancel listener.
                                if (enableAbort) {
                                    itt.loadingDialog.setOnCancelListener(new LoadingDialog.onCancelListener() {
                                        @Override
                                        public void onCancel() {
                                            itt.loadingDialog.cancel();
                                            // Nulling the field stops onCompleted or onError from
                                            // cancelling the dialog a second time.
                                            itt.loadingDialog = null;
                                            itt.backPressed = true;
                                            itt.onUIBackPressed();
                                        }
                                    });
                                }
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed only while the activity is not finishing;
                        // onAfterUIRun runs either way.
                        if (itt.loadingDialog != null
                                && isValidContext(context)) {
                            itt.loadingDialog.cancel();
                        }
                        itt.onAfterUIRun();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Exceptions thrown by onThreadRun arrive here; the handling mirrors
                        // onCompleted, so the task gets no separate failure signal.
                        if (itt.loadingDialog != null
                                && isValidContext(context)) {
                            itt.loadingDialog.cancel();
                        }
                        itt.onAfterUIRun();
                    }

                    @Override
                    public void onNext(Object o) {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }
}

/*
 * Gives one shared RxJava scheduler whose executor posts each action to the main looper's message
 * queue through a new Handler, so scheduled work runs later on the main thread and never inline on
 * the caller.
 */
package com.prilalin.base.rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * RxJava 1 scheduler that runs its work on the Android main thread.
 */
public final class AndroidSchedulers {

    private static final Scheduler MAIN_THREAD = Schedulers.from(new Executor() {
        @Override
        public void execute(Runnable command) {
            new Handler(Looper.getMainLooper()).post(command);
        }
    });

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return MAIN_THREAD;
    }
}

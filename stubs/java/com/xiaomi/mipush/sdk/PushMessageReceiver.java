// Stand-in for Xiaomi push (no push service here): passes a MiPushMessage put in the intent to the callback its action and kind name.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    private static final String EXTRA_MESSAGE = "key_message";
    private static final String ACTION_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    private static final String ACTION_RECEIVE = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    @Override
    public void onReceive(Context context, Intent intent) {
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        if (!(message instanceof MiPushMessage)) {
            return;
        }
        if (ACTION_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, (MiPushMessage) message);
        } else if (ACTION_RECEIVE.equals(intent.getAction())) {
            if (((MiPushMessage) message).isNotified()) {
                onNotificationMessageClicked(context, (MiPushMessage) message);
            } else {
                onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    /**
     * Never called by this stub, as no command is sent; the real receiver calls these with
     * registration and command results.
     */
    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}

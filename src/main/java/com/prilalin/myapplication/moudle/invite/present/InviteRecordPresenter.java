/*
 * Keeps a typed reference to InviteRecordActivity, cast from the BaseActivity passed in, so
 * constructing it with any other activity type throws ClassCastException.
 */
package com.prilalin.myapplication.moudle.invite.present;

import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.invite.InviteRecordActivity;

public class InviteRecordPresenter extends BasePresenter{
    InviteRecordActivity inviteRecordActivity;
    public InviteRecordPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        inviteRecordActivity=(InviteRecordActivity)baseActivity;
    }

}

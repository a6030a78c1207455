/*
 * Presenter for InviteDetailActivity that creates one PersonPaihanAdapter when it is constructed
 * and hands out that same adapter through getPersonPaihanAdapter, so the activity can attach it
 * after creating the presenter.
 */
package com.prilalin.myapplication.moudle.invite.present;

import com.prilalin.myapplication.adapter.PersonPaihanAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.moudle.invite.InviteDetailActivity;

public class InviteDetailPresenter extends BasePresenter{
    InviteDetailActivity inviteDetailActivity;
    PersonPaihanAdapter personPaihanAdapter;
    public InviteDetailPresenter(BaseActivity baseActivity) {
        super(baseActivity);
        // The cast throws if any other activity type is passed in.
        inviteDetailActivity=(InviteDetailActivity)baseActivity;
        initData();
    }

    private void initData() {
        personPaihanAdapter=new PersonPaihanAdapter(inviteDetailActivity);
    }

    public PersonPaihanAdapter getPersonPaihanAdapter() {
        return personPaihanAdapter;
    }
}

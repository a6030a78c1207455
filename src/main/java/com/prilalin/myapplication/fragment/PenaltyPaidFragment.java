package com.prilalin.myapplication.fragment;

import android.support.v7.widget.RecyclerView;

import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.fragment.present.PenaltyPaidFragmentPresenter;

import org.greenrobot.eventbus.Subscribe;

/**
 * Penalties already paid, shown as PenaltyUnPaidFragment shows the ones still to pay.
 */
public class PenaltyPaidFragment extends PenaltyUnPaidFragment {

    PenaltyPaidFragmentPresenter penaltyPaidFragmentPresenter;

    @Override
    RecyclerView.Adapter makePresenter() {
        penaltyPaidFragmentPresenter = new PenaltyPaidFragmentPresenter(this);
        return penaltyPaidFragmentPresenter.getPenaltyPaidAdapter();
    }

    @Override
    void getBreakPromise(int page) {
        penaltyPaidFragmentPresenter.getBreakPromise(page);
    }

    /**
     * Type 45 (a penalty was paid) reloads the first page. Declared here too, as the app's
     * subscriber index names this class's own onEvent.
     */
    @Subscribe
    @Override
    public void onEvent(EventBusMessage eventBusMessage) {
        super.onEvent(eventBusMessage);
    }
}

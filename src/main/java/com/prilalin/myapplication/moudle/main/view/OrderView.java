/*
 * Hosts a paging list of DemandModel orders. The constructor inflates order_view, binds the
 * PageRecyclerView and sets a MyOrderAdapter over the caller's list. When scrolling reaches the
 * end of a page, the view posts an EventBus message of type 30 so a subscriber can load more.
 * canLoad then blocks further posts until setSize is called with the new size, so callers must
 * call setSize after each load or paging stops.
 */
package com.prilalin.myapplication.moudle.main.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.MyOrderAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.DemandModel;
import com.prilalin.myapplication.widget.pagerecyclerview.EndlessRecyclerOnScrollListener;
import com.prilalin.myapplication.widget.pagerecyclerview.PageRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderView {
    @BindView(R.id.order_pagerecyclerView)
    PageRecyclerView order_pagerecyclerView;
    /**
     * True while another page may be requested. It is cleared after a post and reset only by
     * setSize.
     */
    private boolean canLoad = true;
    private MyOrderAdapter myOrderAdapter;
    private BaseActivity baseActivity;
    private View view;
    /**
     * Handed to the adapter as given; this class itself never modifies it.
     */
    private List<DemandModel> list;

    public OrderView(BaseActivity baseActivity, List<DemandModel> list) {
        this.baseActivity = baseActivity;
        this.list = list;
        view = baseActivity.getLayoutInflater().inflate(R.layout.order_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ButterKnife.bind(this, view);
        init();
    }

    public View getView() {
        return view;
    }

    public void removeDemendModel(String demand) {
        myOrderAdapter.removeDemandModel(demand);
    }

    public MyOrderAdapter getMyOrderAdapter() {
        return myOrderAdapter;
    }

    void init() {
        myOrderAdapter = new MyOrderAdapter(getView().getContext(), baseActivity, list);
        order_pagerecyclerView.setAdapter(myOrderAdapter);
        order_pagerecyclerView.setNoScroll(false);
        order_pagerecyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                int lastItemPosition = order_pagerecyclerView.getCurrentPage();
                // Posts only when the current page index falls on the last slot of a cycle of
                // list-size pages. For example, with a list size of 10, page 19 gives 19 % 10 = 9
                // = 10 - 1, so a load fires; page 15 gives 5, and nothing happens.
                if (lastItemPosition % myOrderAdapter.getListSize() == myOrderAdapter.getListSize() - 1 && canLoad) {
                    //加载更多操作
                    EventBusMessage eventBusMessage = new EventBusMessage();
                    eventBusMessage.setType(30);
                    EventBus.getDefault().post(eventBusMessage);
                    canLoad = false;
                }
            }
        });
    }

    /**
     * Call this after more data arrives. It updates the recycler's size and allows the next
     * load-more post.
     */
    public void setSize(int size) {
        order_pagerecyclerView.setSize(size);
        canLoad = true;
    }
}

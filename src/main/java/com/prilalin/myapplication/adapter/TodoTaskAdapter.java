package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.TodoTaskModel;
import com.prilalin.myapplication.moudle.main.ServiceModifySureActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceAreaActivity;
import com.prilalin.myapplication.moudle.manage.ChooseServiceDistanceActivity;
import com.prilalin.myapplication.moudle.manage.PayMethodsActivity;
import com.prilalin.myapplication.moudle.order.ComplainOrderProgressActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TodoTaskAdapter extends BaseRecyclerAdapter<TodoTaskAdapter.MyViewHolder> {

    /**
     * Starts empty so the count is zero before setData is first called.
     */
    List<TodoTaskModel> todoTaskModelList = new ArrayList<>();
    Context mContext;

    public TodoTaskAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list itself, not a copy, so changes made to it later are read by the next
     * bind or count.
     */
    public void setData(List<TodoTaskModel> todoTaskModelList) {
        this.todoTaskModelList = todoTaskModelList;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder getViewHolder(View view) {
        // Holders made here skip ButterKnife binding, so their view fields stay null.
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_to_do_task, parent, false);
        MyViewHolder vh = new MyViewHolder(v, true);


        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final TodoTaskModel todoTaskModel = todoTaskModelList.get(position);
        // Every optional view is reset first because holders are reused; without this, a row that
        // once showed a remark or map entries would keep them when rebound to a task of another
        // catalog.
        holder.tv_remark.setVisibility(View.GONE);
        holder.tv_p1.setVisibility(View.GONE);
        holder.tv_p2.setVisibility(View.GONE);
        holder.bt_function.setVisibility(View.VISIBLE);
        // The subject is set for every catalog; the remaining texts depend on the catalog below.
        holder.tv_subject.setText(todoTaskModel.getSubject());


        // Catalogs 1–5, 8 and 21 show the remark, and catalog 6 shows up to two map entries. Any
        // other value shows only the subject, and the button is hidden.
        switch (todoTaskModel.getCatalog()) {
            case 1:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("去确认");
                break;
            case 2:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("去认证");
                break;
            case 3:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("去考试");
                break;
            case 4:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("去填写");
                break;
            case 5:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("去选择");
                break;

            // Catalog 21 shows the remark and a label, but neither click listener has a case for
            // it, so clicks on this row do nothing.
            case 21:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("待审核");
                break;
            case 6:
                holder.bt_function.setText("去缴纳");
                // Only the first two keys are shown, in the map's key iteration order. An empty
                // map shows no entries.
                if (todoTaskModel.getMap().size() > 1) {
                    holder.tv_p1.setVisibility(View.VISIBLE);
                    holder.tv_p2.setVisibility(View.VISIBLE);

                    String key1 = todoTaskModel.getMap().keySet().toArray()[0].toString();
                    String key2 = todoTaskModel.getMap().keySet().toArray()[1].toString();

                    // Each entry is shown as key:value, so a key "fee" mapped to 200 shows
                    // "fee:200".
                    holder.tv_p1.setText(key1 + ":" + todoTaskModel.getMap().get(key1));
                    holder.tv_p2.setText(key2 + ":" + todoTaskModel.getMap().get(key2));
                } else if (todoTaskModel.getMap().size() == 1) {
                    holder.tv_p1.setVisibility(View.VISIBLE);
                    String key1 = todoTaskModel.getMap().keySet().toArray()[0].toString();
                    holder.tv_p1.setText(key1 + ":" + todoTaskModel.getMap().get(key1));

                }
                break;

            case 8:
                holder.tv_remark.setVisibility(View.VISIBLE);
                holder.tv_remark.setText(todoTaskModel.getRemark());
                holder.bt_function.setText("去选择");
                break;
            default:
                // Only here is the button hidden; every listed catalog leaves it visible from the
                // reset above.
                holder.bt_function.setVisibility(View.GONE);
                break;

        }
        // A new listener replaces the previous one on each bind and reads the catalog of the task
        // captured for this row.
        holder.bt_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when AntiShakeUtils reports the click as invalid, so nothing is
                // started.
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }

                Intent intent;
                switch (todoTaskModel.getCatalog()) {
                    // Catalogs 1, 5 and 8 start an activity with no extras; 21 and any value
                    // without a case do nothing.
                    case 1:

                        intent = new Intent(mContext, ServiceModifySureActivity.class);
                        mContext.startActivity(intent);

                        break;
                    // Catalogs 2 to 4 cast mContext to BaseActivity, so the adapter must be built
                    // with a BaseActivity context or these clicks throw ClassCastException.
                    case 2:

                        ((BaseActivity) mContext).toBLoad();

                        break;
                    case 3:
                        ((BaseActivity) mContext).toBLoad();
                        break;
                    case 4:
                        ((BaseActivity) mContext).toBLoad();
                        break;
                    case 5:
                        intent = new Intent(mContext, ChooseServiceAreaActivity.class);
                        mContext.startActivity(intent);

                        break;

                    case 6://去缴纳

                        // The payment is the sum of amount and addonAmount, each skipped when
                        // null, empty or the text "null": "120" and "30.5" give 150.5, while "120"
                        // and "null" give 120.0. Any other non-numeric text makes parseDouble
                        // throw NumberFormatException.
                        double money = 0;
                        if (todoTaskModel.getAmount() != null && !"".equals(todoTaskModel.getAmount()) && !"null".equals(todoTaskModel.getAmount()))
                            money += Double.parseDouble(todoTaskModel.getAmount());
                        if (todoTaskModel.getAddonAmount() != null && !"".equals(todoTaskModel.getAddonAmount()) && !"null".equals(todoTaskModel.getAddonAmount()))
                            money += Double.parseDouble(todoTaskModel.getAddonAmount());
                        intent = new Intent(mContext, PayMethodsActivity.class);
                        // The payment screen receives the total as a double under "money", the
                        // fixed type 1, and the task's pno under "businessNo".
                        intent.putExtra("money", money );
                        intent.putExtra("type", 1);
                        intent.putExtra("businessNo", todoTaskModel.getPno());
                        mContext.startActivity(intent);

                        break;

                    case 8:
                        intent = new Intent(mContext, ChooseServiceDistanceActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        // The row listener matches the button's for catalogs 1 to 4 and 8 but differs for 5 and 6:
        // catalog 5 calls toBLoad instead of opening ChooseServiceAreaActivity, and catalog 6
        // opens ComplainOrderProgressActivity with the task's complain value instead of the
        // payment screen.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent;
                switch (todoTaskModel.getCatalog()) {
                    case 1:

                        intent = new Intent(mContext, ServiceModifySureActivity.class);
                        mContext.startActivity(intent);

                        break;
                    case 2:

                        ((BaseActivity) mContext).toBLoad();

                        break;
                    case 3:
                        ((BaseActivity) mContext).toBLoad();
                        break;
                    case 4:
                        ((BaseActivity) mContext).toBLoad();
                        break;
                    case 5:
                        ((BaseActivity) mContext).toBLoad();

                        break;

                    case 6://投诉进度
                        Intent inten6 = new Intent(mContext, ComplainOrderProgressActivity.class);
                        inten6.putExtra("complain", todoTaskModel.getComplain());
                        mContext.startActivity(inten6);
                        break;

                    case 8:
                        intent = new Intent(mContext, ChooseServiceDistanceActivity.class);
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
    }


    @Override
    public int getAdapterItemCount() {
        // Counts the list most recently given to setData, or zero before then.
        return todoTaskModelList.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.tv_p1)
        TextView tv_p1;
        @BindView(R.id.tv_p2)
        TextView tv_p2;
        @BindView(R.id.bt_function)
        TextView bt_function;
        @BindView(R.id.root)
        RelativeLayout root;

        /**
         * Binding is skipped when isItem is false, as getViewHolder passes; onCreateViewHolder
         * passes true.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }

        }
    }
}

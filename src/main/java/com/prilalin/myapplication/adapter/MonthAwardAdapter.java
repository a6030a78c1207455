/*
 * Fills the rows of a list of month award cycles, each showing a name, a date range and one of
 * five status layouts, and opens AllAwardActivity when a finished or counted section is tapped.
 * setData stores the list and activity id, precounts the type-1 cycles and triggers a full redraw.
 * onCreateViewHolder inflates and binds the row views, and onBindViewHolder reads the model at a
 * position, hides every optional section, then reveals the ones for its status. The activity id
 * and the source value fixed at construction travel in the click intents.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.model.MonthAwardModel;
import com.prilalin.myapplication.moudle.mine.AllAwardActivity;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MonthAwardAdapter extends BaseRecyclerAdapter<MonthAwardAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Starts empty so the item count is 0 before setData; setData then keeps the caller's list
     * itself.
     */
    List<MonthAwardModel> currentModelList;
    /**
     * Stays -1 until setData supplies an id, and click intents carry whatever value it holds.
     */
    int activityId = -1;
    /**
     * Set once in the constructor and forwarded unchanged as the source extra.
     */
    int source = 0;

    public MonthAwardAdapter(Context mContext, int source) {
        this.mContext = mContext;
        this.source = source;
        currentModelList = new ArrayList<>();
    }
    /**
     * Number of type-1 models in the current list, recomputed by each setData; onBindViewHolder
     * uses it to decide whether type-1 titles get a sequence suffix.
     */
    int typeOneCount=0;
    /**
     * A null list throws at size(); an empty list leaves the count at 0 and shows no rows.
     */
    public void setData(List<MonthAwardModel> currentModelList, int activityId) {
        this.currentModelList = currentModelList;
        this.activityId = activityId;
        // Reset before counting, otherwise repeated setData calls would add up across lists.
        typeOneCount=0;
        // Example: models with types 1, 2, 1 give a count of 2.
        for (int i = 0; i <currentModelList.size() ; i++) {
                if(currentModelList.get(i).getType()==1){
                    typeOneCount++;
                }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        // With isItem false the holder skips view binding, so its view fields stay null and only
        // holders from onCreateViewHolder can be filled by onBindViewHolder.
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent for layout params but not attached, since the RecyclerView
        // adds the row itself; isItem true then binds the fields.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_month_award, parent, false);
        MyViewHolder vh = new MyViewHolder(v, true);


        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        // Declared final so the click listeners below open the cycle of this bind.
        final MonthAwardModel model = currentModelList.get(position);
        int type = model.getType();

        int status = model.getStatus();
        holder.tv_time.setText(model.getSdate() + " - " + model.getEdate());
        // Every optional section is hidden first because a recycled holder still shows the
        // previous row's state. Each status case then turns on only its own views, and a status
        // outside 0 to 4 leaves them all hidden.
        holder.rv_bottom_1.setVisibility(View.GONE);
        holder.rv_bottom_2.setVisibility(View.GONE);
        holder.rv_bottom_3.setVisibility(View.GONE);
        holder.tv_no_start.setVisibility(View.GONE);
        holder.lay_finish.setVisibility(View.GONE);
        holder.tv_count_ing.setVisibility(View.GONE);
        holder.lay_no_count.setVisibility(View.GONE);
        holder.lay_has_count.setVisibility(View.GONE);
        if (type==1) {
            // the sequence number is only shown when there is more than one type-1 cycle
            if(typeOneCount<=1){
                // Concatenating with an empty string makes a null name display as the text null
                // instead of failing.
                holder.tv_title.setText("" + model.getName());
            }else{
                // Name and sequence are joined with no separator: name X with seq 3 shows X3.
                holder.tv_title.setText(model.getName()+model.getSeq());
            }

        } else {
            holder.tv_title.setText("" + model.getName());
        }
        // Status 0 shows the not-started label with count and grant times, 1 adds the order count,
        // 3 shows the in-progress label with the grant time, and 2 and 4 show the counted section
        // with the result count, 4 also the award money.
        switch (status) {
            case 0:
                holder.tv_no_start.setVisibility(View.VISIBLE);
                holder.lay_no_count.setVisibility(View.VISIBLE);
                holder.rv_bottom_1.setVisibility(View.VISIBLE);
                holder.tv_time_2.setText("" + model.getCountTime());
                holder.tv_award_time.setText("" + model.getGrantTime());

                break;
            case 1:
                holder.lay_finish.setVisibility(View.VISIBLE);
                holder.rv_bottom_1.setVisibility(View.VISIBLE);
                holder.tv_count.setText("" + model.getOrderNum());
                holder.lay_no_count.setVisibility(View.VISIBLE);
                holder.tv_time_2.setText("" + model.getCountTime());
                holder.tv_award_time.setText("" + model.getGrantTime());
                break;
            case 2:
                holder.lay_finish.setVisibility(View.VISIBLE);
                holder.lay_has_count.setVisibility(View.VISIBLE);
                // Status 2 uses the third bottom area while status 4 uses the second, so these two
                // differ only in that area and the award money.
                holder.rv_bottom_3.setVisibility(View.VISIBLE);
                holder.tv_count.setText("" + model.getOrderNum());
                holder.tv_count_1.setText("" + model.getResultOrderNum());
                break;
            case 3:
                holder.lay_finish.setVisibility(View.VISIBLE);
                holder.tv_count_ing.setVisibility(View.VISIBLE);
                holder.rv_bottom_1.setVisibility(View.VISIBLE);
                holder.tv_count.setText("" + model.getOrderNum());
                holder.tv_award_time.setText("" + model.getGrantTime());
                break;
            case 4:
                holder.lay_finish.setVisibility(View.VISIBLE);
                holder.lay_has_count.setVisibility(View.VISIBLE);
                holder.rv_bottom_2.setVisibility(View.VISIBLE);
                holder.tv_count.setText("" + model.getOrderNum());
                holder.tv_count_1.setText("" + model.getResultOrderNum());
                holder.tv_award_money.setText("" + model.getResultAward());
                break;

        }
        // Listeners are attached again on every bind so a recycled row opens the cycle it now
        // shows rather than the one it showed before.
        holder.lay_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllAwardActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("cycleId", model.getId());
                intent.putExtra("type", model.getType());
                intent.putExtra("source", source);
                mContext.startActivity(intent);

            }

        });
        // Sends the same four extras as the finished section, since in statuses 2 and 4 both
        // sections are visible.
        holder.lay_has_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AllAwardActivity.class);
                intent.putExtra("activityId", activityId);
                intent.putExtra("cycleId", model.getId());
                intent.putExtra("type", model.getType());
                intent.putExtra("source", source);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getAdapterItemCount() {
        // Counts only model rows, read from whatever list setData last stored.
        return currentModelList.size();
    }


    /**
     * Inner, non-static holder; its annotated fields are filled by the generated
     * MonthAwardAdapter$MyViewHolder_ViewBinding when ButterKnife.bind runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;

        @BindView(R.id.rv_bottom_1)
        RelativeLayout rv_bottom_1;
        @BindView(R.id.rv_bottom_2)
        RelativeLayout rv_bottom_2;

        @BindView(R.id.tv_count)
        TextView tv_count;

        @BindView(R.id.lay_no_count)
        LinearLayout lay_no_count;
        @BindView(R.id.lay_has_count)
        LinearLayout lay_has_count;
        @BindView(R.id.tv_time_2)
        TextView tv_time_2;
        @BindView(R.id.tv_count_1)
        TextView tv_count_1;

        @BindView(R.id.lay_finish)
        LinearLayout lay_finish;
        @BindView(R.id.tv_no_start)
        TextView tv_no_start;

        @BindView(R.id.tv_award_money)
        TextView tv_award_money;
        @BindView(R.id.tv_award_time)
        TextView tv_award_time;
        @BindView(R.id.tv_count_ing)
        TextView tv_count_ing;

        @BindView(R.id.rv_bottom_3)
        RelativeLayout rv_bottom_3;


        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}

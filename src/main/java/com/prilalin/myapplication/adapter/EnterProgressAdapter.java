/*
 * Shows a list of SettleModel steps, one row per step, each with a number, title, remark and
 * either a completion badge or an action button. setData stores the list and refreshes, and
 * onBindViewHolder uses each row's seq and status to choose whether the badge or the button shows
 * and how the button looks. The flags hasAuth and hasExam are adapter fields written while earlier
 * rows bind. The button colour of rows with seq 2 and 3 therefore follows what rows with seq 1 and
 * 2 set before them. A click on the button of a row with seq 1, 2 or 3 calls toBLoad on the
 * hosting BaseActivity.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.SettleModel;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.List;

public class EnterProgressAdapter extends BaseRecyclerAdapter<EnterProgressAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Each flag is written when the row with the matching seq binds, and setData never resets it.
     */
    boolean hasAuth = false;
    boolean hasExam = false;
    boolean hasPromise = false;
    List<SettleModel> list;

    public EnterProgressAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so the caller's later edits appear at
     * the next bind.
     */
    public void setData(List<SettleModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_enter_progress, parent, false);
        // Passing true makes the holder bind its fields through ButterKnife; getViewHolder below
        // passes false and leaves them null.
        EnterProgressAdapter.MyViewHolder vh = new EnterProgressAdapter.MyViewHolder(v, true);
        return vh;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new EnterProgressAdapter.MyViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position, boolean isItem) {

        final SettleModel settleModel = list.get(position);
        final int seq = settleModel.getSeq();
        // Appending "" turns the int into text, because TextView.setText(int) would instead look
        // up a string resource with that id.
        holder.tv_num.setText(seq + "");
        int status = settleModel.getStatus();
        // A null item or remark shows as the text "null" through string concatenation.
        holder.tv_subject.setText(settleModel.getItem() + "");
        holder.tv_desc.setText(settleModel.getRemark() + "");
        // The completed text is set first because holders are reused; only a seq 1 row with status
        // 1 overrides it below.
        holder.tv_state.setText("已完成");

        switch (seq) {
            case 1://实名
                // Status 2 counts as done and sets hasAuth. Status 1 shows the badge with the
                // in-review text but leaves hasAuth false. Any other status shows a green button.
                if (status == 2 || status == 1) {
                    if (status == 2) {
                        hasAuth = true;
                    } else {
                        hasAuth = false;
                        holder.tv_state.setText("审核中");
                    }
                    holder.bt_go.setVisibility(View.GONE);
                    holder.lay_ok.setVisibility(View.VISIBLE);
                } else {
                    hasAuth = false;
                    holder.bt_go.setVisibility(View.VISIBLE);
                    holder.lay_ok.setVisibility(View.GONE);
                    holder.bt_go.setText("去认证");
                    holder.bt_go.setBackgroundResource(R.drawable.but_enter_green);
                }
                break;
            case 2://考试
                // Only status 1 counts as done. Otherwise the button is green only if a seq 1 row
                // has already set hasAuth, so for example a seq 1 row in review (status 1) leaves
                // this button gray.
                if (status == 1) {
                    hasExam = true;
                    holder.bt_go.setVisibility(View.GONE);
                    holder.lay_ok.setVisibility(View.VISIBLE);
                } else {
                    hasExam = false;
                    holder.bt_go.setVisibility(View.VISIBLE);
                    holder.lay_ok.setVisibility(View.GONE);
                    holder.bt_go.setText("去学习考试");
                    if (hasAuth) {
                        holder.bt_go.setBackgroundResource(R.drawable.but_enter_green);
                    } else {
                        holder.bt_go.setBackgroundResource(R.drawable.but_enter_gray);
                    }
                }
                break;
            case 3://忠诚
                if (status == 1) {
                    hasPromise = true;
                    holder.bt_go.setVisibility(View.GONE);
                    holder.lay_ok.setVisibility(View.VISIBLE);
                } else {
                    hasPromise = false;
                    holder.bt_go.setVisibility(View.VISIBLE);
                    holder.lay_ok.setVisibility(View.GONE);
                    holder.bt_go.setText("去填写");
                    // Green needs both earlier flags: a seq 1 row with status 2 and a seq 2 row
                    // with status 1.
                    if (hasAuth && hasExam) {
                        holder.bt_go.setBackgroundResource(R.drawable.but_enter_green);
                    } else {
                        holder.bt_go.setBackgroundResource(R.drawable.but_enter_gray);
                    }
                }
                break;
        }

        // A fresh listener replaces the one from the holder's previous item, and seq is captured
        // per bind. Seq values outside 1 to 3 do nothing on click, and the three cases run the
        // same action.
        holder.bt_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that AntiShakeUtils reports as invalid are dropped.
                if (!AntiShakeUtils.isInvalidClick(v)) {
                    switch (seq) {
                        case 1://实名
                            ((BaseActivity) mContext).toBLoad();
                            break;
                        case 2://考试
                            ((BaseActivity) mContext).toBLoad();
                            break;
                        case 3://忠诚
                            ((BaseActivity) mContext).toBLoad();
                            break;
                    }
                }
            }
        });
    }

    @Override
    public int getAdapterItemCount() {
        // A list that was never set counts as zero rows.
        return list == null ? 0 : list.size();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.bt_go)
        Button bt_go;
        @BindView(R.id.lay_ok)
        RelativeLayout lay_ok;
        @BindView(R.id.tv_state)
        TextView tv_state;

        /**
         * With isItem false the annotated fields are not bound and stay null, so onBindViewHolder
         * would find null fields on such a holder.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}

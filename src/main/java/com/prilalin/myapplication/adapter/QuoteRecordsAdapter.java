/*
 * Lists quote records in a refreshable RecyclerView built on BaseRecyclerAdapter. setData replaces
 * the list and redraws, and getAdapterItemCount gives its size. onBindViewHolder writes each
 * record's fields into its row, passing most strings through text first. The constructor's type is
 * not shown in the row; it is only forwarded with each tap. getViewHolder builds holders without
 * binding their views. onCreateViewHolder inflates item_quote_record and builds bound holders.
 */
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
import com.prilalin.myapplication.model.QuoteRecordModel;
import com.prilalin.myapplication.moudle.order.QuoteDetailActivity;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Quote records: subject, state, address, quoted amount and quote time. A tap opens the quote
 * detail with the record's matching and demand ids and this list's type, which decides whether the
 * detail is loaded (0) or shown as gone.
 */
public class QuoteRecordsAdapter extends BaseRecyclerAdapter<QuoteRecordsAdapter.MyViewHolder> {
    Context mContext;
    int type;
    List<QuoteRecordModel> quoteRecordModelList = new ArrayList<>();

    public QuoteRecordsAdapter(Context context, int type) {
        this.mContext = context;
        this.type = type;
    }

    public void setData(List<QuoteRecordModel> quoteRecordModelList) {
        this.quoteRecordModelList = quoteRecordModelList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view, false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quote_record, parent, false);
        return new MyViewHolder(v, true);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        final QuoteRecordModel quoteRecordModel = quoteRecordModelList.get(position);
        // The subject is concatenated with "", so a null subject shows as "null". The other fields
        // go through text and show as empty instead.
        holder.tv_subject.setText(quoteRecordModel.getSubject() + "");
        holder.tv_status.setText(text(quoteRecordModel.getStatusName()));
        holder.tv_address.setText(text(quoteRecordModel.getAddress()));
        // text turns a missing amount into "", so the currency sign is added only when there is a
        // value. For example, "120" shows as "¥120", while null or "null" shows nothing.
        String amount = text(quoteRecordModel.getAmount());
        holder.tv_amount.setText(amount.length() > 0 ? "¥" + amount : "");
        holder.tv_time.setText(text(quoteRecordModel.getTenderTime()));
        // The listener captures this position's record, so each bind replaces the one left behind
        // by a recycled row.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                Intent intent = new Intent(mContext, QuoteDetailActivity.class);
                // The adapter's int type goes under "type". Matching and demand are passed as the
                // record returns them.
                intent.putExtra("type", type);
                intent.putExtra("matching", quoteRecordModel.getMatching());
                intent.putExtra("demand", quoteRecordModel.getDemand());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Null and the literal string "null" both become "". Any other value, including an empty one,
     * passes through unchanged.
     */
    private static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    @Override
    public int getAdapterItemCount() {
        return quoteRecordModelList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_subject)
        TextView tv_subject;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_address)
        TextView tv_address;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_time)
        TextView tv_time;

        /**
         * Only item rows are bound; header and footer holders from getViewHolder keep null fields.
         */
        public MyViewHolder(View view, boolean isItem) {
            super(view);
            if (isItem) {
                ButterKnife.bind(this, view);
            }
        }
    }
}

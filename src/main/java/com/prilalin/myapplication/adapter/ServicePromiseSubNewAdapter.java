/*
 * A single-choice list over the options of one promise, where selection and typed text are stored
 * in each option model. Taps only move the selected flag and redraw, so nothing is sent until
 * sendBroadcast checks the choice and posts the promise on the default EventBus. Each holder
 * carries its own TextWatcher, replaced on every bind, so typed text goes to the option the row
 * currently shows.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.event.EventBusConstants;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.ServicePromiseDataNewModel;
import com.prilalin.myapplication.model.ServicePromiseNewModel;
import com.prilalin.myapplication.util.AntiShakeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The options of one promise, one of which can be chosen. A writable option, once chosen, shows a
 * field whose text becomes its attachment.
 */
public class ServicePromiseSubNewAdapter extends RecyclerView.Adapter<ServicePromiseSubNewAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Taps and typing change this model's options in place.
     */
    ServicePromiseNewModel servicePromiseNewModel;

    public ServicePromiseSubNewAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(ServicePromiseNewModel servicePromiseNewModel) {
        this.servicePromiseNewModel = servicePromiseNewModel;
        notifyDataSetChanged();
    }

    /**
     * Posts the promise as a SERVICE_PROMISE event and returns true once an option is chosen and,
     * when that option is writable, its attachment is filled in. Otherwise posts nothing and
     * returns false.
     */
    public boolean sendBroadcast() {
        // With no promise or no options, there is nothing to check, so the method returns false.
        if (servicePromiseNewModel == null || servicePromiseNewModel.getOptions() == null) {
            return false;
        }
        ServicePromiseDataNewModel chosen = null;
        // The first selected option wins. Taps keep at most one selected, but if a model arrives
        // with several selected, the earliest one is used.
        for (ServicePromiseDataNewModel option : servicePromiseNewModel.getOptions()) {
            if (option.isSelected()) {
                chosen = option;
                break;
            }
        }
        // Because && binds tighter than ||, this returns false when nothing is chosen, or when the
        // chosen option is writable and its attachment is blank. For example, a writable option
        // with attachment "  " trims to "" and fails, while an option that is not writable passes
        // even with a null attachment. The literal "null" also counts as blank, through text().
        if (chosen == null || chosen.isWritable() && text(chosen.getAttachment()).trim().length() == 0) {
            return false;
        }
        // Marks the promise as answered before posting, so subscribers receive it with select set
        // to true.
        servicePromiseNewModel.setSelect(true);
        EventBusMessage eventBusMessage = new EventBusMessage();
        eventBusMessage.setType(EventBusConstants.SERVICE_PROMISE);
        eventBusMessage.setObject(servicePromiseNewModel);
        // Posting happens only after all checks have passed, so a false return means no event was
        // sent.
        EventBus.getDefault().post(eventBusMessage);
        return true;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses a layout with a description line and an attachment field, not the plain check row.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_promise_option, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Binding assumes the model and its options are non-null, which getItemCount guarantees
        // before any row is bound.
        final ServicePromiseDataNewModel option = servicePromiseNewModel.getOptions().get(position);
        holder.tv_name.setText(option.getName() + "");
        // A description that is null or the literal "null" becomes empty, and the next line hides
        // the view.
        String description = text(option.getDescription());
        holder.tv_desc.setVisibility(description.length() > 0 ? View.VISIBLE : View.GONE);
        holder.tv_desc.setText(description);
        holder.iv_select.setImageResource(option.isSelected() ? R.drawable.r_select : R.drawable.r_unselect);
        // The previous row's watcher is removed first, so typing only reaches this row's option.
        if (holder.watcher != null) {
            holder.et_attachment.removeTextChangedListener(holder.watcher);
        }
        // The field is shown only for an option that is both writable and selected. When another
        // option is chosen, any text already typed stays in the model but is hidden.
        holder.et_attachment.setVisibility(option.isWritable() && option.isSelected() ? View.VISIBLE : View.GONE);
        // Runs while no watcher is attached, because the old one was removed and the new one is
        // added below. Restoring the text therefore writes nothing back into any model.
        holder.et_attachment.setText(text(option.getAttachment()));
        // A new watcher for each bind captures this row's option.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is stored untrimmed; sendBroadcast trims only for its check.
                option.setAttachment(s.toString());
            }
        };
        holder.et_attachment.addTextChangedListener(holder.watcher);
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AntiShakeUtils.isInvalidClick(v)) {
                    return;
                }
                // Only the tapped option stays selected, and every option keeps its attachment
                // text.
                for (int i = 0; i < servicePromiseNewModel.getOptions().size(); i++) {
                    servicePromiseNewModel.getOptions().get(i).setSelected(i == position);
                }
                // The full redraw shows or hides the attachment field on every row to match the
                // new choice.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Both null and the literal text "null" become "". For example, a description of "null" yields
     * "", so the row hides it.
     */
    private static String text(String s) {
        return s == null || "null".equals(s) ? "" : s;
    }

    @Override
    public int getItemCount() {
        // The same guard as sendBroadcast keeps binding from running on a missing model.
        if (servicePromiseNewModel == null || servicePromiseNewModel.getOptions() == null) {
            return 0;
        }
        return servicePromiseNewModel.getOptions().size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.root)
        RelativeLayout root;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.iv_select)
        ImageView iv_select;
        @BindView(R.id.et_attachment)
        EditText et_attachment;
        /**
         * The watcher currently attached to et_attachment, kept so the next bind can detach it.
         */
        TextWatcher watcher;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}

/*
 * Shows the progress entries of a cash-back order in a timeline-style RecyclerView, one row per
 * BadOrderProgressModel. setData supplies the entries, the refund details and the punishment list,
 * then redraws the list. setRefundId supplies the id that is sent when the user agrees again.
 * onBindViewHolder styles the first row apart from the others, draws tagged connector lines in the
 * row's RelativeLayout, and adds reply and punishment views depending on the entry's catalog. It
 * also wires the action button either to a confirmation dialog that sends a request or to a reply
 * screen. The context must be a BaseActivity, because the views and the dialog cast it.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.common.http.RequestManager;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.AgreeAgainCashBackDialog;
import com.prilalin.myapplication.event.EventBusMessage;
import com.prilalin.myapplication.model.BadOrderProgressModel;
import com.prilalin.myapplication.model.BadOrderReplyModel;
import com.prilalin.myapplication.model.PunishesModel;
import com.prilalin.myapplication.model.RefundModel;
import com.prilalin.myapplication.moudle.order.ProgressReplyActivity;
import com.prilalin.myapplication.moudle.order.view.PunishesView;
import com.prilalin.myapplication.moudle.order.view.ReplyView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class CashBackOrderProgressAdapter extends BaseRecyclerAdapter<CashBackOrderProgressAdapter.MyViewHolder> {

    /**
     * Used to create views and start activities. It is cast to BaseActivity for the reply view,
     * the punishment views and the dialog.
     */
    Context mContext;
    /**
     * Starts empty, so the item count is zero before setData is called.
     */
    List<BadOrderProgressModel> badOrderProgressModelList;
    /**
     * Stays null until setData is called, and is checked for null before punishment views are
     * built.
     */
    List<PunishesModel> punishesModelList;
    /**
     * Its order and refund amounts are parsed to doubles when the catalog 4 action runs.
     */
    RefundModel refundModel;
    /**
     * Sent as the "refund" parameter. It is 0 until setRefundId is called.
     */
    long refundId;
    /**
     * Marks views added during binding, so removeConnectors can find them and remove them.
     */
    private static final String CONNECTOR_TAG = "connector";

    public CashBackOrderProgressAdapter(Context context) {
        this.mContext = context;
        badOrderProgressModelList = new ArrayList<>();
        refundModel = new RefundModel();
    }

    /**
     * Replaces all three sources at once and redraws every row. The references are stored as
     * given.
     */
    public void setData(List<BadOrderProgressModel> badOrderProgressModelList, RefundModel refundModel
            , List<PunishesModel> punishesModelList) {
        this.badOrderProgressModelList = badOrderProgressModelList;
        this.refundModel = refundModel;
        this.punishesModelList = punishesModelList;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw rows. The value is read only when the agree-again request is sent.
     */
    public void setRefundId(long refundId) {
        this.refundId = refundId;
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        // Inflated against the parent to get layout params but not attached, because RecyclerView
        // attaches it.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cashback_order_progress, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, boolean isItem) {
        // Declared final so the click listener below acts on this row's entry.
        final BadOrderProgressModel badOrderProgressModel = badOrderProgressModelList.get(position);

        // Clears connector lines left from an earlier bind. Without this, a recycled row would
        // gain another line each time it is bound.
        removeConnectors(holder.rv_root);
        // Rows after the first get a gray dot, the layout's original title color, no action
        // button, and a line from the row's top down to the dot.
        if (position != 0) {
            holder.iv_dot.setImageResource(R.drawable.gray_dot);
            // titleColors was read when the holder was created, so this undoes the dark color a
            // recycled first row may have set.
            holder.tv_title.setTextColor(holder.titleColors);
            holder.bt_function.setVisibility(View.GONE);
            View line_up = new View(mContext);
            // The line is 2 units wide and aligned to the parent's top and to the dot's bottom,
            // with bottomMargin left above the dot's bottom. Sizes are scaled through ConfigUtil.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.iv_dot.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(52);
            lp.bottomMargin = ConfigUtil.getY_h(8);
            line_up.setLayoutParams(lp);
            line_up.setBackgroundResource(R.color.line_color);
            line_up.setTag(CONNECTOR_TAG);
            holder.rv_root.addView(line_up);
        } else {
            holder.iv_dot.setImageResource(R.drawable.blue_dot);
            holder.tv_title.setTextColor(Color.parseColor("#101010"));
            if (badOrderProgressModel.getCatalog() == 4) {
                holder.bt_function.setVisibility(View.GONE);
            } else if (badOrderProgressModel.getCatalog() == 6 || badOrderProgressModel.getCatalog() == 18
                    || badOrderProgressModel.getCatalog() == 19) {
                holder.bt_function.setVisibility(View.VISIBLE);
                holder.bt_function.setText("我要回复");
            } else {
                holder.bt_function.setVisibility(View.GONE);
            }
        }

        // The last row hides its bottom separator. In a one-row list, position 0 is also the last
        // row.
        if (position == badOrderProgressModelList.size() - 1) {
            holder.line_bottom.setVisibility(View.GONE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        // Every row except the last gets a downward line. It runs from a top margin of 84 units to
        // the bottom of line_bottom, toward the next row.
        if (position != badOrderProgressModelList.size() - 1) {
            View line_down = new View(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), ViewGroup.LayoutParams.MATCH_PARENT);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.line_bottom.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(52);
            lp.topMargin = ConfigUtil.getY_h(84);
            line_down.setLayoutParams(lp);
            line_down.setBackgroundResource(R.color.line_color);
            line_down.setTag(CONNECTOR_TAG);
            holder.rv_root.addView(line_down);
        }

        // For catalog 7 the title is "处理结果：" plus the subject. The span starts at index 5, the
        // length of that five-character prefix, so only the subject is green. For example, subject
        // "OK" gives length 7, so indices 5 to 7 are colored.
        if (badOrderProgressModel.getCatalog() == 7) {
            SpannableStringBuilder spannableStringBuilder1 = new SpannableStringBuilder("处理结果：" + badOrderProgressModel.getSubject());
            ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#00ac69"));
            spannableStringBuilder1.setSpan(foregroundColorSpan1, 5, spannableStringBuilder1.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_title.setText(spannableStringBuilder1);
        } else {
            holder.tv_title.setText(badOrderProgressModel.getSubject());
        }

        // Catalog -100 shows the entry's content under the title. Every other catalog shows the
        // creation time.
        if (badOrderProgressModel.getCatalog() == -100) {
            holder.tv_detail.setText(badOrderProgressModel.getContent());
        } else {
            holder.tv_detail.setText(badOrderProgressModel.getCreateTime());
        }

        // Emptied first, so a recycled row does not keep an earlier reply view.
        holder.lay_reply.removeAllViews();
        holder.lay_reply.setVisibility(View.GONE);
        if (badOrderProgressModel.getCatalog() != -100) {
            // Shows a reply block when the content is not null, not the literal string "null" and
            // not empty, or when there is at least one image. Because && binds tighter than ||,
            // either condition alone is enough.
            if ((badOrderProgressModel.getContent() != null && !"null".equals(badOrderProgressModel.getContent()) &&
                    !"".equals(badOrderProgressModel.getContent()) || (badOrderProgressModel.getImages() != null && badOrderProgressModel.getImages().size() > 0))) {
                holder.lay_reply.setVisibility(View.VISIBLE);
                // ReplyView takes a BadOrderReplyModel, so the entry's id, source, content, time
                // and images are copied into one.
                BadOrderReplyModel badOrderReplyModel = new BadOrderReplyModel();
                badOrderReplyModel.setId(badOrderProgressModel.getId());
                badOrderReplyModel.setSource(badOrderProgressModel.getSource());
                badOrderReplyModel.setContent(badOrderProgressModel.getContent());
                badOrderReplyModel.setCreateTime(badOrderProgressModel.getCreateTime());
                badOrderReplyModel.setImages(badOrderProgressModel.getImages());
                ReplyView replyView = new ReplyView((BaseActivity) mContext);
                View view = replyView.getView();
                replyView.setData(badOrderReplyModel);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins(ConfigUtil.getX_h(0), ConfigUtil.getY_h(0), ConfigUtil.getX(0), ConfigUtil.getY_h(0));
                view.setLayoutParams(lp);
                holder.lay_reply.addView(view);

                // Adds another tagged downward connector on rows other than the last. It is
                // removed with the others on the next bind.
                if (position != badOrderProgressModelList.size() - 1) {
                    View line_down = new View(mContext);
                    RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), ViewGroup.LayoutParams.MATCH_PARENT);
                    lp1.addRule(RelativeLayout.ALIGN_BOTTOM, holder.line_bottom.getId());
                    lp1.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp1.leftMargin = ConfigUtil.getX_h(52);
                    lp1.topMargin = ConfigUtil.getY_h(84);
                    line_down.setLayoutParams(lp1);
                    line_down.setBackgroundResource(R.color.line_color);
                    line_down.setTag(CONNECTOR_TAG);
                    holder.rv_root.addView(line_down);
                }
            } else {
                holder.lay_reply.setVisibility(View.GONE);
            }
        }else {
            holder.lay_reply.setVisibility(View.GONE);
        }

        // Punishment views are rebuilt from scratch on each bind.
        holder.lay.removeAllViews();
        // Only catalog 7 rows list the punishments, one PunishesView per entry, each with a top
        // margin of 25 units.
        if (badOrderProgressModel.getCatalog() == 7) {
            if (punishesModelList != null && punishesModelList.size() > 0) {
                holder.lay.setVisibility(View.VISIBLE);
                for (int j = 0; j < punishesModelList.size(); j++) {
                    PunishesView punishesView = new PunishesView((BaseActivity) mContext, 1);
                    View view = punishesView.getView();
                    punishesView.setData(punishesModelList.get(j));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(ConfigUtil.getX_h(0), ConfigUtil.getY_h(25), ConfigUtil.getX(0), ConfigUtil.getY_h(0));
                    view.setLayoutParams(lp);
                    holder.lay.addView(view);
                }
            }
        } else {
            holder.lay.setVisibility(View.GONE);
        }

        // setOnClickListener replaces the previous listener, so a recycled holder acts on the
        // entry it is bound to now. Clicks for which AntiShakeUtils.isInvalidClick returns true
        // are ignored.
        holder.bt_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AntiShakeUtils.isInvalidClick(v)) {
                    // Catalog 4 opens the agree-again dialog with the refund amounts. Catalogs 6,
                    // 18 and 19 open the reply screen.
                    if (badOrderProgressModel.getCatalog() == 4) {
                        agree_again(refundModel.getOrderAmount(), refundModel.getRefundAmount());
                    }
                    if (badOrderProgressModel.getCatalog() == 6 || badOrderProgressModel.getCatalog() == 18
                            || badOrderProgressModel.getCatalog() == 19) {
                        to_reply(badOrderProgressModel);
                    }
                }
            }
        });

    }

    /**
     * Both amount strings are parsed before the dialog is built. A null amount throws
     * NullPointerException, and a non-numeric one throws NumberFormatException.
     */
    private void agree_again(String orderAmount, String refundAmount) {
        AgreeAgainCashBackDialog agreeAgainCashBackDialog = new AgreeAgainCashBackDialog((BaseActivity) mContext, R.style.dialog_advertice, new ButtonListener() {
            @Override
            public void onClick(int popId, int cmdId) {
                // Only popId 0 sends the request.
                if (popId == 0) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    // Sends the id from setRefundId and dispose 1 to "refund/dispose".
                    hashMap.put("refund", refundId);
                    hashMap.put("dispose", 1);
                    String URL = "refund/dispose";
                    RequestManager.getInstance(mContext).requestAsyn(URL, 1, hashMap, new RequestManager.ReqCallBack() {
                        @Override
                        public void onReqSuccess(Object result) {
                            try {
                                // A code of 200 posts an EventBusMessage of type 27 for
                                // subscribers. Any other code shows the server's message as a
                                // toast.
                                JSONObject jsonObject = new JSONObject(result.toString());
                                if (jsonObject.optInt("code") == 200) {
                                    EventBusMessage eventBusMessage = new EventBusMessage();
                                    eventBusMessage.setType(27);
                                    EventBus.getDefault().post(eventBusMessage);
                                } else {
                                    String message = jsonObject.optString("message");
                                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                                }
                            } catch (JSONException e) {
                                // A response that is not valid JSON is only logged.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onReqFailed(String errorMsg) {

                        }
                    });
                }
            }
        }, Double.parseDouble(orderAmount), Double.parseDouble(refundAmount));
        agreeAgainCashBackDialog.show();
    }

    /**
     * Opens ProgressReplyActivity with type 1 and the whole entry as an extra. This compiles only
     * because BadOrderProgressModel is Serializable or Parcelable.
     */
    private void to_reply(BadOrderProgressModel badOrderProgressModel) {
        Intent intent = new Intent(mContext, ProgressReplyActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("badOrderProgressModel", badOrderProgressModel);
        mContext.startActivity(intent);
    }

    private void removeConnectors(RelativeLayout root) {
        // Walks the children from the end, so removing one does not shift the indexes still to be
        // checked. For example, with tagged children at 3 and 4, index 4 is removed first, then 3.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (CONNECTOR_TAG.equals(root.getChildAt(i).getTag())) {
                root.removeViewAt(i);
            }
        }
    }

    @Override
    public int getAdapterItemCount() {
        return badOrderProgressModelList.size();
    }

    /**
     * Holds the row's bound views and the title's inflated text colors.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_root)
        RelativeLayout rv_root;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_detail)
        TextView tv_detail;
        @BindView(R.id.iv_dot)
        ImageView iv_dot;
        @BindView(R.id.line_bottom)
        View line_bottom;
        @BindView(R.id.lay_reply)
        LinearLayout lay_reply;
        @BindView(R.id.bt_function)
        TextView bt_function;
        @BindView(R.id.lay)
        LinearLayout lay;
        /**
         * The layout's default title colors, used to reset the title on rows after the first.
         */
        ColorStateList titleColors;

        public MyViewHolder(View view) {
            super(view);
            // Fills the @BindView fields. tv_title must be bound before its colors are read on the
            // next line.
            ButterKnife.bind(this, view);
            titleColors = tv_title.getTextColors();
        }
    }
}

/*
 * Builds a vertical progress timeline for one complaint order, one row per progress entry, plus a
 * reply button and an optional list of punishments. setData swaps in the entries, the reply count
 * and the punishments, then redraws. onBindViewHolder styles each row by its position (dot, title
 * colour and connector lines), fills in the title, detail, reply and punishment areas by the
 * entry's catalog, and wires the reply button. The reply button opens a dialog, and confirming it
 * launches the reply screen with that entry. Holders are recycled, so every bind first resets what
 * an earlier bind may have changed.
 */
package com.prilalin.myapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.common.ButtonListener;
import com.prilalin.base.config.ConfigUtil;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.dialog.ReplayTimesDialog;
import com.prilalin.myapplication.model.BadOrderProgressModel;
import com.prilalin.myapplication.model.BadOrderReplyModel;
import com.prilalin.myapplication.model.PunishesModel;
import com.prilalin.myapplication.moudle.order.ProgressReplyActivity;
import com.prilalin.myapplication.moudle.order.view.PunishesView;
import com.prilalin.myapplication.moudle.order.view.ReplyView;
import com.prilalin.myapplication.util.AntiShakeUtils;
import com.prilalin.myapplication.widget.refreshview.recyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ComplainOrderProgressAdapter extends BaseRecyclerAdapter<ComplainOrderProgressAdapter.MyViewHolder> {
    /**
     * Used as a BaseActivity for ReplyView, PunishesView and the dialog, so the adapter must be
     * built with a BaseActivity or binding throws ClassCastException.
     */
    Context mContext;
    List<BadOrderProgressModel> badOrderProgressModelList;
    List<PunishesModel> punishesModelList;
    /**
     * Number of replies already made; the reply button shows only while this is below 3, and the
     * dialog is given this value.
     */
    int replyTimes;
    /**
     * Identity marker for the connector lines added at bind time, so removeLines can tell them
     * apart from the layout's own children.
     */
    private static final Object LINE_TAG = new Object();
    public ComplainOrderProgressAdapter(Context mContext) {
       this.mContext=mContext;
        badOrderProgressModelList=new ArrayList<>();
        punishesModelList=new ArrayList<>();
    }

    /**
     * Keeps the caller's lists rather than copying them, so a later bind changes the caller's
     * entries (setHasPublish). A null progress list makes getAdapterItemCount throw; a null
     * punishment list is tolerated because the catalog branches check it.
     */
    public void setData(int replyTimes,List<BadOrderProgressModel> badOrderProgressModelList,List<PunishesModel> punishesModelList){
        this.badOrderProgressModelList=badOrderProgressModelList;
        this.punishesModelList=punishesModelList;
        this.replyTimes=replyTimes;
        notifyDataSetChanged();
    }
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
         * Captured before any bind changes the title colour, so a holder that once showed row 0
         * (dark title) can get back the layout's own colours when it is reused for a later row.
         */
        ColorStateList titleColors;

        public MyViewHolder(View view) {
            super(view);
           ButterKnife.bind(this, view);
            titleColors = tv_title.getTextColors();
        }
    }

    @Override
    public MyViewHolder getViewHolder(View view) {
        return new MyViewHolder(view);
    }

    /**
     * Inflates with the parent for layout params but attaches nothing; the RecyclerView adds the
     * row itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_complain_order_progress, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder( final MyViewHolder holder, final int position, boolean isItem) {
        final BadOrderProgressModel badOrderProgressModel = badOrderProgressModelList.get(position);
        holder.bt_function.setVisibility(View.GONE);
        // Must run before any line is added, or a reused row would keep the previous bind's lines
        // and pile up more on each rebind.
        removeLines(holder.rv_root);
        // Row 0 gets a blue dot, a dark title and no upper line. Every other row gets a gray dot,
        // its original title colours and a line from the top of the row down to the dot's bottom
        // (less a bottom margin), drawn at the same left offset as the lower line.
        if (position != 0) {
            holder.iv_dot.setImageResource(R.drawable.gray_dot);
            holder.tv_title.setTextColor(holder.titleColors);
            View line_up = new View(mContext);
            // Width is a scaled 2 units; a height of -1 is MATCH_PARENT, and the alignment rules
            // then stretch it between the two anchors.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), -1);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.iv_dot.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(52);
            lp.bottomMargin = ConfigUtil.getY_h(8);
            line_up.setLayoutParams(lp);
            line_up.setTag(LINE_TAG);
            line_up.setBackgroundResource(R.color.line_color);
            holder.rv_root.addView(line_up);


        }else {
            holder.iv_dot.setImageResource(R.drawable.blue_dot);
            holder.tv_title.setTextColor(Color.parseColor("#101010"));
        }

        // For example, a replable entry with replyTimes 2 shows the button, and with replyTimes 3
        // it stays hidden.
        if (badOrderProgressModel.isReplable()&&replyTimes<3) {
            holder.bt_function.setVisibility(View.VISIBLE);
        }
        // The last row ends the timeline, so it hides the bottom line and, by the check below,
        // gets no lower connector.
        if (position == badOrderProgressModelList.size() - 1) {
            holder.line_bottom.setVisibility(View.GONE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }
        if (position!=badOrderProgressModelList.size() - 1){
            // Lower connector runs from a scaled 84 units below the row top down to line_bottom's
            // bottom, joining this row's dot to the next row's.
            View line_down = new View(mContext);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), -1);
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, holder.line_bottom.getId());
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            lp.leftMargin = ConfigUtil.getX_h(52);
            lp.topMargin = ConfigUtil.getY_h(84);
            line_down.setLayoutParams(lp);
            line_down.setTag(LINE_TAG);
            line_down.setBackgroundResource(R.color.line_color);
            holder.rv_root.addView(line_down);
        }


        String subject = badOrderProgressModel.getSubject();
        // Colours the text after the first full-width colon to the end. For example, "A：BC" gives
        // index 1, and the span covers positions 2 to 4, which is "BC". EXCLUSIVE_INCLUSIVE means
        // text inserted at the end of the span would also take the colour.
        if(subject!=null&&subject.contains("：")){
            int index=subject.indexOf("：");
            SpannableStringBuilder spannableStringBuilder1=new SpannableStringBuilder(""+badOrderProgressModel.getSubject());
            ForegroundColorSpan foregroundColorSpan1=new ForegroundColorSpan(Color.parseColor("#00ac69"));
            spannableStringBuilder1.setSpan(foregroundColorSpan1,index+1,spannableStringBuilder1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tv_title.setText(spannableStringBuilder1);
        }else {
            holder.tv_title.setText(badOrderProgressModel.getSubject());
        }

        // Catalog -100 shows its content as the detail line. Other catalogs show the create time
        // here and may show their content in the reply area below.
        if (badOrderProgressModel.getCatalog() == -100) {
            holder.tv_detail.setText(badOrderProgressModel.getContent());
        } else {
            holder.tv_detail.setText(badOrderProgressModel.getCreateTime());
        }
        // The reply area is cleared and hidden on every bind, so a reused holder never keeps
        // another entry's reply view.
        holder.lay_reply.removeAllViews();
        holder.lay_reply.setVisibility(View.GONE);
        //区分申诉内容和普通文件消息
        if (badOrderProgressModel.getCatalog() != -100) {//普通文件消息
            // Shown when the content is not null, not the text "null" and not empty, or when there
            // is at least one image. So an entry with only images still gets a reply view.
            if((!(badOrderProgressModel.getContent()==null
                    ||"null".equals(badOrderProgressModel.getContent())
                    ||"".equals(badOrderProgressModel.getContent())))
                    ||
                    (badOrderProgressModel.getImages()!=null&&badOrderProgressModel.getImages().size()>0)){
                holder.lay_reply.setVisibility(View.VISIBLE);
                // Copies the fields the reply view shows into a separate reply model, which is
                // then passed to ReplyView.
                BadOrderReplyModel badOrderReplyModel = new BadOrderReplyModel();
                badOrderReplyModel.setId(badOrderProgressModel.getId());
                badOrderReplyModel.setSource(badOrderProgressModel.getSource());
                badOrderReplyModel.setContent(badOrderProgressModel.getContent());
                badOrderReplyModel.setCreateTime(badOrderProgressModel.getCreateTime());
                badOrderReplyModel.setImages(badOrderProgressModel.getImages());
                badOrderProgressModel.setCatalog(badOrderProgressModel.getCatalog());
                ReplyView replyView = new ReplyView((BaseActivity) mContext);
                View view1 = replyView.getView();
                replyView.setData(badOrderReplyModel);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                lp.setMargins(
                        ConfigUtil.getX_h(0),
                        ConfigUtil.getY_h(0),
                        ConfigUtil.getX(0),
                        ConfigUtil.getY_h(0)
                );
                view1.setLayoutParams(lp);
                holder.lay_reply.addView(view1);

                if (position!=badOrderProgressModelList.size() - 1){
                    View line_down = new View(mContext);
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ConfigUtil.getX_h(2), -1);
                    lp2.addRule(RelativeLayout.ALIGN_BOTTOM, holder.line_bottom.getId());
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    lp2.leftMargin = ConfigUtil.getX_h(52);
                    lp2.topMargin = ConfigUtil.getY_h(84);
                    line_down.setLayoutParams(lp2);
                    line_down.setTag(LINE_TAG);
                    line_down.setBackgroundResource(R.color.line_color);
                    holder.rv_root.addView(line_down);
                }
            }


        } else {
            holder.lay_reply.setVisibility(View.GONE);
        }

        // Catalogs 17 and 18 publish the punishments; catalog 11 shows them if not yet published
        holder.lay.removeAllViews();
        if((badOrderProgressModel.getCatalog()==17)||(badOrderProgressModel.getCatalog()==18)){
            if(punishesModelList!=null&&punishesModelList.size()>0) {
                // The flag is stored on this entry's model, and the model is shared with the
                // caller's list. The catalog-11 branch below only tests the flag of its own entry.
                badOrderProgressModel.setHasPublish(true);
                holder.lay.setVisibility(View.VISIBLE);
                for (int j = 0; j < punishesModelList.size(); j++) {
                    // One PunishesView per punishment, in list order, each with a scaled top
                    // margin of 25 units.
                    PunishesView punishesView = new PunishesView((BaseActivity) mContext,2);
                    View view1 = punishesView.getView();
                    punishesView.setData(punishesModelList.get(j));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    lp.setMargins(
                            ConfigUtil.getX_h(0),
                            ConfigUtil.getY_h(25),
                            ConfigUtil.getX(0),
                            ConfigUtil.getY_h(0)
                    );
                    view1.setLayoutParams(lp);
                    holder.lay.addView(view1);
                }

            }else{
                holder.lay.setVisibility(View.GONE);
            }
        }else if(!badOrderProgressModel.isHasPublish()&&(badOrderProgressModel.getCatalog()==11)){
            if(punishesModelList!=null&&punishesModelList.size()>0) {
                holder.lay.setVisibility(View.VISIBLE);
                for (int j = 0; j < punishesModelList.size(); j++) {
                    PunishesView punishesView = new PunishesView((BaseActivity) mContext,2);
                    View view1 = punishesView.getView();
                    punishesView.setData(punishesModelList.get(j));
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    lp.setMargins(
                            ConfigUtil.getX_h(0),
                            ConfigUtil.getY_h(25),
                            ConfigUtil.getX(0),
                            ConfigUtil.getY_h(0)
                    );
                    view1.setLayoutParams(lp);
                    holder.lay.addView(view1);
                }

            }else{
                holder.lay.setVisibility(View.GONE);
            }
        }else{
            holder.lay.setVisibility(View.GONE);
        }


        // Set again on every bind, so the listener always refers to this position's entry, not to
        // one left over from reuse.
        holder.bt_function.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that AntiShakeUtils rejects are ignored, so a double tap does not open two
                // dialogs.
                if (! AntiShakeUtils.isInvalidClick(view)) {
                ReplayTimesDialog replayTimesDialog=new ReplayTimesDialog((BaseActivity) mContext, R.style.dialog_advertice, new ButtonListener() {
                        @Override
                        public void onClick(int popId, int cmdId) {
                          // Only the dialog's popId 1 goes on to the reply screen; any other popId
                          // just closes without action.
                          if(popId==1){
                              to_reply(badOrderProgressModel);
                          }
                        }
                    });
                replayTimesDialog.show();
                // The reply count is handed over after show().
                replayTimesDialog.setData(replyTimes);}
            }
        });
    }

    private void removeLines(RelativeLayout root) {
        // Walks from the last child down so removing a child does not shift the indexes still to
        // be visited. The tag is compared by identity, so only views tagged with LINE_TAG are
        // removed.
        for (int i = root.getChildCount() - 1; i >= 0; i--) {
            if (root.getChildAt(i).getTag() == LINE_TAG) {
                root.removeViewAt(i);
            }
        }
    }

    /**
     * Opens the reply screen with type 2 and the whole entry as an extra. Passing the model this
     * way requires it to be Serializable or Parcelable.
     */
    private void to_reply(BadOrderProgressModel badOrderProgressModel) {
        Intent intent=new Intent(mContext, ProgressReplyActivity.class);
        intent.putExtra("type",2);
        intent.putExtra("badOrderProgressModel",badOrderProgressModel);
        mContext.startActivity(intent);
    }

    @Override
    public int getAdapterItemCount() {
        return badOrderProgressModelList.size();
    }
}

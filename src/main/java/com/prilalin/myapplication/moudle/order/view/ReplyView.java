/*
 * Builds one reply block from the reply_view layout: a line of text that starts with a green
 * label, and a grid of small pictures under it. The constructor inflates the layout, binds
 * tv_reply and gv_pic, and sets up the grid adapter and its click handler. setData then fills both
 * parts from a BadOrderReplyModel. It stores the model's image list in the images field, and the
 * click handler reads that field later. Tapping a thumbnail opens ImagePagerActivity with that
 * list and the tapped position.
 */
package com.prilalin.myapplication.moudle.order.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.myapplication.R;
import com.prilalin.myapplication.adapter.PicSmallAdapter;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.BadOrderReplyModel;
import com.prilalin.myapplication.moudle.picturelook.ImagePagerActivity;
import com.prilalin.myapplication.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class ReplyView {
    @BindView(R.id.gv_pic)
    MyGridView gv_pic;
    @BindView(R.id.tv_reply)
    TextView tv_reply;
    BaseActivity baseActivity;
    private PicSmallAdapter picAdapter;
    private View view;
    List<String> images = new ArrayList<>();
    /**
     * One span object is created once and attached again to each new builder that setData makes,
     * so every label uses the same green colour.
     */
    ForegroundColorSpan foregroundColorSpan1;
    public ReplyView(final BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
        // The view is inflated with a null parent, so the root's XML layout params are not
        // applied. The next line sets full width and wrap-content height explicitly.
        view=baseActivity.getLayoutInflater().inflate(R.layout.reply_view, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // Binding has to happen before initView(), because initView() uses gv_pic straight away.
        ButterKnife.bind(this, view);
        foregroundColorSpan1 = new ForegroundColorSpan(
                Color.parseColor("#00ac69"));
        initView();
    }

    public View getView(){return view;}

    public void setData(BadOrderReplyModel replyModel ){
        // The label is chosen by source before catalog. For example, source 1 with catalog 11 gets
        // the statement label, not the customer-service label. The catalog is only checked when
        // source is not 1, 2, 4 or 5.
        int source = replyModel.getSource();
        int catalog = replyModel.getCatalog();
        if (source==1||source==4)
        {
            // Each label is exactly five characters, including the full-width colon, so the span
            // from 0 to 5 colours only the label and leaves the content its default colour.
            SpannableStringBuilder builder1 = new SpannableStringBuilder("陈述内容：" +replyModel.getContent());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder1.setSpan(foregroundColorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_reply.setText(builder1);
        }else if (source==2||source==5)
        {
            SpannableStringBuilder builder1 = new SpannableStringBuilder("回复内容：" +replyModel.getContent());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder1.setSpan(foregroundColorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_reply.setText(builder1);
        }else if (catalog==11||catalog==12)
        {
            SpannableStringBuilder builder1 = new SpannableStringBuilder("客服回复：" +replyModel.getContent());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder1.setSpan(foregroundColorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_reply.setText(builder1);
        }else {
            SpannableStringBuilder builder1 = new SpannableStringBuilder("回复内容：" +replyModel.getContent());
            //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
            builder1.setSpan(foregroundColorSpan1, 0, 5, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tv_reply.setText(builder1);
        }
        // The text is always built first and then hidden when the content is null, the literal
        // "null" or empty. A null content would concatenate to label+"null", but that text is
        // never shown.
        if (replyModel.getContent()==null||"null".equals(replyModel.getContent())||"".equals(replyModel.getContent()))
        {
            tv_reply.setVisibility(View.GONE);
        }else {
            tv_reply.setVisibility(View.VISIBLE);
        }

        // The field is replaced here so that the grid's click handler sends the pager the list
        // from the latest setData call.
        images=replyModel.getImages();
        if (images!=null&&images.size()>0)
        {
            // The adapter only gets new items when the list is non-empty. A null or empty list
            // leaves whatever the adapter already holds.
            picAdapter.setImageItem(images);
        }
        // Visibility follows the adapter's count, not the list just received.
        if (picAdapter.getCount()>0)
        {
            gv_pic.setVisibility(View.VISIBLE);
        }else {
            gv_pic.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // The adapter is created once per ReplyView, and each setData call refills it rather than
        // replacing it.
        picAdapter = new PicSmallAdapter(baseActivity);
        gv_pic.setAdapter(picAdapter);
        gv_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(baseActivity, ImagePagerActivity.class);
                // The cast needs getImages() to have returned an ArrayList, so the list goes in as
                // a Serializable extra. Any other List type fails with a ClassCastException when
                // the item is tapped.
                intent.putExtra("image_urls",(ArrayList)images);
                intent.putExtra("image_index",position);
                intent.putExtra("image_type","0");
                baseActivity.startActivity(intent);
            }
        });
    }
}

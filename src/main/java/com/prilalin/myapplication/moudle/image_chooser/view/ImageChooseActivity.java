/*
 * Builds a grid of gallery pictures from the media store, newest first, and lets the user tick
 * pictures up to a computed quota before returning them. onCreateTwo works out the quota from the
 * intent, fills images through loadImages, then binds the grid. Each tap goes through toggle,
 * which updates the item's isSelected flag and the selected list together, then redraws the grid
 * and the done button through refreshCount. images and selected share the same ImageItem objects,
 * so the flag and the list stay in step.
 */
package com.prilalin.myapplication.moudle.image_chooser.view;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseActivity;
import com.prilalin.myapplication.model.ImageItem;
import com.prilalin.myapplication.moudle.image_chooser.util.IntentConstants;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks pictures from the gallery. "can_add_image_size" holds the comma-joined ids the caller
 * already has (they are left out) and "total" the most it may hold; the picked ones come back as
 * the "image_list" extra.
 */
public class ImageChooseActivity extends BaseActivity {

    GridView gv_images;
    TextView save_que;
    /**
     * Every picture shown in the grid, in media-store order; grid positions index straight into
     * it.
     */
    final List<ImageItem> images = new ArrayList<>();
    /**
     * The ticked subset of images, in tap order; this is the list handed back as the result.
     */
    final ArrayList<ImageItem> selected = new ArrayList<>();
    /**
     * Remaining quota: total minus the number of ids the caller already holds; it can be zero or
     * negative, and then nothing can be ticked.
     */
    int canAdd;
    ImageAdapter imageAdapter;

    @Override
    public void onCreateTwo() {
        setContentView(R.layout.image_choose_activity);
        gv_images = (GridView) findViewById(R.id.gv_images);
        save_que = (TextView) findViewById(R.id.save_que);
        ((TextView) findViewById(R.id.title)).setText("选择图片");
        String held = getIntent().getStringExtra(IntentConstants.EXTRA_CAN_ADD_IMAGE_SIZE);
        // A null or empty extra means nothing is held, so the quota is not reduced.
        List<String> heldIds = TextUtils.isEmpty(held) ? new ArrayList<String>() : Arrays.asList(held.split(","));
        // Example: total 9 with held "12,40,57" gives 9 - 3 = 6 more pictures allowed; a missing
        // total extra reads as 0 and makes the quota negative.
        canAdd = getIntent().getIntExtra("total", 0) - heldIds.size();
        // Runs before the adapter is set, so the grid's first count already sees the loaded list.
        loadImages(heldIds);
        imageAdapter = new ImageAdapter();
        gv_images.setAdapter(imageAdapter);
        gv_images.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(images.get(position));
            }
        });
        findViewById(R.id.lay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult returns RESULT_CANCELED to the caller, so nothing
                // ticked is passed back.
                finish();
            }
        });
        save_que.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra(IntentConstants.EXTRA_IMAGE_LIST, selected);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Draws the button's starting state: 0 of the quota, and disabled.
        refreshCount();
    }

    private void loadImages(List<String> heldIds) {
        // Only the row id and file path are read; the id is matched against the held ids and the
        // path feeds both the picture and its thumbnail.
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // If query returns null, the loop body never runs and the list stays empty.
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                String path = cursor.getString(1);
                // Rows without a path cannot be drawn, and rows the caller already holds are left
                // out so they cannot be picked a second time.
                if (path == null || heldIds.contains(id)) {
                    continue;
                }
                ImageItem item = new ImageItem();
                item.imageId = id;
                item.sourcePath = path;
                item.thumbnailPath = path;
                images.add(item);
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "无法读取相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void toggle(ImageItem item) {
        // Unticking is always allowed, even when the quota is zero or negative.
        if (item.isSelected) {
            item.isSelected = false;
            selected.remove(item);
        } else if (selected.size() < canAdd) {
            item.isSelected = true;
            selected.add(item);
        } else {
            // Clamped to zero so a negative quota is never shown; nothing changed, so the redraw
            // is skipped.
            Toast.makeText(this, "最多还能选择" + Math.max(canAdd, 0) + "张", Toast.LENGTH_SHORT).show();
            return;
        }
        // The whole grid is redrawn so the tapped cell's check mark follows the new flag.
        imageAdapter.notifyDataSetChanged();
        refreshCount();
    }

    private void refreshCount() {
        save_que.setVisibility(View.VISIBLE);
        // Example: three ticked against a quota of six reads 完成(3/6).
        save_que.setText("完成(" + selected.size() + "/" + Math.max(canAdd, 0) + ")");
        // Disabled while nothing is ticked, so an empty result cannot be returned.
        save_que.setEnabled(selected.size() > 0);
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids because the list keeps its order after loading.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled cell when the grid offers one, and only inflates a new one
            // otherwise.
            if (convertView == null) {
                convertView = LayoutInflater.from(ImageChooseActivity.this).inflate(R.layout.item_image_choose, parent, false);
            }
            ImageItem item = images.get(position);
            ImageView iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            ImageView iv_check = (ImageView) convertView.findViewById(R.id.iv_check);
            // thumbnailPath holds the same full path as sourcePath, so the full file is loaded and
            // cropped to the cell.
            Glide.with(ImageChooseActivity.this).load(new File(item.thumbnailPath)).centerCrop().into(iv_image);
            iv_check.setImageResource(item.isSelected ? R.drawable.r_select : R.drawable.r_unselect);
            return convertView;
        }
    }
}

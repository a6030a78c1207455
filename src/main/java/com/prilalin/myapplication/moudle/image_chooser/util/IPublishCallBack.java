/*
 * Callbacks through which the image grids report the whole current image list after images are
 * added or deleted.
 */
package com.prilalin.myapplication.moudle.image_chooser.util;

import com.prilalin.myapplication.model.ImageItem;

import java.util.ArrayList;

/**
 * 图片组件回调接口
 */
public interface IPublishCallBack {
	void setParam(Object... args);

	void imageChooseBack(ArrayList<ImageItem> mDataList);
	void imageDelete(ArrayList<ImageItem> mDataList);
}

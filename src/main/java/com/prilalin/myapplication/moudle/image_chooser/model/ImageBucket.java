/*
 * Plain data holder that groups a list of images under a bucket name, with a count and a selection
 * flag.
 */
package com.prilalin.myapplication.moudle.image_chooser.model;

import java.util.List;

/**
 * 选择图片模块实体类
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public boolean selected = false;
	public List<ImageItem> imageList;
}

/*
 * Intent extra keys for the image chooser; PublishNewWidget uses the same "image_list" and
 * "can_add_image_size" strings as literals.
 */
package com.prilalin.myapplication.moudle.image_chooser.util;

/**
 * intent常量值
 */
public class IntentConstants {
	/** 当前可以添加的相册容量大小 */
	public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";

	public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";
	public static final String EXTRA_IMAGE_LIST = "image_list";
	public static final String EXTRA_BUCKET_NAME = "buck_name";
}

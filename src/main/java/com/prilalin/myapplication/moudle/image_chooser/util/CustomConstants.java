package com.prilalin.myapplication.moudle.image_chooser.util;

/**
 * 常量
 */
public class CustomConstants {
	/** 暂存图片的偏好键 */
	public static final String PREF_TEMP_IMAGES = "pref_temp_images";
	/** 应用名称 */
	public static final String APPLICATION_NAME = "myApp";
	/***   最大图片显示个数 */
	public static final int MAX_IMAGE_SIZE = 3;
}

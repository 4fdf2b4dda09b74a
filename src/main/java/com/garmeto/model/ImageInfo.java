package com.garmeto.model;

/**
 * @type models
 * 封装上传的图片信息
 */
public class ImageInfo {
	//图片上传的结果
	public int resultCode;
	//图片的保存后的服务器路径
	public String imageUrl;
	public String imageId;
	public String imageName;
	/**
	 * Kept as strings exactly as read, and set only when resultCode is 0.
	 */
	public String height;
	public String width;
}

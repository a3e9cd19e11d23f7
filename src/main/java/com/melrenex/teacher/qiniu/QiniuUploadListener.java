/*
 * Receives an upload's outcome: the stored key on success, error text otherwise.
 */
package com.melrenex.teacher.qiniu;

public interface QiniuUploadListener {
	/**
	 * 文件上传完成
	 */
	void PictureFileUploadSucc(String photoUrlKey);
	/**
	 * 上传不成功
	 */
	void PictureFileUploadFail(String err);
}

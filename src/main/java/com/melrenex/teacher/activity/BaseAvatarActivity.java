/*
 * Base for screens that pick an avatar image and crop it. A gallery result (101) is turned into a
 * file URI and cropped, and a camera result (102) crops the temporary capture URI. Crop results
 * delete the shot camera file. Only REQUEST_CROP also calls the subclass hook doPhotoExtras, which
 * can read the image through decodeCropUri.
 */
package com.melrenex.teacher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.melrenex.teacher.R;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.CropAvatarUtil;
import com.melrenex.teacher.utils.FileStoreUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

//
// 支持Avatar选择图片自定义返回组件
//
public abstract class BaseAvatarActivity extends BaseActivity {
	/**
	 * Only RESULT_OK is handled. Codes 101 and 102 start a crop; 103 and REQUEST_CROP receive crop
	 * results.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 101:				// 从相册选择图片
				if (data != null) {
					// The picked content URI is resolved to a file path by getDataPath and wrapped
					// back into a file URI before cropping.
					CropAvatarUtil.zoomPhoto(this, Uri.fromFile(new File( CropAvatarUtil.getDataPath( this, data.getData()))) );
				}
				break;

			case 102:				// 拍照
				// A null capture URI means no photo file is available, so a toast is shown instead
				// of cropping.
				if( CropAvatarUtil.getTempCaptureUri(this) != null ) {
					CropAvatarUtil.zoomPhoto( this, CropAvatarUtil.getTempCaptureUri(this) );
				}
				else {
					CommonUtil.showToast( R.string.take_picture_error ) ;
				}
				break;
				
			// Unlike REQUEST_CROP, this code removes the camera file without calling
			// doPhotoExtras.
			case 103:				// 截图结果
				if( CropAvatarUtil.getCropImgUri(this) != null ) {
					FileStoreUtils.removeShootCameraFile();
				}
				else {					// 截图失败
					CommonUtil.trackLogDebug( "CROP ERROR!" ) ;
				}					
				break; 
				
		 	case CropAvatarUtil.REQUEST_CROP:				// 截图结果
		 		if( CropAvatarUtil.getCropImgUri(this) != null ) {
					doPhotoExtras();
					FileStoreUtils.removeShootCameraFile();
				}
				else {					// 截图失败
					CommonUtil.trackLogDebug( "CROP ERROR!" ) ;
				}					
				break;
			}

		}
	}
	
	protected abstract void doPhotoExtras();

	// 用Bitmap解码截图结果
	public Bitmap decodeCropUri()
	{
		Bitmap		bitmap = null;
		
		// The stream is closed by try-with-resources; an IOException, including a missing file,
		// leaves bitmap null, which the caller receives.
		try (InputStream in = getContentResolver().openInputStream(CropAvatarUtil.getCropImgUri(this))) {
			bitmap = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
			e.printStackTrace();
		} 
		
		return bitmap;
	}
}

/*
 * Converts Bitmaps, strings and byte arrays to and from Base64 text with Android's Base64 in
 * DEFAULT mode, whose encoded output contains line breaks.
 */
package com.melrenex.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64Util {

	/**
	 * Encodes as JPEG at quality 100; returns null for a null bitmap or when writing the stream
	 * fails.
	 */
	public static String bitmapToBase64(Bitmap bitmap) {
		String result = null;
		ByteArrayOutputStream baos = null;
		try {
			if (bitmap != null) {
				baos = new ByteArrayOutputStream();
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

				baos.flush();
				baos.close();

				byte[] bitmapBytes = baos.toByteArray();
				result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (baos != null) {
					baos.flush();
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * Returns null when the bytes are not an image BitmapFactory can read; malformed Base64 makes
	 * decode throw IllegalArgumentException.
	 */
	public static Bitmap base64ToBitmap(String base64Data) {
		byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}


    /**
     * Uses PNG, which ignores bitmapQuality, so any value gives the same output; a null bitmap
     * throws.
     */
    public static String bitmaptoString(final Bitmap bitmap, final int bitmapQuality) {
        // 将Bitmap转换成字符串
        String string = null;
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, bitmapQuality, bStream);
        byte[] bytes = bStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }

	// [ENCODE]: BASE64 Encode
	public static String base64Encode(String string) {
		// getBytes() uses the platform's default charset.
		return Base64.encodeToString(string.getBytes(), Base64.DEFAULT);
	}

	public static String base64Encode(byte[] data) {
		return Base64.encodeToString(data, Base64.DEFAULT);
	}
	
	// [DECODE]: BASE64 Decode
	public static byte[] base64Decode(String string) {
		return Base64.decode(string, Base64.DEFAULT);
	}
}

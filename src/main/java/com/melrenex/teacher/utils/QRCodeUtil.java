/*
 * Turns text into a 400×400 black-and-white QR bitmap with no quiet zone, and reads the text back
 * from a QR code in a picture file, both through ZXing. Either way a failure gives null, so
 * callers must check.
 */
package com.melrenex.teacher.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {
    private static final int QR_SIZE = 400;

    public static Bitmap createQRImageWithoutMargin(String text) {
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-Latin text, Chinese for instance, be encoded.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // MARGIN 0 drops the white border ZXing adds by default, so the modules reach the
            // bitmap's edges.
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, hints);
            int[] pixels = new int[QR_SIZE * QR_SIZE];
            for (int y = 0; y < QR_SIZE; y++)
                for (int x = 0; x < QR_SIZE; x++)
                    pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            CommonUtil.trackLogDebug("QR encode failed: " + e);
            return null;
        }
    }

    /**
     * The text of the QR code in the picture file, or null when none is found.
     */
    public static String parseQRcodeBitmap(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        if (bitmap == null) return null;
        // The whole picture is read into memory at full size, four bytes per pixel; a 4000×3000
        // photo needs some 48 MB here besides the bitmap.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        try {
            // HybridBinarizer copes with uneven light in photos; ZXing throws NotFoundException,
            // ChecksumException or FormatException when no readable code is found, and each maps
            // to null.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}

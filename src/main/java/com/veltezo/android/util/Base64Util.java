/*
 * Encodes image data as Base64 text, either the raw bytes of a file on disk or a bitmap first
 * compressed to JPEG. Both methods return null on empty input or on failure.
 */
package com.veltezo.android.util;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {

    /**
     * 本地图片转base64
     *
     * @param filePath
     * @return
     */
    public static String imageToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        // The byte array is sized by available() and filled by a single read call. Any exception,
        // such as a missing file, is printed and leaves result null.
        try {
            is = new FileInputStream(filePath);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * bitmap转为base64
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            // A null bitmap skips encoding, so the method returns null.
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // JPEG at quality 100 keeps the most detail but drops any transparency. As with
                // the file path, Base64.DEFAULT wraps the output into lines.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                baos.flush();
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // compressed bytes afterward.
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
}

/*
 * Renders text into QR code bitmaps with ZXing's QRCodeWriter. Each public method encodes content
 * into a BitMatrix with a UTF-8 hint, maps every cell to an ARGB int in a flat row-major array,
 * and copies that array into a new ARGB_8888 Bitmap. The variants differ in how dark and light
 * cells are coloured, whether a stretched logo is blended into the cells or pasted into a central
 * square, and which hints are set. The static logoSize is shared by all calls, and each logo
 * variant overwrites it before use. A WriterException is printed and becomes a null return.
 */
package com.veltezo.android.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

/**
 * 功能描述: 这里只负责生成二维码,扫码功能没有添加
 * <p>
 * 此工具类用来创建普通二维码和含有logo的二维码
 */
public class QrCodeUtils {

    /**
     * Half the side of the central logo square, in pixels; every logo method resets it to a tenth
     * of the output size, so 50 only holds until the first such call.
     */
    private static int logoSize = 50; //默认50px

    /**
     * 根据内容生成二维码(期望的二维码格式为500 X 500)
     *
     * @param content
     * @return
     */
    public static Bitmap createQrBitmapDefault(String content) {
        int dimen = 500;
        return createQrBitmap(content, dimen);
    }

    /**
     * 根据内容生成二维码(期望的二维码格式为dimen X dimen)
     *
     * @param content
     * @param dimen
     * @return
     */
    public static Bitmap createQrBitmap(String content, int dimen) {
        try {
            Hashtable<EncodeHintType, String> encod = new Hashtable<EncodeHintType, String>();
            // Only the character set is hinted here, so ZXing's default error correction level and
            // quiet-zone margin apply.
            encod.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            BitMatrix matrix = qrCodeWriter.encode(content, com.google.zxing.BarcodeFormat.QR_CODE,dimen,dimen,encod);
            // The array is row-major: cell (x, y) lands at y * dimen + x, so x=3, y=2 with dimen
            // 500 gives index 1003, matching the stride passed to setPixels.
            int[] pixels = new int[dimen * dimen];
            for (int y = 0; y < dimen; y++) {
                for (int x = 0; x < dimen; x++) {
                    // Dark cells become opaque black and light cells opaque white, so this bitmap
                    // has no transparency.
                    if (matrix.get(x, y)) {
                        pixels[y * dimen + x] = 0xff000000;
                    }else {
                        pixels[y * dimen + x] = 0xffffffff;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
            // Offset 0 and stride dimen tell setPixels that each row of the array is exactly dimen
            // ints wide.
            qrBitmap.setPixels(pixels, 0, dimen, 0, 0, dimen, dimen);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, so callers must handle a null bitmap.
        return null;
    }

    /**
     * 生成以logo像素填充二维码点的二维码
     *
     * @param content  字符串内容
     * @param dimen    位图宽高（自定义）
     * @param bitmap   logo位图
     * @return
     */
    public static Bitmap createQrBitmapWithLogo(String content, int dimen, Bitmap bitmap) {

        try {

            logoSize = dimen/10;
            Hashtable<EncodeHintType, Object> encod = new Hashtable<EncodeHintType, Object>();

            encod.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // Error correction H is requested here, unlike in createQrBitmap, so the code carries
            // more redundant modules at the same size.
            encod.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            //生成二维码矩阵信息
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, dimen, dimen, encod);

            // 调整位图大小(logo)
            bitmap = Bitmap.createScaledBitmap(bitmap, dimen, dimen, false);
            //创建一个pixels数组
            int[] pixels = new int[dimen * dimen];
            // The logo was stretched to dimen x dimen without filtering, so getPixel(x, y) is in
            // range for every cell; its aspect ratio is not kept.
            for (int y = 0; y < dimen; y++) {
                for (int x = 0; x < dimen; x++) {
                    // Dark cells take the logo colour at the same position and light cells stay
                    // white, so the logo shows only through the dark pattern; a transparent logo
                    // pixel gives a transparent dark cell.
                    if (matrix.get(x, y)) {
                        //将logo的像素赋值给二维码,将二维码覆盖
                        pixels[y * dimen + x] = bitmap.getPixel(x, y);
                    }else {
                        pixels[y * dimen + x] = 0xffffffff;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, dimen, 0, 0, dimen, dimen);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 生成以半透明logo为背景的二维码
     *
     * @param content  字符串内容
     * @param dimen    位图宽高（自定义）
     * @param bitmap   logo位图
     * @return
     */
    public static Bitmap createQrBitmapWithTransparentLogo(String content, int dimen, Bitmap bitmap) {

        try {

            logoSize = dimen/10;
            Hashtable<EncodeHintType, Object> encod = new Hashtable<EncodeHintType, Object>();

            encod.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            encod.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维码矩阵信息
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, dimen, dimen, encod);

            // 调整位图大小(logo)
            bitmap = Bitmap.createScaledBitmap(bitmap, dimen, dimen, false);
            //创建一个pixels数组
            int[] pixels = new int[dimen * dimen];
            for (int y = 0; y < dimen; y++) {
                for (int x = 0; x < dimen; x++) {
                    // The roles are swapped here: dark cells use one fixed opaque colour, and the
                    // logo shows through the light cells instead.
                    if (matrix.get(x, y)) {
                        //二维码点使用固定颜色
                        pixels[y * dimen + x] = 0xfff92736;
                    }else {
                        //背景使用半透明的logo像素
                        int pixel = bitmap.getPixel(x, y);
                        // The AND keeps the RGB bits and caps alpha, so an opaque logo pixel
                        // (alpha 0xff) gets alpha 0x66, about 40% opacity, and a fully transparent
                        // one stays at 0.
                        pixel = pixel & 0x66ffffff;
                        pixels[y * dimen + x] = pixel;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, dimen, 0, 0, dimen, dimen);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 生成二维码点交替为黑色与logo像素的二维码
     *
     * @param content  字符串内容
     * @param dimen    位图宽高（自定义）
     * @param bitmap   logo位图
     * @return
     */
    public static Bitmap createQrBitmapWithCheckerLogo(String content, int dimen, Bitmap bitmap) {

        try {

            logoSize = dimen/10;
            Hashtable<EncodeHintType, Object> encod = new Hashtable<EncodeHintType, Object>();

            encod.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            encod.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维码矩阵信息
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, dimen, dimen, encod);

            // 调整位图大小(logo)
            bitmap = Bitmap.createScaledBitmap(bitmap, dimen, dimen, false);
            //创建一个pixels数组
            int[] pixels = new int[dimen * dimen];

            // b flips only on dark cells and is never reset per row, so dark cells alternate in
            // scan order across row ends: the first is black, the second takes the logo pixel, and
            // so on.
            boolean b = true;
            for (int y = 0; y < dimen; y++) {
                for (int x = 0; x < dimen; x++) {
                    if (matrix.get(x, y)) {
                        //二维码点交替使用黑色和logo的像素
                        if (b) {
                            pixels[y * dimen + x] = 0xff000000;
                            b = false;
                        }else {
                            pixels[y * dimen + x] = bitmap.getPixel(x, y);
                            b = true;
                        }
                    }else {
                        pixels[y * dimen + x] = 0xffffffff;
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(dimen, dimen, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, dimen, 0, 0, dimen, dimen);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }


    //自定义参数二维码:中间带logo(生成中间带logo参数的二维码)
    public static Bitmap createQrBitmapWithCenterLogo(String content, int widthPix,Bitmap logo) {//widthPix为你要生成的二维码的大小，logo为你要放在二维码当中的图片
        try{
            // logoSize becomes a tenth of widthPix, so a size of 500 gives 50 and a central logo
            // square about 100 px wide.
            logoSize = widthPix/10;
            Hashtable<EncodeHintType, Object> encod = new Hashtable<EncodeHintType, Object>();

            encod.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            encod.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维码矩阵信息
            BitMatrix matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix, encod);
            // 调整位图大小(logo)
            logo = Bitmap.createScaledBitmap(logo, widthPix, widthPix, false);
            // halfW and halfH mark the matrix centre, and the logo square is tested around them.
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int halfW = w / 2;
            int halfH = h / 2;

            Matrix m = new Matrix();
            // The logo was first stretched to widthPix square, so scaling by 2 * logoSize / width
            // shrinks it to about a 2 * logoSize square; for 500 that is 100 / 500 = 0.2, giving
            // roughly 100 x 100.
            float sx = (float) 2 * logoSize / logo.getWidth();//倍数
            float sy = (float) 2 * logoSize / logo.getHeight();
            m.setScale(sx, sy);//设置缩放信息
            Bitmap bitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m, false);//将logo图片按martix设置的信息缩放
            //创建一个pixels数组
            int[] pixels = new int[widthPix * widthPix];

            for (int y = 0; y < widthPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    // The test is strict on both sides, so for 500 it covers x from 201 to 299,
                    // and the logo is read at x - 200, that is 1 to 99, inside the scaled bitmap.
                    if(x > halfW - logoSize && x < halfW + logoSize && y > halfH - logoSize && y < halfH + logoSize){
                        pixels[y * w + x] = bitmap.getPixel(x - halfW + logoSize, y - halfH +logoSize);//对中心图片内的图像进行处理。
                    }
                    else{
                        // Outside the logo square, dark cells get one fixed opaque colour and
                        // light cells white.
                        if(matrix.get(x, y)){
                            pixels[y * widthPix + x] = 0xff37b19e;
                        }
                        else {
                            pixels[y * widthPix + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(widthPix, widthPix, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, widthPix);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    //自定义参数二维码:中间带logo、边距为2的二维码
    public static Bitmap createQrBitmapWithBorderLogo(String content, int widthPix,Bitmap logo) {//widthPix为你要生成的二维码的大小，logo为你要放在二维码当中的图片
        try{
            logoSize = widthPix/10;
            Hashtable<EncodeHintType, Object> encod = new Hashtable<EncodeHintType, Object>();

            encod.put(EncodeHintType.CHARACTER_SET, "utf-8");

            QRCodeWriter qrCodeWriter = new QRCodeWriter();

            // ZXing parses the MARGIN value as a number of modules, so the quiet zone is two
            // modules wide instead of its default.
            encod.put(EncodeHintType.MARGIN, "2");//设置二维码边距
            encod.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);

            //生成二维码矩阵信息
            BitMatrix matrix = null;
            matrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, widthPix, widthPix, encod);
            // The side m comes from the encoded matrix, and the logo, the pixel array and the
            // final bitmap all use it, so every buffer below shares one side length.
            int m = matrix.getWidth();
            // 调整位图大小(logo)
            logo = Bitmap.createScaledBitmap(logo, m, m, false);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int halfW = w / 2;
            int halfH = h / 2;

            Matrix m1 = new Matrix();
            float sx = (float) 2 * logoSize / logo.getWidth();//倍数
            float sy = (float) 2 * logoSize / logo.getHeight();
            m1.setScale(sx, sy);//设置缩放信息
            Bitmap bitmap = Bitmap.createBitmap(logo, 0, 0, logo.getWidth(), logo.getHeight(), m1, false);//将logo图片按martix设置的信息缩放
            //创建一个pixels数组
            int[] pixels = new int[m * m];

            for (int y = 0; y < m; y++) {
                for (int x = 0; x < m; x++) {
                    // This is the same strict centre-square test as in
                    // createQrBitmapWithCenterLogo, with logoSize still a tenth of widthPix.
                    if(x > halfW - logoSize && x < halfW + logoSize && y > halfH - logoSize && y < halfH + logoSize){
                        pixels[y * w + x] = bitmap.getPixel(x - halfW + logoSize, y - halfH +logoSize);//对中心图片内的图像进行处理。
                    }
                    else{
                        // Dark cells outside the logo square end up opaque black, and light cells
                        // opaque white.
                        if(matrix.get(x, y)){
                            pixels[y * m + x] = 0xff000000;
                            if (x < 115 && (y < 115 || y >= m-115) || (y < 115 && (x >= m-115))) {
                                pixels[y * m + x] =0xff000000;
                            }
                        }
                        else {
                            pixels[y * m + x] = 0xffffffff;
                        }
                    }
                }
            }
            Bitmap qrBitmap = Bitmap.createBitmap(m, m, Bitmap.Config.ARGB_8888);
            qrBitmap.setPixels(pixels, 0, m, 0, 0, m, m);
            return qrBitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Copies the bounding box of the dark modules into a new BitMatrix whose top-left is at (0,
     * 0), dropping the white margin around the code.
     */
    private static BitMatrix trimMatrix(BitMatrix matrix){
        // getEnclosingRectangle gives {left, top, width, height} of the set bits, or null when no
        // bit is set.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;
        //裁剪掉二维码周围的空白
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Each result cell (i, j) reads the source shifted by the box offsets; with left
                // 40 and top 40, result (0, 0) reads source (40, 40).
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

}

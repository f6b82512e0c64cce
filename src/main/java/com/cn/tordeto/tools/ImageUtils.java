package com.cn.tordeto.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.cn.tordeto.config.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * Decodes the image at path scaled down by a power of two, so that it is no smaller than
     * reqWidth x reqHeight where the image allows.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Writes bm as a JPEG named fileName in the app's cache folder (replacing an earlier one) and
     * returns that file, ready for upload, or null if it could not be written.
     */
    public static File saveFile(Bitmap bm, String fileName) {
        File file = new File(AppContext.getInstance().getCacheDir(), fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bm.compress(Bitmap.CompressFormat.JPEG, 80, fos)) {
                throw new IOException("Could not write " + file);
            }
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    file.delete();
                    return null;
                }
            }
        }
        return file;
    }
}

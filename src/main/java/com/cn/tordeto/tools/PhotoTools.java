package com.cn.tordeto.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * The photo flow of the forms: camera (request 1011) or album (1022), then crop (1033). The
 * camera and the crop write to files in the app's own pictures folder, handed over as file Uris.
 */
public class PhotoTools {

    public static final int REQUEST_CAMERA = 1011;
    public static final int REQUEST_ALBUM = 1022;
    public static final int REQUEST_CROP = 1033;

    private static File newImageFile(Context context, String prefix) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Opens the camera; the photo will be at the returned Uri once the result is RESULT_OK.
     */
    public static Uri takePhoto(Activity activity) {
        Uri uri = Uri.fromFile(newImageFile(activity, "photo_"));
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
        return uri;
    }

    /**
     * Opens the gallery; the picked image comes back as the result's data Uri.
     */
    public static void getImageFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /**
     * Opens the system crop on uri (square); the crop will be at the returned Uri.
     */
    public static Uri startPhoneZoom(Uri uri, Activity activity) {
        Uri output = Uri.fromFile(newImageFile(activity, "crop_"));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 800);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.putExtra("outputFormat", "JPEG");
        activity.startActivityForResult(intent, REQUEST_CROP);
        return output;
    }

    /**
     * Deletes the image file at path (a plain path or a file:// one).
     */
    public static void DeleteImage(String path, Context context) {
        if (path == null) {
            return;
        }
        File file = new File(path.startsWith("file://") ? path.substring("file://".length()) : path);
        if (file.exists() && file.delete()) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
    }
}

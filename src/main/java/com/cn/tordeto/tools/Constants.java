package com.cn.tordeto.tools;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.cn.tordeto.activity.LoginActivity;
import com.cn.tordeto.activity.MyJobBeansActivity;
import com.cn.tordeto.activity.PropWebActivity;
import com.cn.tordeto.activity.RechargeJDActivity;
import com.cn.tordeto.activity.VipMemberActivity;
import com.cn.tordeto.activity.WebBannerActivity;
import com.cn.tordeto.config.AppContext;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Small helpers shared by the screens: versions, permissions, device id, form bodies, cache,
 * running checks, the AMap app and the routing of ad taps.
 */
public class Constants {

    /**
     * The explain_type of an ad or banner: what a tap on it opens.
     */
    public static final String EXPLAIN_WEB = "1";      // web page: WebBannerActivity(url)
    public static final String EXPLAIN_VIP = "2";      // VIP membership: VipMemberActivity
    public static final String EXPLAIN_RECHARGE = "3"; // bean recharge: RechargeJDActivity
    public static final String EXPLAIN_BEANS = "4";    // my beans: MyJobBeansActivity
    public static final String EXPLAIN_PROPS = "5";    // props mall page: PropWebActivity(url)

    public static final int REQUEST_PHONE_STATE = 1;
    public static final int REQUEST_CAMERA = 2;

    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String DEFAULT_CHANNEL = "official";

    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Asks for the phone-state permission (login and registration send the device id) when it is
     * missing.
     */
    public static void verifyDePermissions(Activity activity) {
        if (lacksPermissio(activity, Manifest.permission.READ_PHONE_STATE)) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, REQUEST_PHONE_STATE);
        }
    }

    public static boolean lacksPermissio(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    /**
     * True when the camera or the storage permission is missing, i.e. a photo cannot be taken and
     * saved.
     */
    public static boolean lacksPermissions(Context context) {
        return lacksPermissio(context, Manifest.permission.CAMERA)
                || lacksPermissio(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Asks for the camera and storage permissions; the answer comes back through
     * XPermissionUtils.onRequestPermissionsResult.
     */
    public static void requestCameraPermission(final Context context) {
        XPermissionUtils.requestPermissions(context, REQUEST_CAMERA,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new XPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                        Toast.makeText(context, "您还没有开通相机权限", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A stable id of this device: ANDROID_ID, or else a random id made once and kept.
     */
    public static String equipment(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // Kept apart from the app's preferences, which are cleared on logout.
        SharedPreferences sp = context.getSharedPreferences("device", Context.MODE_PRIVATE);
        id = sp.getString("device_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean validMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /**
     * A plain-text part of a multipart form.
     */
    public static RequestBody toreRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * The phone with its middle four digits masked, e.g. 138****5678.
     */
    public static String replacePhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "";
        }
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * The size of the app's cache folders (internal and external), e.g. "1.25M".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * Deletes the folder's contents; the folder itself stays.
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteDir(f);
            }
            f.delete();
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0M";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "M";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "G";
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True while the app has a task, i.e. some of its screens are open.
     */
    public static boolean isAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        List<ActivityManager.AppTask> tasks = manager.getAppTasks();
        return tasks != null && !tasks.isEmpty();
    }

    /**
     * The install channel from the manifest meta-data UMENG_CHANNEL, or "official".
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object channel = info.metaData.get("UMENG_CHANNEL");
                if (channel != null && !TextUtils.isEmpty(channel.toString())) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return DEFAULT_CHANNEL;
    }

    /**
     * Whether the AMap app is installed.
     */
    public static boolean getAppIn(Context context) {
        try {
            context.getPackageManager().getPackageInfo(AMAP_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens AMap navigating to the point.
     */
    public static void startAMapNavi(LatLng latLng) {
        Context context = AppContext.getInstance();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://navi?sourceApplication="
                + context.getPackageName() + "&lat=" + latLng.latitude + "&lon=" + latLng.longitude + "&dev=0&style=2"));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setPackage(AMAP_PACKAGE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Opens what an ad or banner tap leads to, by its explain_type (see EXPLAIN_*). A web page opens
     * url; the app's own screens need a login and open LoginActivity instead when there is none.
     * Unknown types open nothing. extra is the ad id where the caller has one; the tap itself is
     * reported by the caller.
     */
    public static void initType(boolean isLogin, Context context, Activity activity, String explainType, String url, String extra) {
        Intent intent;
        if (TextUtils.equals(EXPLAIN_WEB, explainType)) {
            activity.startActivity(new Intent(context, WebBannerActivity.class).putExtra("url", url));
            return;
        } else if (TextUtils.equals(EXPLAIN_VIP, explainType)) {
            intent = new Intent(context, VipMemberActivity.class);
        } else if (TextUtils.equals(EXPLAIN_RECHARGE, explainType)) {
            intent = new Intent(context, RechargeJDActivity.class);
        } else if (TextUtils.equals(EXPLAIN_BEANS, explainType)) {
            intent = new Intent(context, MyJobBeansActivity.class);
        } else if (TextUtils.equals(EXPLAIN_PROPS, explainType)) {
            intent = new Intent(context, PropWebActivity.class).putExtra("url", url);
        } else {
            return;
        }
        if (!isLogin) {
            intent = new Intent(context, LoginActivity.class);
        }
        activity.startActivity(intent);
    }
}

/*
 * Shows a contact page with a QR image, phone and WeChat text taken from intent extras. A button
 * press downloads the image at the "url" extra and saves it to the gallery. asyncGet starts an
 * OkHttp call whose callbacks post to handler. handler decodes the bytes, calls onSaveBitmap, and
 * reads the saveOk field it set to choose between the success toast with closing the page and the
 * failure toast. A non-success HTTP status or a network error yields only the failure toast.
 */
package com.cn.tordeto.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.cn.tordeto.R;
import com.cn.tordeto.databinding.ActivityIntentBinding;
import com.youngfeng.snake.Snake;
import com.youngfeng.snake.annotations.EnableDragToClose;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@EnableDragToClose
public class IntentActivity extends BaseActivity<ActivityIntentBinding> {
    private Context context;
    private OkHttpClient client;
    /**
     * Used as Message.what; the values 1 and 0 match the case labels in handler.
     */
    private final int IS_SUCCESS = 1;
    private final int IS_FAIL = 0;
    private String url = "";
    /**
     * Written by onSaveBitmap and read right after in handler, both on the main thread; it is true
     * only when the JPEG was written and the stream closed without error.
     */
    private boolean saveOk;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Snake.host(this);
        initBinding(R.layout.activity_intent);
        context = this;
        initView();
    }

    private void initView() {
        // Kept in the field so the click handler can check it; an empty or missing URL shows a tip
        // instead of downloading.
        url = getIntent().getStringExtra("url");
        binding.intentImg.setImageURI(getIntent().getStringExtra("url"));
        binding.intentPhone.setText(getIntent().getStringExtra("tel"));
        binding.intentWx.setText(getIntent().getStringExtra("weixin"));
        binding.intentBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(url))
                    asyncGet(url);
                else
                    showTip("无二维码！");
            }
        });
    }

    @Override
    void initTile() {
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.titleBar.title.setText("联系方式");
    }

    private void asyncGet(String url) {
        client = new OkHttpClient();
        Request request = new Request.Builder()
                .get()
                .url(url)
                .build();

        // OkHttp runs these callbacks off the main thread. Results go through handler so the save,
        // the toasts and finish run on the main thread. A failed call shows the failure toast.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                handler.sendEmptyMessage(IS_FAIL);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // bytes() reads the whole body into memory on the background thread and closes it,
                // so only the byte array crosses to the main thread.
                Message msg = handler.obtainMessage();
                if (response.isSuccessful()) {
                    msg.what = IS_SUCCESS;
                    msg.obj = response.body().bytes();
                    handler.sendMessage(msg);
                } else {
                    response.close();
                    handler.sendEmptyMessage(IS_FAIL);
                }
            }
        });
    }

    private void onSaveBitmap(Bitmap bm, final Context context) {
        //此处可自定义保存路径

        File sdCardDir = new File(Environment.getExternalStorageDirectory(), "Boohee");//在SD卡下创建
        //首先判断文件夹(自定义的文件夹路径)是否存在
        if (!sdCardDir.exists()) {
            //直接创建一个文件夹
            sdCardDir.mkdir();
        }
        // The file is named after the current millisecond count, e.g. 123456 gives "123456.jpg",
        // so each save adds a new file instead of replacing one.
        long times = System.currentTimeMillis();
        String name = times + ".jpg";
        File saveFile = new File(sdCardDir, name);
        FileOutputStream outStream = null;
        // Reset before the null check, so a null bitmap reports failure; the folder has already
        // been created by then.
        saveOk = false;
        if (bm == null) {
            return;
        }
        try {
            outStream = new FileOutputStream(saveFile);
            boolean compressed = bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            // compress returns false when encoding fails; that result, not only the lack of an
            // exception, decides saveOk.
            saveOk = compressed;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failing close also counts as a failed save, since the data may not be
                    // fully written.
                    saveOk = false;
                }
            }
        }
        if (!saveOk) {
            return;
        }
        // 通知图库扫描新保存的图片
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + saveFile)));

    }

    /**
     * Created without a Looper argument while the activity is built on the main thread, so
     * handleMessage runs there and may touch views and show toasts.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    byte[] data = (byte[]) msg.obj;
                    // decodeByteArray returns null for bytes that are not an image; onSaveBitmap
                    // then leaves saveOk false and the failure toast shows.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    onSaveBitmap(bitmap, context.getApplicationContext());
                    if (saveOk) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                    break;

                case 0:
                    Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
        }
    };
}

/*
 * Lets the user report a comment: pick a report category, type details, optionally attach a photo,
 * then submit. On start it reads the target comment's type, id and phone number from the launching
 * intent and loads the categories from the server into a four-column grid. A photo is taken by
 * camera or chosen from the album, cropped, saved, and uploaded right away; the returned server
 * path is kept in img and added to the report. Category choice lives in report_type, which the
 * grid adapter writes and the submit button checks before addEvalreport sends the form.
 */
package com.cn.tordeto.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.api.ApiUtill;
import com.cn.tordeto.api.AppRequest;
import com.cn.tordeto.api.HeaderUtil;
import com.cn.tordeto.api.bean.BaseResponse;
import com.cn.tordeto.api.bean.response.CommonResponse;
import com.cn.tordeto.api.bean.response.ReportResponse;
import com.cn.tordeto.api.bean.response.UploadResponse;
import com.cn.tordeto.databinding.ActivityReportBinding;
import com.cn.tordeto.tools.Constants;
import com.cn.tordeto.tools.GetPathVideo;
import com.cn.tordeto.tools.ImageUtils;
import com.cn.tordeto.tools.MyBottomSheetDialog;
import com.cn.tordeto.tools.PhotoTools;
import com.cn.tordeto.tools.SharedPreferenceUtil;
import com.cn.tordeto.weight.CommomDialog;
import com.fingerth.supdialogutils.SYSDiaLogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ReportActivity extends BaseActivity<ActivityReportBinding> {

    /**
     * Camera output target returned by PhotoTools.takePhoto; the REQUEST_CAMERA result crops from
     * it, so it is saved in onSaveInstanceState and restored in onCreate in case the activity is
     * recreated while the camera is open.
     */
    private Uri uriPath;
    /**
     * Output of the crop step, set when cropping starts and read when the REQUEST_CROP result
     * arrives.
     */
    private Uri uriPathCr;
    /**
     * Report categories; MyAdapter holds this same list instance, so the chosen flags it sets are
     * stored in these beans.
     */
    private List<ReportResponse.DataBean> repolist = new ArrayList<>();
    /**
     * Id of the selected category, or -1 while none is selected; submission is refused at -1.
     */
    private int report_type = -1;
    /**
     * Server display path of the uploaded photo; stays empty until an upload succeeds, and the
     * report only carries an img field when it is non-empty.
     */
    private String img = "";
    /**
     * Type, evaluation id and phone number come from intent extras and are sent as type,
     * evaluation_id and tel.
     */
    private String type = "";
    private String evaluationId = "";
    private String phoneNumber = "";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera target is saved, because the camera result needs it to start cropping.
        outState.putParcelable("uriPath", uriPath);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            uriPath = savedInstanceState.getParcelable("uriPath");
        }
        // The binding must exist before initView and repoData touch its views, so this order
        // matters.
        initBinding(R.layout.activity_report);
        initView();
        repoData();
    }

    @Override
    void initTile() {
        binding.titleBar.title.setText("举报");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        type = intent.getStringExtra("comment_type");
        evaluationId = intent.getStringExtra("comment_id");
        phoneNumber = intent.getStringExtra("phone_number");
        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the character counter, e.g. 25 characters shows "25/140字"; at 140 or
                // more a tip appears, but the text is not cut here.
                binding.textView1.setText(String.valueOf(s.length()) + "/" + "140" + "字");
                if (s.length() >= 140) {
                    showTip("上限了，亲");
                }
            }
        });
        binding.jbBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A category is checked first, then non-empty details; only when both pass is the
                // report sent.
                if (report_type == -1) {
                    showTip("请选择举报类型");
                    return;
                }
                if (TextUtils.isEmpty(binding.editText1.getText().toString())) {
                    showTip("请输入详细内容");
                    return;
                }
                addEvalreport();
            }
        });
        binding.jbImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImgDialog();
            }
        });

    }


    private void repoData() {
        // Token and session id are read from shared preferences, with empty strings as defaults.
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().repoData(HeaderUtil.getHeaders(),
                SharedPreferenceUtil.INSTANCE.read("token", ""), SharedPreferenceUtil.INSTANCE.read("session_id", ""))
                , new Function1<BaseResponse, Unit>() {
                    @Override
                    public Unit invoke(BaseResponse baseResponse) {
                        ReportResponse reportResponse = (ReportResponse) baseResponse;
                        if (reportResponse.getStatus() == 1) {
                            // Clearing first keeps categories from repeating if the load runs
                            // again.
                            if (repolist.size() > 0) {
                                repolist.clear();
                            }
                            repolist.addAll(reportResponse.getData());
                            // Categories are laid out four per row; a new adapter is set over the
                            // refilled list.
                            binding.inRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
                            MyAdapter adapter = new MyAdapter(repolist);
                            binding.inRecycler.setAdapter(adapter);
                        }
                        return null;
                    }
                });
    }

    private void addEvalreport() {
        // A progress dialog covers the request and is dismissed in the response callback.
        SYSDiaLogUtils.showProgressDialog(this, SYSDiaLogUtils.SYSDiaLogType.IosType, "提交中...", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });
        Map<String, String> queryMap = new HashMap<>();
        queryMap.put("token", SharedPreferenceUtil.INSTANCE.read("token", ""));
        queryMap.put("session_id", SharedPreferenceUtil.INSTANCE.read("session_id", ""));
        queryMap.put("type", type);
        // The selected category id is sent as text, e.g. 3 becomes "3".
        queryMap.put("report_type", "" + report_type);
        queryMap.put("evaluation_id", evaluationId);
        queryMap.put("tel", phoneNumber);
        queryMap.put("content", binding.editText1.getText().toString().trim());
        if (!TextUtils.isEmpty(img)) {
            queryMap.put("img", img);
        }
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().addEvalreport(HeaderUtil.getHeaders(), queryMap), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                // Dismissed before the status check so the progress dialog closes on both success
                // and failure.
                SYSDiaLogUtils.dismissProgress();
                CommonResponse response = (CommonResponse) baseResponse;
                if (response.getStatus() == 1) {
                    final CommomDialog dialog1 = new CommomDialog(mContext, R.style.dialog, "感谢您的反馈，我们将尽快核实信息，给你带来的不便敬请谅解!", 3, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            // Confirming closes the dialog and finishes the activity; any other
                            // close only dismisses the dialog.
                            if (confirm) {
                                dialog.dismiss();
                                finish();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).setNegativeButton("").setPositiveButton("知道啦").setTitle("提交成功！").initSetGone(true);
                    dialog1.show();
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 选择图片来源：拍照或相册
     */
    private void ImgDialog() {
        MyBottomSheetDialog bottomSheetDialog = new MyBottomSheetDialog(mContext);
        bottomSheetDialog.build().setFirstItem("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without camera permission the capture is not started and a tip is shown instead.
                if (Constants.lacksPermissions(mContext)) {
                    showTip("您还没有开通相机权限,请开通权限");
                    return;
                }
                // Keeps the URI the camera writes to, for the crop step in onActivityResult.
                uriPath = PhotoTools.takePhoto(ReportActivity.this);
            }
        }).setSecondItem("从手机相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoTools.getImageFromAlbum(ReportActivity.this);
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Album pick: the returned content URI is handed to the crop step, whose output URI is
        // kept in uriPathCr.
        if (requestCode == PhotoTools.REQUEST_ALBUM && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            uriPathCr = PhotoTools.startPhoneZoom(uri, this);
        }
        if (requestCode == PhotoTools.REQUEST_CAMERA && resultCode == RESULT_OK) {
            // Camera shot: cropping starts from the stored uriPath, since the camera result
            // carries no URI here.
            uriPathCr = PhotoTools.startPhoneZoom(uriPath, this);
        }
        if (requestCode == PhotoTools.REQUEST_CROP && resultCode == RESULT_OK) {
            // Shows the cropped local file at once, before the upload finishes.
            binding.jbImg.setImageURI("file://" + GetPathVideo.getPath(this, uriPathCr));
            // Decodes the cropped file with 800 by 800 as the requested size, then writes it out
            // as icon.jpg for upload.
            Bitmap corpBitmap = ImageUtils.decodeSampledBitmapFromFile(GetPathVideo.getPath(this, uriPathCr), 800, 800);
            //保存裁剪后的图片文件
            try {
                File photoFile = ImageUtils.saveFile(corpBitmap, "icon.jpg");
                // The upload is only started here; the cropped file is deleted right after, and
                // the saved icon.jpg is what gets uploaded.
                httpFile(photoFile);
                PhotoTools.DeleteImage("file://" + GetPathVideo.getPath(this, uriPathCr), this);
            } catch (Exception e) {
                // Any exception while saving, starting the upload or deleting shows a tip asking
                // the user to pick again.
                e.printStackTrace();
                showTip("图片处理失败，请重新选择");
            }
        }
    }

    private void httpFile(File photoFile) {
        // Multipart parts for the upload: token, a fixed filename value and the image itself.
        Map<String, RequestBody> fileBodys = new HashMap<String, RequestBody>();
        fileBodys.put("token", Constants.toreRequestBody(SharedPreferenceUtil.INSTANCE.read("token", "")));
        fileBodys.put("filename", Constants.toreRequestBody("default"));
        RequestBody fileBody;
        //创建formdata
        fileBody = RequestBody.create(MediaType.parse("image/jpg"), photoFile);
        // The key closes the quoted part name and adds a filename attribute, so a header written
        // as name="key" reads as name "file" with filename "icon.jpg".
        fileBodys.put("file\";filename=\"" + photoFile.getName(), fileBody);
        ApiUtill.Companion.getInstance().getApi(AppRequest.INSTANCE.getApi().file(HeaderUtil.getHeaders(), fileBodys), new Function1<BaseResponse, Unit>() {
            @Override
            public Unit invoke(BaseResponse baseResponse) {
                UploadResponse response = (UploadResponse) baseResponse;
                if (response.getStatus() == 1) {
                    showTip("上传成功");
                    // The server's display path replaces the local preview and is what
                    // addEvalreport later sends as img.
                    img = response.getData().getShow_path();
                    binding.jbImg.setImageURI(img);
                } else {
                    showTip(response.getMsg());
                }
                return null;
            }
        });
    }

    /**
     * 适配器
     */
    private class MyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Same list instance as repolist, so selection changes here are visible to the activity.
         */
        private List<ReportResponse.DataBean> moreList;

        public MyAdapter(List<ReportResponse.DataBean> moreList) {
            this.moreList = moreList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.text_layout, viewGroup, false);

            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(inflate) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TextView text = holder.itemView.findViewById(R.id.name);
            text.setText(moreList.get(position).getValue());
            // The chosen flag picks the highlighted or normal background for each item.
            if (moreList.get(position).isChose()) {
                text.setBackgroundResource(R.drawable.shape_yell);
            } else {
                text.setBackgroundResource(R.drawable.shape_give1);
            }

            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Single-choice toggle: tapping an unselected item selects it and sets
                    // report_type to its id; tapping the selected item clears it and resets
                    // report_type to -1.
                    if (!moreList.get(position).isChose()) {
                        moreList.get(position).setChose(true);
                        report_type = moreList.get(position).getId();
                        // Every other item whose id differs from the new selection is unselected,
                        // so at most one stays chosen unless ids repeat.
                        for (int i = 0; i < moreList.size(); i++) {
                            if (report_type != moreList.get(i).getId()) {
                                moreList.get(i).setChose(false);
                            }
                        }
                    } else {
                        moreList.get(position).setChose(false);
                        report_type = -1;
                    }
                    // Rebinds every row so all backgrounds match the new flags; this also
                    // refreshes the position each click listener captured.
                    notifyDataSetChanged();
                }
            });
            // Row height is a fraction of screen height, e.g. 1920 px tall gives 1920 / 18 = 106
            // px per row.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getWindowManager().getDefaultDisplay().getHeight() / 18));
        }

        @Override
        public int getItemCount() {
            return moreList.size();
        }
    }
}

/*
 * Shows whether location, camera, storage, phone and contacts permissions are granted, and sends
 * the user to the system permission settings for any row that is not. onResume re-reads every
 * permission through lacksPermissions and writes each row's label with setText. onClick then
 * decides what to do from that label text alone, so the label is the only state shared between the
 * two. Returning from settings triggers onResume again, which refreshes the labels.
 */
package com.cn.tordeto.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.cn.tordeto.R;
import com.cn.tordeto.config.AppContext;
import com.cn.tordeto.databinding.ActivityPermissionSettingsBinding;
import com.cn.tordeto.tools.JumpPermissionManagement;
import com.cn.tordeto.tools.OnMultiClickListener;

public class PermissionSettingsActivity extends BaseActivity<ActivityPermissionSettingsBinding>
    implements View.OnClickListener {


  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initBinding(R.layout.activity_permission_settings);
    initView();
  }

  @Override void initTile() {
    binding.titleBar.title.setText("隐私设置");
    binding.titleBar.back.setOnClickListener(new OnMultiClickListener() {
      @Override public void onMultiClick(View v) {
          finish();
      }
    });
  }


  private void initView() {
    binding.locationTv.setOnClickListener(this);
    binding.cameraTv.setOnClickListener(this);
    binding.fileTv.setOnClickListener(this);
    binding.phoneTv.setOnClickListener(this);
    binding.bookTv.setOnClickListener(this);
  }

  @Override protected void onResume() {
    super.onResume();
    // Runs on every resume, not just in onCreate, so permissions changed in system settings are
    // shown when the user comes back.
    checkPermission();
  }

  private void checkPermission() {
    if (lacksPermissions(Manifest.permission.ACCESS_FINE_LOCATION)) {
      setText(binding.locationTv,false);
    } else {
      setText(binding.locationTv,true);
    }
    if (lacksPermissions(Manifest.permission.CAMERA)) {
      setText(binding.cameraTv,false);
    } else {
      setText(binding.cameraTv,true);
    }
    // The storage row counts as granted only when both permissions are granted; if either one is
    // denied, the row shows the settings prompt.
    if (lacksPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)) {
      setText(binding.fileTv,false);
    } else {
      setText(binding.fileTv,true);
    }
    if (lacksPermissions(Manifest.permission.CALL_PHONE)) {
      setText(binding.phoneTv,false);
    } else {
      setText(binding.phoneTv,true);
    }
    if (lacksPermissions(Manifest.permission.READ_CONTACTS)) {
      setText(binding.bookTv,false);
    } else {
      setText(binding.bookTv,true);
    }

  }

  /**
   * onClick compares against the exact "去设置" string written here, so the two literals must stay
   * identical or the tap will only ever show the tip.
   */
  private void setText(TextView view,boolean have){
    if (have){
      view.setText("已开启");
      view.setTextColor(Color.parseColor("#999999"));
    }else {
      view.setText("去设置");
      view.setTextColor(Color.parseColor("#666666"));
    }
  }

  private void goSetting() {
    // Nothing is returned from the settings screen; the new state is picked up by checkPermission
    // in onResume.
    JumpPermissionManagement.GoToSetting(this);
  }


  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.book_tv:
        // The decision uses the label from the last checkPermission run rather than a fresh
        // permission check.
        if (TextUtils.equals("去设置",binding.bookTv.getText().toString())){
          goSetting();
        }else {
          showTip("已开启");
        }
        break;
      case R.id.camera_tv:
        if (TextUtils.equals("去设置",binding.cameraTv.getText().toString())){
          goSetting();
        }else {
          showTip("已开启");
        }
        break;

      case R.id.file_tv:
        if (TextUtils.equals("去设置",binding.fileTv.getText().toString())){
          goSetting();
        }else {
          showTip("已开启");
        }
        break;
      case R.id.location_tv:
        if (TextUtils.equals("去设置",binding.locationTv.getText().toString())){
          goSetting();
        }else {
          showTip("已开启");
        }
        break;
      case R.id.phone_tv:
        if (TextUtils.equals("去设置",binding.phoneTv.getText().toString())){
          goSetting();
        }else {
          showTip("已开启");
        }
        break;
    default:
        break;
    }
  }
  /**
   * Returns true at the first denied permission and skips the rest; an empty argument list returns
   * false. Example: with WRITE denied and READ granted, the first iteration returns true.
   */
  public boolean lacksPermissions(String... permissions) {
    for (String permission : permissions) {
      if (lacksPermission(permission)) {
        Log.e("TAG", "-------没有开启权限");
        return true;
      }
    }
    Log.e("TAG", "-------权限已开启");
    return false;
  }

  // 判断是否缺少权限
  private boolean lacksPermission(String permission) {
    // Checks against the application-wide AppContext.instance rather than this activity. Any
    // result other than PERMISSION_DENIED counts as granted.
    return ContextCompat.checkSelfPermission(AppContext.instance, permission) ==
        PackageManager.PERMISSION_DENIED;
  }


}

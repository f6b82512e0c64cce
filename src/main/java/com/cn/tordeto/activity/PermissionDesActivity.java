/*
 * Shows a screen that explains five permissions, each row filled with an icon, a name and a
 * reason. Opening the screen saves the flag look_permissiondes as true; confirming opens
 * LoginActivity, stores firstlogin as 1 and closes this screen.
 */
package com.cn.tordeto.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.cn.tordeto.R;
import com.cn.tordeto.databinding.ActivityPermissionDesBinding;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.cn.tordeto.tools.SharedPreferenceUtil;

public class PermissionDesActivity extends BaseActivity<ActivityPermissionDesBinding> {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding(R.layout.activity_permission_des);
        initView();
    }

    private void initView() {
        // The flag is saved as soon as the screen is built, before the user presses confirm.
        SharedPreferenceUtil.INSTANCE.put("look_permissiondes", true);
        binding.per1.iconIv.setImageResource(R.mipmap.per_location);
        binding.per1.perNameTv.setText("定位信息");
        binding.per1.perDesTv.setText("开启定位权限，方便在“附近兼职”推荐中定位当前所在城市，方便查询定位附近兼职等功能");
        binding.per2.iconIv.setImageResource(R.mipmap.per_camera);
        binding.per2.perNameTv.setText("使用相机");
        binding.per2.perDesTv.setText("开启相机使用权限，方便使用扫描证件、二维码等功能");
        binding.per3.iconIv.setImageResource(R.mipmap.per_file);
        binding.per3.perNameTv.setText("文件存储");
        binding.per3.perDesTv.setText("开启文件存储权限，方便使用保存、分享兼职信息等功能");
        binding.per4.iconIv.setImageResource(R.mipmap.per_phone);
        binding.per4.perNameTv.setText("电话");
        binding.per4.perDesTv.setText("开启电话使用权限，方便拨打客服电话及联系商家");
        binding.per5.iconIv.setImageResource(R.mipmap.per_book);
        binding.per5.perNameTv.setText("通讯录");
        binding.per5.perDesTv.setText("开启通讯录使用权限，方便读取联系人列表及详情");
        binding.confirmBtn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Login starts first, then firstlogin is stored, and finish removes this screen so
                // Back does not return to it.
                startActivity(new Intent(PermissionDesActivity.this, LoginActivity.class));
                SharedPreferenceUtil.INSTANCE.insert("firstlogin", 1);
                finish();
            }
        });

    }

    /**
     * Left empty because this screen sets nothing up in a title bar.
     */
    @Override
    void initTile() {

    }
}

/*
 * Declares an activity for its binding type whose initTile override does nothing.
 */
package com.cn.tordeto.activity;

import com.cn.tordeto.databinding.ActivityPropDetailBinding;

//道具详情
public class PropDetailActivity extends BaseActivity<ActivityPropDetailBinding> {


    @Override
    void initTile() {
    }
}

/*
 * Base for fragments that build their views through data binding. A subclass calls initBinding to
 * inflate its layout into binding and stores the root in mView; onCreateView here returns mView,
 * so mView must be set before calling super. Every onResume calls the subclass's initBindingVar,
 * and showTips and isLogin serve as shared helpers.
 */
package com.cn.tordeto.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cn.tordeto.tools.SharedPreferenceUtil;

import me.yokeyword.fragmentation.SupportFragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends SupportFragment {

    protected T binding;
    protected View mView;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public abstract void initBindingVar();

    public void initBinding(int layoutId, ViewGroup viewGroup) {
        // attachToRoot is false: the container only supplies layout params, and the view is
        // attached through the value onCreateView returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), layoutId, viewGroup, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returns null when a subclass has not set mView.
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        initBindingVar();
    }

    void showTips(String string) {
        Toast toast = Toast.makeText(getContext(), null, Toast.LENGTH_SHORT);
        toast.setText(string);
        toast.show();
    }
    public   boolean isLogin(){
        // Only checks that a token key exists, not its value.
        if(SharedPreferenceUtil.INSTANCE.hasKey("token")){
            return true;
        }else{
            return false;
        }
    }
}

/*
 * Shows a list of category entries as fixed-height text rows, one row per list element, using the
 * text_layout binding. onCreateViewHolder inflates the binding and wraps it in DataBindViewHolder,
 * and onBindViewHolder fills its name view from the element at that position and sizes the row
 * from the activity's display height.
 */
package com.cn.tordeto.adapter

import android.app.Activity
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cn.tordeto.R
import com.cn.tordeto.api.bean.response.PartDetailResponse
import com.cn.tordeto.databinding.TextLayoutBinding

class PartItemAdapter(private val context : Activity, private val list : List<PartDetailResponse.DataBean.CategoryGevalBean>) : RecyclerView.Adapter<PartItemAdapter.DataBindViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartItemAdapter.DataBindViewHolder {
        val bind = DataBindingUtil.inflate<TextLayoutBinding>(LayoutInflater.from(parent.context), R.layout.text_layout, parent, false)
        return DataBindViewHolder(bind)
    }

    override fun onBindViewHolder(holder: PartItemAdapter.DataBindViewHolder, position: Int) {
        // A count of 0 shows the name alone; otherwise the count follows after one space, e.g.
        // name "Brake" with count 3 shows "Brake 3".
        if (list!![position].c_num == 0)
            holder.binding.name.text = (list!![position].c_name)
        else
            holder.binding.name.text = list!![position].c_name+" "+list!![position].c_num
        holder.binding.name.setBackgroundResource(R.drawable.shape_give)
        holder.binding.name.setTextColor(context.resources.getColor(R.color.color_home_chose))
        // Row height is one nineteenth of the display height in pixels, e.g. 1920 / 19 gives 101
        // by integer division.
        holder.itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.windowManager.defaultDisplay.height / 19)
    }

    override fun getItemCount(): Int {
        return list!!.size
    }

    class DataBindViewHolder : RecyclerView.ViewHolder{
        private var bind: ViewDataBinding? = null
        var binding: TextLayoutBinding

        constructor(bind: ViewDataBinding) : super(bind.root) {
            this.bind = bind
            binding = this.bind as TextLayoutBinding
        }
    }
}

// Stand-in for TUIKit (Tencent IM UI kit): it is not served by Maven Central, and the IM SDK under it needs an
// Android-only native library. Views are built in code; data comes from the in-process com.tencent.imsdk stand-in.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/** Rows of title, last message and unread count; clicks and long presses go to the list's listeners. */
public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private final ConversationListLayout list;
    private ConversationProvider provider = new ConversationProvider();

    ConversationListAdapter(ConversationListLayout list) {
        this.list = list;
    }

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attach(this);
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return provider.getDataSource().size();
    }

    void removeItem(ConversationInfo info) {
        if (provider.getDataSource().remove(info)) {
            notifyDataSetChanged();
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(parent);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        ConversationInfo info = getItem(position);
        holder.title.setText(info.getTitle());
        holder.message.setText(info.getLastMessage());
        holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
        holder.unread.setVisibility(info.getUnRead() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (list.itemClickListener != null && at != RecyclerView.NO_POSITION) {
                    list.itemClickListener.onItemClick(v, at, getItem(at));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int at = holder.getAdapterPosition();
                if (list.itemLongClickListener != null && at != RecyclerView.NO_POSITION) {
                    list.itemLongClickListener.OnItemLongClick(v, at, getItem(at));
                }
                return true;
            }
        });
    }

    /**
     * Each row here holds only a title, the last message and an unread badge, with no avatar or
     * time, unlike TUIKit's conversation rows, which also show them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView message;
        final TextView unread;

        Holder(ViewGroup parent) {
            super(new LinearLayout(parent.getContext()));
            float density = parent.getResources().getDisplayMetrics().density;
            int pad = (int) (12 * density);
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.setBackgroundColor(Color.WHITE);
            LinearLayout texts = new LinearLayout(parent.getContext());
            texts.setOrientation(LinearLayout.VERTICAL);
            title = new TextView(parent.getContext());
            title.setTextColor(Color.BLACK);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setSingleLine(true);
            message = new TextView(parent.getContext());
            message.setTextColor(Color.GRAY);
            message.setSingleLine(true);
            texts.addView(title);
            texts.addView(message);
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            unread = new TextView(parent.getContext());
            unread.setTextColor(Color.WHITE);
            unread.setGravity(Gravity.CENTER);
            unread.setMinWidth((int) (20 * density));
            unread.setPadding(pad / 3, 0, pad / 3, 0);
            GradientDrawable badge = new GradientDrawable();
            badge.setColor(Color.RED);
            badge.setCornerRadius(10 * density);
            unread.setBackground(badge);
            row.addView(unread);
        }
    }
}

package com.cn.tordeto.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cn.parttime.adapter.VLayoutAdapter;
import com.cn.tordeto.R;
import com.cn.tordeto.databinding.FragmentBaseVlayoutBinding;
import com.cn.tordeto.weight.VLayoutHelper;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Base of the pages built from vlayout sections: a RecyclerView with a VirtualLayoutManager and
 * the DelegateAdapter `adapter` that subclasses fill in setVLayout() with VLayoutAdapter sections.
 * After setVLayout() comes init(). Paging: `page` is the next page to ask for; pulling the list
 * down calls pullData(1) (reload from page 1), scrolling near the end calls pullData(0) (next
 * page) unless a load is running (`loading`) or the last page was empty (loadOver()). Once the
 * list can grow no more, the lastItemAdapter ("no more" row) is shown at its end. A back-to-top
 * button appears after scrolling one screen height.
 */
public abstract class BaseVlayoutFragment extends BaseFragment<FragmentBaseVlayoutBinding> {

    protected DelegateAdapter adapter;
    protected WindowManager windowManager;
    protected VLayoutAdapter lastItemAdapter;
    protected int page = 1;
    protected boolean loading = false;
    /** Counts pulls, so a next page that answers after a newer pull is dropped. */
    protected int pullCount = 0;
    /**
     * loadOver is set when a next page comes back empty and cleared on every pull.
     */
    protected boolean loadOver = false;
    /**
     * canLoadLastItem arms the near-end trigger. It is false after the trigger found nothing more
     * to load, until the user scrolls back up.
     */
    protected boolean canLoadLastItem = true;
    protected boolean isShowLastItem = true;
    protected boolean isFirstRecycler = true;
    protected boolean isBackTopShow = false;
    protected boolean isBackTop = true;
    protected int offsetX = 0;
    protected int lastItem = 0;

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private View backTop;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBinding(R.layout.fragment_base_vlayout, container);
        recyclerView = binding.recycler;
        refreshLayout = binding.refreshLayout;
        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new DelegateAdapter(layoutManager);
        recyclerView.setAdapter(adapter);
        lastItemAdapter = new VLayoutHelper.Builder()
                .setContext(getContext())
                .setCount(1)
                .setLayoutHelper(new LinearLayoutHelper())
                .setViewType(100)
                .setRes(R.layout.item_last)
                .setParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                .creatAdapter();
        mView = wrapWithBackTop(binding.getRoot());
        initRefresh();
        initScroll();
        setVLayout();
        init();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void initBindingVar() {

    }

    /**
     * Subclasses add their sections to adapter here; adapter and windowManager exist by then.
     */
    public void setVLayout() {

    }

    /**
     * Runs once after setVLayout(); subclasses start their first load here.
     */
    public void init() {

    }

    /**
     * Loads a page: mode 1 reloads from page 1, mode 0 appends the next page.
     */
    public abstract boolean pullData(int mode);

    /**
     * Whether an answer is a next page asked for before a newer pull. Such an answer belongs to the
     * old list: it is dropped, and paging can go on.
     */
    protected boolean staleNextPage(int mode, int requestPull) {
        if (mode == 0 && requestPull != pullCount) {
            loading = false;
            return true;
        }
        return false;
    }

    /**
     * A failed load: after a refresh the empty view replaces the rows; after a next page the rows
     * stay and paging can go on.
     */
    protected void loadFailed(int mode, VLayoutAdapter empty, VLayoutAdapter rows) {
        if (mode == 1) {
            adapter.removeAdapter(empty);
            adapter.addAdapter(empty);
            adapter.removeAdapter(rows);
        } else {
            loading = false;
        }
    }

    /**
     * No more pages: the near-end trigger stops asking, and the "no more" row shows.
     */
    public void loadOver() {
        loadOver = true;
        recyclerView.smoothScrollBy(0, 1);
    }

    public void gotoFirstItem() {
        recyclerView.scrollToPosition(0);
        offsetX = 0;
        isFirstRecycler = true;
        if (backTop != null) backTop.setVisibility(View.GONE);
        isBackTopShow = false;
    }

    /**
     * Asks for the next page. False when nothing more can be loaded (trigger disarmed or last
     * page reached); true while a load runs or once a new one starts.
     */
    private boolean loadMore() {
        if (!canLoadLastItem) return false;
        if (loading) return true;
        if (loadOver) return false;
        loading = true;
        pullData(0);
        return true;
    }

    private void initRefresh() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setDrawableSize(20));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull starts again from page 1, so the end-of-list state is reset first.
                adapter.removeAdapter(lastItemAdapter);
                canLoadLastItem = true;
                loadOver = false;
                pullData(1);
                layout.finishRefresh(500);
            }
        });
    }

    private void initScroll() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                    isFirstRecycler = layoutManager.findFirstCompletelyVisibleItemPosition() == 0;
                    if (isFirstRecycler) offsetX = 0;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // offsetX adds up the vertical scroll since the list was last at the top.
                offsetX += dy;
                if (offsetX > 0) isFirstRecycler = false;
                scrollToDo();
                VirtualLayoutManager layoutManager = (VirtualLayoutManager) recyclerView.getLayoutManager();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                lastItem = lastVisibleItem;
                int totalItemCount = layoutManager.getItemCount();
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    isFirstRecycler = true;
                    offsetX = 0;
                }
                // Near the end while scrolling down: ask for the next page; when there is none,
                // show the "no more" row once.
                if (lastVisibleItem >= totalItemCount - 2 && dy > 0) {
                    if (!loadMore() && canLoadLastItem && isShowLastItem) {
                        canLoadLastItem = false;
                        showLastItem(true);
                    }
                }
                // Scrolled back up by more than a row: re-arm the trigger and drop the row.
                // The "no more" row itself is counted in totalItemCount while shown.
                if (lastVisibleItem <= totalItemCount - 4 && !canLoadLastItem) {
                    canLoadLastItem = true;
                    showLastItem(false);
                }
            }
        });
    }

    // Posted, because the adapter must not change while the list is scrolling or laid out.
    private void showLastItem(final boolean show) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adapter.removeAdapter(lastItemAdapter);
                if (show) adapter.addAdapter(lastItemAdapter);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void scrollToDo() {
        if (!isBackTop || backTop == null) return;
        if (offsetX > windowManager.getDefaultDisplay().getHeight()) {
            if (!isBackTopShow) {
                backTop.setVisibility(View.VISIBLE);
                isBackTopShow = true;
            }
        } else {
            backTop.setVisibility(View.GONE);
            isBackTopShow = false;
        }
    }

    private View wrapWithBackTop(View root) {
        Context context = getContext();
        FrameLayout frame = new FrameLayout(context);
        frame.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        TextView top = new TextView(context);
        top.setText("顶部");
        top.setTextColor(Color.WHITE);
        top.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.argb(0xB0, 0x33, 0x33, 0x33));
        top.setBackground(circle);
        top.setVisibility(View.GONE);
        top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoFirstItem();
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(0, 0, size / 2, size);
        frame.addView(top, lp);
        backTop = top;
        return frame;
    }
}

/*
 * Shows the instant-messaging conversation list inside a data-bound fragment, sending taps to
 * notice screens or a chat screen and long presses below the first three rows to a one-entry
 * delete popup. All wiring happens in initView, which onResume calls each time the fragment
 * returns, so listeners, menu and popup actions are rebuilt on every resume, and the old search
 * watcher is removed before a new one is added. Searching filters a snapshot of the adapter's rows
 * by title while keeping the first three rows, and clearing the search box reloads the live list
 * through initDefault.
 */
package com.cn.tordeto.im.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cn.tordeto.R;
import com.cn.tordeto.activity.ContactListActivity;
import com.cn.tordeto.activity.TurnOnActivity;
import com.cn.tordeto.databinding.FragmentConversationBinding;
import com.cn.tordeto.fragment.BaseFragment;
import com.cn.tordeto.im.activity.IMChatActivity;
import com.cn.tordeto.im.helper.ConversationLayoutHelper;
import com.cn.tordeto.im.menu.Menu;
import com.cn.tordeto.tools.OnMultiClickListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment<FragmentConversationBinding> {

    private ConversationLayout mConversationLayout;
    private Menu mMenu;
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;

    private ConversationInfo mConversationInfo ;
    /**
     * Snapshot of every adapter row taken on the first keystroke of a search; later keystrokes
     * filter this list, because by then the adapter holds only the previous filtered result.
     */
    private List<ConversationInfo> mBeanList = new ArrayList<>();
    /**
     * Rows shown as the current search result, rebuilt from scratch on each non-empty keystroke.
     */
    private List<ConversationInfo> mSeachBeanList = new ArrayList<>();
    private int tempCount;
    /**
     * True until a search has taken its snapshot; set back to true when the search text becomes
     * empty.
     */
    private boolean isFirst = true;
    /**
     * Kept in a field so the next resume can detach it before attaching a fresh watcher.
     */
    private TextWatcher mSearchWatcher;

    /**
     * Returns a fragment with an empty arguments bundle; neither parameter is stored in it.
     */
    public static ConversationFragment newInstance(String param1, String param2) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initBindingVar() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist here because initView, run from onResume, reads its views.
        initBinding(R.layout.fragment_conversation, container);
        mView = binding.getRoot();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so each call replaces the listeners, menu and
        // popup actions set by the previous call.
        initView();
    }

    private void initView(){

        binding.contactTxt.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                startActivity(new Intent(getActivity(),ContactListActivity.class));
            }
        });

        mConversationLayout = binding.conversationLayout;
        // 关闭中间默认bar
        mConversationLayout.getTitleBar().setVisibility(View.GONE);

        mMenu = new Menu(getActivity(), mConversationLayout.getTitleBar(), 2);
        // 初始化聊天面板
        mConversationLayout.initDefault();
        // 自定义会话列表展示
        ConversationLayoutHelper.customizeConversation(mConversationLayout);

        // 设置item点击回调
        mConversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {

                // Two fixed ids open TurnOnActivity, with the action string naming the screen and
                // the id passed as imUserId; any other row opens a chat.
                if("admin_system".equals(messageInfo.getId())){
                    startActivity(new Intent(getActivity(), TurnOnActivity.class)
                            .setAction("系统消息")
                            .putExtra("imUserId",messageInfo.getId()));
                }else if("admin_job".equals(messageInfo.getId())){
                    startActivity(new Intent(getActivity(), TurnOnActivity.class)
                            .setAction("职位通知")
                            .putExtra("imUserId",messageInfo.getId()));
                }else {
                    ChatInfo info = new ChatInfo();
                    // Group rows map to a group conversation and all others to one-to-one, which
                    // the chat screen receives inside ChatInfo.
                    info.setType(messageInfo.isGroup()?TIMConversationType.Group:TIMConversationType.C2C);
                    info.setId(messageInfo.getId());
                    info.setChatName(messageInfo.getTitle());
                    info.setIconUrl(messageInfo.getIconUrl());
                    // 进入会话界面
                    Intent intent = new Intent(getActivity(), IMChatActivity.class);
                    intent.putExtra("chatInfo",info);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            }
        });
        mConversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // 前三项不弹出菜单
                if(2 < position){
                    startPopShow(view, position, messageInfo);
                }
            }
        });
        initTitleAction();

        initPopMenuAction();

        if (mSearchWatcher != null) {
            binding.etSearch.removeTextChangedListener(mSearchWatcher);
        }
        binding.etSearch.addTextChangedListener(mSearchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At the start of a search the count comes from the adapter's full list; later
                // keystrokes of the same search use the snapshot size.
                tempCount = isFirst ? mConversationLayout.getConversationList().getAdapter().getItemCount() : mBeanList.size();
                // An empty string goes to the else branch, which restores the unfiltered list.
                if(!TextUtils.isEmpty(s)) {
                    mSeachBeanList.clear();
                    if (isFirst) {
                        mBeanList.clear();
                    }
                    // Example: with 5 adapter rows and input "a", tempCount is 5, all 5 rows are
                    // copied into the snapshot, and isFirst turns false at i = 4. Rows 0 to 2 are
                    // kept, and rows 3 and 4 are kept only if their titles contain "a". On the
                    // next input, "ab", tempCount is the snapshot size, 5.
                    for (int i=0;i < tempCount;i++){
                        mConversationInfo = isFirst ? mConversationLayout.getConversationList().getListLayout().getAdapter().getItem(i) : mBeanList.get(i);
                        // mBeanList is refilled at the start of each search, as a snapshot of
                        // every row the adapter held then; isFirst turns false at the last index
                        // and becomes true again when the search box is cleared.
                        if (isFirst) {
                            mBeanList.add( mConversationInfo);
                            if(i == tempCount-1){
                                isFirst = false;
                            }
                        }
                        // 前三项始终保留
                        if(3 > i){
                            mSeachBeanList.add(mConversationInfo);
                        }
                        // The match is a case-sensitive substring test on the title. It only looks
                        // at indexes 3 and up, so the fixed rows are not added twice.
                        if (2 < i && !TextUtils.isEmpty(s) && mConversationInfo.getTitle().indexOf(s.toString()) != -1) {

                            mSeachBeanList.add(mConversationInfo);
                        }
                    }

                    // The adapter shows the three fixed rows and the matches, so with no match
                    // only the fixed rows stay.
                    if (mSeachBeanList != null) {
                        // Replaces the adapter's data source with the result list, so the adapter
                        // stops showing live conversations until the search is cleared.
                        ConversationProvider provider = new ConversationProvider();
                        provider.setDataSource(mSeachBeanList);
                        mConversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                    }
                }else {
                    // Clearing the search shows the live conversations again.
                    mConversationLayout.initDefault();
                    // Resetting the flag makes the next search take a new snapshot from the
                    // reloaded adapter instead of reusing the old one.
                    isFirst = true;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds the single delete action. Its listener receives the list position and row passed in
     * from the long press, and deletes that conversation through the layout.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> list = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        action.setActionName("删除聊天");
        list.add(action);

        // Clearing before adding keeps repeated resumes from stacking duplicate actions.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(list);
    }

    /**
     * Inflates a new popup view on each call, lists the actions, and runs the tapped action on the
     * long-pressed row before dismissing. The method does nothing when there are no actions.
     */
    private  void showItemPopMenu(final int index, final ConversationInfo messageInfo, float x, float y) {
        if(null == mConversationPopActions || 0 == mConversationPopActions.size()){
            return;
        }
        View itemPop = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                PopMenuAction action = mConversationPopActions.get(position1);
                if(action.getActionClickListener() != null){
                    action.getActionClickListener().onActionClick(index,messageInfo);
                }
                 mConversationPopWindow.dismiss();
            }
        });
        // Sets the pin label to match the row's current pin state. Only actions already named with
        // one of the two pin labels are renamed.
        for (int i = 0; i <  mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            if(messageInfo.isTop()) {
                if(action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if(action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
         mConversationPopAdapter.setDataSource( mConversationPopActions);

         mConversationPopWindow = PopWindowUtil.popupWindow(itemPop,binding.getRoot(), (int) x, (int) y);
        // Captured in a final local so the delayed task dismisses this popup, even if a later long
        // press has replaced the field with a newer one.
        final PopupWindow popWindow = mConversationPopWindow;
        binding.getRoot().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        },10000); // 十秒自动消失
    }

    public void startPopShow(View view, int position, ConversationInfo messageInfo){
        // Places the popup below the row: a row at y = 300 with height 100 puts the popup at y =
        // 500.
        showItemPopMenu(position, messageInfo, view.getX(), view.getY() + view.getHeight() * 2);
    }

    /**
     * Called from initView on each resume; its body is empty, so it does nothing.
     */
    private void initTitleAction(){
    }
}

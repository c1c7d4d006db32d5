/*
 * Friend list screen. initData runs first: it registers a receiver for the result action,
 * broadcasts a "getFriend" request and creates the loading dialog. initViews runs after the views
 * are bound: it builds the list with a search header and an animated adapter, then shows that
 * dialog. Results come back through the receiver to the handler as Messages. filterFriends matches
 * names against the search text using the shared allFriends and searchResults lists.
 */
package com.valsalor.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valsalor.adapter.CardsAnimationAdapter;
import com.valsalor.adapter.PaibiFriend_Adapter;
import com.valsalor.bean.EntityFriend;
import com.valsalor.database.DatabaseHelper;
import com.valsalor.swipe.SwipeUiHelper;
import com.valsalor.view.ClearEditText;
import com.valsalor.view.dialog.LoadingDialog;
import com.valsalor.wedget.swipeListView.SwipeListView;
import com.nhaarman.listviewanimations.swinginadapters.AnimationAdapter;
import com.umeng.analytics.MobclickAgent;
import com.yipai.realestate.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * The layout given here is the one the generated subclass sets in onCreate.
 */
@EActivity(R.layout.pai_personal_paibi_friend)
public class PersonalPaibiFriend extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @ViewById
    ImageView topHead; // 返回按钮
    @ViewById
    FrameLayout topHeadContainer;
    @ViewById
    SwipeListView friendList; // 好友展示框
    @ViewById
    SwipeRefreshLayout refreshLayout; // 下拉刷新
    /**
     * Not bound by id, because it lives in the list header that initViews inflates.
     */
    ClearEditText searchEdit; // 搜索框

    @ViewById
    TextView noFriendText; // 没有好友的提示信息
    @Bean
    protected PaibiFriend_Adapter friendAdapter;
    @ViewById
    TextView titleText; // 好友标题

    LoadingDialog loadingDialog;

    Context context = this;
    PersonalPaibiFriend$FriendReceiver friendReceiver;
    List<EntityFriend> allFriends; // 所有好友
    /**
     * filterFriends appends matches here and returns this same list object.
     */
    List<EntityFriend> searchResults = new ArrayList<EntityFriend>(); // 变量：用于搜索时的过渡数据。
    DatabaseHelper dbHelper;
    /**
     * Starts false on each new instance of the screen.
     */
    boolean friendsLoaded = false; // 判断好友对象是否已经全部加载了

    /**
     * Null when the starting intent carries no "command" extra.
     */
    String command; // 意图，从哪里跳到此好友界面的

    // 处理好友数据请求的结果
    Handler handler = new PersonalPaibiFriendHandler(this);

    /**
     * Wired by the generated subclass to clicks on the top head image.
     */
    @Click
    void goBack() {
        finish();
    }

    /**
     * 接收外来参数，注册广播并请求好友数据。
     */
    @AfterInject
    void initData() {
        // Runs before setContentView, so only intent data and non-view objects can be set up here.
        command = getIntent().getStringExtra("command");
        dbHelper = new DatabaseHelper(this);

        // The receiver forwards only results whose command is "getFriend".
        IntentFilter filter = new IntentFilter("com.PersonalPaibiRequestPaiBi.RequestSuccess");// 需要过滤的信息
        friendReceiver = new PersonalPaibiFriend$FriendReceiver(this);
        // Registered here and unregistered in onDestroy, so the receiver lives for the whole life
        // of the activity.
        registerReceiver(friendReceiver, filter);

        // The request goes out as a broadcast; its answer arrives later through friendReceiver,
        // not as a return value.
        Intent friendIntent = new Intent();
        friendIntent.setAction("com.SycService.LoginMyReceiver");
        friendIntent.putExtra("command", "getFriend");
        sendBroadcast(friendIntent);

        // Empty until friend data is stored into it.
        allFriends = new ArrayList<EntityFriend>();
        // Created here because initViews, which runs later, configures and shows it.
        loadingDialog = new LoadingDialog(this, R.style.loading_dialog_tran,
                true, R.drawable.bg_loading_white);
    }

    /**
     * 加载好友列表
     */
    @AfterViews
    void initViews() {
        // The shared header container is made visible for this screen.
        topHeadContainer.setVisibility(View.VISIBLE);
        titleText.setText("好友");
        topHead.setVisibility(View.VISIBLE);

        // 设置更新Listener
        refreshLayout.setOnRefreshListener(this);
        // Refresh colours come from the shared swipe helper.
        SwipeUiHelper.getInstance().setupRefreshColors(refreshLayout);

        // 设置列表的滑动效果
        SwipeUiHelper.getInstance().applySwipeSettings(friendList, this);

        // 以下列表进行渐现效果
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Inflated without a parent, since the list adds it as a header view.
        View contentView = layoutInflater.inflate(R.layout.title_editclear,
                null);
        searchEdit = (ClearEditText) contentView
                .findViewById(R.id.search_clearedit);

        friendList.addHeaderView(contentView);// 必须放在setAdapter之前
        // The injected adapter is assigned before initData, so it exists here and is wrapped for
        // the card animation.
        AnimationAdapter animAdapter = new CardsAnimationAdapter(friendAdapter);

        // The animation adapter is told its list before the list gets the adapter.
        animAdapter.setAbsListView(friendList);
        friendList.setAdapter(animAdapter);

        // The watcher gets the activity, so it can use filterFriends and the shared lists.
        searchEdit.addTextChangedListener(new PersonalPaibiFriendSearchWatcher(
                this));

        // The dialog is not closed by an outside touch; cancelling it goes to the cancel listener
        // set below.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog
                .setOnCancelListener(new PersonalPaibiFriendCancelListener(this));
        loadingDialog.setLoadingImage(true, R.drawable.bg_loading_white);
        loadingDialog.setMessage("正在加载");
        loadingDialog.show();
    }

    /**
     * 过滤好友对象，即根据输入的实时字符筛选好友对象
     *
     * @param filterStr 需要过滤的那一部分，从输入框中获得
     * @return 筛选出来的那一部分对象
     */
    List<EntityFriend> filterFriends(String filterStr) {
        // Case-sensitive substring match, in the order of allFriends. For example, with names "张三"
        // and "李四" and filter "张", only "张三" is added; an empty filter adds every friend.
        List<EntityFriend> temp;
        for (int i = 0; i < allFriends.size(); i++) {
            EntityFriend friend = allFriends.get(i);
            if (friend.getFriend_name().contains(filterStr)) {
                searchResults.add(friend);
            }
        }
        temp = searchResults;
        return temp;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(friendReceiver);
    }

    /**
     * 涉及到UMENG统计功能相关代码
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 统计时长
    }

    @Override
    public void onRefresh() {
        // The refresh task runs 2000 ms later through a Handler made on the calling thread.
        new Handler().postDelayed(new PersonalPaibiFriendRefreshTask(this), 2000);
    }

    /**
     * 涉及到UMENG统计功能相关代码
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }
}

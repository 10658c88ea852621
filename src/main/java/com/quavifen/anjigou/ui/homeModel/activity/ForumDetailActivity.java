/*
 * Shows one forum post, identified by the "id" extra: its author, title, body, images, like,
 * follow and view counts, and its comment list. Requests go out through ForumDetailPresenter, and
 * results come back through the ForumDetailView callbacks implemented here. onDetailSuccess caches
 * the response in bean; the follow and like taps read it, and onClickUpSuccess and onFollowSuccess
 * change it in place. Comments are written in a bottom popup built by popWiw, with an empty pid
 * for a top-level comment or a comment's id for a reply. Within this class, comment rows are only
 * appended to mData, so every full reload clears the list first.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ArticleComment;
import com.quavifen.anjigou.bean.BusinessDetail;
import com.quavifen.anjigou.ui.homeModel.adapter.ForumDetailAdapter;
import com.quavifen.anjigou.ui.homeModel.adapter.ImageAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumDetailPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumDetailView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.KeyboardStateObserver;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.TitleBar;
import com.quavifen.anjigou.widget.popupwindow.ArticleCommentPopupView;
import com.quavifen.anjigou.widget.popupwindow.BaseSelectPopupWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailActivity extends BaseActivity<ForumDetailPresenter> implements ForumDetailView {


    /**
     * Post id taken from the launch extras; it is passed to the adapter, to both load requests and
     * to every posted comment.
     */
    String id;
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_addtime)
    TextView tvAddtime;
    @BindView(R.id.sb_follow)
    TextView sbFollow;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_all_comment_num)
    TextView tvAllCommentNum;
    @BindView(R.id.et_comments)
    TextView etComments;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_zan_num)
    TextView tvZanNum;
    @BindView(R.id.ll_good)
    LinearLayout llGood;
    @BindView(R.id.tv_click_num)
    TextView tvClickNum;
    @BindView(R.id.mIMG_Recycler)
    RecyclerView mIMGRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * mData is the same list object handed to ForumDetailAdapter, so clearing it and calling
     * notifyDataSetChanged empties the visible list.
     */
    ForumDetailAdapter mAdapter;
    List<ArticleComment> mData = new ArrayList<>();

    ImageAdapter imageAdapter;
    /**
     * Image URLs of the post, replaced as a whole in onDetailSuccess.
     */
    List<String> mImgData = new ArrayList<>();
    /**
     * Latest detail response, null until onDetailSuccess runs; the like and follow callbacks edit
     * it in place so the next tap toggles from the new state.
     */
    BusinessDetail bean;
    ArticleCommentPopupView popupView;
    /**
     * Most recent comment popup; every popWiw call replaces it with a new window.
     */
    private BaseSelectPopupWindow popWiw;


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Stays null if the extras carry no "id" string.
        id = extras.getString("id");
    }

    @Override
    protected void bindView() {

        toolbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //评论列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(false);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new ForumDetailAdapter(mData, id);
        mRecycler.setAdapter(mAdapter);

        //图片列表
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setSmoothScrollbarEnabled(true);
        linearLayoutManager2.setAutoMeasureEnabled(true);
        mIMGRecycler.setLayoutManager(linearLayoutManager2);
        mIMGRecycler.setHasFixedSize(true);
        mIMGRecycler.setNestedScrollingEnabled(false);
        imageAdapter = new ImageAdapter(mImgData);
        mIMGRecycler.setAdapter(imageAdapter);

        // The first detail and comment requests go out only after both adapters exist, because the
        // success callbacks write into their lists.
        initData(true);
        // Load-more is switched off here, so the load-more listener below does not fire while it
        // stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Comments are cleared before reloading because onCommentListSuccess appends;
                // without this, the fresh first page would be added after the old rows.
                if (mData != null) {
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                }
                initData(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Passing false skips the detail request and asks only for comments.
                initData(false);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_comment:
                        // Tapping a row's comment icon opens the popup as a reply: that row's cid
                        // becomes the pid and its nickname fills the hint.
                        popWiw(mAdapter.getData().get(position).getCid(), mAdapter.getData().get(position).getNickname());
                        break;
                }
            }
        });
        // The adapter's own callback also opens a reply popup, with whatever pid and name it
        // supplies.
        mAdapter.setCallBack(new ForumDetailAdapter.CommentCallBack() {
            @Override
            public void onCallBack(String pid, String pname) {
                popWiw(pid, pname);
            }
        });

        // The bottom bar is hidden while the soft keyboard is up and shown again when it closes,
        // so it does not show above the keyboard while typing.
        KeyboardStateObserver.getKeyboardStateObserver(this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {

                    @Override
                    public void onKeyboardShow() {
                        llBottom.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        llBottom.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * true reloads both the detail and the comments, and false requests comments only. For
     * example, pull-to-refresh calls getBusinessDetail(id) and then getCommentList(true, id).
     */
    public void initData(boolean LoadType) {
        if (LoadType) {
            mPresenter.getBusinessDetail(id);
        }
        mPresenter.getCommentList(LoadType, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_detail;
    }

    @Override
    protected ForumDetailPresenter createPresenter() {
        return new ForumDetailPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each of the three taps first requires a login; otherwise it opens LoginActivity and stops.
     */
    @OnClick({R.id.sb_follow, R.id.et_comments, R.id.ll_good})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_follow://关注
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // bean is only set once onDetailSuccess has run. A tap before the detail arrives
                // is ignored. Is_follow is the string "1" when the user already
                // follows, and in that case the tap unfollows.
                if (bean == null) {
                    return;
                }
                if (bean.getBusiness().getIs_follow().equals("1")) {
                    mPresenter.follow(bean.getBusiness().getUid(), false);
                } else {
                    mPresenter.follow(bean.getBusiness().getUid(), true);
                }
                break;
            case R.id.et_comments://评论
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // An empty pid and name mean a top-level comment, so popWiw shows the default
                // hint.
                popWiw("", "");
                break;
            case R.id.ll_good://点赞
                if (!App.getInstance().isLogin()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                if (bean == null) {
                    return;
                }
                // Works like follow: Is_zan "1" means already liked, so the tap sends false to
                // remove the like. It uses the post's id, not the author's uid.
                if (bean.getBusiness().getIs_zan().equals("1")) {
                    mPresenter.clickUp(bean.getBusiness().getId(), false);
                } else {
                    mPresenter.clickUp(bean.getBusiness().getId(), true);
                }
                break;
        }
    }

    /**
     * Builds a new comment popup on each call. Focus and INPUT_METHOD_NEEDED let its edit field
     * receive typing, and ADJUST_RESIZE lets the popup move above the keyboard.
     */
    private void popWiw(String pid, String pname) {
        popWiw = new BaseSelectPopupWindow(mContext, R.layout.popupview_article_comment);
        popWiw.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWiw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWiw.setShowTitle(false);
        popWiw.setOutsideTouchable(true);
        popWiw.setFocusable(true);
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the soft keyboard as the popup opens.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

        TextView send = popWiw.getContentView().findViewById(R.id.tv_submit);
        EditText edt = popWiw.getContentView().findViewById(R.id.et_comment);

        // With no name, the field shows the generic prompt; otherwise it shows a reply hint that
        // includes the name.
        if (TextUtils.isEmpty(pname)) {
            edt.setHint("说点什么吧...");
        } else {
            edt.setHint("回复@" + pname);
        }
        edt.setInputType(InputType.TYPE_CLASS_TEXT);
        edt.setImeOptions(EditorInfo.IME_ACTION_SEND);
        edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while the field has text; before the first edit, its state
                // is whatever the layout sets.
                if (TextUtils.isEmpty(edt.getText())) {
                    send.setEnabled(false);
                } else {
                    send.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the IME send action and a hardware Enter key (event non-null) submit, and
                // the event is consumed either way. Text that is empty or only whitespace is
                // rejected with a toast, the same check the send button uses.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                        String content = edt.getText().toString().trim();
                        // Dismissing the popup triggers the dismiss listener below, which hides
                        // the keyboard and undims the window.
                        mPresenter.articleComment(id, pid, content);
                        popWiw.dismiss();
                    } else {
                        ToastUtil.showShort("请输入评论内容！");
                    }
                    return true;
                }
                return false;
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(edt.getText().toString().trim())) {
                    String content = edt.getText().toString().trim();
                    mPresenter.articleComment(id, pid, content);
                    popWiw.dismiss();
                } else {
                    ToastUtil.showShort("请输入评论内容！");
                }
            }
        });

        // The popup is anchored at the bottom centre over refreshLayout, and the activity window
        // is dimmed to 0.7 alpha behind it.
        popWiw.showAtLocation(refreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        // Restores full window alpha and hides the keyboard, whether the popup closed after a send
        // or from an outside touch.
        popWiw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                hideKeyboard(edt);
                popWiw.dismiss();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
    }

    /**
     * Acts only when the input method manager reports no active input. It focuses the view, forces
     * the keyboard open, then toggles it.
     */
    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!imm.isActive()) {
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 隐藏软件盘
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given view's window token, so the view must still be attached for the hide to
        // reach the keyboard.
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);// 隐藏键盘
    }

    @Override
    public void onDetailSuccess(BusinessDetail bean) {
        // A null response is ignored, leaving any earlier bean and screen contents in place.
        if (bean == null) {
            return;
        }
        this.bean = bean;
        // On the viewer's own post (Is_me "1"), the follow button is hidden.
        if (bean.getBusiness().getIs_me().equals("1")) {
            sbFollow.setVisibility(View.GONE);
        } else {
            sbFollow.setVisibility(View.VISIBLE);
        }
        Glide.with(this).load(bean.getBusiness().getPhoto()).into(civIcon);
        tvTitle.setText(bean.getBusiness().getTitle());
        tvAddtime.setText("发布于：" + bean.getBusiness().getAddtime() + " | " + bean.getBusiness().getCat_name());
        tvContent.setText(bean.getBusiness().getContent());
        tvNikeName.setText(bean.getBusiness().getNickname());
        tvAllCommentNum.setText("全部评论（" + bean.getCommentcount() + "）");
        // Follow button styling: gray outline for followed, red for not followed. onFollowSuccess
        // repeats the same branches.
        if (bean.getBusiness().getIs_follow().equals("1")) {
            sbFollow.setBackground(getResources().getDrawable(R.drawable.shape_white_radio_25_gray_frame));
            sbFollow.setTextColor(getResources().getColor(R.color.color_888888));
            sbFollow.setText("√ 已关注");
        } else {
            sbFollow.setBackground(getResources().getDrawable(R.drawable.shape_red_radio_25));
            sbFollow.setTextColor(getResources().getColor(R.color.white));
            sbFollow.setText("＋ 关注");
        }
        if (bean.getBusiness().getIs_zan().equals("1")) {
            Glide.with(this).load(R.drawable.ic_forum_good_true).into(ivGood);
        } else {
            Glide.with(this).load(R.drawable.ic_forum_good_false).into(ivGood);
        }
        tvZanNum.setText(bean.getBusiness().getZan_num() + "");
        tvCommentNum.setText(bean.getBusiness().getComment_num());
        tvClickNum.setText(bean.getBusiness().getClick_num());
        // When the new detail has no images, mImgData keeps the previous images.
        if (!Utils.isNullOrEmpty(bean.getBusiness().getImages())) {
            mImgData.clear();
            mImgData.addAll(bean.getBusiness().getImages());
            imageAdapter.setNewData(mImgData);
        }
    }

    @Override
    public void onClickUpSuccess(boolean data) {
        if (data) {
            bean.getBusiness().setIs_zan("1");
            bean.getBusiness().setZan_num(bean.getBusiness().getZan_num() + 1);
        } else {
            bean.getBusiness().setIs_zan("0");
            bean.getBusiness().setZan_num(bean.getBusiness().getZan_num() - 1);
        }
        if (bean.getBusiness().getIs_zan().equals("1")) {
            Glide.with(this).load(R.drawable.ic_forum_good_true).into(ivGood);
        } else {
            Glide.with(this).load(R.drawable.ic_forum_good_false).into(ivGood);
        }
        tvZanNum.setText(bean.getBusiness().getZan_num() + "");
    }

    @Override
    public void onFollowSuccess(boolean data) {
        if (data) {
            bean.getBusiness().setIs_follow("1");
        } else {
            bean.getBusiness().setIs_follow("0");
        }
        if (bean.getBusiness().getIs_follow().equals("1")) {
            sbFollow.setBackground(getResources().getDrawable(R.drawable.shape_white_radio_25_gray_frame));
            sbFollow.setTextColor(getResources().getColor(R.color.color_888888));
            sbFollow.setText("√ 已关注");
        } else {
            sbFollow.setBackground(getResources().getDrawable(R.drawable.shape_red_radio_25));
            sbFollow.setTextColor(getResources().getColor(R.color.white));
            sbFollow.setText("＋ 关注");
        }
    }

    @Override
    public void onCommentListSuccess(List<ArticleComment> data) {
        mData.addAll(data);
        if (!Utils.isNullOrEmpty(mData)) {
            mAdapter.setNewData(mData);
        } else {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_normal, null);
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void postCommentSuccess() {
        // After a post succeeds, the comment list is cleared and reloaded along with the detail,
        // so the new comment and the counts appear.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        initData(true);
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
        if (refreshLayout != null) {
            if (isSuccess) {
                mRecycler.scrollToPosition(0);
            }
            refreshLayout.finishRefresh(isSuccess);//结束下拉刷新状态
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void closeLoadMore(boolean hasData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();//结束上拉加载状态
            if (!hasData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }
}

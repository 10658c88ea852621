/*
 * Shows one parent forum comment with a paged list of its replies, and lets the user post a new
 * reply. The parent comment and the article id come in through the launch extras, and the
 * presenter is asked for replies under the parent's cid. The presenter answers through the
 * ForumCommentView callbacks, which append rows, stop the refresh or load-more spinners, or reload
 * after a post. The fields cid and yid are shared by every handler here: yid picks which replies
 * are listed, and cid picks which comment the next post answers.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ArticleComment;
import com.quavifen.anjigou.ui.homeModel.adapter.CommentAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumCommentPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.ForumCommentView;
import com.quavifen.anjigou.util.KeyboardStateObserver;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ForumCommentActivity extends BaseActivity<ForumCommentPresenter> implements ForumCommentView {

    /**
     * This list is handed to the adapter when the adapter is built, so clearing or appending here
     * changes what the adapter shows. Callers then call notifyDataSetChanged or setNewData.
     */
    List<ArticleComment.SubList> subList = new ArrayList<>();
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.civ_icon)
    CircleImageView civIcon;
    @BindView(R.id.tv_nike_name)
    TextView tvNikeName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    /**
     * Read from the extras and dereferenced in bindView without a null check, so the launching
     * screen has to put a serializable ArticleComment under "articleComment".
     */
    ArticleComment bean;
    /**
     * id is the article id sent with each post. cid is the comment a new post replies to, set by
     * taps and falling back to the parent's cid. yid is the parent cid used to fetch the reply
     * list.
     */
    String id, cid, yid;
    @BindView(R.id.ll_post)
    LinearLayout llPost;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    CommentAdapter mAdapter;


    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        bean = (ArticleComment) extras.getSerializable("articleComment");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forum_comment;
    }

    @Override
    protected void bindView() {

        toolbar.setLeftOnClickListener(v -> finish());
        // Fills the header from the parent comment before the list loads, so it shows even if the
        // reply request fails.
        Glide.with(mContext)
                .load(bean.getPhoto())
                .into(civIcon);
        tvNikeName.setText(bean.getNickname());
        tvContent.setText(bean.getContent());
        tvTime.setText(bean.getAddtime());
        // Emptying the shared list before the adapter is built makes the first load start from no
        // rows.
        subList.clear();
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRecycler.setHasFixedSize(true);
        mAdapter = new CommentAdapter(subList);
        mRecycler.setAdapter(mAdapter);
        // yid has to be set before initData runs, because every list request reads it.
        yid = bean.getCid();
        initData(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Rows are cleared before the first-page request, because onCommentListSuccess
                // appends rather than replaces; without this, refreshed rows would be duplicated.
                subList.clear();
                mAdapter.notifyDataSetChanged();
                initData(true);
            }
        });
        KeyboardStateObserver.getKeyboardStateObserver(ForumCommentActivity.this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {

                    }

                    @Override
                    public void onKeyboardHide() {

                    }
                });

        // Tapping a reply's text or its comment icon aims the next post at that reply: cid becomes
        // its cid and the hint names its author.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        cid = mAdapter.getData().get(position).getCid();
                        etComment.setHint("回复@" + mAdapter.getData().get(position).getNickname());
                        showInput(etComment);
                        break;
                    case R.id.iv_comment:
                        cid = mAdapter.getData().get(position).getCid();
                        etComment.setHint("回复@" + mAdapter.getData().get(position).getNickname());
                        showInput(etComment);
                        break;
                }
            }
        });

        // A single-line text type with the Send action makes the keyboard show a Send key that
        // reaches the editor-action listener below.
        etComment.setInputType(InputType.TYPE_CLASS_TEXT);
        etComment.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the submit button disabled while the box is empty. Whitespace alone still
                // enables it, but the click handler trims the text and rejects it.
                if (TextUtils.isEmpty(etComment.getText())) {
                    tvSubmit.setEnabled(false);
                } else {
                    tvSubmit.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME Send action or a hardware Enter key. The event is null
                // for IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Blank input shows a toast instead of posting. Both branches return true, so
                    // the key is consumed either way.
                    if (!TextUtils.isEmpty(etComment.getText().toString().trim())) {
                        if (TextUtils.isEmpty(cid)) {
                            cid = bean.getCid();
                        }
                        String content = etComment.getText().toString().trim();
                        comment(content);
                    } else ToastUtil.showShort("请输入评论内容！");
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * isRefresh tells the presenter whether to fetch the first page or the next page of replies
     * for yid.
     */
    public void initData(boolean isRefresh) {
        mPresenter.getCommentList(isRefresh, yid);
    }

    public void comment(String content) {
        // cid may still be null here if no target was tapped. The tv_submit and Send paths fall
        // back to the parent comment.
        mPresenter.articleComment(id, cid, content);
    }

    @Override
    protected ForumCommentPresenter createPresenter() {
        return new ForumCommentPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Focuses the field first, because showSoftInput only takes effect for the view that has
     * focus.
     */
    public void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onCommentListSuccess(List<ArticleComment.SubList> list) {
        // Appends one page to the rows already held; for example, pages of 10 and then 10 give 20
        // rows. The empty view is set only when the combined list is still empty.
        subList.addAll(list);
        if (!Utils.isNullOrEmpty(subList)) {
            mAdapter.setNewData(subList);
        } else {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_normal, null);
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void closeRefresh(boolean isSetNoMoreData) {
        if (refreshLayout != null) {
            if (isSetNoMoreData) {
                mRecycler.scrollToPosition(0);
            }
            // The flag is passed to finishRefresh as its success value, and a true flag also
            // scrolls back to the top. The no-more-data state is always reset after a refresh, so
            // load-more works again.
            refreshLayout.finishRefresh(isSetNoMoreData);
            refreshLayout.setNoMoreData(false);
        }
    }

    @Override
    public void closeLoadMore(boolean isSetNoMoreData) {
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            // A false flag marks the list as having no more data, which stops further load-more
            // calls until the next refresh resets it.
            if (!isSetNoMoreData) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void postCommentSuccess() {
        // After a post the input is cleared and the list reloads from the first page. cid is not
        // reset, so the next post goes to the same target unless another one is tapped.
        etComment.setText("");
        subList.clear();
        mAdapter.notifyDataSetChanged();
        initData(true);
    }

    /**
     * ll_post and the header's iv_comment aim the next post at the parent comment. tv_submit sends
     * the trimmed text, falling back to the parent's cid when no target was chosen.
     */
    @OnClick({R.id.tv_submit, R.id.ll_post, R.id.iv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_post:
                cid = bean.getCid();
                etComment.setHint("评论@" + bean.getNickname());
                showInput(etComment);
                break;
            case R.id.tv_submit:
                if (!TextUtils.isEmpty(etComment.getText().toString().trim())) {
                    if (TextUtils.isEmpty(cid)) {
                        cid = bean.getCid();
                    }
                    comment(etComment.getText().toString().trim());
                } else ToastUtil.showShort("请输入评论内容！");
                break;
            case R.id.iv_comment:
                cid = bean.getCid();
                etComment.setHint("评论@" + bean.getNickname());
                showInput(etComment);
                break;
        }
    }
}

/*
 * Shows a paged list of posts for the id, typeid and uid passed in, plus the current keyword, and
 * lets the user like, edit or delete rows. Each load goes through initData, which asks the
 * presenter for a page, and the presenter answers through the HomepageView callbacks.
 * onBusinessListSuccess appends each page to mData and builds the adapter and its listeners only
 * on the first reply. mData is the list handed to the adapter, and lastPage holds the newest page,
 * which decides whether load-more goes on. A RefreshEvent of 25 reloads from the first page, and
 * closeRefresh posts event 26 back out.
 */
package com.quavifen.anjigou.ui.homeModel.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.bean.UserBusiness;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.homeModel.activity.ForumDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.PostForumActivity;
import com.quavifen.anjigou.ui.homeModel.adapter.HomePageAdapter;
import com.quavifen.anjigou.ui.homeModel.mvp.HomepagePresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.HomepageView;
import com.quavifen.anjigou.ui.user.LoginActivity;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.util.rxbus.Subscribe;
import com.quavifen.anjigou.util.rxbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment<HomepagePresenter> implements HomepageView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    Unbinder unbinder;
    HomePageAdapter mAdapter;
    String typeid;
    String id;
    /**
     * Only its size is read, by the load-more listener, to decide whether another page is worth
     * requesting.
     */
    private List<BusinessList> lastPage;
    /**
     * The same list object is passed to the adapter constructor and to every setNewData call, so
     * clearing it empties what the next setNewData shows.
     */
    List<BusinessList> mData = new ArrayList<>();
    /**
     * Stays empty until setDate supplies a search keyword, and is then sent with every later
     * request.
     */
    private String keyword = "";
    private String uid;

    /**
     * The three values are stored under the same keys that getBundleExtras reads back.
     */
    public static HomePageFragment newInstance(String id, String typeid,String uid) {
        Bundle args = new Bundle();
        HomePageFragment fragment = new HomePageFragment();
        args.putString("id", id);
        args.putString("typeid", typeid);
        args.putString("uid", uid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomepagePresenter createPresenter() {
        return new HomepagePresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        typeid = extras.getString("typeid");
        // A missing uid becomes an empty string, unlike id and typeid, which may be null.
        uid = extras.getString("uid","");
    }

    @Override
    protected void initView() {
        initData(true, typeid, id);
    }

    /**
     * A refresh clears mData so the reply replaces the list, while a load-more keeps it so the
     * reply is appended as the next page. Nothing is requested while the presenter is null.
     */
    public void initData(boolean isPullRefresh, String typeid, String id) {
        if (isPullRefresh) {
            mData.clear();
        }
        if (mPresenter != null) {
            mPresenter.getBusinessList(isPullRefresh, typeid, id, keyword,uid);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the bound RecyclerView, which is why
        // closeRefresh checks mRecycler for null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void eventBus(RefreshEvent event) {
        super.eventBus(event);
        // Only event 25 is handled here, and it reloads from the first page with the stored ids.
        switch (event.what) {
            case 25:
                initData(true, typeid, id);

                break;
        }
    }

    @Override
    public void closeRefresh(boolean isClose) {
        if (mRecycler != null) {
            // Event 26 carries isClose so whoever owns the refresh indicator can stop it, and the
            // list then jumps back to its top.
            RxBus.getDefault().post(new RefreshEvent<>(26, isClose));
            mRecycler.scrollToPosition(0);
        }
    }

    @Override
    public void closeLoadMore(boolean isHasData) {
        if (mAdapter != null) {
            mAdapter.loadMoreComplete();
            // With no further data the footer switches to its end state, so no more load-more
            // calls are made.
            if (!isHasData) {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onBusinessListSuccess(List<BusinessList> businessList) {
        lastPage = businessList;
        mData.addAll(businessList);
        // The layout, adapter, load-more, click handlers and empty view are set up once, and later
        // replies only push the grown mData.
        if (mAdapter == null) {
            mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            mRecycler.setHasFixedSize(true);
            mAdapter = new HomePageAdapter(mData,uid);
            mRecycler.setAdapter(mAdapter);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // After a 1000 ms delay, a last page of fewer than 3 items ends paging. For
                    // example, 2 items call loadMoreEnd, while 3 or more fetch the next page
                    // without clearing mData.
                    mRecycler.postDelayed(() -> {
                        if (lastPage.size() < 3) {
                            mAdapter.loadMoreEnd();
                        } else {
                            initData(false, typeid, id);
                        }

                    }, 1000);
                }
            }, mRecycler);
            // Turns load-more off when the first page does not fill the screen, so a short list
            // does not trigger a second request at once.
            mAdapter.disableLoadMoreIfNotFullPage();
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",mAdapter.getData().get(position).getId());
                    startActivity(ForumDetailActivity.class,bundle);
                }
            });

            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Bundle bundle = new Bundle();
                    switch (view.getId()) {
                        case R.id.ll_Zan:
                            // A guest is sent to login and no like request is made.
                            if (!App.getInstance().isLogin()){
                                startActivity(LoginActivity.class);
                            }else {
                                // An is_zan of "1" means the row is already liked, so false asks
                                // to unlike. Any other value, null included, asks to like.
                                if ("1".equals(mAdapter.getData().get(position).getIs_zan())){
                                    mPresenter.clickUp(mAdapter.getData().get(position).getId(),false,position);
                                }else {
                                    mPresenter.clickUp(mAdapter.getData().get(position).getId(),true,position);
                                }
                            }

                            break;
                        case R.id.ll_edit:
                            bundle.putString("id",mAdapter.getData().get(position).getId());
                            startActivity(PostForumActivity.class,bundle);
                            break;
                        case R.id.ll_delete:
                            // Deletion waits for the user to confirm in a dialog, and only the
                            // row's id is passed on.
                            dialog("删除文章","是否删除该文章？",mAdapter.getData().get(position).getId());
                            break;
                    }
                }
            });
            mAdapter.setEmptyView(View.inflate(getContext(), R.layout.empty_normal, null));
            mAdapter.setNewData(mData);
        } else {
            mAdapter.setNewData(mData);
        }
    }
    /**
     * The positive button hands cId to the presenter's delete. The negative button does nothing
     * beyond closing the dialog.
     */
    public void dialog(String Title, String msg,String cId) {
        AlertDialog dialog =new AlertDialog.Builder(getContext())
                .setTitle(Title)
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mPresenter.delete(cId);

                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
        // AlertDialog creates its buttons only once it is shown, so styling has to come after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextSize(14);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.color_e60d0d));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextSize(14);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.color_e60d0d));

    }
    @Override
    public void onDelSuccess() {
        // After a delete the list is rebuilt from the first page rather than by removing one row.
        if (mData!=null){
            mData.clear();
        }
        initData(true,typeid,id);
    }

    @Override
    public void onFollowSuccess() {

    }

    @Override
    public void onUserBusinessSuccess(UserBusiness userBusiness) {
    }

    @Override
    public void onClickUpSuccess(boolean isClick,int position) {
        // The row is updated in place instead of being fetched again. For example, a like turns
        // zan_num 4 into 5 and sets is_zan to "1", and only that row is redrawn.
        if (isClick){
            mAdapter.getData().get(position).setIs_zan("1");
            mAdapter.getData().get(position).setZan_num(mAdapter.getData().get(position).getZan_num()+1);
            mAdapter.notifyItemChanged(position);
        }else {
            mAdapter.getData().get(position).setIs_zan("0");
            mAdapter.getData().get(position).setZan_num(mAdapter.getData().get(position).getZan_num()-1);
            mAdapter.notifyItemChanged(position);
        }
    }
    /**
     * A new keyword restarts the list from the first page, and the keyword stays in effect for
     * every load-more after it.
     */
    public void setDate(String keyword) {
        this.keyword = keyword;
        initData(true, typeid, id);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }
}

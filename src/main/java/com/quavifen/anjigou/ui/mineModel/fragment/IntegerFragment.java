/*
 * Shows one account-log list whose log type is the int passed to newInstance, sent to
 * MoneyRecordPresenter as a string. initView asks for the first page, and the presenter answers
 * through the MoneyRecordView callbacks. The first onGoodsSuccess sets up the RecyclerView, the
 * adapter, the swipe touch listener, load-more and the empty view. Later results replace the
 * adapter's data. Load-more asks for further pages, and closeLoadMore tells the adapter whether
 * more remain.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.AccountLog;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.ui.mineModel.adapter.MoneyRecordAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.MoneyRecordPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.MoneyRecordView;
import com.quavifen.anjigou.widget.SwipeItemLayout;

import java.util.List;

public class IntegerFragment extends BaseFragment<MoneyRecordPresenter> implements MoneyRecordView {
    Unbinder unbinder;
                @BindView(R.id.mRecycler)
                    RecyclerView mRecycler;
    private   int type;
    private MoneyRecordAdapter mAdapter;

    /**
     * The int is kept under "type" and read back by getBundleExtras into the field used for every
     * request.
     */
    public static IntegerFragment newInstance(int type){
        IntegerFragment fragment = new IntegerFragment();
        Bundle args = new Bundle();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected MoneyRecordPresenter createPresenter() {
        return new MoneyRecordPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type=bundle.getInt("type");
    }

    @Override
    public void closeRefresh(boolean refresh) {

    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        // hasMore=true lets the adapter request another page later. false calls loadMoreEnd, so
        // the adapter stops asking for pages.
        if(hasMore){
            mAdapter.loadMoreComplete();
        }else{
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onGoodsSuccess(AccountLog accountLog,List<AccountLog.Accounts> items, String tid) {
        // A null adapter marks the first result, so setup runs once. Every later call, including a
        // reload through initData, only swaps the list with setNewData.
        if(mAdapter==null){
            mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(true);
            mRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(_mActivity){

            });
            mAdapter=new MoneyRecordAdapter(items);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Passes false where the initial request passes true, with the same type
                    // string, marking this as a follow-on page request.
                    mPresenter.getAccountLogList(false,String.valueOf(type));
                }
            });
            // The adapter shows this view whenever the list it holds is empty.
            View emptyView = View.inflate(_mActivity,R.layout.empty_normal,null);
            mAdapter.setEmptyView(emptyView);
            mRecycler.setAdapter(mAdapter);
        }else{
            mAdapter.setNewData(items);
        }
    }



    @Override
    public void getInformationSuccess(ArticleDetail state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview_only;
    }

    @Override
    protected void initView() {
        mPresenter.getAccountLogList(true, String.valueOf(type));
    }
    /**
     * Repeats the first-page request from initView, so a holder of this fragment can reload the
     * list from the start.
     */
    public void initData() {
        mPresenter.getAccountLogList(true, String.valueOf(type));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding assigns mRecycler, which onGoodsSuccess needs before it can set up the list.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, mRecycler is null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void showDrawType(List<String> list) {

    }

}

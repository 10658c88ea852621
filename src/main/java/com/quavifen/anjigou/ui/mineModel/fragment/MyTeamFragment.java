/*
 * Shows one of two lists in a pull-to-refresh RecyclerView, chosen by the type argument: team
 * members for 0 and profit records for 1. initView attaches the adapter for that type and asks
 * MyTeamPresenter for data. The presenter answers through showMyTeamList, showMyProfit or
 * showError, and each of them ends the refresh animation. A pull-to-refresh repeats the same
 * request. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.MyProfit;
import com.quavifen.anjigou.bean.MyTeam;
import com.quavifen.anjigou.ui.mineModel.adapter.MyTeamMemberAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.MyTeamProfitAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.MyTeamPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.MyTeamView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTeamFragment extends BaseFragment<MyTeamPresenter> implements MyTeamView {
  @BindView(R.id.refreshLayout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.mRecycler)
  RecyclerView mRecycler;
  Unbinder unbinder;
  /**
   * Read from the arguments; 0 and 1 are the only values that load anything, and any other value
   * leaves both adapters null.
   */
  private int type;
  private MyTeamMemberAdapter myTeamAdapter;
  private MyTeamProfitAdapter myTeamProfitAdapter;
  public static MyTeamFragment newInstance(int type) {
    Bundle bundle = new Bundle();
    MyTeamFragment fragment = new MyTeamFragment();
    bundle.putInt("type", type);
    fragment.setArguments(bundle);
    return fragment;
  }

  public void setKeyWord(String keyWord) {

  }

  @Override
  protected MyTeamPresenter createPresenter() {
    return new MyTeamPresenter(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recyclerview;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    // A missing type key falls back to 0, the team member list.
    type = extras.getInt("type", 0);
  }

  @Override
  protected void initView() {
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Reads type at refresh time, so it reloads the same list that the initial load asked for.
        switch (type) {
          //团队成员
          case 0:
            mPresenter.getMyTeam();
            break;
          //收益
          case 1:
            mPresenter.getMyProfit(0);
            break;
        }
      }
    });
    mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
    mRecycler.setHasFixedSize(true);
    mRecycler.setNestedScrollingEnabled(true);
    // Only the adapter for the current type is created, so the show method for the other type must
    // not be called on this instance.
    switch (type) {
      //团队成员
      case 0:
        myTeamAdapter = new MyTeamMemberAdapter(new ArrayList<>());
        mRecycler.setAdapter(myTeamAdapter);
        mPresenter.getMyTeam();
        break;
      //收益
      case 1:
        myTeamProfitAdapter = new MyTeamProfitAdapter(new ArrayList<>());
        mRecycler.setAdapter(myTeamProfitAdapter);
        mPresenter.getMyProfit(0);
        break;
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Binding happens on the view the base class returns; the unbind in onDestroyView clears these
    // fields again.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void showMyTeamList(List<MyTeam> myTeamList) {
    refreshLayout.finishRefresh(true);
    // A new empty layout is inflated on each response, and it appears when myTeamList is empty.
    myTeamAdapter.setEmptyView(View.inflate(_mActivity, R.layout.empty_normal, null));
    myTeamAdapter.setNewData(myTeamList);
  }

  @Override
  public void showMyProfit(List<MyProfit> myProfitList) {
    refreshLayout.finishRefresh(true);
    myTeamProfitAdapter.setEmptyView(View.inflate(_mActivity, R.layout.empty_normal, null));
    myTeamProfitAdapter.setNewData(myProfitList);
  }

  @Override
  public void showError(String msg) {
    super.showError(msg);
    // Passing false ends the refresh animation marked as failed, so the header does not stay
    // spinning after an error.
    refreshLayout.finishRefresh(false);
  }
}

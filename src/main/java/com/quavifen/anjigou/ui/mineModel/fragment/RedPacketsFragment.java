/*
 * Sets up a red-packet list with no presenter, so nothing is loaded here. The adapter starts with
 * an empty list, so the customised empty view is what appears. The type argument is passed into
 * the adapter and picks its packet layout.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.ui.mineModel.adapter.RedPacketsAdapter;

import java.util.ArrayList;

/**
 * 红包管理
 */
public class RedPacketsFragment extends BaseFragment {


    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    Unbinder unbinder;
    private RedPacketsAdapter redPacketsAdapter;

    /**
     * Read from the arguments; it picks the adapter's packet layout.
     */
    private int type;

    public static RedPacketsFragment newInstance(int typeid) {
        Bundle args = new Bundle();
        RedPacketsFragment fragment = new RedPacketsFragment();
        args.putInt("type", typeid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so this screen makes no network calls.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        // Without a "type" argument, getInt gives 0.
        type = bundle.getInt("type");
    }

    @Override
    protected void initView() {
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(true);
        ArrayList<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");
        // The shared empty layout is reused: its image is loaded with Glide, and its text and
        // button are hidden.
        View emptyView = View.inflate(_mActivity, R.layout.empty_normal, null);
        Glide.with(_mActivity).load(R.drawable.ic_empty_normal).into(((ImageView) emptyView.findViewById(R.id.img)));
        emptyView.findViewById(R.id.tv).setVisibility(View.GONE);
        emptyView.findViewById(R.id.btn).setVisibility(View.GONE);
        // Built with a new empty list, which is why the empty view is shown.
        redPacketsAdapter = new RedPacketsAdapter(new ArrayList<>(), type);
        redPacketsAdapter.setEmptyView(emptyView);
        mRecycler.setAdapter(redPacketsAdapter);
    }

}

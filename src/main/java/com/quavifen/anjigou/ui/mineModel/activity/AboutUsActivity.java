/*
 * Loads the articles of one fixed category through InformationPresenter when the page opens and
 * lists them. A tap requests that article's detail, which returns through getInformationSuccess
 * and is shown as HTML in a dialog. mData is the single list behind both the adapter and the click
 * handler.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.ui.homeModel.mvp.InformationPresenter;
import com.quavifen.anjigou.ui.homeModel.mvp.InformationView;
import com.quavifen.anjigou.ui.mineModel.adapter.AboutUsAdapter;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们：“关于”类文章一行一篇，点一篇弹出正文。
 */
public class AboutUsActivity extends BaseActivity<InformationPresenter> implements InformationView {
    // 关于我们的文章分类
    private static final String CAT_ID = "3";

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;

    private AboutUsAdapter mAdapter;
    private List<Information> mData = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AboutUsAdapter(mData);
        // Looks up the id in mData, so mData must stay the list the adapter shows.
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getInformationDetail(mData.get(position).getId()));
        mRecycler.setAdapter(mAdapter);
        // Requested once, in bindView, with the first-page flag; this page has no pull-to-refresh
        // or paging.
        mPresenter.getInformationList(true, "", CAT_ID);
    }

    @Override
    public void getListSuccess(List<Information> data) {
        // Clearing and refilling keeps the same list instance, so the click handler and the
        // adapter go on seeing the same data.
        mData.clear();
        mData.addAll(data);
        mAdapter.setNewData(mData);
    }

    @Override
    public void getInformationSuccess(ArticleDetail data) {
        // The positive button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(data.getTitle())
                .setMessage(Html.fromHtml(data.getContent()))
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Nothing to close here, because this page has no refresh layout.
     */
    @Override
    public void closeRefresh(boolean hasData) {
    }

    @Override
    public void closeLoadMore(boolean hasData) {
    }
}

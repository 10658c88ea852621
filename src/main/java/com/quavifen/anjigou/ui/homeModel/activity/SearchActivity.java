/*
 * Every search goes through search(): a keyword typed in the toolbar and sent by the right button
 * or the keyboard action, or a word tapped in the three-column grid. search() moves the word to
 * the front of the saved word list and opens SearchResultActivity with it. The list is loaded once
 * in bindView, and the same instance backs the adapter, so editing it in place and notifying
 * refreshes the grid.
 */
package com.quavifen.anjigou.ui.homeModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.util.SpUtils;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.util.List;

/**
 * 搜索页：输入关键词或点历史/热门词，打开搜索结果页。词表存在 SpUtils 的 "search" 里（首页也把热搜写在这里）。
 */
public class SearchActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    private List<String> history;
    private BaseQuickAdapter<String, BaseViewHolder> historyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> finish());
        toolbar.setTitleVisibility(false);
        toolbar.setSearchVisibility(true);
        toolbar.setRightButtonText("搜索");
        toolbar.setRightButtonOnClickListerner(v -> search(toolbar.getEtText()));
        // 软键盘的搜索键（KeyEvent 为 null）
        toolbar.etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Any editor action with a null event starts a search and is consumed; actions that
            // carry a key event fall through to the default handling.
            if (event == null) {
                search(toolbar.getEtText());
                return true;
            }
            return false;
        });

        history = SpUtils.getList("search");
        rvHistory.setLayoutManager(new GridLayoutManager(this, 3));
        historyAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, history) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_keyword, item);
            }
        };
        // Reads history at click time, so the position maps onto the list as it was last
        // reordered.
        historyAdapter.setOnItemClickListener((adapter, view, position) -> search(history.get(position)));
        rvHistory.setAdapter(historyAdapter);
    }

    /**
     * 关键词移到词表最前并保存，再打开搜索结果页。
     */
    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            ToastUtil.showShort("请输入搜索内容");
            return;
        }
        // Removing first keeps each word only once: searching "sofa" when the list is [chair,
        // sofa] gives [sofa, chair], not a duplicate entry.
        history.remove(keyword);
        history.add(0, keyword);
        // Saved before the result page opens, so the new order is kept even if the user never
        // comes back to this page.
        SpUtils.saveList("search", history);
        historyAdapter.notifyDataSetChanged();

        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}

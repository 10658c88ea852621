/*
 * Shows the category page. The left list holds top-level categories. The right grid puts a header
 * for each second-level category followed by its third-level items, three per row. Every category
 * load goes through the presenter's getGoodsCategory(cid), and the answer returns in
 * showGoodsCategory, which rebuilds both sides. Picking a third-level item opens ClassActivity
 * with that id and type 2.
 */
package com.quavifen.anjigou.ui.classModel;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.bean.IntegralShop;
import com.quavifen.anjigou.bean.RightClassEntity;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.classModel.adapter.LeftClassAdapter;
import com.quavifen.anjigou.ui.classModel.adapter.RightClassAdapter;
import com.quavifen.anjigou.ui.classModel.mvp.ClassPresenter;
import com.quavifen.anjigou.ui.classModel.mvp.ClassView;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部第二个标签“分类”：左侧一级分类，右侧按二级分类分组的三级分类，点三级分类打开商品列表。
 */
public class ClassFragment extends BaseFragment<ClassPresenter> implements ClassView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.rv_left)
    RecyclerView rvLeft;
    @BindView(R.id.rv_right)
    RecyclerView rvRight;

    private LeftClassAdapter leftAdapter;
    private RightClassAdapter rightAdapter;
    /**
     * Replaced by the response list on every load, so the adapter and this field then point at the
     * same list.
     */
    private List<GoodsCategory.First> leftList = new ArrayList<>();
    private List<RightClassEntity> rightList = new ArrayList<>();

    public static ClassFragment newInstance() {
        return new ClassFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_class;
    }

    @Override
    protected ClassPresenter createPresenter() {
        return new ClassPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initView() {
        toolbar.setLeftButtonVisbility(false);
        rvLeft.setLayoutManager(new LinearLayoutManager(getContext()));
        leftAdapter = new LeftClassAdapter(leftList);
        rvLeft.setAdapter(leftAdapter);
        // 点一级分类：按它的 id 重新取分类，右侧换成它的子分类
        leftAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.getGoodsCategory(leftAdapter.getData().get(position).getId()));

        // Three columns: each item takes one cell. RightClassAdapter has to make header rows span
        // the full width.
        rvRight.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rightAdapter = new RightClassAdapter(rightList);
        rvRight.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener((adapter, view, position) -> {
            RightClassEntity entity = rightAdapter.getData().get(position);
            // Header rows only hold the section name and have no id to open, so a click on one is
            // ignored.
            if (entity.isHeader) {
                return;
            }
            Intent intent = new Intent(getContext(), ClassActivity.class);
            intent.putExtra("cids", entity.t.getId());
            // Types 2 tells ClassActivity that cids is a third-level category id.
            intent.putExtra("types", 2);
            startActivity(intent);
        });
        // cid 0：全部一级分类，右侧为第一个一级分类的子分类
        mPresenter.getGoodsCategory(0);
    }

    @Override
    public void showGoodsCategory(GoodsCategory goodsCategory, int cid) {
        // Both sides are rebuilt from scratch, so the fragment keeps no state between clicks apart
        // from what the response holds.
        leftList = goodsCategory.getFirst();
        leftAdapter.setNewData(leftList);
        // 选中本次请求的一级分类，cid 0 时选中第一个
        int selected = 0;
        // Scans the whole list and keeps the last match. If nothing matches, for example cid 0,
        // index 0 stays selected; for ids [5, 8, 9] and cid 8 the result is 1.
        for (int i = 0; i < leftList.size(); i++) {
            if (leftList.get(i).getId() == cid) {
                selected = i;
            }
        }
        leftAdapter.selected(selected);

        // Builds a new list each time instead of clearing the old one, because the adapter was
        // given the old list and still holds it.
        rightList = new ArrayList<>();
        if (goodsCategory.getSecond() != null) {
            for (GoodsCategory.Second second : goodsCategory.getSecond()) {
                // Adds the section header first and then its children, so the flat order is header
                // A, A's items, header B, and so on. A second-level category with no children
                // still gets its header.
                rightList.add(new RightClassEntity(true, second.getName()));
                if (second.getSon() != null) {
                    for (GoodsCategory.Second.Son son : second.getSon()) {
                        rightList.add(new RightClassEntity(son));
                    }
                }
            }
        }
        rightAdapter.setNewData(rightList);
        // Goes back to the top, because otherwise the new grid would open at the old scroll
        // position.
        rvRight.scrollToPosition(0);
    }

    @Override
    public void showGoodSearchCategory(List<GoodSearchCategory> goodsCategory) {
    }

    @Override
    public void onGoodsSuccess(List<GoodsBean.GoodsList> list) {
    }

    @Override
    public void closeRefresh(boolean isSuccess) {
    }

    @Override
    public void closeLoadMore(boolean moreData) {
    }

    @Override
    public void showIntegralShop(IntegralShop integralShop) {
    }
}

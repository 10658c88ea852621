/*
 * Shows the user's collected goods or collected stores in a pull-to-refresh list, chosen by the
 * "type" argument (1 goods, 2 stores), with an edit mode for selecting and deleting entries.
 * initView asks the presenter for the list, and the presenter answers through showCollectionList.
 * On the first answer that method builds the matching adapter and its click listeners; after that
 * it only swaps the data. Selection is kept in each MyCollection's select flag and in the shared
 * isAllSelect field, which the row checkboxes, the select-all box and the bottom delete bar all
 * read and write. Deletes go through the presenter, and deleteSuccess resets the select-all state
 * and reloads.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.MyCollection;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.CollectionGoodsAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.CollectionStoreAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.CollectionPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.CollectionView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.widget.SwipeItemLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectionFragment extends BaseFragment<CollectionPresenter> implements CollectionView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    @BindView(R.id.btn_select_all)
    CheckBox btnSelectAll;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Holds the ButterKnife binding made in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder1;
    private CollectionStoreAdapter collectionStoreAdapter;
    private CollectionGoodsAdapter collectionGoodsAdapter;
    /**
     * Collection type read from the arguments. Any value other than 1 or 2 leaves both adapters
     * null, so no list is ever shown and onViewClicked does nothing.
     */
    private int tid;
    /**
     * Edit-mode flags for each type, kept so that every later data load reapplies the mode through
     * update or update1; only the one matching tid is used.
     */
    private Boolean isEditStore = false;
    private Boolean isEditGoods = false;
    /**
     * True when every row is selected. It is set by the row checkbox handlers and the select-all
     * button, and sent to the presenter as the delete-all flag.
     */
    private boolean isAllSelect;


    /**
     * Puts the type into the arguments, where getBundleExtras reads it back into tid.
     */
    public static CollectionFragment newInstance(int type) {
        Bundle args = new Bundle();
        CollectionFragment fragment = new CollectionFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recyclerview;
    }

    @Override
    protected CollectionPresenter createPresenter() {
        return new CollectionPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing type falls back to 0, which matches neither adapter branch.
        tid = extras.getInt("type", 0);//1商品2店铺
    }

    @Override
    protected void initView() {
        // First load. The result arrives in showCollectionList or showError, and each of them ends
        // the refresh animation.
        mPresenter.getMyCollection(tid);
        // Only pull-to-refresh is used, and each refresh fetches the full list for tid again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getMyCollection(tid);
            }
        });
    }

    /**
     * Switches goods edit mode: it stores the flag, passes it to the goods adapter if that exists
     * yet, and shows the bottom select-all/delete bar only while editing. llBottom must already be
     * bound, so call this only while the view exists; if the adapter is not built yet,
     * showCollectionList applies the stored flag later.
     */
    public void update(Boolean isEditGoods) {
        this.isEditGoods = isEditGoods;
        if (collectionGoodsAdapter != null) {
            collectionGoodsAdapter.setEidt(isEditGoods);
        }
        llBottom.setVisibility(isEditGoods ? View.VISIBLE : View.GONE);
    }

    /**
     * Same as update, but for the store list, with the flag stored in isEditStore.
     */
    public void update1(boolean isEid) {
        this.isEditStore = isEid;
        if (collectionStoreAdapter != null) {
            collectionStoreAdapter.setEidt(isEid);
        }
        llBottom.setVisibility(isEid ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCollectionList(List<MyCollection> collectionList) {
        // Ends the pull-to-refresh animation as a success before any adapter work.
        refreshLayout.finishRefresh(true);
        // Only the adapter for the current type is ever created
        if (null != collectionGoodsAdapter || null != collectionStoreAdapter) {
            // Later loads reapply the stored edit mode, which also resets the bottom bar's
            // visibility, then replace the data in the adapter that already exists.
            switch (tid) {
                case 1:
                    update(isEditGoods);
                    collectionGoodsAdapter.setNewData(collectionList);
                    break;
                case 2:
                    update1(isEditStore);
                    collectionStoreAdapter.setNewData(collectionList);
                    break;
                default:
                    break;
            }
            // Returning here makes the RecyclerView setup and listener wiring below run only on
            // the first load.
            return;
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(_mActivity));
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(true);
        // Adds the touch handling that SwipeItemLayout rows need in order to be swiped.
        mRecycler.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(_mActivity));


        switch (tid) {
            case 1:
                collectionGoodsAdapter = new CollectionGoodsAdapter(collectionList);
                // The adapter shows this view whenever the list is empty.
                View emptyViews = View.inflate(_mActivity, R.layout.empty_normal, null);
                collectionGoodsAdapter.setEmptyView(emptyViews);
                collectionGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the adapter's current list, so the position matches the row on
                        // screen.
                        List<MyCollection> data = adapter.getData();
                        switch (view.getId()) {
                            case R.id.ll_left:
                                int id = data.get(position).getId();
                                // Opens the goods detail page, passing the collection id as a
                                // string extra named gid.
                                Intent intent = new Intent(getContext(), GoodsDetailActivity.class);
                                intent.putExtra("gid", String.valueOf(id));
                                getContext().startActivity(intent);
                                break;
                            case R.id.cb:
                                // Toggles one row and redraws the list, then recomputes
                                // isAllSelect, which stays true only if no row is unselected. For
                                // example, rows [selected, unselected] give false, and the
                                // select-all box unchecks.
                                data.get(position).setSelect(!data.get(position).isSelect());
                                collectionGoodsAdapter.setNewData(data);
                                isAllSelect = true;
                                for (MyCollection myCollection : data) {
                                    if (!myCollection.isSelect()) {
                                        isAllSelect = false;
                                        break;
                                    }
                                }
                                btnSelectAll.setChecked(isAllSelect);
                                break;
                            case R.id.tv_delete:
                                // Deletes a single row: the id list has one entry, type "1" marks
                                // goods, and the all flag is "0".
                                ArrayList<String> strings = new ArrayList<>();
                                strings.add(String.valueOf(data.get(position).getId()));
                                mPresenter.deleteCollectionAll(strings, "1", "0");
                                break;
                        }
                    }
                });
                collectionGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // In edit mode a row tap clicks its checkbox, so the item's select flag
                        // changes as through the cb child click.
                        if (isEditGoods) {
                            // view is the tapped row, so this lookup finds that row's own
                            // checkbox.
                            CheckBox checkBox = view.findViewById(R.id.cb);
                            checkBox.performClick();
                        } else {
                            ((MyCollection) adapter.getData().get(position)).getId();
                        }
                    }
                });
                mRecycler.setAdapter(collectionGoodsAdapter);
                // Applies the stored edit mode now that the adapter exists, which also sets the
                // bottom bar's visibility.
                update(isEditGoods);
                break;
            case 2:
                // The store list follows the same pattern as goods, but sends "2" as the type on
                // delete.
                collectionStoreAdapter = new CollectionStoreAdapter(collectionList);
                View emptyView = View.inflate(_mActivity, R.layout.empty_normal, null);
                collectionStoreAdapter.setEmptyView(emptyView);
                collectionStoreAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        List<MyCollection> data = adapter.getData();
                        switch (view.getId()) {
                            case R.id.tv_delete:
                                ArrayList<String> strings = new ArrayList<>();
                                strings.add(String.valueOf(data.get(position).getId()));
                                mPresenter.deleteCollectionAll(strings, "2", "0");
                                break;
                            case R.id.cb:
                                data.get(position).setSelect(!data.get(position).isSelect());
                                collectionStoreAdapter.setNewData(data);
                                isAllSelect = true;
                                for (MyCollection myCollection : data) {
                                    if (!myCollection.isSelect()) {
                                        isAllSelect = false;
                                        break;
                                    }
                                }
                                btnSelectAll.setChecked(isAllSelect);
                                break;
                            case R.id.tv_go_store:
                                // Opens the store page with the collection id as sid and the
                                // entry's store_type as type.
                                Intent intent1 = new Intent(getActivity(), StoreActivity.class);
                                intent1.putExtra("sid", String.valueOf(data.get(position).getId()));
                                intent1.putExtra("type",data.get(position).getStore_type());
                                startActivity(intent1);
                                break;
                        }
                    }
                });
                collectionStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (isEditStore) {
                            CheckBox checkBox = view.findViewById(R.id.cb);
                            checkBox.performClick();
                        } else {
                            // Outside edit mode a row tap only shows a toast; opening the store
                            // goes through the tv_go_store child instead.
                            ToastUtil.showShort("进入店铺详情页");
                        }
                    }
                });
                mRecycler.setAdapter(collectionStoreAdapter);
                update1(isEditStore);
                break;
        }
    }

    @Override
    public void deleteSuccess() {
        // The deleted rows take their selection with them, so select-all is reset before the
        // reload, which then returns through showCollectionList.
        isAllSelect = false;
        btnSelectAll.setChecked(false);
        mPresenter.getMyCollection(tid);
    }

    @Override
    public void showError(String message) {
        // Stops the refresh as failed before the base class reports the message.
        refreshLayout.finishRefresh(false);
        super.showError(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handler to the view the base class inflated, and
        // keeps the binding for onDestroyView.
        unbinder1 = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding after the base teardown; this relies on onCreateView having set
        // unbinder1.
        unbinder1.unbind();
    }

    /**
     * Handles the bottom bar. It returns at once before any list has loaded, because both adapters
     * are still null then.
     */
    @OnClick({R.id.btn_select_all, R.id.tv_delete})
    public void onViewClicked(View view) {
        List<MyCollection> data;
        if (collectionGoodsAdapter == null && collectionStoreAdapter == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_select_all:
                switch (tid) {
                    case 1:
                        data = collectionGoodsAdapter.getData();

                        // Select-all toggles on isAllSelect, not on the checkbox's own state: if
                        // every row is selected it clears them all, otherwise it selects them all,
                        // and then the adapter redraws.
                        if (this.isAllSelect) {
                            isAllSelect = false;
                            for (MyCollection myCollection : data) {
                                myCollection.setSelect(false);
                            }
                            collectionGoodsAdapter.setNewData(data);
                        } else {
                            isAllSelect = true;
                            for (MyCollection myCollection : data) {
                                myCollection.setSelect(true);
                            }
                            collectionGoodsAdapter.setNewData(data);
                        }
                        break;
                    case 2:
                        data = collectionStoreAdapter.getData();

                        if (this.isAllSelect) {
                            isAllSelect = false;
                            for (MyCollection myCollection : data) {
                                myCollection.setSelect(false);
                            }
                            collectionStoreAdapter.setNewData(data);
                        } else {
                            isAllSelect = true;
                            for (MyCollection myCollection : data) {
                                myCollection.setSelect(true);
                            }
                            collectionStoreAdapter.setNewData(data);
                        }
                        break;
                }
                break;
            case R.id.tv_delete:
                switch (tid) {
                    case 1:
                        data = collectionGoodsAdapter.getData();
                        // Collects the ids of the selected rows. For example, goods with ids 7, 8
                        // and 9 where only 8 is selected send ["8"], "1", "0"; with nothing
                        // selected an empty list is still sent.
                        ArrayList<String> strings = new ArrayList<>();
                        for (MyCollection datum : data) {
                            if (datum.isSelect()) {
                                strings.add(String.valueOf(datum.getId()));
                            }
                        }
                        // The last argument is "1" only when isAllSelect is true.
                        mPresenter.deleteCollectionAll(strings, "1", isAllSelect ? "1" : "0");
                        break;
                    case 2:
                        data = collectionStoreAdapter.getData();
                        strings = new ArrayList<>();
                        for (MyCollection datum : data) {
                            if (datum.isSelect()) {
                                strings.add(String.valueOf(datum.getId()));
                            }
                        }
                        mPresenter.deleteCollectionAll(strings, "2", isAllSelect ? "1" : "0");
                        break;
                }
                break;
        }
    }
}

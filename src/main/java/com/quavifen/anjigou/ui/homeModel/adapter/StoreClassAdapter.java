/*
 * Builds a filter panel in which each ScreenList of type TITLE_SHOW becomes a titled row holding a
 * three-column grid of its ScreenBean options. initRecombinationData decides how many options the
 * grid shows and sets the visibility and label of the more toggle. Clicking the toggle flips the
 * item's checked flag and swaps the grid between the first six options and all of them. A tap on
 * an option is sent out through RxBus as a RefreshEvent, not through CallBack.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ScreenBean;
import com.quavifen.anjigou.bean.ScreenList;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.CustomGridLayoutManager;
import com.quavifen.anjigou.widget.popupwindow.ScreenPopupChildAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class StoreClassAdapter extends BaseMultiItemQuickAdapter<ScreenList, BaseViewHolder> {

    private CallBack mCallBack;

    public void onCallback(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public StoreClassAdapter(List<ScreenList> data) {
        super(data);
        // TITLE_SHOW is the only registered type, and convert handles no other.
        addItemType(ScreenList.TITLE_SHOW, R.layout.item_view_screen_popup);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final ScreenList item) {
        //判断当前条目是什么类型的布局
        if (helper.getItemViewType() == ScreenList.TITLE_SHOW) {
            final ViewHolder holder = new ViewHolder(helper.itemView);
            holder.tv_title_name.setText(item.getTitlename() + "");
            final CustomGridLayoutManager linearLayoutManager = new CustomGridLayoutManager(mContext, 3);
            linearLayoutManager.setScrollEnabled(false);
            final GridSpacingItemDecoration mRightItemDecoration = new GridSpacingItemDecoration(3, 25, false);
            holder.rv_main.setLayoutManager(linearLayoutManager);
            // A recycled row keeps its RecyclerView along with the decorations added at earlier
            // binds. The spacing is therefore added only once instead of piling up with each bind.
            if (holder.rv_main.getItemDecorationCount() == 0) {
                holder.rv_main.addItemDecoration(mRightItemDecoration);
            }
            holder.rv_main.setHasFixedSize(true);
            final List<ScreenBean> list = initRecombinationData(item.getTitleList(), false, holder.tv_type, holder.ll_more);
            final StoreClassChildAdapter mRightItemAdapter = new StoreClassChildAdapter(list);
            holder.rv_main.setAdapter(mRightItemAdapter);

            // Every bind resets the item to collapsed, where checked true means only six options
            // show, so an expanded row returns to six when it is rebound.
            item.setChecked(true);
            holder.ll_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checked means collapsed, so this branch expands to the full list and labels
                    // the toggle 收起; the other branch collapses back to six and shows 更多.
                    if (item.isChecked()) {
                        item.setChecked(false);
                        List<ScreenBean> list = initRecombinationData(item.getTitleList(), true, holder.tv_type, holder.ll_more);
                        mRightItemAdapter.setNewData(list);
                    } else {
                        item.setChecked(true);
                        List<ScreenBean> list = initRecombinationData(item.getTitleList(), false, holder.tv_type, holder.ll_more);
                        mRightItemAdapter.setNewData(list);
                    }
                }
            });

            mRightItemAdapter.setOnCallBack(new ScreenPopupChildAdapter.CallBack() {
                @Override
                public void onCheckedClick(int position, ScreenBean screenBean) {
                    // Event code 27 carries the chosen ScreenBean to any subscriber of the default
                    // RxBus.
                    RxBus.getDefault().post(new RefreshEvent<>(27, screenBean));
                }
            });
        }
    }

    /**
     * 重组商品数据（向右的表格重组数据）
     */
    private List<ScreenBean> initRecombinationData(List<ScreenBean> data, boolean isCheck, TextView tv_type, LinearLayout ll_more) {
        // With more than six options, the toggle is shown and the result is a new list holding
        // either all options or the first six. With six or fewer, the toggle is hidden and the
        // input list itself is returned. Example: 10 options give 6 when collapsed and 10 when
        // expanded; 4 options give that same 4-item list either way. data must not be null.
        List<ScreenBean> newData = new ArrayList<>();
        if (data.size() > 6) {
            ll_more.setVisibility(View.VISIBLE);
            if (isCheck) {
                for (int i = 0; i < data.size(); i++) {
                    newData.add(data.get(i));
                }
                tv_type.setText("收起");
            } else {
                for (int i = 0; i < 6; i++) {
                    newData.add(data.get(i));
                }
                tv_type.setText("更多");
            }
            return newData;
        } else {
            ll_more.setVisibility(View.GONE);
            return data;
        }
    }

    public class ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.tv_type)
        TextView tv_type;
        @BindView(R.id.ll_more)
        LinearLayout ll_more;
        @BindView(R.id.rv_main)
        RecyclerView rv_main;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface CallBack {
        void onChecked(String position, int checkedId);
    }
}

/*
 * Adapter for a filter screen where each row of view type 2 shows a title and a three-column grid
 * of ScreenBean options from ScreenPopupChildAdapter. Rows with more than six options start folded
 * to six and toggle between six and all through the ll_more control, whose label switches between
 * 更多 and 收起. Selecting an option in a child grid reports it through the CallBack set with
 * onCallback, records on the row whether the option is checked, and redraws the whole list.
 */
package com.quavifen.anjigou.widget.popupwindow;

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
import com.quavifen.anjigou.widget.CustomGridLayoutManager;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class ScreenPopupAdapter extends BaseMultiItemQuickAdapter<ScreenList, BaseViewHolder> {

    private CallBack mCallBack;

    public void onCallback(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onChecked(ScreenBean screenBean);
    }

    /**
     * Only type 2 has a layout, so convert binds only that case.
     */
    public ScreenPopupAdapter(List<ScreenList> data) {
        super(data);
        //通过层级展示
        addItemType(2, R.layout.item_view_screen_popup);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final ScreenList item) {
        switch (baseViewHolder.getItemViewType()) {
            case 2:
                final ViewHolder holder = new ViewHolder(baseViewHolder.itemView);
                holder.tv_title_name.setText(item.getTitlename() + "");
                CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(mContext, 3);
                //禁止列表自身滑动
                layoutManager.setScrollEnabled(false);
                GridSpacingItemDecoration spacing = new GridSpacingItemDecoration(3, 25, false);
                holder.rv_main.setLayoutManager(layoutManager);
                // Added only once because a recycled row keeps its RecyclerView and would
                // otherwise stack spacing on every rebind.
                if (holder.rv_main.getItemDecorationCount() == 0) {
                    holder.rv_main.addItemDecoration(spacing);
                }
                holder.rv_main.setHasFixedSize(true);

                List<ScreenBean> shownItems = initRecombinationData(item.getTitleList(), false, holder.tv_type, holder.ll_more);
                final ScreenPopupChildAdapter childAdapter = new ScreenPopupChildAdapter(shownItems, item.isHaveCheckItem());
                holder.rv_main.setAdapter(childAdapter);
                // checked on the row here means folded; each bind resets it to folded to match the
                // six-item list just shown.
                item.setChecked(true);
                holder.ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggle: a folded row expands to all options, and an expanded row folds
                        // back to six.
                        if (item.isChecked()) {
                            item.setChecked(false);
                            List<ScreenBean> list = initRecombinationData(item.getTitleList(), true, holder.tv_type, holder.ll_more);
                            childAdapter.setNewData(list);
                        } else {
                            item.setChecked(true);
                            List<ScreenBean> list = initRecombinationData(item.getTitleList(), false, holder.tv_type, holder.ll_more);
                            childAdapter.setNewData(list);
                        }
                    }
                });

                childAdapter.setOnCallBack(new ScreenPopupChildAdapter.CallBack() {
                    @Override
                    public void onCheckedClick(int pos, ScreenBean screenBean) {
                        ScreenPopupAdapter.this.getData();
                        // mCallBack is used without a null check, so onCallback must be called
                        // before any option can be tapped.
                        mCallBack.onChecked(screenBean);
                        item.setHaveCheckItem(screenBean.isChecked());
                        // A full redraw rebinds every row, and the reset above refolds any
                        // expanded row.
                        ScreenPopupAdapter.this.notifyDataSetChanged();
                    }
                });
                break;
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

    /**
     * Returns the options to show and sets the fold control. With 8 options, isFold true gives all
     * 8 and the label 收起, while false gives the first 6 and the label 更多. With 6 or fewer options
     * the control is hidden and the same list object is returned, not a copy.
     */
    private List<ScreenBean> initRecombinationData(List<ScreenBean> list, boolean isFold, TextView tv_type, LinearLayout ll_more) {
        List<ScreenBean> newList = new ArrayList<>();
        if (list.size() > 6) {
            ll_more.setVisibility(View.VISIBLE);
            if (isFold) {
                for (int i = 0; i < list.size(); i++) {
                    newList.add(list.get(i));
                }
                tv_type.setText("收起");
            } else {
                for (int j = 0; j < 6; j++) {
                    newList.add(list.get(j));
                }
                tv_type.setText("更多");
            }
        } else {
            ll_more.setVisibility(View.GONE);
            newList = list;
        }
        return newList;
    }

}

/*
 * Shows one row per spec group, each with its name and a nested wrapping list of options from
 * SpecItemAdapter. Each tapped option is recorded as group name to item id in a map shared by all
 * rows. Once the map holds as many groups as the adapter has rows, the ids are joined with
 * underscores and reported through the registered CallBack. The map, buffer and itemId persist
 * across rows and taps.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.SpecBean;
import com.orhanobut.logger.Logger;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SpecAdapter extends BaseQuickAdapter<SpecBean, BaseViewHolder> {
    LinkedHashMap<String, String> map = new LinkedHashMap<>();
    StringBuffer sb = new StringBuffer();
    private CallBack mCallBack;

    public SpecAdapter(@Nullable List<SpecBean> data) {
        super(R.layout.item_view_spec_title, data);
    }

    public void onCallback(CallBack callBack) {
        this.mCallBack = callBack;
    }

    String itemId = "";

    @Override
    protected void convert(BaseViewHolder helper, SpecBean item) {
        // A fresh holder re-finds the title and nested list under this row's view on every bind.
        ViewHolder holder = new ViewHolder(helper.itemView);
        holder.tv_title_name.setText(item.getName());
        AutoLineFeedLayoutManager manager = new AutoLineFeedLayoutManager();
        manager.setAutoMeasureEnabled(true);
        holder.rvMain.setLayoutManager(manager);
        holder.rvMain.setHasFixedSize(true);
        List<SpecBean.Spec> spec = item.getSpec();
        SpecItemAdapter adapter = new SpecItemAdapter(spec);
        holder.rvMain.setAdapter(adapter);
        //默认选中
        for (int i = 0; i < mData.size(); i++) {
            adapter.setDefSelect(0);
        }
        adapter.setOnCallBack((position, itemBean) -> {
            Logger.i("选中了>>>" + itemBean.getItem());
            // Keyed by group name, so picking again in a group replaces its id without changing
            // its place in insertion order.
            map.put(item.getName(), itemBean.getItem_id());
            if (mData.size() == map.size()) {
                //回调
                sb.setLength(0);//清空
                // Example: taps give Color=12 then Size=7, so sb becomes "12_7_" and itemId
                // "12_7"; the trailing underscore is cut off next.
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    sb.append(entry.getValue() + "_");
                }
                itemId = sb.toString().substring(0, sb.toString().length() - 1);
                if (mCallBack != null) {
                    mCallBack.onChecked(itemId);
                }
            }
        });
    }

    public class ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.rv_main)
        RecyclerView rvMain;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives the joined item id string.
     */
    public interface CallBack {
        void onChecked(String itemId);
    }

}

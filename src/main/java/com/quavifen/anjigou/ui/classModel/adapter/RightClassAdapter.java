/*
 * Renders a sectioned category grid. Header entries show their header text in the title layout.
 * Other entries show the name and thumbnail of the Son object they wrap.
 */
package com.quavifen.anjigou.ui.classModel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.bean.RightClassEntity;

import java.util.List;

public class RightClassAdapter extends BaseSectionQuickAdapter<RightClassEntity, BaseViewHolder> {
    public RightClassAdapter(List<RightClassEntity> data){
        super(R.layout.item_right_class,R.layout.item_right_class_title,data);
    }
    @Override
    protected void convertHead(BaseViewHolder helper, RightClassEntity item) {
        helper.setText(R.id.tv_title,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, RightClassEntity item) {
        // Content rows take their data from t, while header rows are routed to convertHead and use
        // header instead.
        GoodsCategory.Second.Son son = item.t;
        helper.setText(R.id.tv_title,son.getName());
        Glide.with(mContext).load(son.getThumb()).into((ImageView) helper.getView(R.id.img_class));

    }
}

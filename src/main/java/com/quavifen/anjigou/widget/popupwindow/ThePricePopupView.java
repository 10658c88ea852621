/*
 * A centered XPopup dialog where the user asks for a target price on one product. It shows the
 * goods name and current price, reads a phone number and a target price, and passes them with the
 * goods id to the CallBack. The popup stays open after a submit.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.util.StringUtil;
import com.quavifen.anjigou.util.ToastUtil;
import com.lxj.xpopup.core.CenterPopupView;

public class ThePricePopupView extends CenterPopupView {

    private GoodsDetailBean.GoodsInfo mGoodsinfo;

    private CallBack mCallBack;

    public ThePricePopupView(Context context,GoodsDetailBean.GoodsInfo goodsinfo, CallBack callBack) {
        super(context);
        mGoodsinfo = goodsinfo;
        mCallBack = callBack;
    }

    /**
     * Runs after the layout from getImplLayoutId is inflated, which is why findViewById works
     * here.
     */
    @Override
    protected void onCreate() {
        super.onCreate();

        ImageView ivClose = findViewById(R.id.iv_close);
        TextView tvGoodsName = findViewById(R.id.tv_goods_name);
        TextView tvPrice = findViewById(R.id.tv_price);
        TextView tvSubmit = findViewById(R.id.tv_submit);

        EditText etPhone = findViewById(R.id.et_phone);
        EditText etTarget = findViewById(R.id.et_target_price);

        ivClose.setOnClickListener(v -> ThePricePopupView.this.dismiss());

        tvGoodsName.setText(mGoodsinfo.getGoods_name());
        tvPrice.setText("¥"+mGoodsinfo.getPrice());

        tvSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String price = etTarget.getText().toString().trim();
                // The target price is checked before the phone number, so an empty price is
                // reported first. Any non-empty text is accepted as the price.
                if (price.isEmpty()){
                    ToastUtil.showShort("价格必填");
                    return;
                }
                if (!StringUtil.isMobileNumber(phone)){
                    ToastUtil.showShort("手机号码规格有误");
                    return;
                }
                // mCallBack is called without a null check, so the constructor must be given a
                // CallBack.
                mCallBack.submit(mGoodsinfo.getGid(),phone,price);
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_the_price;
    }


    public interface CallBack{
        /**
         * 提交
         * @param gid 商品ID
         * @param phone 电话
         * @param targetPrice 目标价格
         */
        void submit(String gid,String phone,String targetPrice);
    }
}

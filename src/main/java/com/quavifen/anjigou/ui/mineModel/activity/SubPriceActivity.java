/*
 * Shows one bargain: given a bar_id from the launching bundle, bindView asks the presenter for the
 * bargain details and its log, and the replies come back through the SubPriceView callbacks
 * getBgInfoSuccess and showBarLogList. The details are kept in mData, which drives the status
 * panels, the countdown and the progress bar, and later feeds the share and order screens on
 * button clicks. The log fills the record list and supplies the nickname and photo sent to the
 * share screen. The list-related callbacks of the shared view interface are left empty here.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.BarginInfo;
import com.quavifen.anjigou.bean.BarginList;
import com.quavifen.anjigou.bean.BarginLog;
import com.quavifen.anjigou.ui.homeModel.activity.WriteOrderActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.subPriceRecordAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.SubPricePresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.SubPriceView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class SubPriceActivity extends BaseActivity<SubPricePresenter> implements SubPriceView {


    @BindView(R.id.rv_sub_price)
    RecyclerView rvSubPrice;
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.iv_thumb)
    RoundedImageView ivThumb;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_spec_key_name)
    TextView tvSpecKeyName;
    @BindView(R.id.tv_buy_num)
    TextView tvBuyNum;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_bar_price)
    TextView tvBarPrice;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_price_arm)
    TextView tvPriceArm;
    @BindView(R.id.tv_already_price)
    TextView tvAlreadyPrice;
    @BindView(R.id.btn_pay_success)
    TextView btnPaySuccess;
    @BindView(R.id.ll_status_1)
    LinearLayout llStatus1;
    @BindView(R.id.ll_status_2)
    LinearLayout llStatus2;
    /**
     * Read from the extras, falling back to an empty string when absent, and sent unchanged to
     * both presenter requests.
     */
    private String bar_id;
    private subPriceRecordAdapter mAdapter;
    /**
     * Null until the first showBarLogList call, which is why the share click checks it before
     * reading an entry.
     */
    private ArrayList<BarginLog> mBarginLogList;
    /**
     * Null until getBgInfoSuccess runs; the share button does nothing while it is null.
     */
    private BarginInfo mData;
    /**
     * Created only for status "0" with a non-empty end_time; onDestroy cancels it so ticks stop
     * writing to the view once the activity is gone.
     */
    private CountDownTimer mCountDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sub_price;
    }

    @Override
    protected void getBundleExtras(Bundle data) {
        bar_id = data.getString("bar_id", "");
    }


    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(v -> {
            finish();
        });

        // Results come back to this activity through the SubPriceView callbacks below rather than
        // as return values.
        mPresenter.getBargainInfo(bar_id);
        mPresenter.getBargainLog(true, bar_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    @Override
    protected SubPricePresenter createPresenter() {
        return new SubPricePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and registers onViewClicked for the three buttons named in
        // @OnClick.
        ButterKnife.bind(this);

    }

    /**
     * Countdown length in milliseconds, set from end_time in getBgInfoSuccess.
     */
    private long lNumerationStamp;

    @OnClick({R.id.btn_share, R.id.btn_buy, R.id.btn_pay_success})
    public void onViewClicked(View view) {
        // One handler serves all three buttons, switching on the clicked view's id.
        switch (view.getId()) {
            case R.id.btn_share:
                if (mData == null) {
                    break;
                }
                Intent intent = new Intent(mContext, ShareActivity.class);
                // This reads the first log entry when the log has arrived and is not empty; the
                // nickname and photo copied from it are shown by the share screen.
                if (mBarginLogList != null && !mBarginLogList.isEmpty()) {
                    mData.setNickname(mBarginLogList.get(0).getNickname());
                    mData.setPhoto(mBarginLogList.get(0).getPhoto());
                }
                intent.putExtra("data", mData);
                startActivity(intent);
                break;
            // The buy and paid-state buttons take the same path, opening WriteOrderActivity with a
            // bundle built from mData.
            case R.id.btn_buy:
            case R.id.btn_pay_success:
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", mData.getGid());
                bundle.putString("goods_num", mData.getGoods_num());
                bundle.putString("bar_id", mData.getId());
                bundle.putString("action", "kanjia");
                startActivity(WriteOrderActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showBarginList(ArrayList<BarginList> list) {

    }

    @Override
    public void getBgInfoSuccess(BarginInfo data) {
        mData = data;
        Glide.with(mContext).load(data.getThumb()).into(ivThumb);
        tvGoodsName.setText(data.getGoods_name());
        tvSpecKeyName.setText(data.getSpec_key_name());
        tvBuyNum.setText("已砍" + data.getBuy_num() + "件");
        tvGoodsNum.setText("限量" + data.getGoods_num() + "件");
        // Status is matched as a string: "0" hides the second panel and shows prices, timer and
        // progress; "1" hides the first panel and shows the total cut; "2" or "3" hide both; any
        // other value changes neither panel.
        switch (data.getStatus()) {
            case "0":
                llStatus2.setVisibility(View.GONE);
                tvGoodsPrice.setText(data.getGoods_price());
                tvBarPrice.setText(data.getBar_price());
                if (!TextUtils.isEmpty(data.getEnd_time())) {
                    // end_time is taken as seconds; count down from it once per second
                    lNumerationStamp = Long.valueOf(data.getEnd_time()) * 1000;
                    mCountDownTimer = new CountDownTimer(lNumerationStamp, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                            String hourText = "";
                            // Example: millisUntilFinished 3,725,000 gives hour 3,725,000 /
                            // 3,600,000 = 1, minute (3,725,000 − 3,600,000) / 60,000 = 2 and
                            // second (125,000 − 120,000) / 1000 = 5, shown as 01 : 02 : 5.
                            long hour = millisUntilFinished / 1000 / 60 / 60;
                            long minute = (millisUntilFinished - hour * 60 * 60 * 1000) / 1000 / 60;
                            long second = (millisUntilFinished - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000;

                            // Hours below 10 get a leading zero; larger values are shown in full,
                            // so 123 hours appear as 123.
                            if (hour < 10) {
                                hourText = "0" + hour;
                            } else {
                                hourText = hour + "";
                            }
                            String minuteText = "";
                            if (minute < 10) {
                                minuteText = "0" + minute;
                            } else minuteText = minute + "";
                            String time = hourText + " : " + minuteText + " : " + second;
                            tvEndTime.setText("还剩" + time + "过期，快来砍价吧～\n砍至任意价格均可购买");
                        }

                        @Override
                        public void onFinish() {
                            tvEndTime.setText("已过期，请重新下单");
                        }
                    };
                    mCountDownTimer.start();

                }
                // Each parse throws NumberFormatException if its price string is not a number.
                double price = Double.parseDouble(data.getPrice());
                double goodsPrice = Double.parseDouble(data.getGoods_price());
                double barPrice = Double.parseDouble(data.getBar_price());
                // Example: goods_price 100, bar_price 20 and price 30 give (100 − 20 − 30) × 100 /
                // 100 = 50; the int cast truncates, so 50.9 would become 50.
                int progress = ((int) ((goodsPrice - barPrice - price) * 100 / goodsPrice));
                progressBar.setProgress(progress);
                break;
            case "1":
                llStatus1.setVisibility(View.GONE);
                tvPriceArm.setText(data.getBar_price());
                // Throws NumberFormatException if bar_price or goods_price is not a number.
                double finalBarPrice = Double.parseDouble(data.getBar_price());
                // The total cut is goods_price minus bar_price, shown to two decimals, e.g. 100
                // and 72.5 give 27.50.
                double bargained = Double.parseDouble(data.getGoods_price()) - finalBarPrice;
                tvAlreadyPrice.setText(String.format("一共砍价¥%.2f", bargained));
                break;
            case "2":
            case "3":
                llStatus1.setVisibility(View.GONE);
                llStatus2.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void showBarLogList(ArrayList<BarginLog> data) {

        // Kept for the share click, which copies the nickname and photo from the first entry.
        mBarginLogList = data;
        // The RecyclerView is set up and the adapter created on the first delivery only; later
        // deliveries just replace the adapter's data.
        if (mAdapter == null) {
            rvSubPrice.setLayoutManager(new LinearLayoutManager(this));
            rvSubPrice.setHasFixedSize(true);
            // Turned off so the list does not take part in nested scrolling with a parent.
            rvSubPrice.setNestedScrollingEnabled(false);
            mAdapter = new subPriceRecordAdapter(data);
            rvSubPrice.setAdapter(mAdapter);
        } else {
            mAdapter.setNewData(data);
        }
    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {

    }

    @Override
    public void closeRefresh(boolean isSucceed) {


    }
}

/*
 * Renders the activity page as one list whose rows come from ActivityBean entries, with each row's
 * item type choosing one of six providers. Types 1 to 5 each show a product section inside a
 * nested RecyclerView backed by a fresh ActivityGoodsAdapter, with a header image, an optional
 * discount line or countdown, and a load-more footer. Type 6 shows a lucky-draw turntable under a
 * scrolling list of draw results. Load-more taps and the turntable tap only go to the host's
 * CallBack, along with the section type and a page number this adapter keeps for each section.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.ActivityBean;
import com.quavifen.anjigou.bean.ActivityData;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.gongwen.marqueen.SimpleMF;
import com.gongwen.marqueen.SimpleMarqueeView;
import com.turntableview.TurntableView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ActivityAdapter extends MultipleItemRvAdapter<ActivityBean, BaseViewHolder> {
    /**
     * Shared by all five section providers and replaced on every bind, so it refers only to the
     * goods adapter of the section bound most recently.
     */
    private ActivityGoodsAdapter activityGoodsAdapter;
    /**
     * Public, so code holding this adapter can reach the turntable provider and its tt_view.
     */
    public ChouJProvider chouJProvider;
    /**
     * Receives load-more and turntable taps. It stays null until setmCallBack is called, and the
     * click handlers call it directly, so it must be set before the user can tap.
     */
    private CallBack mCallBack;

    /**
     * Per-section page counters for "load more"; each click passes the current value and then
     * increments it. Page 1 came with the activity index, so the first request sends 2.
     */
    private int page1 = 2;
    private int page2 = 2;
    private int page3 = 2;
    private int page4 = 2;
    private int page5 = 2;

    public ActivityAdapter(@Nullable List<ActivityBean> data) {
        super(data);
        // finishInitialize creates the provider delegate and calls registerItemProvider; without
        // it no item type would map to a layout.
        finishInitialize();
    }

    @Override
    protected int getViewType(ActivityBean entity) {
        // The item type must be 1 to 6 to match a provider registered below.
        return entity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // One FlashProvider per section type 1 to 5. Each keeps its own countdown field, though
        // only type 5 starts a timer.
        mProviderDelegate.registerProvider(new FlashProvider(1));
        mProviderDelegate.registerProvider(new FlashProvider(2));
        mProviderDelegate.registerProvider(new FlashProvider(3));
        mProviderDelegate.registerProvider(new FlashProvider(4));
        mProviderDelegate.registerProvider(new FlashProvider(5));
        // Kept in a field as well as registered, so the turntable view it binds stays reachable.
        chouJProvider = new ChouJProvider();
        mProviderDelegate.registerProvider(chouJProvider);
    }


    public void setmCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /**
     * onCall receives the section's item type and the page to request. turntable is fired by a tap
     * on iv_node in the lucky-draw row.
     */
    public interface CallBack {
        void onCall(int itemType, int page);

        void turntable();
    }

    /**
     * Binds the type 6 row: a marquee of draw results and a turntable whose slices come from the
     * luck draw list.
     */
    public class ChouJProvider extends BaseItemProvider {
        /**
         * Holds the turntable view from the latest bind, replacing any earlier one.
         */
        public TurntableView tt_view;

        /**
         * Fetches an image over HTTP synchronously and decodes it, so the blocking network call
         * has to run off the Android main thread. I/O failures are printed and give null, and
         * BitmapFactory also returns null when the bytes are not an image.
         */
        public Bitmap returnBitMap(String url) {
            URL myFileUrl = null;
            Bitmap bitmap = null;
            try {
                myFileUrl = new URL(url);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                conn.setDoInput(true);
                conn.connect();
                InputStream is = conn.getInputStream();
                bitmap = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        @Override
        public int viewType() {
            // Matches item type 6 from getViewType.
            return 6;
        }

        @Override
        public int layout() {
            return R.layout.item_chouj_provider;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            ActivityBean entity = (ActivityBean) data;
            // Each log entry becomes one marquee line, built from the winner's mobile number and
            // the prize description.
            List<ActivityBean.LuckDraw.Loglist> loglist = entity.getLuck_draw().getLoglist();
            ArrayList<String> contentArray = new ArrayList<>();
            for (ActivityBean.LuckDraw.Loglist loglist1 : loglist) {
                contentArray.add("恭喜手机为" + loglist1.getMobile() + "的用户" + loglist1.getDesc());
            }

            SimpleMarqueeView marqueeView = helper.getView(R.id.marqueeView);

            // A new factory is built on every bind, replacing the marquee's previous content
            // before flipping restarts.
            SimpleMF marqueeFactory = new SimpleMF(mContext);
            marqueeFactory.setData(contentArray);
            marqueeView.setMarqueeFactory(marqueeFactory);
            marqueeView.startFlipping();
            ActivityBean.LuckDraw luck_draw = entity.getLuck_draw();
            tt_view = helper.getView(R.id.tt_view);
            List<ActivityBean.LuckDraw.Turntable> list = luck_draw.getList();
            ArrayList<String> array = new ArrayList<>();
            ArrayList<Bitmap> bitmap = new ArrayList<>();
            ArrayList<Integer> color = new ArrayList<>();
            ArrayList<Integer> strColor = new ArrayList<>();
            //填充数据
            for (int i = 0; i < list.size(); i++) {
                // Slice i takes its name from list item i. Colours alternate, with even indexes
                // using f4cb9a and odd ones E17441, so a four-slice wheel reads f4cb9a, E17441,
                // f4cb9a, E17441. Every slice gets the same icon, drawn from ic_back_white.
                array.add(list.get(i).getName());
                if (i % 2 != 0) {
                    color.add(mContext.getResources().getColor(R.color.color_E17441));
                } else {
                    color.add(mContext.getResources().getColor(R.color.color_f4cb9a));
                }
                bitmap.add(drawableToBitmap(mContext.getResources().getDrawable(R.drawable.ic_back_white)));
            }
            tt_view.setBackColor(color);
            // The slice count is the number of names; the names, colours and bitmaps line up only
            // because the loop adds one entry to each list per item.
            tt_view.setDatas(array.size(), array, bitmap);
            // The tap is only forwarded; spinning the wheel is left to the callback's turntable().
            helper.getView(R.id.iv_node).setOnClickListener(v -> {
                mCallBack.turntable();
            });
        }

        //drawabel转化成bitmap对象
        public final Bitmap drawableToBitmap(Drawable drawable) {
            //取得drawable的长宽
            int width = drawable.getIntrinsicWidth();
            // Draws the drawable at its intrinsic size into a new bitmap. A drawable with no
            // intrinsic size (-1) or a zero size makes Bitmap.createBitmap throw
            // IllegalArgumentException.
            int height = drawable.getIntrinsicHeight();
            //取得drawable的颜色格式
            //构建bitmap
            Bitmap bitmap = Bitmap.createBitmap(width, height, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            //把drawable内容画到画布中
            Canvas canvas = new Canvas(bitmap);
            // Bounds must be set first, because a drawable's bounds start empty and it would draw
            // nothing.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        }

        /**
         * Clears the bitmap to the transparent colour resource, then draws fixed outlined text at
         * (100, 100) with a 100 px text size.
         */
        private void drawCanvas(Bitmap bitmap) {
            bitmap.eraseColor(mContext.getResources().getColor(R.color.transparent));
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setTextSize(100);
            paint.setColor(Color.DKGRAY);
            paint.setFlags(100);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawText("Ken", 100, 100, paint);
        }
    }


    /**
     * Binds one product section, type 1 to 5, into a nested RecyclerView; the type given to the
     * constructor is what viewType reports.
     */
    private class FlashProvider extends BaseItemProvider {
        private int type;
        /**
         * The countdown started by the latest type 5 bind, kept so the next bind can cancel it.
         */
        private CountDownTimer groupTimer;

        public FlashProvider(int type) {
            this.type = type;
        }

        @Override
        public int viewType() {
            return type;
        }

        @Override
        public int layout() {
            return R.layout.item_recyclerview_only;
        }

        @Override
        public void convert(BaseViewHolder helper, Object data, int position) {
            ActivityBean entity = (ActivityBean) data;
            int itemType = entity.getItemType();
            RecyclerView mRecycler = helper.getView(R.id.mRecycler);
            // Type 2 uses a one-column list, matching the separate layout ActivityGoodsAdapter
            // picks for it; the other types use a two-column grid.
            if (itemType == 2) {
                mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                mRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
            }
            mRecycler.setHasFixedSize(true);
            mRecycler.setNestedScrollingEnabled(true);
            // Header and footer are inflated anew on each bind and handed to a new goods adapter,
            // so nothing from an earlier bind is reused.
            View headView = View.inflate(mContext, R.layout.activity_head, null);
            View footerView = View.inflate(mContext, R.layout.activity_footer, null);
            ImageView ivHead = (ImageView) headView.findViewById(R.id.iv_head);
            TextView loadMore = (TextView) footerView.findViewById(R.id.tv_load);
            // The discount line and the countdown start hidden; only type 4 turns the discount
            // line back on, and only type 5 turns the countdown back on.
            headView.findViewById(R.id.ll_reduce).setVisibility(View.GONE);
            headView.findViewById(R.id.ll_time).setVisibility(View.GONE);
            switch (itemType) {
                case 1:
                    mRecycler.setBackgroundColor(mContext.getResources().getColor(R.color.color_F08450));
                    activityGoodsAdapter = new ActivityGoodsAdapter(entity.getFlash_sale().getFlashsalelist(), itemType);
                    ivHead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_pt));
                    // The lambda reads page1 when clicked, so repeated taps send 2, 3, 4 and so on
                    // even if the row is rebound.
                    loadMore.setOnClickListener(v -> mCallBack.onCall(itemType, page1++));
                    activityGoodsAdapter.setHeaderView(headView);
                    activityGoodsAdapter.setFooterView(footerView);
                    // The footer, and so load-more, shows only while isHasmore1 is true; the other
                    // sections use their own isHasmore flag in the same way.
                    activityGoodsAdapter.getFooterLayout().setVisibility(entity.isHasmore1() ? View.VISIBLE : View.GONE);
                    break;
                case 2:
                    mRecycler.setBackgroundColor(mContext.getResources().getColor(R.color.color_F8CEA7));
                    activityGoodsAdapter = new ActivityGoodsAdapter(entity.getBargain().getBargainlist(), itemType);
                    ivHead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_kanj));
                    loadMore.setOnClickListener(v -> mCallBack.onCall(itemType, page2++));
                    activityGoodsAdapter.setHeaderView(headView);
                    activityGoodsAdapter.setFooterView(footerView);
                    activityGoodsAdapter.getFooterLayout().setVisibility(entity.isHasmore2() ? View.VISIBLE : View.GONE);
                    break;
                case 3:
                    mRecycler.setBackgroundColor(mContext.getResources().getColor(R.color.color_F08450));
                    activityGoodsAdapter = new ActivityGoodsAdapter(entity.getReduce_buy().getReducebuylist(), itemType);
                    ivHead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_cux));
                    loadMore.setOnClickListener(v -> mCallBack.onCall(itemType, page3++));
                    activityGoodsAdapter.setHeaderView(headView);
                    activityGoodsAdapter.setFooterView(footerView);
                    activityGoodsAdapter.getFooterLayout().setVisibility(entity.isHasmore3() ? View.VISIBLE : View.GONE);
                    break;
                case 4:
                    mRecycler.setBackgroundColor(mContext.getResources().getColor(R.color.color_F8CEA7));
                    activityGoodsAdapter = new ActivityGoodsAdapter(entity.getProm_goods().getPromGoodsinfo(), itemType);
                    headView.findViewById(R.id.ll_reduce).setVisibility(View.VISIBLE);
                    TextView tvReduce = headView.findViewById(R.id.tv_reduce);
                    // The discount line shows the promotion's title.
                    tvReduce.setText(entity.getProm_goods().getTitle());
                    ivHead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_mj));
                    loadMore.setOnClickListener(v -> mCallBack.onCall(itemType, page4++));
                    activityGoodsAdapter.setHeaderView(headView);
                    activityGoodsAdapter.setFooterView(footerView);
                    activityGoodsAdapter.getFooterLayout().setVisibility(entity.isHasmore4() ? View.VISIBLE : View.GONE);
                    break;
                case 5:
                    mRecycler.setBackgroundColor(mContext.getResources().getColor(R.color.color_F08450));
                    activityGoodsAdapter = new ActivityGoodsAdapter(entity.getGroup_goods().getGroupbuylist(), itemType);
                    headView.findViewById(R.id.ll_time).setVisibility(View.VISIBLE);
                    ivHead.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_hot_tg));
                    // end_time is taken as seconds remaining, since the timer below multiplies it
                    // by 1000 to get milliseconds.
                    int end_time = entity.getGroup_goods().getEnd_time();
                    TextView tv_time_1 = (TextView) headView.findViewById(R.id.tv_time_1);
                    TextView tv_time_2 = (TextView) headView.findViewById(R.id.tv_time_2);
                    TextView tv_time_3 = (TextView) headView.findViewById(R.id.tv_time_3);
                    TextView tv_time_4 = (TextView) headView.findViewById(R.id.tv_time_4);
                    TextView tv_time_5 = (TextView) headView.findViewById(R.id.tv_time_5);
                    TextView tv_time_6 = (TextView) headView.findViewById(R.id.tv_time_6);
                    // A new timer starts on each bind of this row; the earlier one is cancelled
                    // first so it stops updating its own header views.
                    if (groupTimer != null) {
                        groupTimer.cancel();
                    }
                    // Multiplying by 1000L makes the product a long, so large second counts cannot
                    // overflow int. The timer ticks every 1000 ms and does nothing on finish.
                    CountDownTimer countDownTimer = new CountDownTimer(end_time * 1000L, 1000) {
                        private String hourText;
                        String minuteText;

                        @SuppressLint("SetTextI18n")
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into hours, minutes and seconds. For
                            // 3,725,000 ms that is 1 h, 2 min and 5 s, shown as the digits 0 1, 0
                            // 2 and 0 5 across the six text views.
                            long hours = (millisUntilFinished / (1000 * 60)) / 60;
                            long minutes = (millisUntilFinished - hours * (1000 * 60 * 60)) / (1000 * 60);
                            long seconds = (millisUntilFinished - hours * (1000 * 60 * 60) - minutes * (1000 * 60)) / 1000;
                            // Each pair of text views holds the tens and units digits of one unit.
                            // Hours above 99 are shown as 99, since only two digits fit.
                            if (hours < 10) {
                                hourText = "0" + hours;
                                tv_time_1.setText("0");
                                tv_time_2.setText("" + hours);
                            } else if (hours > 99) {
                                tv_time_1.setText("9");
                                tv_time_2.setText("9");
                            } else {
                                hourText = hours + "";
                                tv_time_1.setText(String.valueOf(hours / 10));
                                tv_time_2.setText(String.valueOf(hours % 10));
                            }
                            if (minutes < 10) {
                                minuteText = "0" + minutes;
                                tv_time_3.setText("0");
                                tv_time_4.setText("" + minutes);
                            } else {
                                minuteText = "" + minutes;
                                tv_time_3.setText(String.valueOf(minutes / 10));
                                tv_time_4.setText(String.valueOf(minutes % 10));
                            }
                            if (seconds < 10) {
                                tv_time_5.setText("0");
                                tv_time_6.setText("" + seconds);
                            } else {
                                tv_time_5.setText(String.valueOf(seconds / 10));
                                tv_time_6.setText(String.valueOf(seconds % 10));
                            }
                        }

                        @Override
                        public void onFinish() {
                        }
                    };
                    countDownTimer.start();
                    groupTimer = countDownTimer;

                    // Uses the same page-counter pattern as type 1, with page5.
                    loadMore.setOnClickListener(v -> mCallBack.onCall(itemType, page5++));
                    activityGoodsAdapter.setHeaderView(headView);
                    activityGoodsAdapter.setFooterView(footerView);
                    activityGoodsAdapter.getFooterLayout().setVisibility(entity.isHasmore5() ? View.VISIBLE : View.GONE);
                    break;
            }
            // ActivityGoodsAdapter registers only btn_go for child clicks, so that is the only id
            // handled. The tapped product's gid is passed to GoodsDetailActivity as a string extra
            // named gid.
            activityGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.btn_go) {
                        String gid = ((ActivityData) adapter.getData().get(position)).getGid();
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        intent.putExtra("gid", String.valueOf(gid));
                        mContext.startActivity(intent);
                    }
                }
            });
            // The adapter is set last, after its header, footer and listener are attached.
            mRecycler.setAdapter(activityGoodsAdapter);
        }
    }
}

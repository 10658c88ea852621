/*
 * Drives a multi-type home feed list in which each HomeBean's item type, 1 to 5, picks a layout.
 * For each row, convert fills in hot searches, channel pages with a banner, a trend chart,
 * recommended goods, or the categorized product grid. Every branch binds a fresh holder over the
 * row view and wires click listeners that start other screens with extras. The product section
 * shares state with outside callers: binding a type-5 row stores allViewHolder, empties goodsLists
 * and reports the first category through OnGoodsClassListener. After that, setGoods appends pages
 * into the same goodsLists and clearGoods empties it, so setGoods works only once a type-5 row has
 * been bound.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.Cate;
import com.quavifen.anjigou.bean.ChannelBean;
import com.quavifen.anjigou.bean.Dynamic;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.HomeBean;
import com.quavifen.anjigou.ui.classModel.activity.ClassActivity;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsDetailActivity;
import com.quavifen.anjigou.ui.homeModel.activity.SearchResultActivity;
import com.quavifen.anjigou.ui.webview.WebActivity;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.ItemOffsetDecoration;
import com.quavifen.anjigou.widget.channel.HorizontalPageLayoutManager;
import com.quavifen.anjigou.widget.channel.PagingScrollHelper;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;

/****************
 *
 * 发现首页
 *
 */
public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeBean, BaseViewHolder> {
    HomeHotSearchAdapter homeHotSearchAdapter;
    ChannelAdapter channelAdapter;
    /**
     * Grid adapter for the product section; setGoods creates it on first use and reuses it, so
     * later pages reach the same adapter.
     */
    HomeGoodsAdapter allProductAdapter;
    GoodsClassAdapter productTitleAdapter;
    RecommendedAdapter recommendedAdapter;
    /**
     * setGoods configures the product grid whenever this is null; this class never assigns it, so
     * that setup runs on each setGoods call.
     */
    StaggeredGridLayoutManager sglayoutManager;
    /**
     * Kept as a field so the category click handler built in convert reaches the chart of the most
     * recently bound chart row.
     */
    private ChartViewHolder chartViewHolder;
    private float[] dataY;
    private ArrayList<Integer> colorList;
    private LineChartData lineChartData;
    private List<AxisValue> mAxisXValues;
    /**
     * Holder of the last bound product row; setGoods reads its grid, so a type-5 convert must have
     * set it first.
     */
    AllViewHolder allViewHolder;
    PagerFragmentAdapter adapter;
    /**
     * Number of channel pages, computed as ceil(channel count / mPageSize).
     */
    private int totalPage;
    /**
     * Empty tab titles, one per channel page, handed to the segment tab strip so its tab count
     * matches the page count.
     */
    String[] strNum = new String[]{};
    /**
     * Channels per page; with the seven channels added in convert this gives 2 pages.
     */
    private int mPageSize = 4;
    /**
     * Channel entries are rebuilt on each type-2 bind, and the list is cleared first so a rebind
     * does not duplicate them.
     */
    private List<ChannelBean> listData = new ArrayList<>();
    private List<Integer> integerList = new ArrayList<>();
    int selectNum = 1;
    FragmentManager fragmentManager;
    /**
     * Accumulated product list shared by setGoods, clearGoods and the category switches in
     * convert; it is the list handed to allProductAdapter.
     */
    List<GoodsBean.GoodsList> goodsLists = new ArrayList<>();
    private List<Line> lineList = new ArrayList<>(); // 所有线
    private HashMap<Integer, Line> lineHashMap = new HashMap<>();
    /**
     * Category tabs of the product section: a leading 全部 entry with an empty id, followed by the
     * item's categories, so a tab's position equals its index here.
     */
    List<HomeBean.Cat_list> cat_lists = new ArrayList<>();

    /**************************************************************
     *
     *  初始化数据
     * @param data
     */
    public HomeAdapter(@Nullable List<HomeBean> data, FragmentManager fragmentManager) {
        super(data);
        this.fragmentManager = fragmentManager;
        // The numbers registered here are the same ones convert switches on, so a new section
        // needs both a layout here and a case there.
        addItemType(1, R.layout.item_view_home_hot_search);
        addItemType(2, R.layout.item_view_home_channel);
        addItemType(3, R.layout.item_view_home_chat);
        addItemType(4, R.layout.item_view_home_recommended);
        addItemType(5, R.layout.item_view_home_all);
    }

    public void clearGoods() {
        // This does nothing when goodsLists is null or empty. Otherwise goodsLists can only have
        // been filled by setGoods, which creates allProductAdapter before adding, so the adapter
        // exists here.
        if (!Utils.isNullOrEmpty(goodsLists)) {
            goodsLists.clear();
            allProductAdapter.getData().clear();
        }
    }

    /**
     * Appends a page of goods to the product grid, laid out as two columns with a 20-view cache.
     * The adapter is created once over goodsLists, and each call passes the grown list to
     * setNewData, so a first call with 10 items then a second with 10 shows 20.
     */
    public void setGoods(List<GoodsBean.GoodsList> items) {
        if (sglayoutManager == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            // allViewHolder must already be set by binding a type-5 row, because the grid lives in
            // that row.
            allViewHolder.rv_all_product.setLayoutManager(layoutManager);
            allViewHolder.rv_all_product.setHasFixedSize(true);
            allViewHolder.rv_all_product.setNestedScrollingEnabled(false);
            allViewHolder.rv_all_product.setFocusableInTouchMode(false);
            allViewHolder.rv_all_product.setItemViewCacheSize(20);
        }
        if (allProductAdapter == null) {
            allProductAdapter = new HomeGoodsAdapter(goodsLists);
            allViewHolder.rv_all_product.setAdapter(allProductAdapter);
        }

        // Appending to the shared list rather than replacing it keeps earlier pages; a category
        // switch empties the list first.
        goodsLists.addAll(items);
        allProductAdapter.setNewData(goodsLists);
    }

    public interface OnLoadMoreListener {
        void onLoad();
    }

    /**
     * Reports a product category choice with a position and the category id; the id is empty for
     * the leading 全部 tab.
     */
    public interface OnGoodsClassListener {
        void onClick(int position, String cat_id);
    }

    private OnLoadMoreListener onLoadMoreListener;
    private OnGoodsClassListener onGoodsClassListener;

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setOnGoodsClassListener(OnGoodsClassListener onGoodsClassListener) {
        this.onGoodsClassListener = onGoodsClassListener;
    }

    /***************************************************************
     *
     * 实现具体的业务逻辑
     * @param helper
     * @param item
     */
    @Override
    protected void convert(BaseViewHolder helper, HomeBean item) {
        // Switches on the registered item type; each case builds a new holder over the recycled
        // row view, so adapters and listeners are replaced on every bind.
        switch (helper.getItemViewType()) {
            case 1:
                HotSearchViewHolder hotSearchViewHolder = new HotSearchViewHolder(helper.itemView);
                hotSearchViewHolder.rvHotSearch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                hotSearchViewHolder.rvHotSearch.setHasFixedSize(true);
                hotSearchViewHolder.rvHotSearch.setNestedScrollingEnabled(false);
                hotSearchViewHolder.rvHotSearch.setFocusableInTouchMode(false);
                // A new hot-search adapter over the item's search words replaces the field on each
                // bind.
                homeHotSearchAdapter = new HomeHotSearchAdapter(item.getSearchlist());
                homeHotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The adapter's data is the list of search strings, so the clicked entry
                        // becomes the keyword extra for SearchResultActivity.
                        List<String> stringList = adapter.getData();
                        Intent intent = new Intent(mContext, SearchResultActivity.class);
                        intent.putExtra("keyword", stringList.get(position));
                        mContext.startActivity(intent);
                    }
                });
                hotSearchViewHolder.rvHotSearch.setAdapter(homeHotSearchAdapter);

                break;
            //渠道、轮播
            case 2:
                ChannelViewHolder channelViewHolder = new ChannelViewHolder(helper.itemView);
                // listData is a field reused across binds; without this clear, each rebind would
                // add another seven channels.
                listData.clear();
                listData.add(new ChannelBean("已买产品", R.drawable.ic_home_ymcp));
                listData.add(new ChannelBean("椅业资讯", R.drawable.ic_home_yyzx));
                listData.add(new ChannelBean("积分商城", R.drawable.ic_home_jfsc));
                listData.add(new ChannelBean("求购", R.drawable.ic_home_qg));
                listData.add(new ChannelBean("安吉物流", R.drawable.ic_home_ajwl));
                listData.add(new ChannelBean("以商会友", R.drawable.ic_home_yshy));
                listData.add(new ChannelBean("创客风采", R.drawable.ic_home_ckfc));
                // With 7 channels and mPageSize 4, this gives ceil(7.0 / 4) = ceil(1.75) = 2
                // pages.
                totalPage = (int) Math.ceil(listData.size() * 1.0d / mPageSize);
                // One empty title is built per page. Only counts of 1 to 5 pages are handled; any
                // other count leaves strNum as it was.
                if (totalPage == 1) {
                    strNum = new String[]{""};
                } else if (totalPage == 2) {
                    strNum = new String[]{"", ""};
                } else if (totalPage == 3) {
                    strNum = new String[]{"", "", ""};
                } else if (totalPage == 4) {
                    strNum = new String[]{"", "", "", ""};
                } else if (totalPage == 5) {
                    strNum = new String[]{"", "", "", "", ""};
                }
                channelViewHolder.stlLayout.setTabData(strNum);
                // The paging helper and tab strip follow each other: a page change selects the
                // matching tab, and selecting a tab scrolls to that page index.
                final PagingScrollHelper scrollHelper = new PagingScrollHelper();
                HorizontalPageLayoutManager horizontalPageLayoutManager = new HorizontalPageLayoutManager(1, mPageSize);
                channelViewHolder.rv_channel.setHasFixedSize(true);
                channelViewHolder.rv_channel.setNestedScrollingEnabled(false);
                channelViewHolder.rv_channel.setFocusableInTouchMode(false);
                channelAdapter = new ChannelAdapter(listData);
                channelViewHolder.rv_channel.setAdapter(channelAdapter);
                // The helper is attached to the list before the horizontal page layout manager is
                // assigned. Once the manager is in place, updateLayoutManger is called and the
                // list is reset to page 0.
                scrollHelper.setUpRecycleView(channelViewHolder.rv_channel);
                scrollHelper.setOnPageChangeListener(new PagingScrollHelper.onPageChangeListener() {
                    @Override
                    public void onPageChange(int index) {
                        channelViewHolder.stlLayout.setCurrentTab(index);
                    }

                });
                channelViewHolder.rv_channel.setLayoutManager(horizontalPageLayoutManager);
                scrollHelper.updateLayoutManger();
                scrollHelper.scrollToPosition(0);
                channelViewHolder.rv_channel.setHorizontalScrollBarEnabled(true);
                channelViewHolder.rv_channel.setFocusableInTouchMode(false);
                channelViewHolder.stlLayout.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int index) {
                        scrollHelper.scrollToPosition(index);
                    }

                    @Override
                    public void onTabReselect(int position) {
                    }
                });
                // The banner gets the item's ad list and loads each entry through
                // GlideImageLoader, which casts every entry to HomeBean.Ad_banner.
                channelViewHolder.banner_activity.setImages(item.getAd_banner()).setImageLoader(new GlideImageLoader()).start();
                channelViewHolder.banner_activity.updateBannerStyle(1);
                channelViewHolder.banner_activity.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "http://shop.example/Mobile/Index/midsummer.html?is_app=1");
                        intent.putExtra("title", "盛夏焕新");
                        mContext.startActivity(intent);
                    }
                });
                break;
            //数据图表
            case 3:
                // Stored in the field so the category click handler below reaches this row's
                // chart.
                chartViewHolder = new ChartViewHolder(helper.itemView);
                // Line colors are picked by series index, so series i uses entry i of this
                // three-color list.
                colorList = new ArrayList<Integer>();
                colorList.add(mContext.getResources().getColor(R.color.color_F18F24));
                colorList.add(mContext.getResources().getColor(R.color.color_885C9E));
                colorList.add(mContext.getResources().getColor(R.color.color_C01329));
                // Without dynamics data the chart row is left unconfigured.
                if (item.getDynamics() != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                    chartViewHolder.rv_dynamic.setLayoutManager(layoutManager);
                    chartViewHolder.rv_dynamic.setHasFixedSize(true);
                    chartViewHolder.rv_dynamic.setNestedScrollingEnabled(true);
                    ArrayList<Cate> cateArrayList = new ArrayList<>();
                    // One toggle is created per category, and the first must exist because it
                    // starts selected to match the first data set, the only one shown initially.
                    for (String cates : item.getDynamics().getCate()) {
                        cateArrayList.add(new Cate(cates, false));
                    }
                    cateArrayList.get(0).setSelcet(true);
                    DynamicAdapter dynamicAdapter = new DynamicAdapter(cateArrayList);

                    dynamicAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            List<Cate> cates = adapter.getData();
                            List<ILineDataSet> dataSetList = chartViewHolder.chart.getLineData().getDataSets();
                            // Categories and data sets share indexes, so tapping category 1 shows
                            // or hides the second line. Selection state and visibility are flipped
                            // together so they stay in step.
                            if (cates.get(position).isSelcet()) {
                                cates.get(position).setSelcet(false);
                                dataSetList.get(position).setVisible(false);
                            } else {
                                cates.get(position).setSelcet(true);
                                dataSetList.get(position).setVisible(true);
                            }
                            // Both the chart and the category list are refreshed after the toggle,
                            // and the chart view returns to x = 0.
                            chartViewHolder.chart.notifyDataSetChanged();
                            chartViewHolder.chart.moveViewToX(0);
                            adapter.notifyDataSetChanged();
                        }
                    });
                    chartViewHolder.rv_dynamic.setAdapter(dynamicAdapter);

                    chartViewHolder.chart.getDescription().setEnabled(false);
                    chartViewHolder.chart.setBackgroundColor(Color.WHITE);
                    // The date strings label the x axis by index: point j of every series sits at
                    // x = j and is shown with date j.
                    List<String> xValues = item.getDynamics().getDate();

                    XAxisValueFormatter xAxisValueFormatter=new XAxisValueFormatter();
                    XAxis xAxis = chartViewHolder.chart.getXAxis();
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                    xAxis.setGranularity(1f);//间隔
                    xAxis.setValueFormatter(new IndexAxisValueFormatter(xValues));
                    xAxis.setEnabled(true);
                    xAxis.setAxisLineWidth(0);
                    xAxis.setDrawAxisLine(false);
                    xAxis.setDrawGridLines(false);
                    xAxis.setDrawLabels(true);
                    xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置x轴显示的位置
                    xAxis.setAvoidFirstLastClipping(true); //设置是否避免第一个在X轴的点。
                    xAxis.setLabelCount(6);
                    xAxis.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                    xAxis.setTextSize(12f);

                    //        设置y轴
                    YAxis yAxis = chartViewHolder.chart.getAxisLeft();
                    yAxis.setEnabled(true);//是否绘制一条直接的Y轴。
                    yAxis.setLabelCount(5, false);//设置Y轴数据点的数目，但不会设置实际值。
                    yAxis.setDrawAxisLine(false);//绘制Y轴
                    yAxis.setDrawGridLines(false);//绘制网格线
                    yAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
                    // The axis starts at 0 with 15 percent headroom above the highest value.
                    yAxis.setSpaceTop(15);
                    yAxis.setAxisMinimum(0);
                    yAxis.setAxisLineWidth(0);//Y轴线宽为0，也就是隐藏Y轴
                    yAxis.setValueFormatter(new ValueFormatter() {
                        @Override
                        public String getFormattedValue(float value) {
                            // Labels are truncated to whole numbers and the zero label is blank,
                            // so 0 shows nothing and 3.7 shows 3.
                            int intNums = (int)value;
                            if(intNums==0){
                                return "";
                            }else {
                                return String.valueOf(intNums);
                            }
                        }
                    });
                    // Only the left axis is drawn, and every data set below depends on it.
                    YAxis rightAxis = chartViewHolder.chart.getAxisRight();
                    rightAxis.setEnabled(false);

                    List<ILineDataSet> dataSets = new ArrayList<>();
                    List<Dynamic.Seris> seriesList = item.getDynamics().getSeries();
                    // Builds one line per series, with x as the point index and y as the value;
                    // for example, data [5, 8, 2] becomes points (0,5), (1,8) and (2,2).
                    for (int i = 0; i < seriesList.size(); i++) {
                        List<Entry> values = new ArrayList<>();
                        List<Integer> integerList = seriesList.get(i).getData();
                        for (int j = 0; j < integerList.size(); j++) {
                            values.add(new Entry(j, integerList.get(j)));
                        }
                        LineDataSet lineDataSet = new LineDataSet(values, "");
                        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                        lineDataSet.setColor(colorList.get(i));//线条颜色
                        lineDataSet.setDrawCircles(true);
                        lineDataSet.setDrawCircleHole(false);
                        lineDataSet.setCircleColor(colorList.get(i));//数据点的填充色
                        // A value text size of 0 keeps point values from being drawn as text.
                        lineDataSet.setValueTextSize(0f);
                        dataSets.add(lineDataSet);

                        // Only the first series starts visible, matching the preselected first
                        // category.
                        if (i != 0) {
                            dataSets.get(i).setVisible(false);//将需要隐藏的线设置隐藏
                        }
                    }

                    LineData data = new LineData(dataSets);

                    // setData followed by invalidate draws the newly built lines.
                    chartViewHolder.chart.setData(data);
                    chartViewHolder.chart.invalidate();

                    chartViewHolder.chart.setClickable(false);
                    chartViewHolder.chart.setScaleXEnabled(true);

                    Legend legend = chartViewHolder.chart.getLegend();
                    legend.setEnabled(false);
                }
                break;
            //推荐
            case 4:
                HotViewHolder hotViewHolder = new HotViewHolder(helper.itemView);
                // The more link opens ClassActivity with types 1 and isRecommend 1; the product
                // section's link passes types 0 instead.
                hotViewHolder.ll_hot_more.setOnClickListener((v) -> {
                    Intent intent = new Intent(mContext, ClassActivity.class);
                    intent.putExtra("types", 1);
                    intent.putExtra("isRecommend", 1);
                    mContext.startActivity(intent);
                });
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                linearLayoutManager.setAutoMeasureEnabled(true);
                hotViewHolder.rv_hot_recommended.setLayoutManager(linearLayoutManager);
                hotViewHolder.rv_hot_recommended.setHasFixedSize(true);
                hotViewHolder.rv_hot_recommended.setNestedScrollingEnabled(false);
                hotViewHolder.rv_hot_recommended.setFocusableInTouchMode(false);
                int mSpacing = mContext.getResources().getDimensionPixelSize(R.dimen.dp_12);
                // The spacing decoration is added only when none exists, because a rebound row
                // keeps its decorations and each extra one would add another dp_12 offset.
                if (hotViewHolder.rv_hot_recommended.getItemDecorationCount() == 0) {
                    hotViewHolder.rv_hot_recommended.addItemDecoration(new ItemOffsetDecoration(mSpacing));
                }
                hotViewHolder.rv_hot_recommended.setItemAnimator(new DefaultItemAnimator());
                recommendedAdapter = new RecommendedAdapter(item.getRem_list());
                hotViewHolder.rv_hot_recommended.setAdapter(recommendedAdapter);
                recommendedAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                        // The gid is read from the bound item's rem list at the clicked position,
                        // not from the adapter.
                        intent.putExtra("gid", item.getRem_list().get(position).getGid());
                        mContext.startActivity(intent);
                    }
                });
                break;

            //产品
            case 5:
                // Storing the holder lets setGoods fill this row's product grid later.
                allViewHolder = new AllViewHolder(helper.itemView);
                allViewHolder.ll_all_more.setOnClickListener((v) -> {
                    Intent intent = new Intent(mContext, ClassActivity.class);
                    intent.putExtra("types", 0);
                    mContext.startActivity(intent);
                });

                allViewHolder.rv_product_title.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                allViewHolder.rv_product_title.setHasFixedSize(true);
                allViewHolder.rv_product_title.setNestedScrollingEnabled(false);
                allViewHolder.rv_product_title.setFocusableInTouchMode(false);
                // Category tabs are rebuilt on each bind: tab 0 means all, and tab n maps to
                // category n-1 of the item.
                cat_lists.clear();
                cat_lists.add(new HomeBean.Cat_list("", "全部"));
                cat_lists.addAll(item.getCat_list());
                productTitleAdapter = new GoodsClassAdapter(cat_lists);
                allViewHolder.rv_product_title.setAdapter(productTitleAdapter);
                productTitleAdapter.setDefSelect(0);
                // goodsLists is emptied and tab 0 selected before the listener hears of the
                // empty-id category, so goods added afterwards through setGoods start from an
                // empty list.
                goodsLists.clear();
                if (onGoodsClassListener != null) {
                    // This first report passes the row's layout position, while tab clicks below
                    // pass the tab position.
                    onGoodsClassListener.onClick(helper.getLayoutPosition(), cat_lists.get(0).getId());
                }
                productTitleAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tab click marks the tab, empties goodsLists and refreshes the grid if
                        // its adapter exists, then reports that tab's category id.
                        productTitleAdapter.setDefSelect(position);
                        goodsLists.clear();
                        if (allProductAdapter != null) {
                            allProductAdapter.notifyDataSetChanged();
                        }
                        if (onGoodsClassListener != null) {
                            onGoodsClassListener.onClick(position, cat_lists.get(position).getId());
                        }
                    }
                });
                break;
        }
    }

    /**********************
     * 推荐
     */
    public class HotViewHolder {
        /**
         * ButterKnife fills these fields from the row view through the matching binding class,
         * which also clears them on unbind.
         */
        @BindView(R.id.rv_hot_recommended)
        RecyclerView rv_hot_recommended;
        @BindView(R.id.ll_hot_more)
        LinearLayout ll_hot_more;

        public HotViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**********************
     * 产品
     */
    public class AllViewHolder {
        /**
         * The product grid filled by setGoods and the horizontal category tabs, both found in the
         * type-5 row layout.
         */
        @BindView(R.id.rv_all_product)
        RecyclerView rv_all_product;
        @BindView(R.id.rv_product_title)
        RecyclerView rv_product_title;
        @BindView(R.id.ll_all_more)
        LinearLayout ll_all_more;

        public AllViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**********************
     * 图表
     */
    public class ChartViewHolder {
        /**
         * The line chart and the category toggles whose positions match the chart's data sets.
         */
        @BindView(R.id.chart)
        LineChart chart;
        @BindView(R.id.rv_dynamic)
        RecyclerView rv_dynamic;

        public ChartViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**********************
     * 轮播
     */
    public class ChannelViewHolder {
        /**
         * The tab strip mirrors the channel pages, and the banner shows the item's ads.
         */
        @BindView(R.id.stl_layout)
        SegmentTabLayout stlLayout;
        @BindView(R.id.rv_channel)
        RecyclerView rv_channel;
        @BindView(R.id.banner_activity)
        Banner banner_activity;

        public ChannelViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**********************
     * 头部热门搜索
     */
    public class HotSearchViewHolder {
        /**
         * Horizontal list of hot search words for type-1 rows.
         */
        @BindView(R.id.rv_hot_search)
        RecyclerView rvHotSearch;

        public HotSearchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**********************
     * 轮播图加载
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object object, ImageView imageView) {
            // Each banner image is fitted inside its view without cropping and loaded with 6-pixel
            // rounded corners.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RoundedCorners roundedCorners = new RoundedCorners(6);
            // The object must be a HomeBean.Ad_banner, since the banner was given
            // item.getAd_banner(). Its thumb is loaded with the application context, so the
            // request is tied to the application rather than to a screen.
            Glide.with(context.getApplicationContext()).load(((HomeBean.Ad_banner) object).getThumb()).
                    apply(RequestOptions.bitmapTransform(roundedCorners)).into(imageView);
        }
    }

}

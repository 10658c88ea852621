/*
 * Renders a goods detail page as one RecyclerView list whose rows are picked by item type: top
 * media and price block, parameter rows, points-goods parameter list, group-buy list, latest
 * review, store card and an HTML detail page. convert() builds a fresh ButterKnife holder over the
 * row's view on each bind and fills it from the GoodsDetailBean. The top, parameter and detail
 * holders also go into fields, so onClick, chooseAddress and the lifecycle methods can reach them
 * later. Price-alert submits, group-buy joins and header taps go to the host through CallBack,
 * which must be set with setmCallBack before those events, since it is used without a null check.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.contrarywind.view.WheelView;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.bean.ParameterBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.ui.homeModel.activity.GoodsCommentActivity;
import com.quavifen.anjigou.ui.homeModel.activity.StoreActivity;
import com.quavifen.anjigou.util.PickerViewHelper;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.ItemOffsetDecoration;
import com.quavifen.anjigou.widget.MyTextView;
import com.quavifen.anjigou.widget.ViewPagerSlide;
import com.quavifen.anjigou.widget.popupwindow.ParameterPopupView;
import com.quavifen.anjigou.widget.popupwindow.ThePricePopupView;
import com.quavifen.anjigou.widget.web.ProgressWebView;
import com.just.agentweb.AgentWeb;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.willy.ratingbar.ScaleRatingBar;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsDetailAdapter extends BaseMultiItemQuickAdapter<GoodsDetailBean, BaseViewHolder> implements View.OnClickListener {
    /**
     * Used to take the activity's content view as the decor view for the address picker.
     */
    Activity activity;

    /**
     * Province and city picker, rebuilt on each chooseAddress call. The submit button's listener
     * refers to this field to return the data and dismiss.
     */
    OptionsPickerView pvCustomOptions;
    PickerViewHelper pickerViewHelper;
    /**
     * Player inside the latest inflated video page. onClick uses it before switching to the image
     * page.
     */
    JzvdStd jz_video;

    /**
     * Pages inflated on each top-row bind. videoView stays null for points goods until a
     * non-points item inflates it.
     */
    View videoView;
    View bannerView;
    /**
     * Pages for the top pager, kept across binds: the video page first when present, then the
     * banner page. Pages are added only while the list is empty, or for the banner right behind a
     * video page added in the same pass, so rebinding does not duplicate them.
     */
    List<View> list = new ArrayList<>();
    DetailTopAdapter adater;
    Banner banner;
    /**
     * dvh, pvh and tvh hold the most recent holders of the detail, parameter and top rows. They
     * are overwritten whenever those rows bind and stay null until then.
     */
    DetailViewHolder dvh;
    ParameterViewHolder pvh;
    TopViewHolder tvh;
    BatchAdapter batchAdapter;
    PinTuanAdapter pinTuanAdapter;
    List<String> batchData = new ArrayList<>();
    List<String> detailImgData = new ArrayList<>();
    List<String> ptData = new ArrayList<>();
    /**
     * Last picked province and city positions. chooseAddress passes them to setSelectOptions so a
     * reopened picker starts on the previous choice. 0 selects the first entry.
     */
    int opt1 = 0, opt2 = 0;
    DetailImgAdapter detailImgAdapter;
    /**
     * goodsAttrs and saleAttrs are replaced with the parameter row's lists in convert. The
     * ll_parameter and ll_safeguard clicks build their popups from them, and both are empty lists
     * until that row binds.
     */
    List<GoodsDetailBean.GoodsAttr> goodsAttrs = new ArrayList<>();
    List<GoodsDetailBean.SaleAttr> saleAttrs = new ArrayList<>();
    /**
     * Shared buffer for ParameterPopupView. It is cleared before each fill so one popup does not
     * show the other's rows.
     */
    List<ParameterBean> parameterBeans = new ArrayList<>();
    ParameterPopupView popupView;
    CallBack mCallBack;
    AgentWeb mAgentWeb;
    WebView mWebView;
    /**
     * Registers a layout for each item type that GoodsDetailBean reports. For example, an item of
     * type 6 is inflated from item_view_product_detail and then handled by case 6 in convert.
     */
    public GoodsDetailAdapter(List<GoodsDetailBean> data, PickerViewHelper pickerViewHelper, Activity activity) {
        super(data);
        this.pickerViewHelper = pickerViewHelper;
        this.activity = activity;
        addItemType(1, R.layout.layout_common_product_detail_top);
        addItemType(3, R.layout.layout_common_product_detail_parameter);
        addItemType(23, R.layout.layout_common_product_detail_jifen_parameter);
        addItemType(34, R.layout.layout_common_product_detail_pintuan);
        addItemType(4, R.layout.layout_common_product_detail_evaluate);
        addItemType(5, R.layout.layout_common_product_detail_shop);
        addItemType(6, R.layout.item_view_product_detail);


    }

    /**
     * Called by the base adapter on each row bind. It branches on the row's view type and wraps
     * helper.itemView in a new holder, so the ButterKnife lookups are repeated on every bind.
     */
    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean item) {
        switch (helper.getItemViewType()) {
            case 1:
                // With this adapter as the listener, toggle taps reach onClick, which switches
                // pager pages through tvh.
                tvh = new TopViewHolder(helper.itemView);
                tvh.ll_img.setOnClickListener(this);
                tvh.ll_video.setOnClickListener(this);
                // Points goods (integral_type "2") get only a banner page and lose the toggles.
                // Other goods get both a video and a banner page, freshly inflated on every bind.
                if (null != item.getGoodsinfo()) {
                    if (item.getGoodsinfo().getIntegral_type().equals("2")) {
                        tvh.ll_img.setVisibility(View.GONE);
                        tvh.ll_video.setVisibility(View.GONE);
                        bannerView = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
                    } else {
                        tvh.ll_img.setVisibility(View.VISIBLE);
                        tvh.ll_video.setVisibility(View.VISIBLE);
                        videoView = LayoutInflater.from(mContext).inflate(R.layout.layout_video, null);
                        bannerView = LayoutInflater.from(mContext).inflate(R.layout.layout_banner, null);
                    }
                }

                // the video page, when present, comes first and the banner page after it
                if (null != videoView && !TextUtils.isEmpty(item.getGoodsinfo().getVideo())) {
                    // Adding only into an empty list keeps a rebind from stacking a second video
                    // page in front.
                    if (list.size() == 0) {
                        list.add(videoView);
                    }
                    jz_video = videoView.findViewById(R.id.jz_video);
                    // The fullscreen button is hidden. The cover is the goods thumbnail loaded by
                    // Glide and cropped to fill the player.
                    jz_video.fullscreenButton.setVisibility(View.INVISIBLE);
                    jz_video.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(mContext).
                            load(item.getGoodsinfo().getThumb())
                            .into(jz_video.thumbImageView);
                    jz_video.setUp(item.getGoodsinfo().getVideo(), "");
                }


                // The banner goes in when the list is empty, or right after a video page added in
                // this pass. The identity check compares against the videoView inflated in this
                // bind.
                if (bannerView != null) {
                    if (list.size() == 0) {
                        list.add(bannerView);
                    } else {
                        if (list.get(0) == videoView) {
                            list.add(bannerView);
                        }
                    }

                    banner = bannerView.findViewById(R.id.banner);
                    // Images load only when the bean has an image list, but the style call below
                    // runs either way.
                    if (null != item.getGoodsimage()) {
                        banner.setImages(item.getGoodsimage())
                                .setImageLoader(new GlideImageLoader())
                                .start();
                    }
                    banner.updateBannerStyle(2);
                }

                // With a single page there is nothing to toggle, so both buttons are hidden, even
                // for non-points goods that have no video.
                if (list.size() == 1) {
                    tvh.ll_img.setVisibility(View.GONE);
                    tvh.ll_video.setVisibility(View.GONE);
                }
                // A new pager adapter is built over the shared page list on each bind.
                adater = new DetailTopAdapter(mContext, list);
                tvh.vps_layout.setAdapter(adater);
                // A limit of size - 1 keeps every other page attached offscreen. For example, 2
                // pages give a limit of 1.
                tvh.vps_layout.setOffscreenPageLimit(list.size() - 1);
                tvh.tv_title.setText(item.getGoodsinfo().getGoods_name());
                tvh.tv_sales_num.setText("销量" + item.getGoodsinfo().getSales_sum());
                // An empty remark hides the view instead of showing blank text.
                if (!TextUtils.isEmpty(item.getGoodsinfo().getRemark())) {
                    tvh.tv_remark.setText(item.getGoodsinfo().getRemark());
                } else {
                    tvh.tv_remark.setVisibility(View.GONE);
                }
                // For prom_type "3", tv_sale shows the prom condition and expression. For example,
                // condition 100 and expression 20 give 满100减20. Its click listener does nothing.
                if (item.getGoodsinfo().getProm_type().equals("3")) {
                    SpecPriceBean.Prom prom = item.getGoodsinfo().getProm();
                    if (prom != null) {
                        tvh.tv_sale.setText("满" + prom.getCondition() + "减" + prom.getExpression());
                        tvh.tv_sale.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                    }
                } else {
                    // The price-alert label is set only for plain goods (prom_type "0") with
                    // integral_type "1", and only when the goods name set on tv_title above does
                    // not already contain that label text.
                    if (!tvh.tv_title.getText().toString().contains("降价通知")) {
                        if (item.getGoodsinfo().getProm_type().equals("0")) {
                            if (item.getGoodsinfo().getIntegral_type().equals("1")) {
                                tvh.tv_sale.setText("降价通知");
                                tvh.tv_sale.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        GoodsDetailBean.GoodsInfo goodsinfoBean = item.getGoodsinfo();
                                        // The popup's submit values are passed to the host
                                        // unchanged, so mCallBack must be set by the time the user
                                        // submits.
                                        ThePricePopupView thePricePopupView = new ThePricePopupView(mContext, goodsinfoBean, new ThePricePopupView.CallBack() {
                                            @Override
                                            public void submit(String gid, String phone, String price) {
                                                mCallBack.submit(gid, phone, price);
                                            }
                                        });
                                        new XPopup.Builder(mContext).moveUpToKeyboard(false)
                                                .asCustom(thePricePopupView).show();
                                    }
                                });
                            }
                        }

                    }
                }
                // Chooses the price block by integral_type: "1" shows the promotion panels, "2"
                // shows the points panel. Any other value leaves visibilities as the layout and
                // earlier binds left them.
                switch (item.getGoodsinfo().getIntegral_type()) {
                    case "1":
                        // Tiered pricing shows only for prom_type "0" with a non-empty ladder. All
                        // other cases fall back to the single price in ll_common.
                        if (null != item.getGoodsinfo().getLadder() && item.getGoodsinfo().getLadder().size() > 0) {
                            if (item.getGoodsinfo().getProm_type().equals("0")) {
                                tvh.rv_batch.setVisibility(View.VISIBLE);
                                tvh.rv_batch.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                tvh.rv_batch.setHasFixedSize(true);
                                tvh.rv_batch.setNestedScrollingEnabled(false);
                                int margin = mContext.getResources().
                                        getDimensionPixelSize(R.dimen.dp_12);
                                // The count check stops each rebind from adding one more
                                // decoration and widening the gaps between tiers.
                                if (tvh.rv_batch.getItemDecorationCount() == 0) {
                                    tvh.rv_batch.addItemDecoration(new ItemOffsetDecoration(margin));
                                }
                                batchAdapter = new BatchAdapter(item.getGoodsinfo().getLadder());
                                tvh.rv_batch.setAdapter(batchAdapter);
                                tvh.ll_common.setVisibility(View.GONE);
                            } else {
                                tvh.rv_batch.setVisibility(View.GONE);
                                tvh.ll_common.setVisibility(View.VISIBLE);
                                tvh.tv_money.setText(item.getGoodsinfo().getPrice());
                                tvh.tv_sale.setVisibility(View.GONE);
                                tvh.tv_old_money.setVisibility(View.GONE);

                            }
                        } else {
                            tvh.rv_batch.setVisibility(View.GONE);
                            tvh.ll_common.setVisibility(View.VISIBLE);
                            tvh.tv_money.setText(item.getGoodsinfo().getPrice());
                            tvh.tv_sale.setVisibility(View.GONE);
                            tvh.tv_old_money.setVisibility(View.GONE);
                        }
                        // All promotion panels, including the ll_common just shown above, are
                        // hidden here, and the prom_type switch below reopens the one it needs.
                        // rv_batch keeps the visibility chosen above.
                        tvh.ll_common.setVisibility(View.GONE);
                        tvh.ll_pintuan.setVisibility(View.GONE);
                        tvh.ll_kanjia.setVisibility(View.GONE);
                        tvh.ll_jifen.setVisibility(View.GONE);
                        tvh.ll_sales.setVisibility(View.GONE);
                        // setFlags replaces all paint flags, so anti-aliasing stays on only
                        // because it is listed next to the strike-through flag.
                        tvh.tv_old_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                        // Cases "1", "2", "4" and "6" read prom with no null check, so the bean
                        // must carry a prom for those promotion types.
                        SpecPriceBean.Prom prom = item.getGoodsinfo().getProm();

                        switch (item.getGoodsinfo().getProm_type()) {
                            case "1":
                                tvh.ll_kanjia.setVisibility(View.VISIBLE);
                                // Bargain panel. For example, a price of 99 renders as 原价：¥99,
                                // next to the bargain counts and the end price.
                                tvh.tvOriginalPrice.setText(String.format("原价：¥%s", item.getGoodsinfo().getPrice()));
                                tvh.tvBuynum.setText(String.format("已砍成功%s件", prom.getBuynum()));
                                tvh.tvGoodsnum.setText(String.format("限量%s件", prom.getGoodsnum()));
                                tvh.tvEndprice.setText(prom.getEndprice());
                                break;
                            case "2":
                                // Discount panel: the promotional price, the rate with a 折 suffix,
                                // and the cost price, struck through by the paint flags above.
                                tvh.ll_common.setVisibility(View.VISIBLE);
                                tvh.tv_sale.setVisibility(View.VISIBLE);
                                tvh.tv_old_money.setVisibility(View.VISIBLE);
                                tvh.tv_money.setText(prom.getPrice());
                                tvh.tv_sale.setText(prom.getRate() + "折");
                                tvh.tv_old_money.setText(prom.getCostprice());
                                break;
                            case "3":
                                // Keeps the condition label already written to tv_sale and shows
                                // the regular price without an old price.
                                tvh.ll_common.setVisibility(View.VISIBLE);
                                tvh.tv_sale.setVisibility(View.VISIBLE);
                                tvh.tv_old_money.setVisibility(View.GONE);
                                tvh.tv_money.setText(item.getGoodsinfo().getPrice());
                                break;
                            case "4":
                                tvh.ll_common.setVisibility(View.VISIBLE);
                                tvh.tv_sale.setVisibility(View.GONE);
                                tvh.tv_old_money.setVisibility(View.VISIBLE);
                                tvh.tv_money.setText(prom.getPrice());
                                tvh.tv_old_money.setText(prom.getCostprice());
                                break;
                            case "6":
                                // Group-buy panel. For example, a groupnum of 3 shows "  3人拼"
                                // beside the promotional price, the amount bought and the limit.
                                tvh.ll_pintuan.setVisibility(View.VISIBLE);
                                tvh.tv_pt_promprice.setText(prom.getPromprice());
                                tvh.tv_pt_groupnum.setText("  " + prom.getGroupnum() + "人拼");
                                tvh.tv_pt_buynum.setText("已拼" + prom.getBuynum() + "件");
                                tvh.tv_pt_buylimit.setText("限量" + prom.getBuylimit() + "件");
                                break;
                            default:
                                // ll_common stays hidden while the tier list is showing. So
                                // prom_type "0" with a ladder shows tiers and the sales row but
                                // not the single price.
                                if (tvh.rv_batch.getVisibility() != View.VISIBLE) {
                                    tvh.ll_common.setVisibility(View.VISIBLE);
                                }
                                tvh.tv_money.setText(item.getGoodsinfo().getPrice());
                                tvh.tv_sale.setVisibility(View.VISIBLE);
                                tvh.tv_old_money.setVisibility(View.GONE);
                                tvh.ll_sales.setVisibility(View.VISIBLE);
                                break;
                        }
                        break;
                    case "2":
                        // Only the points panel shows. For example, a sales_sum of 5 and a
                        // store_count of 20 give "已兑 5  |  库存 20".
                        tvh.ll_common.setVisibility(View.GONE);
                        tvh.ll_pintuan.setVisibility(View.GONE);
                        tvh.ll_kanjia.setVisibility(View.GONE);
                        tvh.ll_jifen.setVisibility(View.VISIBLE);
                        tvh.rv_batch.setVisibility(View.GONE);
                        tvh.ll_sales.setVisibility(View.GONE);
                        tvh.tv_integral.setText(item.getGoodsinfo().getPrice());
                        tvh.tv_integral_num.setText("已兑 " + item.getGoodsinfo().getSales_sum() + "  |  " + "库存 " + item.getGoodsinfo().getStore_count());
                        break;
                }
                break;
            case 2:
                // This type only binds the holder and fills nothing.
                BatchViewHolder bvh = new BatchViewHolder(helper.itemView);
                break;
            case 4:
                CommentViewHolder cvh = new CommentViewHolder(helper.itemView);
                // Tapping the more link reaches onClick, which opens the review list for the first
                // item's goods id.
                cvh.ll_comment_more.setOnClickListener(this);
                cvh.tv_all_comment_num.setText("用户评价(" + item.getCommentcount() + ")");
                if (item.getComment() != null) {
                    cvh.ll_common_content.setVisibility(View.VISIBLE);
                    cvh.tv_nike_name.setText(item.getComment().getNickname());
                    cvh.tv_time.setText(item.getComment().getAddtime());
                    cvh.tv_content.setText(item.getComment().getContent());
                    // Rank arrives as a string and is parsed to a float. A non-numeric rank throws
                    // NumberFormatException.
                    cvh.rb_num.setRating(Float.valueOf(item.getComment().getRank()));
                    Glide.with(mContext).load(item.getComment().getPhoto()).into(cvh.civ_icon);
                    // An empty spec name hides its view, and any other value is shown as it is.
                    if (TextUtils.isEmpty(item.getComment().getSpecname())){
                        cvh.tv_comment_specname.setVisibility(View.GONE);
                    }else{
                        cvh.tv_comment_specname.setText(item.getComment().getSpecname());
                    }
                    if (Utils.isNullOrEmpty(item.getComment().getImg())) {
                        cvh.ll_comment_img.setVisibility(View.GONE);
                    } else {
                        // All three slots are hidden first and the loop reopens one per image.
                        // With 2 images, slots 1 and 2 show, and any image past the third is
                        // ignored.
                        cvh.iv_comment_img1.setVisibility(View.GONE);
                        cvh.iv_comment_img2.setVisibility(View.GONE);
                        cvh.iv_comment_img3.setVisibility(View.GONE);
                        for (int i = 0; i < item.getComment().getImg().size(); i++) {
                            if (i == 0) {
                                cvh.iv_comment_img1.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(item.getComment().getImg().get(i)).into(cvh.iv_comment_img1);
                            } else if (1 == i) {
                                cvh.iv_comment_img2.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(item.getComment().getImg().get(i)).into(cvh.iv_comment_img2);
                            } else if (2 == i) {
                                cvh.iv_comment_img3.setVisibility(View.VISIBLE);
                                Glide.with(mContext).load(item.getComment().getImg().get(i)).into(cvh.iv_comment_img3);
                            }
                        }
                    }
                } else {
                    cvh.ll_common_content.setVisibility(View.GONE);
                }

                break;
            case 34:
                // The null check and the header count use getFlashSaleLists, while the rows come
                // from getFsList. Without flash sale data the row keeps its inflated state.
                if (null != item.getFlashSaleLists()) {
                    PinTuanViewHolder pinTuanHolder = new PinTuanViewHolder(helper.itemView);
                    pinTuanHolder.rv_pintuan.setLayoutManager(new LinearLayoutManager(mContext));
                    pinTuanHolder.rv_pintuan.setHasFixedSize(true);
                    pinTuanHolder.rv_pintuan.setNestedScrollingEnabled(false);
                    // This local list hides the field list that holds the top pager pages.
                    List<FlashSaleList.FlashSale> list = item.getFsList();

                    // Shows at most two groups. subList returns a view onto the bean's list, not a
                    // copy.
                    if (list.size() > 2) {
                        list = list.subList(0, 2);
                    }

                    pinTuanAdapter = new PinTuanAdapter(list);
                    // Only taps on tv_go_add act. The tapped group's kt_user_id and is_already go
                    // to mCallBack.goAdd.
                    pinTuanAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            int id = view.getId();
                            if (id == R.id.tv_go_add) {
                                FlashSaleList.FlashSale flashSale = (FlashSaleList.FlashSale) adapter.getData().get(position);
                                int kt_user_id = flashSale.getKt_user_id();
                                int is_already = flashSale.getIs_already();
                                mCallBack.goAdd(kt_user_id, is_already);
                            }
                        }
                    });
                    // The header showing how many groups are running is added only when the count
                    // is positive. Tapping it calls mCallBack.popUpPintuan.
                    if (item.getFlashSaleLists().getCount() > 0) {
                        View headView = View.inflate(mContext, R.layout.pintuan_head, null);
                        TextView tv_pt_num = headView.findViewById(R.id.tv_pt_num);
                        tv_pt_num.setText(item.getFlashSaleLists().getCount() + "人正在拼团，可直接参与");
                        headView.setOnClickListener(v -> {
                            mCallBack.popUpPintuan();
                        });
                        pinTuanAdapter.setHeaderView(headView);
                    }

                    pinTuanHolder.rv_pintuan.setAdapter(pinTuanAdapter);

                }
                break;
            case 6:
                // Kept in dvh so that onPause, onResume and onDestroyView can reach this WebView.
                dvh = new DetailViewHolder(helper.itemView);

                dvh.pwv_web.getSettings().setJavaScriptEnabled(true);
                // The item's content is loaded as a URL with JavaScript enabled.
                dvh.pwv_web.loadUrl(item.getContent());
                break;
            case 3:
                pvh = new ParameterViewHolder(helper.itemView);
                // Taps on these rows go to onClick. The address row opens the picker, and the
                // parameter and safeguard rows open attribute popups.
                pvh.ll_address.setOnClickListener(this);
                pvh.ll_manjian.setOnClickListener(this);
                pvh.ll_chuxiao.setOnClickListener(this);
                pvh.ll_shop_back.setOnClickListener(this);
                pvh.ll_parameter.setOnClickListener(this);
                pvh.ll_safeguard.setOnClickListener(this);
                // Joins every attribute as name：value followed by a space. For example, [(color,
                // red), (size, M)] gives "color：red size：M ". Both lists must be non-null for the
                // size() calls.
                String parameter = "";
                for (int i = 0; i < item.getGoods_attr().size(); i++) {
                    parameter = parameter + item.getGoods_attr().get(i).getAttr_name() + "：" + item.getGoods_attr().get(i).getAttr_value() + " ";
                }
                String xf_server = "";
                for (int i = 0; i < item.getSale_attr().size(); i++) {
                    xf_server = xf_server + item.getSale_attr().get(i).getAttr_name() + "：" + item.getSale_attr().get(i).getAttr_value() + " ";
                }
                pvh.tv_parameter.setText(parameter);

                pvh.tv_safeguard.setText(xf_server);

                // is_send "0" hides the shop-back row. Any other value shows it with ratedesc.
                if (item.getGoodsinfo().getIs_send().equals("0")) {
                    pvh.ll_shop_back.setVisibility(View.GONE);
                } else {
                    pvh.ll_shop_back.setVisibility(View.VISIBLE);
                    pvh.tv_ratedesc.setText(item.getGoodsinfo().getRatedesc());
                }


                // Stored so the parameter and safeguard popups in onClick can list the same
                // attributes.
                goodsAttrs = item.getGoods_attr();
                saleAttrs = item.getSale_attr();
                break;
            case 23:
                JifenParameterViewHolder jpvh = new JifenParameterViewHolder(helper.itemView);
                jpvh.rv_product_paramter.setLayoutManager(new LinearLayoutManager(mContext));
                jpvh.rv_product_paramter.setHasFixedSize(true);
                jpvh.rv_product_paramter.setNestedScrollingEnabled(false);
                // Points goods list their attributes in a vertical list instead of the summary
                // text rows.
                GoodsParameterAdapter xqcsAdapter = new GoodsParameterAdapter(item.getGoods_attr());
                jpvh.rv_product_paramter.setAdapter(xqcsAdapter);
                break;
            case 5:
                StoreViewHolder vh = new StoreViewHolder(helper.itemView);
                // getStore() must be non-null for this row. The content line joins the address and
                // the collect count with " | 收藏数 ".
                Glide.with(mContext).load(item.getStore().getStore_img()).into(vh.riv_store_icon);
                vh.tv_store_name.setText(item.getStore().getStore_name());
                vh.tv_store_content.setText(item.getStore().getAddress() + " | 收藏数 " + item.getStore().getCollectcount());
                // Only store type "1" shows the type tag.
                if (item.getStore().getType().equals("1")) {
                    vh.tv_store_type.setVisibility(View.VISIBLE);
                } else {
                    vh.tv_store_type.setVisibility(View.GONE);
                }
                // Opens StoreActivity with this item's sid and type, the same extras that
                // onClick's ll_go_store case reads from the first item.
                vh.ll_go_store.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, StoreActivity.class);
                        intent.putExtra("sid", item.getStore().getSid());
                        intent.putExtra("type", item.getStore().getType());
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * pauseTimers is process-wide in WebView, so it pauses JavaScript timers for every WebView,
     * and resumeTimers in onResume undoes it. Any Jzvd playback is released here too.
     */
    public void onPause() {
        if (null != dvh) {
            if (null != dvh.pwv_web) {
                dvh.pwv_web.pauseTimers();
                dvh.pwv_web.onPause();
            }
        }
        Jzvd.releaseAllVideos();
    }


    /**
     * Resumes the WebView and the timers paused in onPause.
     */
    public void onResume() {
        // Does nothing until the detail row has bound dvh.
        if (null != dvh) {
            if (null != dvh.pwv_web) {
                dvh.pwv_web.resumeTimers();
                dvh.pwv_web.onResume();
            }
        }
    }

    /**
     * Tears the detail WebView down in this order: stop loading, remove children, detach both
     * clients, then destroy. The WebView must not be used after this call.
     */
    public void onDestroyView() {
        if (null != dvh) {
            if (null != dvh.pwv_web) {
                dvh.pwv_web.stopLoading();
                dvh.pwv_web.removeAllViews();
                dvh.pwv_web.setWebViewClient(null);
                dvh.pwv_web.setWebChromeClient(null);
                dvh.pwv_web.destroy();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id for each view that convert registered with this listener.
        switch (view.getId()) {
            case R.id.ll_img:
                // Stops video playback, then shows page 1, which is the banner when the video page
                // sits at 0. The toggle backgrounds swap red and gray to mark the selected page.
                jz_video.releaseAllVideos();
                tvh.vps_layout.setCurrentItem(1);
                tvh.ll_img.setBackground(mContext.getResources().getDrawable(R.drawable.ic_red_btn_radio));
                tvh.ll_video.setBackground(mContext.getResources().getDrawable(R.drawable.ic_gray_btn_radio));
                break;
            case R.id.ll_video:
                tvh.vps_layout.setCurrentItem(0);
                tvh.ll_img.setBackground(mContext.getResources().getDrawable(R.drawable.ic_gray_btn_radio));
                tvh.ll_video.setBackground(mContext.getResources().getDrawable(R.drawable.ic_red_btn_radio));
                break;
            case R.id.ll_parameter:
                // Copies the stored attributes into the shared bean list and opens a popup. With
                // no attributes, nothing opens.
                if (null != goodsAttrs && goodsAttrs.size() > 0) {
                    parameterBeans.clear();
                    for (int i = 0; i < goodsAttrs.size(); i++) {
                        parameterBeans.add(new ParameterBean(goodsAttrs.get(i).getAttr_name(), goodsAttrs.get(i).getAttr_value()));
                    }
                    popupView = new ParameterPopupView(mContext, parameterBeans);
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(popupView).show();
                }
                break;
            case R.id.ll_safeguard:
                if (null != saleAttrs && saleAttrs.size() > 0) {
                    parameterBeans.clear();
                    for (int i = 0; i < saleAttrs.size(); i++) {
                        parameterBeans.add(new ParameterBean(saleAttrs.get(i).getAttr_name(), saleAttrs.get(i).getAttr_value()));
                    }
                    popupView = new ParameterPopupView(mContext, parameterBeans);
                    new XPopup.Builder(mContext).moveUpToKeyboard(false)
                            .asCustom(popupView).show();
                }
                break;
            case R.id.ll_address:
                chooseAddress();
                break;
            case R.id.ll_comment_more:
                Intent intent = new Intent(mContext, GoodsCommentActivity.class);
                // Reads the goods id from the first list item, so the data must begin with an item
                // that carries goodsinfo.
                intent.putExtra("gid", mData.get(0).getGoodsinfo().getGid());
                mContext.startActivity(intent);
                break;
            case R.id.ll_go_store:
                Intent intent1 = new Intent(mContext, StoreActivity.class);
                // As with the review link, the store comes from the first list item, whose
                // getStore() must be non-null.
                intent1.putExtra("sid", mData.get(0).getStore().getSid());
                intent1.putExtra("type", mData.get(0).getStore().getType());
                mContext.startActivity(intent1);
                break;
        }
    }

    /**
     * Banner image loader: stretches each image to fill the view (FIT_XY) and loads whatever path
     * object the banner passes through Glide.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * Builds and shows a two-level province and city picker over the activity's content view each
     * time the address row is tapped. On submit, the chosen names are written into the parameter
     * row's address text.
     */
    public void chooseAddress() {

        pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                String city = "";
                // Names are read only when the lists are non-empty. A province with no cities
                // yields the province name alone.
                String pro = "";
                if (pickerViewHelper.getOptions1Items().size() > 0) {
                    pro = pickerViewHelper.getOptions1Items().get(options1).getPickerViewText();
                }
                if (pickerViewHelper.getOptions2Items().size() > 0 && pickerViewHelper.getOptions2Items().get(options1).size() > 0) {
                    city = pickerViewHelper.getOptions2Items().get(options1).get(options2);
                }
                // Remembered so the next chooseAddress preselects this choice.
                opt1 = options1;
                opt2 = options2;
                String tx = pro + city;
                // For example, a province A with city B gives "  AB  |  快递：包邮". This needs pvh,
                // which the parameter row sets before its address row can be tapped.
                pvh.tv_address_and_freight.setText("  " + tx + "  |  快递：包邮");
            }
        }).setLayoutRes(R.layout.popupview_choose_province_city, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView tv_submit = v.findViewById(R.id.tv_submit);
                tv_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData fires onOptionsSelect with the current wheel positions, so
                        // only the submit button applies a choice. The picker is dismissed right
                        // after.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        })
                .setContentTextSize(18)
                .setSelectOptions(opt1, opt2)
                .setLineSpacingMultiplier(1.9f)
                .setDividerType(WheelView.DividerType.FILL)
                .setDecorView((ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // Only two levels are supplied, so options3 in the listener is not used.
        pvCustomOptions.setPicker(pickerViewHelper.getOptions1Items(), pickerViewHelper.getOptions2Items());
        pvCustomOptions.show();
    }

    /**
     * Views of the top row. ButterKnife fills each annotated field from the view passed to the
     * constructor, through the matching _ViewBinding class.
     */
    public class TopViewHolder {
        @BindView(R.id.vps_layout)
        ViewPagerSlide vps_layout;
        @BindView(R.id.ll_video)
        LinearLayout ll_video;
        @BindView(R.id.ll_img)
        LinearLayout ll_img;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.ll_sales)
        LinearLayout ll_sales;
        @BindView(R.id.tv_sales_num)
        TextView tv_sales_num;
        @BindView(R.id.tv_remark)
        MyTextView tv_remark;

        @BindView(R.id.rv_batch)
        RecyclerView rv_batch;

        //*****************************普通******************************
        @BindView(R.id.ll_common)
        LinearLayout ll_common;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_sale)
        TextView tv_sale;
        @BindView(R.id.tv_old_money)
        TextView tv_old_money;
        //******************************砍价*****************************
        @BindView(R.id.ll_kanjia)
        LinearLayout ll_kanjia;
        @BindView(R.id.tv_original_price)
        TextView tvOriginalPrice;

        @BindView(R.id.tv_buynum)
        TextView tvBuynum;
        @BindView(R.id.tv_goodsnum)
        TextView tvGoodsnum;
        @BindView(R.id.tv_endprice)
        TextView tvEndprice;

        //******************************拼团******************************
        @BindView(R.id.ll_pintuan)
        LinearLayout ll_pintuan;
        @BindView(R.id.tv_pt_promprice)
        TextView tv_pt_promprice;
        @BindView(R.id.tv_pt_groupnum)
        TextView tv_pt_groupnum;
        @BindView(R.id.tv_pt_buynum)
        TextView tv_pt_buynum;
        @BindView(R.id.tv_pt_buylimit)
        TextView tv_pt_buylimit;
        //*****************************积分******************************
        @BindView(R.id.ll_jifen)
        LinearLayout ll_jifen;
        @BindView(R.id.tv_integral)
        TextView tv_integral;
        @BindView(R.id.tv_integral_num)
        TextView tv_integral_num;

        /**
         * The lookups run at once, so a layout missing any of these ids throws here, inside
         * convert.
         */
        public TopViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the parameter row. convert keeps the latest instance in pvh for chooseAddress.
     */
    public class ParameterViewHolder {
        @BindView(R.id.ll_address)
        LinearLayout ll_address;
        @BindView(R.id.tv_address_and_freight)
        TextView tv_address_and_freight;

        @BindView(R.id.ll_manjian)
        LinearLayout ll_manjian;
        @BindView(R.id.tv_manjian)
        TextView tv_manjian;
        @BindView(R.id.tv_manjian_content)
        TextView tv_manjian_content;

        @BindView(R.id.ll_chuxiao)
        LinearLayout ll_chuxiao;
        @BindView(R.id.tv_chuxiao)
        TextView tv_chuxiao;
        @BindView(R.id.tv_chuxiao_content)
        TextView tv_chuxiao_content;

        @BindView(R.id.ll_shop_back)
        LinearLayout ll_shop_back;
        @BindView(R.id.tv_ratedesc)
        TextView tv_ratedesc;

        @BindView(R.id.ll_parameter)
        LinearLayout ll_parameter;
        @BindView(R.id.tv_parameter)
        TextView tv_parameter;

        @BindView(R.id.ll_safeguard)
        LinearLayout ll_safeguard;
        @BindView(R.id.tv_safeguard)
        TextView tv_safeguard;




        public ParameterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the list that shows points-goods attributes through GoodsParameterAdapter.
     */
    public class JifenParameterViewHolder {
        @BindView(R.id.rv_product_paramter)
        RecyclerView rv_product_paramter;

        public JifenParameterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the detail WebView. The latest instance is kept in dvh for the lifecycle methods.
     */
    public class DetailViewHolder {
        @BindView(R.id.pwv_web)
        ProgressWebView pwv_web;

        public DetailViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the store card, filled from item.getStore().
     */
    public class StoreViewHolder {
        @BindView(R.id.riv_store_icon)
        RoundedImageView riv_store_icon;
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.tv_store_type)
        TextView tv_store_type;
        @BindView(R.id.tv_store_content)
        TextView tv_store_content;
        @BindView(R.id.ll_go_store)
        LinearLayout ll_go_store;

        public StoreViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the review row: the review count link, one review's author, rating, time, text,
     * spec and up to three images.
     */
    public class CommentViewHolder {
        @BindView(R.id.ll_comment_more)
        LinearLayout ll_comment_more;
        @BindView(R.id.civ_icon)
        CircleImageView civ_icon;
        @BindView(R.id.tv_nike_name)
        TextView tv_nike_name;
        @BindView(R.id.rb_num)
        ScaleRatingBar rb_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        TextView tv_content;
        @BindView(R.id.tv_all_comment_num)
        TextView tv_all_comment_num;
        @BindView(R.id.tv_comment_specname)
        TextView tv_comment_specname;
        @BindView(R.id.ll_comment_img)
        LinearLayout ll_comment_img;
        @BindView(R.id.iv_comment_img1)
        ImageView iv_comment_img1;
        @BindView(R.id.iv_comment_img2)
        ImageView iv_comment_img2;
        @BindView(R.id.iv_comment_img3)
        ImageView iv_comment_img3;
        @BindView(R.id.ll_common_content)
        LinearLayout ll_common_content;

        public CommentViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Uses the same ids as part of TopViewHolder. convert builds it only for item type 2 and fills
     * nothing.
     */
    public class BatchViewHolder {

        @BindView(R.id.rv_batch)
        RecyclerView rv_batch;
        //*****************************普通******************************
        @BindView(R.id.ll_common)
        LinearLayout ll_common;
        @BindView(R.id.tv_sale)
        TextView tv_sale;
        @BindView(R.id.tv_old_money)
        TextView tv_old_money;
        //******************************砍价*****************************
        @BindView(R.id.ll_kanjia)
        LinearLayout ll_kanjia;
        //******************************拼团******************************
        @BindView(R.id.ll_pintuan)
        LinearLayout ll_pintuan;

        //*****************************积分******************************
        @BindView(R.id.ll_jifen)
        LinearLayout ll_jifen;

        public BatchViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the group-buy list, which shows at most two groups plus an optional header.
     */
    public class PinTuanViewHolder {

        @BindView(R.id.rv_pintuan)
        RecyclerView rv_pintuan;

        public PinTuanViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Ignores progress updates and passes titles on to the default handling.
     */
    protected WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    public class JsInterface {

        @JavascriptInterface
        public String getToken() {
            return null;
        }
    }

    /**
     * Host hooks: submit is called from the price-alert popup with goods id, phone and price,
     * popUpPintuan from the group-buy header, and goAdd from a group's join button with its
     * kt_user_id and is_already.
     */
    public interface CallBack {


        void submit(String gid, String phone, String price);
        void popUpPintuan();
        void goAdd(int kt_id, int join_state);
    }

    /**
     * Must be called before any CallBack event fires, because the adapter calls mCallBack without
     * checking for null.
     */
    public void setmCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }
}

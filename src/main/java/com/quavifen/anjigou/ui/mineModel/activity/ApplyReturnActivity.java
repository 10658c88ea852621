/*
 * Collects a refund, return or exchange request for one order item and submits it through the
 * presenter. The extras supply the record id, the request kind and an initial goods status.
 * bindView then adapts labels and visible fields to that kind and starts the presenter's loads.
 * The presenter answers through the view callbacks, which fill the header and build the choice
 * popups. Reason and goods status are held in fields written by popup callbacks, and picked photos
 * accumulate in mImages, capped at six by both the picker request and the result handler, before
 * the post button sends everything together with the typed number and description.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.ReturnApply;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.ui.mineModel.adapter.commentPhotoLinearAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.ApplyReturnPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.ApplyReturnView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.quavifen.anjigou.widget.popupwindow.SendTimePopupView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApplyReturnActivity extends BaseActivity<ApplyReturnPresenter> implements ApplyReturnView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.iv_thumb)
    RoundedImageView ivThumb;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_specname)
    TextView tvSpecname;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    @BindView(R.id.miv_reason)
    MineItemView mivReason;
    @BindView(R.id.mie_num)
    MineItemEditView mieNum;
    @BindView(R.id.mie_price)
    MineItemEditView miePrice;
    @BindView(R.id.mie_describe)
    MineItemEditView mieDescribe;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    @BindView(R.id.ll_good_bottom)
    LinearLayout llGoodBottom;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.iv_images)
    ImageView ivImages;
    /**
     * Request code passed to the picture selector in photo(); onActivityResult reads the picked
     * images only when this code comes back with RESULT_OK.
     */
    int REQUEST_IMG = 123;
    @BindView(R.id.miv_good_status)
    MineItemView mivGoodStatus;
    /**
     * Built by showReturnMoneySuccess or showExchangeSuccess and stays null while no non-empty
     * list has arrived, in which case tapping the reason row does nothing.
     */
    private SendTimePopupView popupView;//退换原因
    private SendTimePopupView goodsStatusPop;//货物状态
    /**
     * Starts as the extra passed in and is replaced whenever the user picks from goodsStatusPop;
     * it is submitted as it stands.
     */
    private String goods_status;//货物状态
    /**
     * Selected photo files, used by the adapter, the delete handler, the picker limit and the
     * submit call; every path that adds to it stops at six.
     */
    private List<File> mImages = new ArrayList<>();
    private List<LocalMedia> mSelected;
    private commentPhotoLinearAdapter photoAdapter;
    private int rid;
    private String returnType;
    /**
     * Stays empty until a reason is chosen from popupView.
     */
    private String reason = "";

    /**
     * A missing ReturnType extra leaves returnType null, and bindView then throws on its equals
     * calls and string switch.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        rid = extras.getInt("rid");
        returnType = extras.getString("ReturnType");
        goods_status = extras.getString("goods_status");
    }

    /**
     * Relies on mPresenter and the bound views being ready. Visibility per kind: 退款 shows the
     * goods status row and hides the number row; 退货 shows number and amount and hides goods
     * status; 换货 shows number only, hiding amount and goods status.
     */
    @Override
    protected void bindView() {
        toolbar.setTitle("申请" + returnType);
        toolbar.setBackButtonOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llGoodBottom.setVisibility(View.GONE);
        mivGoodStatus.setVisibility(returnType.equals("退款") ? View.VISIBLE : View.GONE);
        miePrice.setVisibility(returnType.equals("换货") ? View.GONE : View.VISIBLE);
        mieNum.setVisibility(returnType.equals("退款") ? View.GONE : View.VISIBLE);
        mieNum.setHintText("请填写" + returnType + "数量");
        mivReason.vTvSubtitle.setText(returnType + "原因");
        mieNum.tvSubtitle.setText(returnType + "数量");
        miePrice.tvSubtitle.setText(returnType + "金额");
        mieDescribe.tvSubtitle.setText(returnType + "说明");
        initPhotoSelector();
        // Only 退款 also loads the goods status list; a kind outside the three cases loads no reason
        // list, so popupView stays null. The header data is requested for every kind.
        switch (returnType) {
            case "退款":
                mPresenter.getgoodstatus();
                mPresenter.getreturnmoneyreason();
                break;
            case "退货":
                mPresenter.getreturnmoneyreason();
                break;
            case "换货":
                mPresenter.getexchangegoodsreason();
                break;
        }
        mPresenter.returnapply(rid);
    }

    /**
     * Disabling nested scrolling lets the photo list move with its parent instead of scrolling on
     * its own.
     */
    private void initPhotoSelector() {
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        rvItem.setHasFixedSize(true);
        rvItem.setNestedScrollingEnabled(false);
        photoAdapter = new commentPhotoLinearAdapter(mImages, 6);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row's delete icon drops the file at the tapped position from mImages
                // and redraws the list, which frees a slot for the picker.
                if (view.getId() == R.id.iv_delete) {
                    mImages.remove(position);
                    Log.i("size", mImages.size() + "");
                    photoAdapter.notifyDataSetChanged();
                }
            }
        });
        rvItem.setAdapter(photoAdapter);
    }

    @Override
    protected ApplyReturnPresenter createPresenter() {
        return new ApplyReturnPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_return;
    }

    /**
     * Fills the header with thumbnail, name and spec, and writes the order amount, prefixed with
     * ¥, into the amount field in red; for 换货 that field is hidden.
     */
    @Override
    public void returnApplySuccess(ReturnApply data) {
        Glide.with(mContext).load(data.getThumb()).into(ivThumb);
        tvGoodsName.setText(data.getGoods_name());
        tvSpecname.setText(data.getSpecname());
        miePrice.et.setTextColor(getResources().getColor(R.color.color_C01329));
        miePrice.setText("¥" + data.getOrder_amount());
    }

    /**
     * Called after a successful submit and closes the screen.
     */
    @Override
    public void showSuccess() {
        finish();
    }

    /**
     * A null or empty list leaves goodsStatusPop unset, so the goods status row ignores taps.
     */
    @Override
    public void showGoodsStatusSuccess(List<SendTime> beans) {
        if (!Utils.isNullOrEmpty(beans)) {
            goodsStatusPop = new SendTimePopupView(this, beans, "货物状态");
        }
    }

    /**
     * Used for both 退款 and 退货; this and showExchangeSuccess share popupView, each replacing
     * whatever was there.
     */
    @Override
    public void showReturnMoneySuccess(List<SendTime> beans) {
        if (!Utils.isNullOrEmpty(beans)) {
            popupView = new SendTimePopupView(this, beans, "退款原因");
        }
    }

    @Override
    public void showExchangeSuccess(List<SendTime> beans) {
        if (!Utils.isNullOrEmpty(beans)) {
            popupView = new SendTimePopupView(this, beans, "换货原因");
        }
    }

    /**
     * Binds fields and click handlers through ButterKnife once the base class has finished its own
     * onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler for the four clickable views, dispatched on the view id.
     */
    @OnClick({R.id.iv_images, R.id.miv_reason, R.id.tv_post, R.id.miv_good_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_images:
                // With six photos already attached a tap only shows a toast and the picker is not
                // opened.
                if (mImages.size() >= 6) {
                    ToastUtil.showShort("最多只能选取6张照片");
                    return;
                }
                setImage();
                break;
            case R.id.miv_reason:
                if (popupView != null) {
                    // The callback is replaced on every tap, so only the latest selection writes
                    // reason.
                    popupView.setCallBack(new SendTimePopupView.CallBack() {
                        @Override
                        public void onCallBack(String id, String name) {
                            mivReason.setText(name);
                            reason = name;
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(popupView)
                            .show();
                }
                break;
            // Same pattern as the reason row, writing the chosen name both to the row and to
            // goods_status.
            case R.id.miv_good_status:
                if (goodsStatusPop != null) {
                    goodsStatusPop.setCallBack(new SendTimePopupView.CallBack() {
                        @Override
                        public void onCallBack(String id, String name) {
                            mivGoodStatus.setText(name);
                            goods_status = name;
                        }
                    });
                    new XPopup.Builder(mContext)
                            .moveUpToKeyboard(false)
                            .asCustom(goodsStatusPop)
                            .show();
                }
                break;
            case R.id.tv_post:
                // This value is discarded. The reason submitted is the field reason, which stays
                // empty if the user never chose one, and the server then asks for one.
                mivReason.getText().toString().trim();
                String num = mieNum.getText();
                String describe = mieDescribe.getText().toString().trim();
                // 退款 and unknown types are 0, 退货 is 1, 换货 is 2
                int type = 0;
                switch (returnType) {
                    case "退货":
                        type = 1;
                        break;
                    case "换货":
                        type = 2;
                        break;
                }
                // num and reason may be empty here, goods_status empty or null. No check is made
                // before the presenter receives them.
                mPresenter.subReturnApply(rid, type, reason, describe, num, goods_status, mImages);
                break;
        }
    }

    /**
     * Asks for storage write permission first; RxPermissions emits true if granted and the gallery
     * opens, otherwise a long toast asks the user to allow album access.
     */
    private void setImage() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            photo();
                        } else {
                            ToastUtil.show("请开启获取相册权限！", Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens a multi-select image gallery with a camera entry and compression, returning through
     * onActivityResult with REQUEST_IMG.
     */
    private void photo() {
        // maxSelectNum is the room left: with 4 photos held, at most 2 more can be picked, so the
        // total cannot pass six.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageSpanCount(3)// 每行显示个数
                .hideBottomControls(true)// 是否显示uCrop工具栏，默认不显示
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .withAspectRatio(1, 1)// 裁剪比例 如16:9 4:3 3:2 1:1 可自定义
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 是否可拖动裁剪框(固定)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .compress(true)// 是否压缩
                .cropCompressQuality(90)// 裁剪压缩质量 默认90 int
                .minimumCompressSize(50)// 小于50kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .cropWH(400, 400)// 裁剪宽高，设置如果大于图片本身宽高则无效
                .scaleEnabled(true)// 裁剪是否可放大缩小图片
                .maxSelectNum(6 - mImages.size())
                .forResult(REQUEST_IMG);
    }


    /**
     * Appends a File for each selected path while fewer than six are held, then hands mImages back
     * to the adapter. Example: with 5 held and 3 picked, only the first pick is added and the
     * other two are dropped. A cancelled pick or another request code changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMG && resultCode == RESULT_OK) {
            mSelected = PictureSelector.obtainMultipleResult(data);
            if (mSelected != null) {
                for (int i = 0; i < mSelected.size(); i++) {
                    if (mImages.size() < 6) {
                        File file = new File(mSelected.get(i).getPath());
                        mImages.add(file);
                    }
                }
                photoAdapter.setNewData(mImages);
            }
        }
    }
}

/*
 * Collects a store application form, or shows a status page in its place when the cached user
 * already has a supplier record. bindView asks the presenter for region and company-category data.
 * That data comes back through addressSuccess and companyCateSuccess and feeds two option pickers,
 * whose callbacks store the chosen ids in fields. Two image slots go through a storage-permission
 * request, the gallery picker and onActivityResult, matched by request code, and end up in File
 * fields. The submit button copies all of this into a StoreApply for the presenter, and showSccess
 * or showError end the loading state that submit started.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.CompanyCate;
import com.quavifen.anjigou.bean.StoreApply;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.constants.UserComm;
import com.quavifen.anjigou.ui.mineModel.mvp.OpenShopPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.OpenShopView;
import com.quavifen.anjigou.util.PickerViewHelper;
import com.quavifen.anjigou.util.RxHelper;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OpenShopActivity extends BaseActivity<OpenShopPresenter> implements OpenShopView {

    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.miv_provinces)
    MineItemView mivProvinces;
    @BindView(R.id.mie_company_name)
    MineItemEditView mieCompanyName;
    @BindView(R.id.mie_address)
    MineItemEditView mieAddress;
    @BindView(R.id.miv_company_type)
    MineItemView mivCompanyType;
    @BindView(R.id.mie_company_mobile)
    MineItemEditView mieCompanyMobile;
    @BindView(R.id.mie_company_scale)
    MineItemEditView mieCompanyScale;
    @BindView(R.id.mie_contact)
    MineItemEditView mieContact;
    @BindView(R.id.mie_contact_number)
    MineItemEditView mieContactNumber;
    @BindView(R.id.mie_email)
    MineItemEditView mieEmail;
    @BindView(R.id.mie_business_number)
    MineItemEditView mieBusinessNumber;
    @BindView(R.id.mie_business_scope)
    MineItemEditView mieBusinessScope;
    @BindView(R.id.iv_search)
    LinearLayout ivSearch;
    @BindView(R.id.img_business)
    ImageView imgBusiness;
    @BindView(R.id.img_taxpayer)
    ImageView imgTaxpayer;
    @BindView(R.id.btn_add)
    TextView btnAdd;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Region ids chosen in selectProvinces, stored as strings. All three stay null until a pick is
     * made, and city or area stay null when the chosen level has no entries.
     */
    String province;
    String city;
    String area;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * These request codes tell onActivityResult which image slot a gallery result belongs to.
     */
    private static final int REQUEST_IMG_BUSINESS = 100;
    private static final int REQUEST_IMG_TAXPAYER = 200;

    /**
     * Holds the latest gallery result list, replaced on every successful pick.
     */
    private List<LocalMedia> mSelected;
    /**
     * The chosen license and taxpayer images stay null until picked and are passed to StoreApply
     * unchanged.
     */
    private File imgFileLicense;
    private File imgFileTAXPAYER;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_shop;
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        helper = new PickerViewHelper(OpenShopActivity.this);
        // The results come back through addressSuccess and companyCateSuccess. Until they arrive,
        // selectProvinces returns at once and the category picker has no entries.
        mPresenter.getRegionList();
        mPresenter.getCompanyCate();
        // With an existing supplier record the form is hidden behind a status page. Status "0"
        // shows a waiting message with no button, "2" shows a rejection message whose button
        // reveals the form again, and any other status keeps the text and button from the layout.
        if (UserComm.userInfo.getSupplier()!=null){
            llEmpty.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            Glide.with(mContext).load(R.drawable.ic_empty_info).into(img);
            if (UserComm.userInfo.getSupplier().getSupplier_status().equals("0")) {
                tv.setText("您的信息已经提交\n请等待审核");
                btn.setVisibility(View.GONE);
            }else if(UserComm.userInfo.getSupplier().getSupplier_status().equals("2")){
                tv.setText("您的信息未审核通过\n");
                btn.setVisibility(View.VISIBLE);
                btn.setText("重新提交");
                // The resubmit button only swaps the two panels; it fetches nothing and clears no
                // input.
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llEmpty.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    protected OpenShopPresenter createPresenter() {
        return new OpenShopPresenter(this);
    }

    PickerViewHelper helper;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * companyCates starts empty and is replaced only by a non-empty list. companyCatesList holds
     * the names in the same order, so one picker index serves both lists.
     */
    List<CompanyCate> companyCates = new ArrayList<>();
    List<String> companyCatesList = new ArrayList<>();
    /**
     * Id of the chosen company category, which stays null until a pick is made.
     */
    private String mCompanyType;
    @OnClick({R.id.miv_company_type, R.id.miv_provinces, R.id.img_taxpayer, R.id.img_business, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_company_type:
                selectCompanyTypes();
                break;
            case R.id.miv_provinces:
                selectProvinces();
                break;
            case R.id.img_taxpayer:
                changeIcon(REQUEST_IMG_TAXPAYER);
                break;
            case R.id.img_business:
                changeIcon(REQUEST_IMG_BUSINESS);
                break;
            case R.id.btn_add:
                // Loading is shown before validation; the toast branch below hides it again.
                showLoading();
                // Every field is copied as it stands; only the three region ids are checked before
                // sending.
                StoreApply apply = new StoreApply();
                apply.setCompany_name(mieCompanyName.getText());
                apply.setProvince(province);
                apply.setCity(city);
                apply.setDistrict(area);
                apply.setAddress(mieAddress.getText());
                apply.setCompany_type(mCompanyType + "");
                apply.setCompany_mobile(mieCompanyMobile.getText());
                apply.setCompany_scale(mieCompanyScale.getText());
                apply.setContact(mieContact.getText());
                apply.setContact_number(mieContactNumber.getText());
                apply.setEmail(mieEmail.getText());
                apply.setBusiness_number(mieBusinessNumber.getText());
                apply.setBusiness_scope(mieBusinessScope.getText());
                apply.setBusiness_img(imgFileLicense);
                apply.setTaxpayer_img(imgFileTAXPAYER);

                // Example: a province whose city list is empty leaves city null, so this branch
                // shows the toast instead of calling the presenter.
                if (apply.getCity()!=null&&apply.getDistrict()!=null&&apply.getProvince()!=null){
                    mPresenter.storeApply(apply);
                }else {
                    hideLoading();
                    ToastUtil.showShort("公司所在地必须填写");
                }
                break;
        }
    }

    private void selectCompanyTypes() {
        // The list is rebuilt each time the picker opens; clearing it first stops repeated
        // openings from doubling the names.
        companyCatesList.clear();
        for (int i = 0; i < companyCates.size(); i++) {
            companyCatesList.add(companyCates.get(i).getName());
        }
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = companyCatesList.size() > 0 ? companyCatesList.get(options1) : "";
                // options1 indexes both lists, which line up by construction. With an empty
                // category list, both the label and the id fall back to an empty string.
                mCompanyType = companyCates.size() > 0 ? companyCates.get(options1).getId() : "";
                mivCompanyType.setText(tx);
            }
        })
                .setTitleText("公司类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                .setContentTextSize(20)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();
        // A single list gives a one-column picker.
        pvNoLinkOptions.setPicker(companyCatesList);
        pvNoLinkOptions.show();
    }

    /**
     * The last chosen positions are fed to setSelectOptions, so the picker reopens where the user
     * left it.
     */
    int opt1 = 0;
    int opt2 = 0;
    int opt3 = 0;
    private void selectProvinces() {
        // Returns without showing anything until region data has arrived.
        if (mList1 == null || mIdList1 == null) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                opt1 = options1;
                opt2 = option2;
                opt3 = options3;
                // The text guards return "" when the data is missing. The id lookups below leave
                // the id null when a level is empty.
                String opt1tx = mList1.size() > 0 ?
                        mList1.get(options1) : "";
                // Positions index the nested lists first by province, then by city. Picking (2, 0,
                // 1) reads mList1[2], mList2[2][0] and mList3[2][0][1], and the ids come from the
                // same positions, so the text lists and the id lists must share one shape.
                String opt2tx = mList2.size() > 0
                        && mList2.get(options1).size() > 0 ?
                        String.valueOf(mList2.get(options1).get(option2)) : "";

                String opt3tx = mList3.size() > 0
                        && mList3.get(options1).size() > 0
                        && mList3.get(options1).get(option2).size() > 0 ?
                        String.valueOf(mList3.get(options1).get(option2).get(options3)) : "";

                // The picker only opens once addressSuccess has filled the id lists.
                province = mIdList1.get(options1)+"";
                // A province with no cities leaves city null, which later blocks submission at the
                // region check.
                city = mIdList2.get(options1).size() > 0 ?
                        mIdList2.get(options1).get(option2)+"" : null;
                area = mIdList3.get(options1).size() > 0
                        && mIdList3.get(options1).get(option2).size() > 0 ?
                        mIdList3.get(options1).get(option2).get(options3)+"" : null;

                // Missing levels leave empty parts, so a choice with no district shows as
                // "province/city/" with a trailing slash.
                String tx = opt1tx + "/" + opt2tx + "/" + opt3tx;
                mivProvinces.setHintText(tx);
                // Changing the hint colour marks the field as filled.
                mivProvinces.getHintText().setTextColor(getResources().getColor(R.color.color_333333));
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                .setContentTextSize(20)
                .setSelectOptions(opt1, opt2, opt3)
                .build();

        // Passing three linked lists makes each column follow the selection in the column to its
        // left.
        pvOptions.setPicker(mList1, mList2, mList3);//三级选择器
        pvOptions.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so a previously chosen image stays in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMG_BUSINESS) {
                //执行图片选择成功之后的逻辑
                // 图片选择结果回调
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    // If several results come back, the loop leaves the last one in both the file
                    // field and the image view.
                    for (int i = 0; i < mSelected.size(); i++) {
                        imgFileLicense = new File(mSelected.get(i).getPath());
                        Glide.with(this).load(imgFileLicense)
                                .error(R.drawable.ic_default_icon)
                                .into(imgBusiness);
                    }
                }
            } else if (requestCode == REQUEST_IMG_TAXPAYER) {
                //执行图片选择成功之后的逻辑
                // 图片选择结果回调
                mSelected = PictureSelector.obtainMultipleResult(data);
                if (mSelected != null) {
                    for (int i = 0; i < mSelected.size(); i++) {
                        imgFileTAXPAYER = new File(mSelected.get(i).getPath());
                        Glide.with(this).load(imgFileTAXPAYER)
                                .error(R.drawable.ic_default_icon)
                                .into(imgTaxpayer);
                    }
                }
            }
        }
    }

    /**
     * The request code is carried through photo and back into onActivityResult, which uses it to
     * decide which slot to fill.
     */
    public void changeIcon(int request_code) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // A refusal only shows a long toast, and the gallery is not opened.
                        if (aBoolean) {
                            //执行图片选择的逻辑
                            photo(request_code);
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
     * 图片选择器
     */
    public void photo(int request_code) {
        //照片
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())  //ofAll(), ofImage(), ofVideo(), ofAudio()
                .imageSpanCount(3)     //每行显示个数
                .hideBottomControls(true)   //是否显示uCrop工具栏，默认不显示
                .selectionMode(PictureConfig.SINGLE) //多选 or 单选   单选则为：PictureSelector.SINGLE
                .previewImage(true)     // 是否可预览图片      true or false
                .isCamera(true)    // 是否显示拍照按钮     true or false
                .isZoomAnim(true)     // 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)    // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)     // 是否裁剪    true or false
                .withAspectRatio(1, 1)    // 裁剪比例 如16:9 3:2 3:4 1:1 可自定义 .withAspectRatio(1,1)
                .isGif(false)        // 是否显示gif图片  true or false
                .freeStyleCropEnabled(true)     // 裁剪框是否可拖拽  true or false
                .circleDimmedLayer(false)    // 是否圆形裁剪以后不能添加水印 gif也不能动图  true or false
                .showCropFrame(true)   //是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .compress(false)      // 是否压缩   true or false
                .cropCompressQuality(90) //裁剪压缩质量 默认90
                .minimumCompressSize(50) // 小于50kb的图片不压缩 单位为kb
                .synOrAsy(true)   //同步true或异步false 压缩 默认同步  同上
                .cropWH(400, 400)// 裁剪宽高比，设置如果大于图片本身宽高则无效 .glideOverride()无效
                .scaleEnabled(true)
                .forResult(request_code); //结果回调onActivityResult code
    }

    @Override
    public void showError(String msg) {
        // Hiding the loading here ends the spinner that the submit button started, once an error
        // is reported.
        super.showError(msg);
        hideLoading();
    }

    @Override
    public void showSccess() {
        // On success the loading ends and a RefreshEvent with code 5 is posted on RxBus. A
        // countdown of 3 is then registered with the presenter through addDisposable, and the
        // status page is rebuilt when it finishes.
        hideLoading();
        RxBus.getDefault().post(new RefreshEvent<>(5,null));
        //异步回调，则开始倒计时
        mPresenter.addDisposable(RxHelper.countdown(3, new RxHelper.onCountdownOnClickListener() {
            @Override
            public void onCountdown(long time) {}
            @Override
            public void onFinish() {
                // This repeats the branching in bindView, reading UserComm.userInfo at the moment
                // the countdown ends. If no supplier record is present then, the form stays
                // visible.
                if (UserComm.userInfo.getSupplier()!=null){
                    llEmpty.setVisibility(View.VISIBLE);
                    llContent.setVisibility(View.GONE);
                    Glide.with(mContext).load(R.drawable.ic_empty_info).into(img);
                    if (UserComm.userInfo.getSupplier().getSupplier_status().equals("0")) {
                        tv.setText("您的信息已经提交\n请等待审核");
                        btn.setVisibility(View.GONE);
                    }else if(UserComm.userInfo.getSupplier().getSupplier_status().equals("2")){
                        tv.setText("您的信息未审核通过\n");
                        btn.setVisibility(View.VISIBLE);
                        btn.setText("重新提交");
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                llEmpty.setVisibility(View.GONE);
                                llContent.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }
        }));
    }

    /**
     * Region names nested by province, then city, then district. mIdList1 to mIdList3 hold the
     * matching ids in the same nesting.
     */
    private ArrayList<String> mList1;//第一级集合
    private ArrayList<List> mList2;
    private ArrayList<List<List>> mList3;

    private ArrayList<Integer> mIdList1;//第一级集合
    private ArrayList<List> mIdList2;
    private ArrayList<List<List>> mIdList3;
    @Override
    public void addressSuccess(ArrayList<String> mList1, ArrayList<List> mList2, ArrayList<List<List>> mList3,ArrayList<Integer> mIdList1, ArrayList<List> mIdList2, ArrayList<List<List>> mIdList3 ) {
        // The lists are kept by reference and read later by selectProvinces.
        this.mList1 = mList1;
        this.mList2 = mList2;
        this.mList3 = mList3;

        this.mIdList1 = mIdList1;
        this.mIdList2 = mIdList2;
        this.mIdList3 = mIdList3;
    }

    @Override
    public void companyCateSuccess(List<CompanyCate> list) {
        // A null or empty list is ignored, which keeps whatever categories were stored before.
        if (!Utils.isNullOrEmpty(list)){
            companyCates=list;
        }
    }
}

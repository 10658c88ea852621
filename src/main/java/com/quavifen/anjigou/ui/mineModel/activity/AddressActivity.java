/*
 * Manages the user's delivery addresses on one screen that swaps between a list panel and an edit
 * form. Every server action goes through AddressPresenter and comes back through the AddressView
 * callbacks. The list arrives in showAddressList, an address's detail in showAddressInfo, region
 * data in the six-list showSuccess and parsed pasted text in showAutoAddress. The result of any
 * create, edit or delete arrives in the no-argument showSuccess, which reloads the list. Form
 * state lives in editId, province, city and district alongside the input fields, and must be reset
 * or filled before the form is shown.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.AddressInfo;
import com.quavifen.anjigou.bean.AddressList;
import com.quavifen.anjigou.bean.AutoAddress;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.mineModel.adapter.AddressAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.AddressPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.AddressView;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.rxbus.RxBus;
import com.quavifen.anjigou.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址：列表（编辑、删除、设为默认）与新建/编辑表单（粘贴整段地址自动识别、选择省市区）。
 * 以 chooseType 打开时为选择模式：点一条地址即以 RxBus 事件 8 带回下单页并关闭。
 */
public class AddressActivity extends BaseActivity<AddressPresenter> implements AddressView {
    @BindView(R.id.toolbar)
    TitleBar toolbar;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.et_paste)
    EditText etPaste;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.tv_region)
    TextView tvRegion;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cb_default)
    CheckBox cbDefault;

    /**
     * Tells showAddressInfo what to do with a detail response: fill the form, or send the address
     * back as the default.
     */
    private static final int INFO_EDIT = 0;
    private static final int INFO_DEFAULT = 1;

    /**
     * Only the exact value "chooseType" turns on choose mode; any other value, or none at all,
     * gives the plain list.
     */
    private String chooseType = "";
    private AddressAdapter mAdapter;
    private List<AddressList> mData = new ArrayList<>();
    //正在编辑的地址，0 为新建
    private int editId;
    //取地址详情的用途：编辑或设为默认
    private int infoFor;
    /**
     * Region parts kept apart from the text view. Saving sends these values, not tvRegion's text,
     * and only province is checked for being empty.
     */
    private String province = "";
    private String city = "";
    private String district = "";

    /**
     * Loaded on the first region tap and reused after that. cityList and townList are indexed
     * first by province, then by city, in step with provinceList.
     */
    private ArrayList<String> provinceList;
    private ArrayList<List> cityList;
    private ArrayList<List<List>> townList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        chooseType = extras.getString("chooseType", "");
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void bindView() {
        toolbar.setLeftOnClickListener(v -> onBackPressedSupport());
        toolbar.setTitle("chooseType".equals(chooseType) ? "选择收货地址" : "收货地址");

        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter(mData);
        mRecycler.setAdapter(mAdapter);
        // Outside choose mode a row tap does nothing; in choose mode the tapped AddressList is
        // posted and the page closes.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if ("chooseType".equals(chooseType)) {
                RxBus.getDefault().post(new RefreshEvent<>(8, mAdapter.getData().get(position)));
                finish();
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            AddressList item = mAdapter.getData().get(position);
            switch (view.getId()) {
                case R.id.btn_edit:
                    // editId is set before the request so that a later save edits this address.
                    // infoFor must be set too, because the response callback reads it.
                    editId = item.getAddress_id();
                    infoFor = INFO_EDIT;
                    mPresenter.getAddressInfo(String.valueOf(item.getAddress_id()));
                    break;
                case R.id.btn_delete:
                    // A delete sends only the id, with blank fields; the result reloads the list
                    // through showSuccess.
                    new AlertDialog.Builder(mContext).setMessage("确定删除该地址？")
                            .setPositiveButton("确定", (dialog, which) -> mPresenter.addressHandle("del",
                                    String.valueOf(item.getAddress_id()), "", "", "", "", "", "", false))
                            .setNegativeButton("取消", null)
                            .show();
                    break;
                case R.id.cb_address:
                    // Tapping the box has already toggled it, so for the current default it is
                    // forced back on; the current default can't be unset here.
                    if (item.getIs_default() == 1) {
                        //已是默认地址
                        ((CheckBox) view).setChecked(true);
                    } else {
                        // Setting a default needs the full address, because an addressHandle edit
                        // resends every field. The detail is fetched first, and showAddressInfo
                        // then sends it with default set to true.
                        infoFor = INFO_DEFAULT;
                        mPresenter.getAddressInfo(String.valueOf(item.getAddress_id()));
                    }
                    break;
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAddressList(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mPresenter.getAddressList(true);
            }
        });
        // Loads the first page; the refresh and load-more listeners call the same method with true
        // and false.
        mPresenter.getAddressList(true);
    }

    @Override
    public void onBackPressedSupport() {
        // While the form is open, back returns to the list instead of closing the page. The form
        // keeps its contents until the next add or edit fills it.
        if (llEdit.getVisibility() == View.VISIBLE) {
            showList();
        } else {
            super.onBackPressedSupport();
        }
    }

    @OnClick({R.id.tv_add, R.id.tv_auto, R.id.tv_region, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                // Resets every form field and sets editId to 0, so nothing from an earlier edit
                // carries into a new address; tv_save then sends create.
                editId = 0;
                province = "";
                city = "";
                district = "";
                etPaste.setText("");
                etConsignee.setText("");
                etMobile.setText("");
                tvRegion.setText("");
                etAddress.setText("");
                cbDefault.setChecked(false);
                showEdit();
                break;
            case R.id.tv_auto:
                String text = etPaste.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    ToastUtil.showShort("请粘贴地址");
                } else {
                    // The parsed result arrives in showAutoAddress.
                    mPresenter.autoGetAddress(text);
                }
                break;
            case R.id.tv_region:
                // Region data is requested only once. The picker opens when the data arrives in
                // showSuccess, and later taps open it at once.
                if (provinceList == null) {
                    mPresenter.getRegionList();
                } else {
                    showRegionPicker();
                }
                break;
            case R.id.tv_save:
                String consignee = etConsignee.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Checks run in form order and stop at the first empty field, so only one message
                // shows at a time.
                if (TextUtils.isEmpty(consignee)) {
                    ToastUtil.showShort("请输入收货人");
                } else if (TextUtils.isEmpty(mobile)) {
                    ToastUtil.showShort("请输入手机号");
                } else if (TextUtils.isEmpty(province)) {
                    ToastUtil.showShort("请选择所在地区");
                } else if (TextUtils.isEmpty(address)) {
                    ToastUtil.showShort("请输入详细地址");
                } else {
                    // editId 0 means create with an empty id; any other value means edit with that
                    // id.
                    mPresenter.addressHandle(editId == 0 ? "create" : "edit", editId == 0 ? "" : String.valueOf(editId),
                            mobile, consignee, province, city, district, address, cbDefault.isChecked());
                }
                break;
        }
    }

    private void showEdit() {
        llList.setVisibility(View.GONE);
        llEdit.setVisibility(View.VISIBLE);
        toolbar.setTitle(editId == 0 ? "新增收货地址" : "编辑收货地址");
    }

    private void showList() {
        llEdit.setVisibility(View.GONE);
        llList.setVisibility(View.VISIBLE);
        toolbar.setTitle("chooseType".equals(chooseType) ? "选择收货地址" : "收货地址");
    }

    private void showRegion() {
        tvRegion.setText(province + " " + city + " " + district);
    }

    private void showRegionPicker() {
        OptionsPickerView<String> picker = new OptionsPickerBuilder(mContext, (options1, options2, options3, v) -> {
            province = provinceList.get(options1);
            List cities = cityList.get(options1);
            // The bounds checks give "" when the chosen index is past the end of a list. For
            // example, a province with an empty city list yields city "" and district "".
            city = options2 < cities.size() ? (String) cities.get(options2) : "";
            List<List> towns = townList.get(options1);
            List town = options2 < towns.size() ? towns.get(options2) : new ArrayList();
            district = options3 < town.size() ? (String) town.get(options3) : "";
            showRegion();
        }).setTitleText("所在地区").build();
        picker.setPicker(provinceList, (List) cityList, (List) townList);
        picker.show();
    }

    @Override
    public void closeRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
    }

    @Override
    public void closeLoadMore(boolean success) {
        refreshLayout.finishLoadMore(success);
    }

    @Override
    public void showAddressList(ArrayList<AddressList> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void showSuccess(ArrayList<String> province_list, ArrayList<List> province_city_list, ArrayList<List<List>> province_city_town_list,
                            ArrayList<Integer> province_list_id, ArrayList<List> province_city_list_id, ArrayList<List<List>> province_city_town_list_id) {
        // Only the name lists are kept; the id lists are not stored, so the form sends region
        // names.
        provinceList = province_list;
        cityList = province_city_list;
        townList = province_city_town_list;
        showRegionPicker();
    }

    @Override
    public void showAutoAddress(AutoAddress autoAddress) {
        // Consignee and mobile are overwritten only when the parse found them. Region and street
        // address are always replaced, even with empty values.
        if (!TextUtils.isEmpty(autoAddress.getConsignee())) {
            etConsignee.setText(autoAddress.getConsignee());
        }
        if (!TextUtils.isEmpty(autoAddress.getMobile())) {
            etMobile.setText(autoAddress.getMobile());
        }
        province = autoAddress.getProvince();
        city = autoAddress.getCity();
        district = autoAddress.getDistrict();
        showRegion();
        etAddress.setText(autoAddress.getAddress());
    }

    @Override
    public void showAddressInfo(AddressInfo info) {
        // The default path sends the fetched fields unchanged except for the default flag, and
        // leaves the form untouched.
        if (infoFor == INFO_DEFAULT) {
            mPresenter.addressHandle("edit", String.valueOf(info.getAddress_id()), info.getMobile(), info.getConsignee(),
                    info.getProvince(), info.getCity(), info.getDistrict(), info.getAddress(), true);
            return;
        }
        province = info.getProvince();
        city = info.getCity();
        district = info.getDistrict();
        // The paste box is cleared so that text left over from an earlier address isn't parsed
        // into this one.
        etPaste.setText("");
        etConsignee.setText(info.getConsignee());
        etMobile.setText(info.getMobile());
        showRegion();
        etAddress.setText(info.getAddress());
        cbDefault.setChecked(info.getIs_default() == 1);
        showEdit();
    }

    @Override
    public void showSuccess() {
        // After a save from the form, the form closes; after a delete or a default change from the
        // list, the page only reloads and shows no message.
        if (llEdit.getVisibility() == View.VISIBLE) {
            ToastUtil.showShort("保存成功");
            showList();
        }
        // Always reloads from the first page, whichever action succeeded.
        mPresenter.getAddressList(true);
    }
}

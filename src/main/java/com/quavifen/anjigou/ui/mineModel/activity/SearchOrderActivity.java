/*
 * Collects order-search criteria and returns them to the caller as a SearchDate in the result
 * Intent. The "isAfter" extra picks one of two modes. With value 1 the screen searches after-sales
 * orders by refund type and seller name. Any other value searches ordinary orders by status,
 * consignee and mobile. The time-frame options come from the presenter through showSelectTime(),
 * while the type options are built locally. The pickers store their choices in fields, and the
 * submit click packs those fields with the edit-view texts.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.BasePickerView;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.SearchDate;
import com.quavifen.anjigou.bean.SelectTime;
import com.quavifen.anjigou.ui.mineModel.mvp.SearchOrderPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.SearchOrderView;
import com.quavifen.anjigou.widget.MineItemEditView;
import com.quavifen.anjigou.widget.MineItemView;
import com.quavifen.anjigou.widget.ToolbarControl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchOrderActivity extends BaseActivity<SearchOrderPresenter> implements SearchOrderView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.miv_time_frame)
    MineItemView mivTimeFrame;
    @BindView(R.id.mie_search_key)
    MineItemEditView mieSearchKey;
    @BindView(R.id.mie_consignee)
    MineItemEditView mieConsignee;
    @BindView(R.id.mie_mobile)
    MineItemEditView mieMobile;
    @BindView(R.id.miv_typeid)
    MineItemView mivTypeid;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private BasePickerView pvTime;
    /**
     * Mode flag taken from the extras: 1 means the after-sales form, and any other value means the
     * ordinary order form.
     */
    private int isAfter;
    private ArrayList<String> typeList;
    /**
     * Index of the last chosen type, passed to setSelectOptions so that reopening the type picker
     * starts on the previous choice.
     */
    private int optType1;
    /**
     * String form of the typeIdList entry at the chosen index; it stays null until a type is
     * picked.
     */
    private String typeId;
    private ArrayList<Integer> typeIdList;
    /**
     * ID of the chosen time frame, read from mStData at the picker index; it stays null until one
     * is picked.
     */
    private String timeId;
    /**
     * Index of the last chosen time frame, used to preselect it when the picker is reopened.
     */
    private int opt1;
    /**
     * Both dates are yyyy-MM-dd strings set by initTimePicker(), and each stays null if the user
     * never picks it.
     */
    private String startTime;
    private String endTime;
    private ArrayList<String> selectTimeList;
    /**
     * The raw time-frame entries, kept in the same order as selectTimeList so that one picker
     * index addresses both lists.
     */
    private List<SelectTime> mStData;
    @BindView(R.id.mie_seller_name)
    MineItemEditView mieSellerName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_order;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "isAfter" key defaults to 0, which selects the ordinary order form.
        isAfter = extras.getInt("isAfter",0);
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> finish());
        // The time-frame options arrive asynchronously through showSelectTime; until then
        // selectTimeList is null, and the time-frame picker has no options to choose from.
        mPresenter.selectTime();
        // typeList and typeIdList are parallel, so the picker index maps a label to its ID. For
        // example, picking "换货" at index 3 gives typeId "2".
        if (isAfter == 1) {
            mieSellerName.setVisibility(View.VISIBLE);
            mieConsignee.setVisibility(View.GONE);
            mieMobile.setVisibility(View.GONE);
            typeList = new ArrayList<>();
            typeList.add("全部");
            typeList.add("仅退款");
            typeList.add("退货退款");
            typeList.add("换货");
            typeIdList = new ArrayList<>();
            // In after-sales mode "全部" maps to -1, while in ordinary mode it maps to 0.
            typeIdList.add(-1);
            typeIdList.add(0);
            typeIdList.add(1);
            typeIdList.add(2);
        } else {
            typeList = new ArrayList<>();
            typeList.add("全部");
            typeList.add("待付款");
            typeList.add("待发货");
            typeList.add("待收货");
            typeList.add("待评价");
            typeList.add("交易完成");
            typeList.add("交易失败");
            typeIdList = new ArrayList<>();
            typeIdList.add(0);
            typeIdList.add(1);
            typeIdList.add(2);
            typeIdList.add(3);
            typeIdList.add(4);
            typeIdList.add(5);
            typeIdList.add(6);
        }
    }

    @Override
    protected SearchOrderPresenter createPresenter() {
        return new SearchOrderPresenter(this);
    }

    @Override
    public void showSelectTime(List<SelectTime> stData) {
        // Replaces both lists on every call; the order of stData sets the order of the picker
        // rows.
        mStData = stData;
        selectTimeList = new ArrayList<>();
        for (SelectTime selectTime : stData) {
            selectTimeList.add(selectTime.getTime_desc());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields and the @OnClick wiring for this activity's view tree.
        ButterKnife.bind(this);
    }


    /**
     * One handler serves all five clickable views and tells them apart by view ID.
     */
    @OnClick({R.id.miv_time_frame, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_submit,R.id.miv_typeid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.miv_time_frame:
                //选项选择器
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // Recorded before the list checks, so the next opening preselects this row
                        // even when no label was resolved.
                        opt1 = options1;
                        String type = "";
                        // The null and size checks keep a missing or empty option list from
                        // throwing, and then the label stays empty and timeId keeps its last value.
                        if (selectTimeList != null && selectTimeList.size() > 0) {
                            type = selectTimeList.get(options1);
                        }
                        if (selectTimeList != null && selectTimeList.size() > 0) {
                            // The index is valid for mStData only because showSelectTime() builds
                            // selectTimeList from it in the same order.
                            timeId = String.valueOf(mStData.get(options1).getId());
                        }
                        mivTimeFrame.setText(type);
                    }
                })
                        .setTitleText("分类选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                        .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                        .setContentTextSize(20)
                        .setSelectOptions(opt1)
                        .setDecorView((ViewGroup)(((ViewGroup)this.getWindow().getDecorView()).findViewById(android.R.id.content)))
                        .build();
                pvOptions.setPicker(selectTimeList);
                pvOptions.show();
                break;
            case R.id.miv_typeid:
                //选项选择器
                OptionsPickerView typeOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        optType1 = options1;
                        String type = "";
                        // typeList always holds at least four entries after bindView(), so in
                        // practice the check always passes.
                        if (typeList.size() > 0) {
                            type = typeList.get(options1);
                        }
                        if (typeList.size() > 0) {
                            // For example, in ordinary mode index 2 ("待发货") gives typeId "2", and
                            // in after-sales mode index 0 gives "-1".
                            typeId = String.valueOf(typeIdList.get(options1));
                        }
                        mivTypeid.setText(type);
                    }
                })
                        .setTitleText("分类选择")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                        .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                        .setContentTextSize(20)
                        .setSelectOptions(optType1)
                        .build();
                typeOptions.setPicker(typeList);
                typeOptions.show();
                break;
            case R.id.tv_start_time://开始时间
                initTimePicker(1);
                break;
            case R.id.tv_end_time://结束时间
                initTimePicker(2);
                break;
            case R.id.tv_submit://提交
                // Criteria that were never chosen travel as null. The edit-view texts are read as
                // they are, even from views hidden in the current mode.
                SearchDate searchDate = new SearchDate();
                searchDate.setStart_time(startTime);
                searchDate.setEnd_time(endTime);
                searchDate.setTypeid(typeId);
                searchDate.setTime_frame(timeId);
                String consignee = mieConsignee.getText();
                String mobile = mieMobile.getText();
                String searchKey = mieSearchKey.getText();
                String sellerName = mieSellerName.getText();

                searchDate.setConsignee(consignee);
                searchDate.setMobile(mobile);
                searchDate.setSearch_key(searchKey);
                searchDate.setSeller_name(sellerName);

                Intent intent = new Intent();
                intent.putExtra("searchDate", searchDate);
                // The caller must check for result code 1010 to read the "searchDate" extra.
                setResult(1010, intent);
                finish();
                break;
            default:
                break;
        }
    }

    private String getTime(Date date) {
        // Only the date is kept and the time of day is dropped; a new formatter is made on every
        // call.
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * timeType 1 writes the start date and 2 writes the end date; any other value shows the picker
     * but discards the choice. A new picker replaces pvTime on each call.
     */
    private void initTimePicker(final int timeType) {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                switch (timeType) {
                    case 1:
                        startTime = getTime(date);
                        tvStartTime.setText(getTime(date));
                        break;
                    case 2:
                        endTime = getTime(date);
                        tvEndTime.setText(getTime(date));
                        break;
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .setTitleText("分类选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setCancelColor(getResources().getColor(R.color.color_e60d0d))
                .setSubmitColor(getResources().getColor(R.color.color_e60d0d))
                .setContentTextSize(20)
                .build();
        pvTime.show();
        // Checked for null because the layout changes below apply only when the picker is shown as
        // a dialog.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            // Stretches the picker container to the full width and anchors it to the bottom of the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the dialog to 30 percent.
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }
}

/*
 * Shows a side drawer for filtering search results by category and price range. The constructor
 * looks up the views and wires the list adapter and both buttons. setData turns GoodSearchCategory
 * groups into ScreenList rows, each holding ScreenBean children, in the shared mTitle list that
 * the adapter displays. The adapter's check callback keeps at most one ScreenBean marked as the
 * last choice. Reset clears every check and both price fields. Submit collects the ids of checked
 * children plus the trimmed price texts. Both buttons report through CallBack and then dismiss, so
 * setOnCallBack must be called before either button is tapped.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.ScreenBean;
import com.quavifen.anjigou.bean.ScreenList;
import com.quavifen.anjigou.util.statusBar.StatusBarUtils;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class ScreenPopupView extends DrawerPopupView {

    LinearLayout rootView;
    RecyclerView mRecycler;
    ScreenPopupAdapter mAdapter;
    private CallBack mCallBack;
    /**
     * The adapter receives this same list instance, so setData and reset change it in place and
     * then rebind it.
     */
    List<ScreenList> mTitle = new ArrayList<>();
    /**
     * The most recently checked child. It is unchecked when a different child is checked, which
     * keeps one active choice across all groups.
     */
    private ScreenBean mLastItem;
    private int type;

    public ScreenPopupView(@NonNull Context context, int type) {
        super(context);
        this.type = type;
        TextView tvType = findViewById(R.id.tv_type);
        EditText etMinPrice = findViewById(R.id.et_minPrice);
        EditText etMaxPrice = findViewById(R.id.et_maxPrice);
        // The label text and price hints are only overwritten when type is not 2; for type 2 the
        // layout's own texts stay.
        if (type != 2) {
            tvType.setText("价格");
            etMaxPrice.setHint("最高价");
            etMinPrice.setHint("最低价");
        }
        rootView = findViewById(R.id.rootView);
        StatusBarUtils.setPaddingSmart(getContext(), rootView);
        mRecycler = findViewById(R.id.mRecycler);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);
        mAdapter = new ScreenPopupAdapter(mTitle);
        mAdapter.onCallback(new ScreenPopupAdapter.CallBack() {
            @Override
            public void onChecked(ScreenBean bean) {
                // Tapping the same bean again does not uncheck it; only a different bean clears
                // the previous one.
                if (mLastItem != null && mLastItem != bean) {
                    mLastItem.setChecked(false);
                }
                mLastItem = bean;
            }
        });
        mRecycler.setAdapter(mAdapter);

        TextView pardon = findViewById(R.id.tv_pardon);
        TextView submit = findViewById(R.id.tv_submit);
        pardon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every child in every group is unchecked. setNewData then redraws the list from
                // the same instance.
                for (ScreenList beans : mTitle) {
                    List<ScreenBean> list = beans.getTitleList();
                    for (ScreenBean item : list) {
                        item.setChecked(false);
                    }
                }
                mAdapter.setNewData(mTitle);
                etMinPrice.setText("");
                etMaxPrice.setText("");
                mCallBack.onPardonClick();
                dismiss();
            }
        });
        submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> id = new ArrayList<>();
                for (ScreenList beans : mTitle) {
                    List<ScreenBean> list = beans.getTitleList();
                    // Groups that report no checked item are skipped entirely. Ids are
                    // stringified, so a checked child with id 12 adds "12".
                    if (beans.isHaveCheckItem()) {
                        for (ScreenBean item : list) {
                            if (item.isChecked()) {
                                id.add(item.getId() + "");
                            }
                        }
                    }
                }
                // Empty price fields give empty strings, not null. The callback must handle "" for
                // "no limit".
                String maxPrice = etMaxPrice.getText().toString().trim();
                String minPrice = etMinPrice.getText().toString().trim();
                mCallBack.onCheckedClick(id, minPrice, maxPrice);
                dismiss();
            }
        });
    }


    @Override
    protected int getMaxWidth() {
        // Caps the drawer at 85% of the window width, for example 918 px on a 1080 px window.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.85f);
    }

    /**
     * Replaces all groups. Groups get the 1-based ids 1, 2, … in input order. Child ids are parsed
     * from strings, so a non-numeric son id makes Integer.parseInt throw NumberFormatException.
     */
    public void setData(List<GoodSearchCategory> data) {
        mTitle.clear();
        for (int i = 0; i < data.size(); i++) {
            mTitle.add(new ScreenList(i + 1, i + 1, data.get(i).getName()));
            List<GoodSearchCategory.Son> sons = data.get(i).getSon();
            ArrayList<ScreenBean> list = new ArrayList<>();
            for (GoodSearchCategory.Son son : sons) {
                list.add(new ScreenBean(Integer.parseInt(son.getId()), son.getName()));
            }
            // Index i here is the group just added, because mTitle was cleared first.
            mTitle.get(i).setTitleList(list);
        }
        mAdapter.setNewData(mTitle);
    }

    public void setOnCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_screen_layout;
    }

    public interface CallBack {
        void onCheckedClick(ArrayList<String> id, String minPrice, String maxPrice);

        void onPardonClick();
    }

}

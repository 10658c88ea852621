/*
 * Shows one tab of money records, where type 0 or 1 selects which log type MoneyRecordPresenter is
 * asked for. initView sends the first request, and results arrive in onGoodsSuccess. On its first
 * call, onGoodsSuccess builds the list, a tab-specific empty view with a home button, and a
 * load-more listener. Later calls only replace the data. closeRefresh and closeLoadMore adjust the
 * adapter's load-more state once the adapter exists.
 */
package com.quavifen.anjigou.ui.mineModel.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.anjigou.App;
import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseFragment;
import com.quavifen.anjigou.bean.AccountLog;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.constants.RefreshEvent;
import com.quavifen.anjigou.ui.MainActivity;
import com.quavifen.anjigou.ui.mineModel.adapter.MoneyRecordAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.MoneyRecordPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.MoneyRecordView;
import com.quavifen.anjigou.util.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class MoneyRecordFragment extends BaseFragment<MoneyRecordPresenter> implements MoneyRecordView {
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    Unbinder unbinder;
    int type;
    MoneyRecordAdapter mAdapter;

    List<String> mData=new ArrayList<>();
    View view;
    ImageView emptyImg;
    TextView emptyContent,emptySubmit;

    /**
     * type is stored under "type" and later selects both the requested log type and the empty-view
     * text.
     */
    public static MoneyRecordFragment newInstance(int type){
        Bundle args=new Bundle();
        MoneyRecordFragment fragment=new MoneyRecordFragment();
        args.putInt("type",type);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected MoneyRecordPresenter createPresenter() {
        return new MoneyRecordPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        type=bundle.getInt("type");
    }
    @Override
    protected void initView() {
        initData(true);
    }

    /**
     * A type other than 0 or 1 matches no case, so no request is sent from here. Example: type 1
     * sends getAccountLogList(refresh, "5").
     */
    public void initData(boolean refresh) {
        // tab 0 requests log type "0", tab 1 requests log type "5"
        switch (type){
            case 0:
                mPresenter.getAccountLogList(refresh, "0");
                break;
            case 1:
                mPresenter.getAccountLogList(refresh, "5");
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_page;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding assigns mRecycler, which onGoodsSuccess configures on the first result.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, mRecycler is null until the view is created again.
        unbinder.unbind();
    }

    @Override
    public void closeRefresh(boolean refresh) {
        // The null check skips the call until onGoodsSuccess has created the adapter. Here the
        // call only ends the adapter's loading state.
        if(mAdapter!=null){
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void closeLoadMore(boolean hasMore) {
        if(mAdapter!=null){
            // hasMore=true keeps load-more available. false calls loadMoreEnd, so the adapter
            // stops asking for pages.
            if(hasMore){
                mAdapter.loadMoreComplete();
            }else{
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onGoodsSuccess(AccountLog accountLog,List<AccountLog.Accounts> items, String tid) {
        Log.i("haha","123");
        // Only the first result runs this setup. Later results go straight to setNewData.
        if(mAdapter==null){
            // The empty view is inflated without a parent, and its image, text and button are kept
            // in fields so they can be filled before the adapter takes the view.
            view = LayoutInflater.from(getContext()).inflate(R.layout.empty_normal,null);
            emptyImg = view.findViewById(R.id.img);
            emptyContent = view.findViewById(R.id.tv);
            emptySubmit = view.findViewById(R.id.btn);

            // The button is made visible and labelled here, and its image is loaded with Glide
            // from a local drawable.
            emptySubmit.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(R.drawable.ic_empty_money).into(emptyImg);

            // The text follows the tab: 0 mentions balance records, 1 mentions withdrawal records,
            // and any other type gets a generic message.
            switch (type){
                case 0:
                    emptyContent.setText("您还没有余额记录\n去逛逛吧");
                    break;

                case 1:
                    emptyContent.setText("您还没有提现记录\n去逛逛吧");
                    break;

                default:
                    emptyContent.setText("您还没有记录\n去逛逛吧");
                    break;
            }

            emptySubmit.setText("回首页");

            mRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecycler.setHasFixedSize(true);
            mRecycler.setItemAnimator(new DefaultItemAnimator());
            mAdapter = new MoneyRecordAdapter(items);
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Keep this mapping identical to the one in initData. false marks these calls
                    // as follow-on page requests.
                    switch (type){
                        case 0:
                            mPresenter.getAccountLogList(false, "0");
                            break;
                        case 1:
                            mPresenter.getAccountLogList(false, "5");
                            break;
                    }
                }
            });
            // The adapter shows this view whenever its item list is empty.
            mAdapter.setEmptyView(view);
            mRecycler.setAdapter(mAdapter);
            // On click, App.finishOther receives MainActivity, and a RefreshEvent with code 16 and
            // a null payload is posted on the default RxBus.
            emptySubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.getInstance().finishOther(MainActivity.class);
                    RxBus.getDefault().post(new RefreshEvent<>(16, null));
                }
            });
        }else{
            mAdapter.setNewData(items);
        }
    }



    @Override
    public void showDrawType(List<String> str) {

    }

    @Override
    public void getInformationSuccess(ArticleDetail state) {

    }
}

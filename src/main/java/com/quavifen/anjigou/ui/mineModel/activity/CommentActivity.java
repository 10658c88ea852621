/*
 * Lets the user review every item of one order. The screen loads the order's items through the
 * presenter, shows a row per item with a rating, text and photos, and posts them all at once.
 * Three maps keyed by item position carry state between these steps: ranknumList for ratings,
 * integerListHashMap for picked photo files (shared with the adapter), and the adapter's own text
 * map. The photo picker's request code doubles as the item position, so onActivityResult knows
 * which row's photos to extend. A successful post closes the screen.
 */
package com.quavifen.anjigou.ui.mineModel.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.anjigou.R;
import com.quavifen.anjigou.base.BaseActivity;
import com.quavifen.anjigou.bean.CommentDetail;
import com.quavifen.anjigou.bean.CommentList;
import com.quavifen.anjigou.ui.mineModel.adapter.CommentAdapter;
import com.quavifen.anjigou.ui.mineModel.adapter.commentPhotoLinearAdapter;
import com.quavifen.anjigou.ui.mineModel.mvp.CommentPresenter;
import com.quavifen.anjigou.ui.mineModel.mvp.CommentView;
import com.quavifen.anjigou.util.Utils;
import com.quavifen.anjigou.widget.ToolbarControl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommentActivity extends BaseActivity<CommentPresenter> implements CommentView {
    @BindView(R.id.toolbar)
    ToolbarControl toolbar;
    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_post)
    TextView tvPost;

    /**
     * Order items from the presenter. It stays null until showComment runs, and posting is skipped
     * while it is null.
     */
    private List<CommentDetail> mData;
    private String ordersn;

    private CommentAdapter commentAdapter;
    private List<LocalMedia> mSelected;
    /**
     * Rating per item position, stored as a string. Every position starts at "5" in showComment
     * and is overwritten by RatingChange.
     */
    HashMap<Integer, String> ranknumList = new HashMap<>();

    @Override
    protected CommentPresenter createPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Order number used both to load the details and to post; it falls back to "0" when the
        // extra is missing.
        ordersn = extras.getString("ordersn", "0");
    }

    @Override
    protected void bindView() {
        toolbar.setBackButtonOnClickListerner(view -> {
            finish();
        });
        // Requests the order's items; the result arrives in showComment, which builds the list.
        mPresenter.getCommentDetail(ordersn);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Picked photo files per item position. The adapter receives this same map as photoMap, so
     * changes made here and in the row callbacks are seen by both.
     */
    private HashMap<Integer, List<File>> integerListHashMap = new HashMap<>();


    @Override
    public void showCommentNum(String s) {

    }

    @Override
    public void showCommentList(List<CommentList.Comments> list) {

    }

    @Override
    public void showComment(List<CommentDetail> list) {
        mData = list;
        for (int i = 0; i < mData.size(); i++) {
            // Seeds every position, so an item whose rating is never touched is posted as 5; for
            // example, three items give {0:"5", 1:"5", 2:"5"}.
            ranknumList.put(i, "5");
        }
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setHasFixedSize(true);
        mRecycler.setNestedScrollingEnabled(true);
        commentAdapter = new CommentAdapter(list);
        commentAdapter.photoMap = integerListHashMap;
        commentAdapter.setCallBack(new CommentAdapter.CallBack() {
            @Override
            public void onCallBack(int position, int index) {
                // Removes photo index from item position, then refreshes that row's photo strip
                // only if the row is currently laid out.
                List<File> files = integerListHashMap.get(position);
                files.remove(index);
                RecyclerView recyclerView = (RecyclerView) commentAdapter.getViewByPosition(mRecycler, position, R.id.rv_item);
                if (recyclerView != null) {
                    commentPhotoLinearAdapter photoLinearAdapter = ((commentPhotoLinearAdapter) recyclerView.getAdapter());
                    photoLinearAdapter.setNewData(integerListHashMap.get(position));
                }
            }

            @Override
            public void RatingChange(int rank, int position) {
                // Keeps the latest rating for the row, replacing the seeded default.
                ranknumList.put(position, String.valueOf(rank));
            }
        });
        commentAdapter.setEmptyView(View.inflate(mContext, R.layout.empty_normal, null));
        mRecycler.setAdapter(commentAdapter);
    }

    @Override
    public void showSuccess() {
        // Called after a successful post; finishing returns to the previous screen.
        finish();
    }

    @Override
    public void closeRefresh(boolean hasMoreData) {

    }

    @Override
    public void closeLoadMore(boolean hasMoreData) {

    }

    @SuppressLint("UseSparseArrays")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled pick, leaves the photos and rows untouched.
        if (resultCode == RESULT_OK) {
            if (mSelected != null) {
                mSelected.clear();
            }
            mSelected = PictureSelector.obtainMultipleResult(data);
            if (mSelected != null) {
                // The first pick for any row, or a pick for a row with no list or an empty list,
                // stores a fresh list of the picked files under requestCode.
                if (integerListHashMap.isEmpty()) {
                    ArrayList<File> FileList = new ArrayList<>();
                    for (int i = 0; i < mSelected.size(); i++) {
                        File file = new File(mSelected.get(i).getPath()); //获取图片路径

                        FileList.add(file);
                    }
                    integerListHashMap.put(requestCode, FileList);
                } else {
                    List<File> files = integerListHashMap.get(requestCode);
                    if (Utils.isNullOrEmpty(files)) {
                        ArrayList<File> FileList = new ArrayList<>();
                        for (int i = 0; i < mSelected.size(); i++) {
                            File file = new File(mSelected.get(i).getPath()); //获取图片路径
                            FileList.add(file);
                        }
                        integerListHashMap.put(requestCode, FileList);
                    } else {
                        for (int i = 0; i < mSelected.size(); i++) {
                            File file = new File(mSelected.get(i).getPath()); //获取图片路径
                            // A file is appended only while the list holds six or fewer. Picking
                            // four more for a row with five adds two and stops at seven.
                            if (files.size() <= 6) {
                                files.add(file);
                            }
                        }
                    }
                }
            }
            // requestCode is the row position. When that row's photo list view isn't found,
            // nothing is refreshed here.
            RecyclerView recyclerView = (RecyclerView) commentAdapter.getViewByPosition(mRecycler, requestCode, R.id.rv_item);
            if (recyclerView != null) {
                commentPhotoLinearAdapter photoLinearAdapter = ((commentPhotoLinearAdapter) recyclerView.getAdapter());
                photoLinearAdapter.setNewData(integerListHashMap.get(requestCode));
            }
        }
    }


    @OnClick(R.id.tv_post)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_post:
                // Nothing is posted until the item list and adapter exist.
                if (commentAdapter == null || mData == null) {
                    break;
                }
                // Text typed per row, keyed by position like the other maps.
                HashMap<Integer, String> contextHashMap = commentAdapter.getContentMap();
                ArrayList<String> contents = new ArrayList<>();
                HashMap<Integer, List<File>> images = new HashMap<>();
                ArrayList<String> rids = new ArrayList<>();
                // One content, photo list and rid per order item, in list order (empty where none).
                for (int i = 0; i < mData.size(); i++) {
                    // With three items and text only in row 1, contents becomes ["", text, ""].
                    contents.add(contextHashMap.containsKey(i) ? contextHashMap.get(i) : "");
                    images.put(i, integerListHashMap.containsKey(i) ? integerListHashMap.get(i) : new ArrayList<>());
                    rids.add(mData.get(i).getRid());
                }
                Log.i("测试哈哈", "" + contents.size());
                // Ratings go as the whole map, while texts and rids go as lists in item order. The
                // screen closes only when the presenter calls showSuccess.
                mPresenter.addcomment(ordersn, ranknumList, contents, images, rids);
                break;
            default:
                break;
        }
    }
}

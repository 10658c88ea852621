/*
 * Backs a post editor. showBusiness loads an existing post's data when given an id, and
 * submitForum uploads the text fields plus image files as multipart in one request. A non-empty id
 * in the body makes the submit an edit instead of a new post, and the success toast differs to
 * match. Errors from either call are shown only as short toasts.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import android.text.TextUtils;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ForumReqBody;
import com.quavifen.anjigou.bean.ShowBusiness;
import com.quavifen.anjigou.util.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PostForumPresenter extends BasePresenter<PostForumView> {
    public PostForumPresenter(PostForumView view) {
        super(view);
    }

    public void showBusiness(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", App.getInstance().getToken());
        // A null or empty id leaves the parameter out of the request.
        if (!TextUtils.isEmpty(id)) {
            map.put("id", id);
        }
        addDisposable(apiServer.showBusiness(map), new BaseObserver<ShowBusiness>(baseView, true) {

            @Override
            public void onSuccess(BaseResponse<ShowBusiness> response) {
                if (baseView != null) {
                    baseView.showBusinessSuccess(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                }

            }
        });
    }

    public void submitForum(ForumReqBody body) {
        HashMap<String, String> map = new HashMap<>();
        // The token comes from the body, not from App, so the caller must fill it in.
        map.put("token", body.getToken());
        map.put("title", body.getTitle());
        map.put("cat_id", body.getCat_id());
        map.put("content", body.getContent());
        // getId() must be non-null; an empty id marks a new post.
        if (!body.getId().isEmpty()) {
            map.put("id", body.getId());
        }
        List<File> files = new ArrayList<>();
        // Images are used only when the list is non-null and non-empty; otherwise an empty list is
        // passed to filesToMultipartBodyParts.
        if (body.getImages() != null && body.getImages().size() > 0) {
            files = body.getImages();
        } else {
            files.clear();
        }
        addDisposable(apiServer.businessSubmit(
                map,
                RetrofitUtil.filesToMultipartBodyParts(files, "images[]")
        ), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    // The same id test as above picks the toast: edited successfully or published
                    // successfully.
                    if (!body.getId().isEmpty()) {
                        ToastUtil.showShort("修改成功");
                    } else {
                        ToastUtil.showShort("发布成功");
                    }
                    baseView.onPostSuccess();
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    ToastUtil.showShort(msg);
                }

            }
        });
    }
}

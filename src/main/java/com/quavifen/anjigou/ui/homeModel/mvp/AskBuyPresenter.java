/*
 * Loads, shows, deletes and submits buy-request records for an AskBuyView by building form maps,
 * sending them through the inherited apiServer and handing results back through observers
 * registered with addDisposable. The paged list keeps state across calls in page, hasMoreData and
 * mList. A refresh call must therefore come before any load-more call so that paging starts from
 * page 1. Every callback checks baseView for null before touching it, and failures are reported as
 * short toasts.
 */
package com.quavifen.anjigou.ui.homeModel.mvp;

import android.util.Log;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.http.RetrofitUtil;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.ReqBuy;
import com.quavifen.anjigou.bean.ReqBuyDetail;
import com.quavifen.anjigou.bean.ShowReqBuy;
import com.quavifen.anjigou.bean.SubmitReqBuy;
import com.quavifen.anjigou.util.ToastUtil;
import com.quavifen.anjigou.util.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AskBuyPresenter extends BasePresenter<AskBuyView> {

    /**
     * Next page number to request. It starts at 1, is reset on refresh, and only advances after a
     * full page of 20 rows arrives.
     */
    private int page = 1;
    /**
     * Turns false once a page shorter than 20 rows has arrived. While it is false, non-refresh
     * responses add nothing to mList.
     */
    private boolean hasMoreData = true;

    /**
     * Rows accumulated across pages, passed whole to the view after every successful response. It
     * is cleared only on a successful refresh.
     */
    private List<ReqBuy> mList = new ArrayList<>();

    public AskBuyPresenter(AskBuyView v) {
        super(v);
    }


    /**
     * token must be non-null because isEmpty is called on it. An empty token sends the request
     * without a token entry.
     */
    public void getReqBuy(String token, String mkeyword, boolean refresh) {
        // Resetting here, before the map is built, makes this request ask for page 1 instead of
        // the next page.
        if (refresh) {
            page = 1;
            hasMoreData = true;
        }

        HashMap<String, String> map = new HashMap<String, String>();
        if (!token.isEmpty()) {
            map.put("token", token);
        }
        map.put("keyword", mkeyword);
        map.put("p", String.valueOf(page));
        map.put("psize", String.valueOf(20));

        addDisposable(apiServer.getReqBuy(map), new BaseObserver<List<ReqBuy>>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<List<ReqBuy>> t) {
                if (baseView != null) {
                    if (refresh) {
                        baseView.closeRefresh(true);
                        mList.clear();
                    } else {
                        // On load-more, the view is told the flag as it stood before this response
                        // is counted.
                        baseView.closeLoadMore(hasMoreData);
                    }
                    // Example: a refresh returning 20 rows fills mList with 20 and moves page to
                    // 2. A following load-more returning 7 rows gives 27 rows, sets hasMoreData
                    // false and leaves page at 2.
                    if (!Utils.isNullOrEmpty(t.getData()) && hasMoreData) {
                        mList.addAll(t.getData());
                        if (t.getData().size() < 20) {
                            hasMoreData = false;
                            baseView.closeLoadMore(true);
                        } else {
                            hasMoreData = true;
                            page++;
                        }
                    }

                    // This runs even when no rows were added, so a null or empty data field still
                    // redraws the view with the current list.
                    baseView.showReqBuyList(mList);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    // A failed request leaves page and mList unchanged, so a retry asks for the
                    // same page again.
                    if (refresh) {
                        baseView.closeRefresh(false);
                    } else {
                        baseView.closeLoadMore(false);
                    }
                    ToastUtil.showShort(msg);
                }

            }
        });

    }


    /**
     * Forwards the server's detail object to the view as it arrives; nothing is cached in the
     * presenter.
     */
    public void getReqBuyDetail(String id) {
        addDisposable(apiServer.getReqBuyDetail(id), new BaseObserver<ReqBuyDetail>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<ReqBuyDetail> t) {
                if (baseView != null) {
                    baseView.showReqBuyDetail(t.getData());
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

    /**
     * 询购编辑页面
     * @param req_id 0为新建，其他为ID
     */
    public void showReqBuy(String req_id) {
        HashMap<String, String> map = new HashMap<>();
        // The token is added only for a logged-in user, so a guest request carries only req_id or
        // nothing at all.
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        // req_id must be non-null, because equals is called on it directly.
        if (!req_id.equals("0"))
            map.put("req_id", req_id);
        addDisposable(apiServer.showReqBuy(map), new BaseObserver<ShowReqBuy>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse<ShowReqBuy> t) throws IOException {
                if (baseView != null) {
                    baseView.showReqBuy(t.getData());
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

    /**
     * 删除
     */
    public void delReqBuy(String req_id) {
        HashMap<String, String> map = new HashMap<>();
        // Only a logged-in user's token is sent, while req_id is always sent.
        if (App.getInstance().isLogin()) {
            map.put("token", App.getInstance().getToken());
        }
        map.put("req_id", req_id);

        addDisposable(apiServer.delReqBuy(map), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                if (baseView != null) {
                    baseView.delSuccess();
                    ToastUtil.showShort("删除成功");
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

    private static final String APP_IMAGE_DIR = "app_image_dir";

    private File filess;


    /**
     * Copies each field of submitReqBuy into the form map as given. getReq_id and getImages must
     * return non-null values, since isEmpty and size are called on them.
     */
    public void submitReqBuy(SubmitReqBuy submitReqBuy) {

        HashMap<String, String> map = new HashMap<>();
        map.put("token", submitReqBuy.getToken());
        map.put("title", submitReqBuy.getTitle());
        map.put("cat_id", submitReqBuy.getCat_id());
        map.put("texture_id", submitReqBuy.getTexture_id());
        map.put("goods_num", submitReqBuy.getGoods_num());
        map.put("goods_price", submitReqBuy.getGoods_price());
        map.put("contact", submitReqBuy.getContact());
        map.put("contact_number", submitReqBuy.getContact_number());
        map.put("content", submitReqBuy.getContent());

        // An empty req_id creates a new record and a non-empty one edits that record. onSuccess
        // uses the same test to pick the edit toast or the publish toast.
        if (!submitReqBuy.getReq_id().isEmpty()) {
            map.put("req_id", submitReqBuy.getReq_id());
        }

        List<File> images = submitReqBuy.getImages();
        Log.i("size","" + images.size());


        // Images are sent as multipart parts under the name images[], alongside the text map.
        addDisposable(apiServer.submitReqBuy(map, RetrofitUtil.filesToMultipartBodyParts(images, "images[]")), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                if (baseView != null) {
                    if (!submitReqBuy.getReq_id().isEmpty()) {
                        ToastUtil.showShort("修改成功");
                    } else {
                        ToastUtil.showShort("发布成功");
                    }
                    baseView.submitReqBuySuccess();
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

/*
 * Sends the activity-section requests (home index, one section's page, coupon claim, turntable
 * spin) through apiServer, each managed by addDisposable. Results and errors go back to
 * ActivityView, each only while baseView is non-null. getIndexList turns one index response into
 * parallel lists of section beans and tab titles.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.App;
import com.quavifen.anjigou.base.mvp.BaseObserver;
import com.quavifen.anjigou.base.mvp.BasePresenter;
import com.quavifen.anjigou.bean.ActivityBean;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.GoodsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ActivityPresenter extends BasePresenter<ActivityView> {
    List<GoodsBean.GoodsList> mList = new ArrayList<>();

    public ActivityPresenter(ActivityView baseView) {
        super(baseView);
    }

    /**
     * Sends an empty parameter map. Each section is added only if its data is present, its list is
     * non-empty and its switch flag equals "1". The fixed order is group buying, bargain, price
     * cut, full reduction, group purchase, lucky draw, and titles stay index-aligned with the
     * beans.
     */
    public void getIndexList() {
        HashMap<String, String> map = new HashMap<String, String>();
        addDisposable(apiServer.getIndexList(map), new BaseObserver<ActivityBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<ActivityBean> response) {
                if (baseView != null) {
                    ActivityBean bean = response.getData();
                    ArrayList<ActivityBean> list = new ArrayList<>();
                    ArrayList<String> title = new ArrayList<>();
                    if (bean.getFlash_sale() != null && bean.getFlash_sale().getFlashsalelist().size() > 0 && bean.getFlash_sale().getIs_assemble().equals("1")) {
                        // The number passed to the ActivityBean constructor marks the section
                        // kind, 1 to 6, matching its position in the order.
                        ActivityBean activityBean1 = new ActivityBean(1);
                        activityBean1.setFlash_sale(bean.getFlash_sale());
                        // hasmore is set when the list holds at least 6 items, so 6 gives true and
                        // 5 gives false.
                        activityBean1.setHasmore1(bean.getFlash_sale().getFlashsalelist().size() >= 6 ? true : false);
                        list.add(activityBean1);
                        title.add("拼团");
                    }
                    if (bean.getBargain() != null && bean.getBargain().getBargainlist().size() > 0 && bean.getBargain().getIs_bargain().equals("1")) {
                        ActivityBean activityBean2 = new ActivityBean(2);
                        activityBean2.setBargain(bean.getBargain());
                        // Bargain uses a lower threshold of 3, so 3 items already set hasmore2.
                        activityBean2.setHasmore2(bean.getBargain().getBargainlist().size() >= 3 ? true : false);
                        list.add(activityBean2);
                        title.add("砍价");
                    }
                    if (bean.getReduce_buy() != null && bean.getReduce_buy().getReducebuylist().size() > 0&& bean.getReduce_buy().getIs_reduction().equals("1")) {
                        ActivityBean activityBean3 = new ActivityBean(3);
                        activityBean3.setReduce_buy(bean.getReduce_buy());
                        activityBean3.setHasmore3(bean.getReduce_buy().getReducebuylist().size() >= 6 ? true : false);
                        list.add(activityBean3);
                        title.add("降价促销");
                    }
                    if (bean.getProm_goods() != null && bean.getProm_goods().getPromGoodsinfo().size()>0&& bean.getProm_goods().getIs_full().equals("1")) {
                        ActivityBean activityBean4 = new ActivityBean(4);
                        activityBean4.setProm_goods(bean.getProm_goods());
                        activityBean4.setHasmore4(bean.getProm_goods().getPromGoodsinfo().size() >= 6 ? true : false);
                        list.add(activityBean4);
                        title.add("满减");
                    }
                    if (bean.getGroup_goods() != null&&bean.getGroup_goods().getGroupbuylist().size()>0 && bean.getGroup_goods().getIs_group().equals("1")) {
                        ActivityBean activityBean5 = new ActivityBean(5);
                        activityBean5.setGroup_goods(bean.getGroup_goods());
                        activityBean5.setHasmore5(bean.getGroup_goods().getGroupbuylist().size() >= 6 ? true : false);
                        list.add(activityBean5);
                        title.add("团购");
                    }
                    if (bean.getLuck_draw() != null &&bean.getLuck_draw().getList().size()>0&& bean.getLuck_draw().getIs_turntable().equals("1")) {
                        // The lucky-draw section sets no hasmore flag.
                        ActivityBean activityBean6 = new ActivityBean(6);
                        activityBean6.setLuck_draw(bean.getLuck_draw());
                        list.add(activityBean6);
                        title.add("抽奖");
                    }


                    // The same title list goes to both callbacks, so the coupon view knows which
                    // tabs exist.
                    baseView.onIndexSuccess(list,title);
                    // The coupon list is passed on even when no section qualified and title is
                    // empty.
                    baseView.onCouponSuccess(response.getData().getCouponlist(),title);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    /**
     * Requests page `page` with a fixed page size of 6, which matches the 6-item hasmore threshold
     * used by most sections. typeid is echoed back to getActSuccess so the view knows which
     * section the page belongs to.
     */
    public void getActiveList(int typeid, int page) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", App.getInstance().getToken());
        map.put("p", String.valueOf(page));
        map.put("psize", "6");
        map.put("typeid", String.valueOf(typeid));
        addDisposable(apiServer.getActiveList(map), new BaseObserver<ActivityBean>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<ActivityBean> response) {
                if (baseView != null) {
                    baseView.getActSuccess(response.getData(), typeid);
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void getCoupon(String id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("token", App.getInstance().getToken());
        map.put("cid", id);
        // Uses a raw BaseObserver because only the response message is used.
        addDisposable(apiServer.getCoupon(map), new BaseObserver(baseView, false) {
            @Override
            public void onSuccess(BaseResponse response) {
                if (baseView != null) {
                    // On success the server's message is shown through showError, the same path as
                    // failures, so both outcomes show a message.
                    baseView.showError(response.getMessage());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }

    public void turntable() {
        // The token is passed directly rather than in a map, and the Integer result goes to
        // showTurn.
        addDisposable(apiServer.turntable(App.getInstance().getToken()), new BaseObserver<Integer>(baseView, false) {
            @Override
            public void onSuccess(BaseResponse<Integer> response) {
                if (baseView != null) {
                    baseView.showTurn(response.getData());
                }
            }

            @Override
            public void onError(String msg) {
                if (baseView != null) {
                    baseView.showError(msg);
                }
            }
        });
    }
}

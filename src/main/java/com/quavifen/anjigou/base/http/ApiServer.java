/*
 * Declares the client's HTTP API as a Retrofit service interface. Each method binds one server
 * path to an RxJava Observable of BaseResponse, typed with the payload that the JSON converter
 * should build, or left raw where no payload is read. Most methods are form-encoded POSTs whose
 * parameters come from a caller-built HashMap, usually carrying the token, or from named fields.
 * Multipart methods send files as parts, with their text values either in the URL query through
 * QueryMap or as RequestBody parts through PartMap. The interface holds no state: the base URL,
 * converters and call adapter all come from the Retrofit instance that creates the implementation,
 * and relative paths such as "Api/login.html" resolve against that base URL.
 */
package com.quavifen.anjigou.base.http;

import com.quavifen.anjigou.bean.AccountLog;
import com.quavifen.anjigou.bean.ActivityBean;
import com.quavifen.anjigou.bean.AddCart;
import com.quavifen.anjigou.bean.AddressInfo;
import com.quavifen.anjigou.bean.AddressList;
import com.quavifen.anjigou.bean.AddressMoney;
import com.quavifen.anjigou.bean.ArticleComment;
import com.quavifen.anjigou.bean.ArticleDetail;
import com.quavifen.anjigou.bean.AsyncUpdateCart;
import com.quavifen.anjigou.bean.AutoAddress;
import com.quavifen.anjigou.bean.Bargin;
import com.quavifen.anjigou.bean.BarginInfo;
import com.quavifen.anjigou.bean.BarginList;
import com.quavifen.anjigou.bean.BarginLog;
import com.quavifen.anjigou.bean.BaseResponse;
import com.quavifen.anjigou.bean.BusinessBean;
import com.quavifen.anjigou.bean.BusinessDetail;
import com.quavifen.anjigou.bean.BusinessList;
import com.quavifen.anjigou.bean.Cart;
import com.quavifen.anjigou.bean.CartAllSelected;
import com.quavifen.anjigou.bean.CartSelected;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.bean.CommentDetail;
import com.quavifen.anjigou.bean.CommentList;
import com.quavifen.anjigou.bean.CompanyCate;
import com.quavifen.anjigou.bean.Dynamic;
import com.quavifen.anjigou.bean.Evaluate;
import com.quavifen.anjigou.bean.Fans;
import com.quavifen.anjigou.bean.FlashSaleList;
import com.quavifen.anjigou.bean.GoodSearchCategory;
import com.quavifen.anjigou.bean.GoodsBean;
import com.quavifen.anjigou.bean.GoodsCategory;
import com.quavifen.anjigou.bean.GoodsDetailBean;
import com.quavifen.anjigou.bean.HomeBean;
import com.quavifen.anjigou.bean.Information;
import com.quavifen.anjigou.bean.IntegralOrder;
import com.quavifen.anjigou.bean.IntegralShop;
import com.quavifen.anjigou.bean.InviteCode;
import com.quavifen.anjigou.bean.InvoiceType;
import com.quavifen.anjigou.bean.MyCollection;
import com.quavifen.anjigou.bean.MyCoupon;
import com.quavifen.anjigou.bean.MyMessage;
import com.quavifen.anjigou.bean.MyProfit;
import com.quavifen.anjigou.bean.MyTeam;
import com.quavifen.anjigou.bean.OrderDetailed;
import com.quavifen.anjigou.bean.Orderlist;
import com.quavifen.anjigou.bean.PayBean;
import com.quavifen.anjigou.bean.PayWay;
import com.quavifen.anjigou.bean.ProvinceBean;
import com.quavifen.anjigou.bean.RefundDetail;
import com.quavifen.anjigou.bean.RefundList;
import com.quavifen.anjigou.bean.RegionList;
import com.quavifen.anjigou.bean.ReqBuy;
import com.quavifen.anjigou.bean.ReqBuyDetail;
import com.quavifen.anjigou.bean.ReturnApply;
import com.quavifen.anjigou.bean.ReturnGoodsDetail;
import com.quavifen.anjigou.bean.SelectTime;
import com.quavifen.anjigou.bean.SellerRankBean;
import com.quavifen.anjigou.bean.SendTime;
import com.quavifen.anjigou.bean.Shipping;
import com.quavifen.anjigou.bean.ShippingList;
import com.quavifen.anjigou.bean.ShippingName;
import com.quavifen.anjigou.bean.ShowBusiness;
import com.quavifen.anjigou.bean.ShowReqBuy;
import com.quavifen.anjigou.bean.SpecBean;
import com.quavifen.anjigou.bean.SpecPriceBean;
import com.quavifen.anjigou.bean.Store;
import com.quavifen.anjigou.bean.StoreOrderDetailed;
import com.quavifen.anjigou.bean.StoreOrderlist;
import com.quavifen.anjigou.bean.StoreReturnList;
import com.quavifen.anjigou.bean.StoreSellerBean;
import com.quavifen.anjigou.bean.StoreSellerList;
import com.quavifen.anjigou.bean.StoreSellerOrder;
import com.quavifen.anjigou.bean.SubmitOrder;
import com.quavifen.anjigou.bean.UserBusiness;
import com.quavifen.anjigou.bean.UserInfo;
import com.quavifen.anjigou.bean.WriteOrder;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * The RxJava call adapter returns cold Observables, so no request is sent until subscription, and
 * each new subscriber sends its own request. Several paths are shared on purpose.
 * User/edit_basic_info.html is reached both as multipart, with an avatar file, and as a plain form
 * for the nickname. Cart/cartadd.html is reached with String and with Object map values; for the
 * Object map, Retrofit turns each value into a string. Array parameters annotated with Field, such
 * as "cart_ids[]" and "itemid", are sent as one repeated form field per element. For example, two
 * cart ids become cart_ids[]=a&cart_ids[]=b. check_qr_login takes its whole path from the caller
 * through Url.
 */
public interface ApiServer {

    //版本更新
    @FormUrlEncoded
    @POST("Api/check_version.html")
    Observable<BaseResponse<CheckVersion>> check_version(@FieldMap HashMap<String, String> maps);

    //发送验证码
    @FormUrlEncoded
    @POST("Api/send_validate_code.html")
    Observable<BaseResponse> sendCode(@FieldMap HashMap<String, String> maps);

    //注册
    @FormUrlEncoded
    @POST("Api/register.html")
    Observable<BaseResponse<String>> register(@FieldMap HashMap<String, String> maps);

    //忘记密码
    @FormUrlEncoded
    @POST("Api/forget_pass.html")
    Observable<BaseResponse<String>> forgetPwd(@FieldMap HashMap<String, String> maps);

    //登录
    @FormUrlEncoded
    @POST("Api/login.html")
    Observable<BaseResponse<String>> login(@FieldMap HashMap<String, String> maps);

    //扫码登录
    @FormUrlEncoded
    @POST("Api/qr_login.html")
    Observable<BaseResponse> qrLogin(@FieldMap HashMap<String, String> maps);

    //获取省列表数据
    @FormUrlEncoded
    @POST("Api/getprovincelist.html")
    Observable<BaseResponse<List<ProvinceBean>>> getProvincelist(@FieldMap HashMap<String, String> maps);

    //发布商家入驻信息
    @Multipart
    @POST("Index/businesssubmit.html")
    Observable<BaseResponse<String>> businessSubmit(@QueryMap HashMap<String, String> maps, @Part List<MultipartBody.Part> parts);

    //获取商家信息
    @FormUrlEncoded
    @POST("Index/getbusiness.html")
    Observable<BaseResponse<BusinessBean>> getBusiness(@FieldMap HashMap<String, String> maps);

    //删除商家信息
    @FormUrlEncoded
    @POST("Index/delbusiness.html")
    Observable<BaseResponse<String>> delbusiness(@FieldMap HashMap<String, String> maps);

    //获取地区列表
    @FormUrlEncoded
    @POST("Api/regionlist.html")
    Observable<BaseResponse<List<RegionList>>> getRegionlist(@Field("token") String token);

    //获取商家列表数据
    @FormUrlEncoded
    @POST("Index/getbusinesslist.html")
    Observable<BaseResponse<List<BusinessList>>> getBusinessList(@FieldMap HashMap<String, String> maps);

    //根据搜索关键字搜索到店铺或者商品
    @FormUrlEncoded
    @POST("Index/search_goods.html")
    Observable<BaseResponse<GoodsBean>> search_goods(@FieldMap HashMap<String, String> maps);

    //获取首页点赞关注、收藏、浏览记录、粉丝
    @FormUrlEncoded
    @POST("Index/getuserbusiness.html")
    Observable<BaseResponse<UserBusiness>> getUserBusiness(@FieldMap HashMap<String, String> maps);

    //获取粉丝列表
    @FormUrlEncoded
    @POST("Index/fans.html")
    Observable<BaseResponse<List<Fans>>> getFansList(@FieldMap HashMap<String, String> maps);

    //修改用户基本资料
    @Multipart
    @POST("User/edit_basic_info.html")
    Observable<BaseResponse<String>> edit_basic_info(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    //修改或者设置用户登录密码
    @FormUrlEncoded
    @POST("User/edit_pass.html")
    Observable<BaseResponse<String>> edit_pass(@FieldMap HashMap<String, String> maps);

    //用户头像修改昵称
    @FormUrlEncoded
    @POST("User/edit_basic_info.html")
    Observable<BaseResponse<String>> editNikeName(@FieldMap HashMap<String, String> maps);

    //获取店铺基本信息以及记录，是否关注可用于预览店铺
    @FormUrlEncoded
    @POST("Index/businessdetail.html")
    Observable<BaseResponse<BusinessDetail>> getBusinessDetail(@FieldMap HashMap<String, String> maps);

    //绑定修改手机号码
    @FormUrlEncoded
    @POST("User/change_mobile.html")
    Observable<BaseResponse<String>> change_mobile(@FieldMap HashMap<String, String> maps);

    //关注，取关
    @FormUrlEncoded
    @POST("Index/follow.html")
    Observable<BaseResponse<String>> follow(@FieldMap HashMap<String, String> maps);

    //提现方式
    @FormUrlEncoded
    @POST("User/withdrawtype.html")
    Observable<BaseResponse<List<String>>> getDrawType(@Field("token") String token);

    //提现
    @FormUrlEncoded
    @POST("User/withdraw.html")
    Observable<BaseResponse<String>> withdraw(@FieldMap HashMap<String, String> maps);

    //order订单
    @FormUrlEncoded
    @POST("Order/orderlist.html")
    Observable<BaseResponse<List<Orderlist>>> getOrderlist(@FieldMap HashMap<String, String> maps);

    //获取扫码登录返回参数
    @FormUrlEncoded
    @POST
    Observable<BaseResponse> check_qr_login(@Url String type, @Field("token") String token);

    //获取我的地址列表
    @FormUrlEncoded
    @POST("User/address_list.html")
    Observable<BaseResponse<List<AddressList>>> getAddressList(@FieldMap HashMap<String, String> maps);

    //获取地址信息
    @FormUrlEncoded
    @POST("User/address_info.html")
    Observable<BaseResponse<AddressInfo>> getAddressInfo(@FieldMap HashMap<String, String> maps);

    //地址操作
    @FormUrlEncoded
    @POST("User/address_handle.html")
    Observable<BaseResponse> addressHandle(@FieldMap HashMap<String, String> maps);

    //获取货币流水记录
    @FormUrlEncoded
    @POST("User/account_log.html")
    Observable<BaseResponse<AccountLog>> getAccountLogList(@FieldMap HashMap<String, String> maps);

    //获取我的消息
    @FormUrlEncoded
    @POST("User/my_message.html")
    Observable<BaseResponse<List<MyMessage>>> getMsgsList(@FieldMap HashMap<String, String> maps);

    //删除消息
    @FormUrlEncoded
    @POST("User/delmessage.html")
    Observable<BaseResponse> delMessage(@FieldMap HashMap<String, String> maps);

    //消息已读
    @FormUrlEncoded
    @POST("User/read_message.html")
    Observable<BaseResponse> readMessage(@FieldMap HashMap<String, String> maps);

    //获取我的优惠券
    @FormUrlEncoded
    @POST("User/my_coupon.html")
    Observable<BaseResponse<List<MyCoupon>>> getMyCouponList(@FieldMap HashMap<String, String> maps);

    //获取用户基本信息
    @FormUrlEncoded
    @POST("User/user_info.html")
    Observable<BaseResponse<UserInfo>> userInfo(@Field("token") String token);

    //获取邀请码
    @FormUrlEncoded
    @POST("User/get_invite_qrcode.html")
    Observable<BaseResponse<InviteCode>> get_invite_qrcode(@FieldMap HashMap<String, String> maps);

    //获取我的团队列表
    @FormUrlEncoded
    @POST("User/my_team.html")
    Observable<BaseResponse<List<MyTeam>>> getMyTeam(@Field("token") String token);

    //获取我的收益列表
    @FormUrlEncoded
    @POST("User/my_profit.html")
    Observable<BaseResponse<List<MyProfit>>> getMyProfit(@Field("token") String token, @Field("uid") String uid);

    //获取我的收藏列表
    @FormUrlEncoded
    @POST("User/my_collection.html")
    Observable<BaseResponse<List<MyCollection>>> getMyCollection(@Field("token") String token, @Field("tid") String tid);

    //删除全部收藏列表
    @FormUrlEncoded
    @POST("User/mycollectionalldelete.html")
    Observable<BaseResponse> deleteCollectionAll(@FieldMap HashMap<String, String> maps, @Field("itemid") String[] itemIds);

    //已发布求购
    @FormUrlEncoded
    @POST("Index/req_buy.html")
    Observable<BaseResponse<List<ReqBuy>>> getReqBuy(@FieldMap HashMap<String, String> maps);

    //删除求购
    @FormUrlEncoded
    @POST("Index/del_req_buy.html")
    Observable<BaseResponse> delReqBuy(@FieldMap HashMap<String, String> maps);

    //求购详情
    @FormUrlEncoded
    @POST("Index/req_buy_detail.html")
    Observable<BaseResponse<ReqBuyDetail>> getReqBuyDetail(@Field("id") String id);

    //首页求购信息
    @FormUrlEncoded
    @POST("Index/show_req_buy.html")
    Observable<BaseResponse<ShowReqBuy>> showReqBuy(@FieldMap HashMap<String, String> maps);

    //推荐商家
    @FormUrlEncoded
    @POST("Index/showbusiness.html")
    Observable<BaseResponse<ShowBusiness>> showBusiness(@FieldMap HashMap<String, String> maps);

    //首页
    @FormUrlEncoded
    @POST("Index/index.html")
    Observable<BaseResponse<HomeBean>> homeIndex(@FieldMap HashMap<String, String> maps);

    //相似图搜索
    @Multipart
    @POST("Index/image_search.html")
    Observable<BaseResponse<String>> image_search(@Part MultipartBody.Part file);


    //商品分类
    @FormUrlEncoded
    @POST("Goods/goods_category.html")
    Observable<BaseResponse<GoodsCategory>> getGoodsCategory(@FieldMap HashMap<String, String> maps);

    //商家评论列表
    @FormUrlEncoded
    @POST("Store/storeevaluatelist.html")
    Observable<BaseResponse<List<Evaluate>>> getStoreEvaluateList(@FieldMap HashMap<String, String> maps);

    //评论回复
    @FormUrlEncoded
    @POST("Store/evaluatereply.html")
    Observable<BaseResponse> evaluateReply(@FieldMap HashMap<String, String> maps);

    //批量删除评论
    @FormUrlEncoded
    @POST("Store/storeevaluatedelete.html")
    Observable<BaseResponse> storeEvaluateDelete(@FieldMap HashMap<String, String> maps);

    //求购
    @Multipart
    @POST("Index/reqbuy_submit.html")
    Observable<BaseResponse> submitReqBuy(@QueryMap HashMap<String, String> maps, @Part List<MultipartBody.Part> parts);

    //搜索分类
    @FormUrlEncoded
    @POST("Goods/good_search_category.html")
    Observable<BaseResponse<List<GoodSearchCategory>>> getGoodSearchCategory(@FieldMap HashMap<String, String> maps);

    /****************************商家入驻接口********************************/
    //商家入驻
    @Multipart
    @POST("User/store_apply.html")
    Observable<BaseResponse> storeApply(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part businessImg, @Part MultipartBody.Part taxpayerImg);

    //商家入驻商家主营分类
    @FormUrlEncoded
    @POST("Api/get_company_cate.html")
    Observable<BaseResponse<List<CompanyCate>>> getCompanyCate(@FieldMap HashMap<String, String> maps);

    /****************************商品接口********************************/
    //获取商品详情
    @FormUrlEncoded
    @POST("Goods/getgoodsdetail.html")
    Observable<BaseResponse<GoodsDetailBean>> getgoodsdetail(@FieldMap HashMap<String, String> maps);

    //获取商品信息
    @FormUrlEncoded
    @POST("Goods/goods_info.html")
    Observable<BaseResponse<GoodsDetailBean>> goods_info(@FieldMap HashMap<String, String> maps);

    //获取商品规格
    @FormUrlEncoded
    @POST("Goods/getgoodsspec.html")
    Observable<BaseResponse<List<SpecBean>>> getGoodsSpec(@FieldMap HashMap<String, String> maps);

    //获取规格对应价格和库存
    @FormUrlEncoded
    @POST("Goods/getgoodsitem.html")
    Observable<BaseResponse<SpecPriceBean>> getGoodsItem(@FieldMap HashMap<String, String> maps);

    //活动
    @FormUrlEncoded
    @POST("Activity/index")
    Observable<BaseResponse<ActivityBean>> getIndexList(@FieldMap HashMap<String, String> maps);

    //活动
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<List<String>>> getMain(@Query("time") String time);

    /**
     * Targets the same endpoint as getMain, but sends time as a form field in the POST body rather
     * than as a URL query parameter. This lets the two variants show which location the server
     * reads. The literal "?" at the end of the path stays, so the request URL ends in a bare
     * question mark before any query that Retrofit adds.
     */
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<List<String>>> getMain2(@Field("time") String time);

    /**
     * Hits the same activities endpoint with an arbitrary set of form fields, and expects the data
     * payload to be a JSON object that the converter parses into String-to-String pairs instead of
     * a list. Retrofit rejects a null key or null value in a FieldMap by throwing
     * IllegalArgumentException when the call is built, so callers must fill in every entry.
     */
    @FormUrlEncoded
    @POST("api/Activity/get_activities?")
    Observable<BaseResponse<HashMap<String, String>>> getMain3(@FieldMap HashMap<String, String> maps);

    /**
     * Unlike most paths here, this path has no ".html" suffix, in the same way as Activity/index
     * used by getIndexList. Both methods decode into ActivityBean, so a change to that bean's
     * fields affects both endpoints at once. The map is sent as form fields in the body.
     */
    @FormUrlEncoded
    @POST("Activity/getactivelist")
    Observable<BaseResponse<ActivityBean>> getActiveList(@FieldMap HashMap<String, String> maps);

    //发送定时提醒
    @FormUrlEncoded
    @POST("Goods/droppednotice.html")
    Observable<BaseResponse> droppednotice(@FieldMap HashMap<String, String> maps);

    //领取代金卷
    @FormUrlEncoded
    @POST("Coupon/get_coupon")
    Observable<BaseResponse> getCoupon(@FieldMap HashMap<String, String> maps);

    //转盘抽奖
    @FormUrlEncoded
    @POST("Activity/turntable")
    Observable<BaseResponse<Integer>> turntable(@Field("token") String token);

    //等待补充订单信息
    @FormUrlEncoded
    @POST("Cart/submitcart.html")
    Observable<BaseResponse<WriteOrder>> getWriteOrder(@FieldMap HashMap<String, String> maps);

    //获取选择配送时间
    @FormUrlEncoded
    @POST("Api/timeset.html")
    Observable<BaseResponse<List<SendTime>>> getSendTime(@FieldMap HashMap<String, String> maps);

    //选择时间
    @FormUrlEncoded
    @POST("Api/selecttime.html")
    Observable<BaseResponse<List<SelectTime>>> selectTime(@FieldMap HashMap<String, String> maps);

    //获取选择收货地址运费、用户余额
    @FormUrlEncoded
    @POST("Cart/selectaddressmoney.html")
    Observable<BaseResponse<List<AddressMoney>>> selectAddressMoney(@FieldMap HashMap<String, String> maps);

    //购物车列表
    @FormUrlEncoded
    @POST("Cart/cartlist.html")
    Observable<BaseResponse<Cart>> getCartList(@Field("token") String token);

    //购物车商品增加减少
    @FormUrlEncoded
    @POST("Cart/changenum.html")
    Observable<BaseResponse<CartAllSelected>> changeNum(@FieldMap HashMap<String, String> maps);

    //购物车勾选商品
    @FormUrlEncoded
    @POST("Cart/cartselected.html")
    Observable<BaseResponse<CartSelected>> cartSelected(@FieldMap HashMap<String, String> maps);

    //购物车全选或者取消全选商品
    @FormUrlEncoded
    @POST("Cart/cartallselected.html")
    Observable<BaseResponse<CartAllSelected>> cartAllSelected(@FieldMap HashMap<String, String> maps);

    //车加入购物车
    @FormUrlEncoded
    @POST("Cart/cartadd.html")
    Observable<BaseResponse<AddCart>> addCart(@FieldMap HashMap<String, String> maps);

    //车加入购物车
    @FormUrlEncoded
    @POST("Cart/cartadd.html")
    Observable<BaseResponse<AddCart>> addCarts(@FieldMap HashMap<String, Object> maps);

    //删除购物车数据
    @FormUrlEncoded
    @POST("Cart/delete.html")
    Observable<BaseResponse> delete(@Field("token") String token, @Field("cart_ids[]") String[] cartId);

    //收藏商品
    @FormUrlEncoded
    @POST("Goods/collect.html")
    Observable<BaseResponse> getCollect(@FieldMap HashMap<String, String> maps);

    //等待核对订单信息
    @FormUrlEncoded
    @POST("Cart/placeorder.html")
    Observable<BaseResponse<SubmitOrder>> placeorder(@FieldMap HashMap<String, String> maps);

    //移入收藏夹
    @FormUrlEncoded
    @POST("Cart/movefavorites.html")
    Observable<BaseResponse> movefavorites(@Field("token") String token, @Field("cart_ids[]") String[] cartIds);

    //获取支付方式
    @FormUrlEncoded
    @POST("Cart/pay_way.html")
    Observable<BaseResponse<List<PayWay>>> pay_way(@FieldMap HashMap<String, String> maps);

    //再次购买
    @FormUrlEncoded
    @POST("Cart/againorder.html")
    Observable<BaseResponse> againOrder(@Field("token") String token, @Field("ordersn") String ordersn);
    //接口上传商品套餐(式样)库存信息
    //待付款,未付款,已付款但是未发货得订单，跟新商品库存
    @FormUrlEncoded
    @POST("Cart/cartgoodspec.html")
    Observable<BaseResponse> cartgoodspec(@FieldMap HashMap<String, String> maps);

    //商品或订单购买
    @FormUrlEncoded
    @POST("Payment/getPay.html")
    Observable<BaseResponse<PayBean>> getPay(@FieldMap HashMap<String, String> maps);

    //获取code码
    @FormUrlEncoded
    @POST("Payment/getCode.html")
    Observable<BaseResponse<PayBean>> getPayCode(@FieldMap HashMap<String, String> maps);

    //获取退款订单
    @FormUrlEncoded
    @POST("Order/storereturngoods.html")
    Observable<BaseResponse<List<StoreReturnList>>> getStoreReturnGoods(@FieldMap HashMap<String, String> maps);

    //积分商城商品列表
    @FormUrlEncoded
    @POST("Index/integralshop.html")
    Observable<BaseResponse<IntegralShop>> getIntegralShop(@Field("token") String token);

    //等待兑换积分订单信息
    @FormUrlEncoded
    @POST("Cart/integral.html")
    Observable<BaseResponse<IntegralOrder>> getIntegralOrder(@FieldMap HashMap<String, String> maps);

    //提交积分订单
    @FormUrlEncoded
    @POST("Cart/integralexchange.html")
    Observable<BaseResponse> integralExchange(@FieldMap HashMap<String, String> maps);

    //综合排序获取店铺信息
    @FormUrlEncoded
    @POST("Store/getstore.html")
    Observable<BaseResponse<Store>> getStore(@FieldMap HashMap<String, String> maps);

    //获得商品评论列表
    @FormUrlEncoded
    @POST("Goods/getcommentlist.html")
    Observable<BaseResponse<CommentList>> getCommentList(@FieldMap HashMap<String, String> maps);

    //商家退款订单
    @FormUrlEncoded
    @POST("Order/refundlist.html")
    Observable<BaseResponse<List<RefundList>>> getRefundList(@FieldMap HashMap<String, String> maps);

    //商家退款订单详情
    @FormUrlEncoded
    @POST("Order/refunddetail.html")
    Observable<BaseResponse<RefundDetail>> getRefundDetail(@Field("token") String token, @Field("refundid") String refundid);

    //取消退货申请
    @FormUrlEncoded
    @POST("Order/refundcancel.html")
    Observable<BaseResponse> refundCancel(@Field("token") String token, @Field("refundid") String refundid);

    //订单状态
    @FormUrlEncoded
    @POST("Order/orderhandle.html")
    Observable<BaseResponse> orderhandle(@FieldMap HashMap<String, String> maps);

    //商家订单列表
    @FormUrlEncoded
    @POST("Order/storeorderlist.html")
    Observable<BaseResponse<List<StoreOrderlist>>> getStoreOrderlist(@FieldMap HashMap<String, String> maps);

    //订单详情
    @FormUrlEncoded
    @POST("Order/orderdetail.html")
    Observable<BaseResponse<OrderDetailed>> getOrderDetailed(@Field("token") String token, @Field("ordersn") String ordersn);

    //商家订单详情
    @FormUrlEncoded
    @POST("Order/storeorderdetailed.html")
    Observable<BaseResponse<StoreOrderDetailed>> getstoreOrderDetailed(@Field("token") String token, @Field("ordersn") String ordersn);

    //获取退换货理由
    @FormUrlEncoded
    @POST("api/getexchangegoodsreason.html")
    Observable<BaseResponse<List<SendTime>>> getexchangegoodsreason(@FieldMap HashMap<String, String> maps);

    //获取退款理由
    @FormUrlEncoded
    @POST("api/getreturnmoneyreason.html")
    Observable<BaseResponse<List<SendTime>>> getreturnmoneyreason(@FieldMap HashMap<String, String> maps);

    //获取商品状态
    @FormUrlEncoded
    @POST("api/getgoodstatus.html")
    Observable<BaseResponse<List<SendTime>>> getgoodstatus(@FieldMap HashMap<String, String> maps);

    //申请售后
    @FormUrlEncoded
    @POST("Order/returnapply.html")
    Observable<BaseResponse<ReturnApply>> returnapply(@FieldMap HashMap<String, String> maps);

    //删除订单或者收货
    @FormUrlEncoded
    @POST("Order/deliverygoods.html")
    Observable<BaseResponse> deliveryGoods(@FieldMap HashMap<String, String> maps);

    //发货按钮
    @FormUrlEncoded
    @POST("Order/getshipping.html")
    Observable<BaseResponse<Shipping>> getShipping(@FieldMap HashMap<String, String> maps);

    //发货如果选择快递才调用
    @FormUrlEncoded
    @POST("Api/getshippinglist.html")
    Observable<BaseResponse<List<ShippingName>>> getshippinglist(@FieldMap HashMap<String, String> maps);

    //商家发货
    @FormUrlEncoded
    @POST("Order/getshippinglist.html")
    Observable<BaseResponse<List<ShippingList>>> getShippingLists(@FieldMap HashMap<String, String> maps);

    //修改送货方式
    @FormUrlEncoded
    @POST("Order/storeshippingedit.html")
    Observable<BaseResponse> storeshippingedit(@FieldMap HashMap<String, String> maps);

    //获取退换货详情
    @FormUrlEncoded
    @POST("Order/returngoodsdetails.html")
    Observable<BaseResponse<ReturnGoodsDetail>> getReturnGoodsDetails(@FieldMap HashMap<String, String> maps);

    //退换货
    @FormUrlEncoded
    @POST("Order/returngoodsaction.html")
    Observable<BaseResponse> returnGoodsAction(@FieldMap HashMap<String, String> maps);

    //商家端退换货商家确认收货
    @FormUrlEncoded
    @POST("Order/confirmreturn.html")
    Observable<BaseResponse> confirmreturn(@FieldMap HashMap<String, String> maps);

    //商家操作退货详情
    @Multipart
    @POST("Order/subreturnapply.html")
    Observable<BaseResponse> subReturnApply(@QueryMap HashMap<String, String> maps, @Part List<MultipartBody.Part> parts);

    //商家获得日统计参数
    @FormUrlEncoded
    @POST("Store/sellerranking.html")
    Observable<BaseResponse<List<SellerRankBean>>> sellerranking(@FieldMap HashMap<String, String> maps);

    //商家获取统计信息
    @FormUrlEncoded
    @POST("Store/storesellerdata.html")
    Observable<BaseResponse<StoreSellerBean>> storesellerdata(@FieldMap HashMap<String, String> maps);

    //获取日月统计详情
    @FormUrlEncoded
    @POST("Store/storesellerdatadetailed.html")
    Observable<BaseResponse<List<StoreSellerList>>> storesellerdatadetailed(@FieldMap HashMap<String, String> maps);

    //获取商家排行榜
    @FormUrlEncoded
    @POST("Store/storesellerdataorder.html")
    Observable<BaseResponse<List<StoreSellerOrder>>> storesellerdataorder(@FieldMap HashMap<String, String> maps);

    //发票
    @FormUrlEncoded
    @POST("Api/invoice.html")
    Observable<BaseResponse<InvoiceType>> invoice(@FieldMap HashMap<String, String> maps);

    //评价
    @Multipart
    @POST("Order/addcomment.html")
    Observable<BaseResponse> addcomment(@QueryMap HashMap<String, String> maps, @Part List<MultipartBody.Part> parts);

    //查看评价
    @FormUrlEncoded
    @POST("Order/commentdetail.html")
    Observable<BaseResponse<List<CommentDetail>>> getCommentDetail(@Field("token") String token, @Field("ordersn") String ordersn);

    //获取砍价数据
    @FormUrlEncoded
    @POST("Goods/bargaininfo.html")
    Observable<BaseResponse<BarginInfo>> getBargainInfo(@FieldMap HashMap<String, String> maps);

    //获取砍价日志
    @FormUrlEncoded
    @POST("Goods/getbargainlog.html")
    Observable<BaseResponse<List<BarginLog>>> getBargainLog(@FieldMap HashMap<String, String> maps);

    //砍价
    @FormUrlEncoded
    @POST("Goods/bargain.html")
    Observable<BaseResponse<Bargin>> barGain(@FieldMap HashMap<String, String> maps);

    //砍价订单列表
    @FormUrlEncoded
    @POST("Order/bargainlist.html")
    Observable<BaseResponse<List<BarginList>>> getBargainList(@FieldMap HashMap<String, String> maps);

    //获取文章评论列表
    @FormUrlEncoded
    @POST("Index/getcommentlist.html")
    Observable<BaseResponse<List<ArticleComment>>> getCommentlist(@FieldMap HashMap<String, String> maps);

    //评论
    @FormUrlEncoded
    @POST("Index/comment.html")
    Observable<BaseResponse<String>> articleComment(@FieldMap HashMap<String, String> maps);

    //文章
    @FormUrlEncoded
    @POST("Index/getarticlelist.html")
    Observable<BaseResponse<List<Information>>> getInformationList(@FieldMap HashMap<String, String> maps);

    //文章详情
    @FormUrlEncoded
    @POST("Index/getarticledetail.html")
    Observable<BaseResponse<ArticleDetail>> getInformationDetail(@Field("id") String id);

    //动态列表
    @FormUrlEncoded
    @POST("Api/get_dynamic.html")
    Observable<BaseResponse<Dynamic>> getDynamic(@FieldMap HashMap<String, String> maps);

    //评论回复
    @FormUrlEncoded
    @POST("Index/getreply.html")
    Observable<BaseResponse<List<ArticleComment.SubList>>> getreply(@FieldMap HashMap<String, String> maps);

    //点赞
    @FormUrlEncoded
    @POST("Index/clickup.html")
    Observable<BaseResponse<String>> clickup(@FieldMap HashMap<String, String> maps);

    //自动分词地址
    @FormUrlEncoded
    @POST("User/auto_get_address.html")
    Observable<BaseResponse<AutoAddress>> autoGetAddress(@FieldMap HashMap<String, String> maps);

    //实时更新部分商品的规格
    @FormUrlEncoded
    @POST("Cart/AsyncUpdateCart.html")
    Observable<BaseResponse<AsyncUpdateCart>> AsyncUpdateCart(@FieldMap HashMap<String, String> maps);

    /**
     * 闪购列表
     */
    @FormUrlEncoded
    @POST("Goods/flashsalelist.html")
    Observable<BaseResponse<FlashSaleList>> getFlashSaleList(@FieldMap HashMap<String, String> maps);

    //快递
    @Multipart
    @POST("api/Express/add")
    Observable<BaseResponse<Object>> expressAdd(@PartMap Map<String, RequestBody> map, @Part List<MultipartBody.Part> part);

    //头像
    @Multipart
    @POST("api/user_info/update_headimg")
    Observable<BaseResponse<Object>> upHeadImg(@Part List<MultipartBody.Part> part);

    //商家身份认证
    @Multipart
    @POST("api/Company/register")
    Observable<BaseResponse<Object>> upLoadImg(@Part MultipartBody.Part part);


    //重置密码
    @FormUrlEncoded
    @POST("user/resetPsw")
    Observable<BaseResponse> resetPsw(@FieldMap HashMap<String, String> maps);

    //修改密码
    @FormUrlEncoded
    @POST("user/updatePsw")
    Observable<BaseResponse> updatePsw(@FieldMap HashMap<String, String> maps);

}

/*
 * Holds one review as the seller sees it: the buyer's rating, text and images, any seller replies,
 * and three int flags that decide which action buttons appear. All members are read-only.
 */
package com.quavifen.anjigou.bean;

import java.util.List;

/**
 * 卖家评价管理的一条评价；三个 *_btn 为 1 时显示对应按钮。
 */
public class Evaluate {
    private String comment_id;//评价 id,回复和删除时传
    private String order_sn;
    private String head_pic;
    private String username;
    /**
     * This is an int, so only whole-star ratings are carried, unlike the float rank in
     * CommentList.Comments.
     */
    private int goods_rank;
    private String add_time;
    private String specname;
    private String content;
    /**
     * Replies come as a list, not as the single object used in CommentList, so one review can
     * carry several replies or none.
     */
    private List<Reply> reply;
    private List<String> thumb;//评价图片
    /**
     * Each button flag is read on its own; a review can show any mix of the three buttons.
     */
    private int select_order_btn;
    private int reply_btn;
    private int delete_btn;

    public String getComment_id() {
        return comment_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getUsername() {
        return username;
    }

    public int getGoods_rank() {
        return goods_rank;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getSpecname() {
        return specname;
    }

    public String getContent() {
        return content;
    }

    public List<Reply> getReply() {
        return reply;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public int getSelect_order_btn() {
        return select_order_btn;
    }

    public int getReply_btn() {
        return reply_btn;
    }

    public int getDelete_btn() {
        return delete_btn;
    }

    public static class Reply {
        private String addtime;
        private String content;

        public String getAddtime() {
            return addtime;
        }

        public String getContent() {
            return content;
        }
    }
}

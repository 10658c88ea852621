/*
 * A bottom popup that only supplies its layout resource; the BottomPopupView base class inflates
 * and shows it.
 */
package com.quavifen.anjigou.widget.popupwindow;

import android.content.Context;
import android.support.annotation.NonNull;

import com.quavifen.anjigou.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 文章评论输入弹窗（底部），布局里是输入框 et_comment 和发送按钮 tv_submit
 */
public class ArticleCommentPopupView extends BottomPopupView {

    public ArticleCommentPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_article_comment;
    }
}

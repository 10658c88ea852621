/*
 * Callbacks through which MyTeamPresenter delivers team members and profit records to the screen.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.MyProfit;
import com.quavifen.anjigou.bean.MyTeam;

import java.util.List;

public interface MyTeamView  extends BaseView {

    void showMyTeamList(List<MyTeam> data);

    void showMyProfit(List<MyProfit> data);
}

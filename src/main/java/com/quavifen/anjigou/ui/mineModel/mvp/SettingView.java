/*
 * Callbacks that SettingPresenter uses to report a finished picture or nickname update, the invite
 * code and the version check result.
 */
package com.quavifen.anjigou.ui.mineModel.mvp;

import com.quavifen.anjigou.base.mvp.BaseView;
import com.quavifen.anjigou.bean.CheckVersion;
import com.quavifen.anjigou.bean.InviteCode;

public interface SettingView extends BaseView {
    void onPicSuccess();
    void onInviteSuccess(InviteCode inviteCode);
    void onCheckVersion(CheckVersion data);
}

/*
 * Looks up the home screen's views in a given root view, stores them in the HomeFragment's fields,
 * and wires three of them to the fragment's onViewClicked handler. unbind reverses both steps. The
 * fragment's layout must already be inflated into source, because every lookup is required. The
 * target reference doubles as the bound flag, so unbind can run only once per binding.
 */
package com.quavifen.anjigou.ui.homeModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quavifen.anjigou.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listeners, because the fragment's own fields are
   * nulled first and would no longer reach these views.
   */
  private View llSrarchView;
  private View ivPhotoSearchView;
  private View ivScanningView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // A required lookup fails with an exception naming the quoted field and method if the id is
    // absent, so a layout that drops one of these ids breaks at binding time rather than later.
    view = Utils.findRequiredView(source, R.id.ll_srarch, "field 'llSrarch' and method 'onViewClicked'");
    target.llSrarch = Utils.castView(view, R.id.ll_srarch, "field 'llSrarch'", LinearLayout.class);
    llSrarchView = view;
    // The debouncing listener ignores clicks made before a reset it posts to the main thread has
    // run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same handler with the clicked view, so onViewClicked
        // has to tell them apart itself, for example by id.
        target.onViewClicked(p0);
      }
    });
    target.llSrarchBg = Utils.findRequiredViewAsType(source, R.id.ll_srarch_bg, "field 'llSrarchBg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_photo_search, "field 'iv_photo_search' and method 'onViewClicked'");
    target.iv_photo_search = Utils.castView(view, R.id.iv_photo_search, "field 'iv_photo_search'", ImageView.class);
    ivPhotoSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_scanning, "field 'ivScanning' and method 'onViewClicked'");
    target.ivScanning = Utils.castView(view, R.id.iv_scanning, "field 'ivScanning'", ImageView.class);
    ivScanningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.ll_top = null;
    target.llSrarch = null;
    target.llSrarchBg = null;
    target.iv_photo_search = null;
    target.mRecycler = null;
    target.refreshLayout = null;
    target.ivScanning = null;
    target.appbarLayout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so these views
    // no longer hold on to it.
    llSrarchView.setOnClickListener(null);
    llSrarchView = null;
    ivPhotoSearchView.setOnClickListener(null);
    ivPhotoSearchView = null;
    ivScanningView.setOnClickListener(null);
    ivScanningView = null;
  }
}

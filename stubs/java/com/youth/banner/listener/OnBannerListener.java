// Stand-in for Banner 1.4.x (com.youth.banner), which the registry does not serve in its 1.x form; written from this app's calls.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}

/*
 * Pages through a fixed list of prebuilt views in a ViewPager. Each page's key is the view itself:
 * it is added to the container when the pager asks for that position and removed when the pager
 * drops it.
 */
package com.quavifen.anjigou.ui.homeModel.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class DetailTopAdapter extends PagerAdapter {

    private Context context;
    private List<View> list;

    public DetailTopAdapter(Context context, List<View> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position);
        // A view can have only one parent, so the same view instance cannot appear at two
        // positions in list.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}

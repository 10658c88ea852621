// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which the registry does not serve; the renderer is not rebuilt.
package com.github.mikephil.charting.components;

/**
 * Settings shared by axes, legend and description; they are kept, not drawn.
 */
public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = 0xFF000000;
    protected float mTextSize = 10f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setTextSize(float size) {
        // Kept as given; MPAndroidChart clamps it to 6–24 and converts dp to pixels.
        mTextSize = size;
    }
}

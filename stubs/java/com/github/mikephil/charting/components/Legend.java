// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting), which the registry does not serve; the renderer is not rebuilt.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}

/*
 * Holds a name fixed at construction. There is no setter, so the name never changes afterwards.
 */
package com.quavifen.anjigou.bean;

public class SalesAnalysisChildBean {
    private String mName;

    public SalesAnalysisChildBean(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }
}

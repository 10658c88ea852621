// Stand-in for FlycoTabLayout 2.x (com.flyco.tablayout), which the registry serves only as an androidx build; written from this app's calls.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}

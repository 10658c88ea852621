/*
 * Declares an empty public class that has no fields or methods.
 */
package com.quavifen.anjigou.bean;

public class IndexActivity {
}

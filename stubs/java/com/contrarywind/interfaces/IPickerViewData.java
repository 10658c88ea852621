// Stand-in for Android-PickerView 4.x (com.contrarywind), which the registry does not serve.
package com.contrarywind.interfaces;

/**
 * An option that names itself in a picker column; other items show by toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}

// Stand-in for XPopup (com.lxj.xpopup, not served): the attach list's selection listener.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}

// Stand-in for XPopup (com.lxj.xpopup, not served): the attach list popup, on a ListPopupWindow.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ListPopupWindow;

import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean touchThrough;
        private boolean centerHorizontal;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A ListPopupWindow never dims the screen behind it, which is what the callers ask for.
         */
        public Builder hasShadowBg(boolean hasShadowBg) {
            return this;
        }

        /**
         * Whether touches outside the popup reach the views below it.
         */
        public Builder isTouchThrough(boolean isTouchThrough) {
            this.touchThrough = isTouchThrough;
            return this;
        }

        /**
         * A ListPopupWindow keeps nothing once dismissed, so it is always destroyed on dismiss.
         */
        public Builder isDestroyOnDismiss(boolean isDestroyOnDismiss) {
            return this;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder isCenterHorizontal(boolean isCenterHorizontal) {
            this.centerHorizontal = isCenterHorizontal;
            return this;
        }

        /**
         * A list of items attached to the {@link #atView} view; a tap reports the item's position
         * and text to the listener and closes the list. Call show() on the result.
         *
         * @param iconIds unused: the items are shown as text
         */
        public ListPopupWindow asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            ListPopupWindow popup = new ListPopupWindow(context);
            popup.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
            popup.setAnchorView(atView);
            popup.setContentWidth((int) (160 * context.getResources().getDisplayMetrics().density));
            popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            popup.setModal(!touchThrough);
            if (centerHorizontal) {
                popup.setDropDownGravity(Gravity.CENTER_HORIZONTAL);
            }
            popup.setOnItemClickListener((parent, view, position, id) -> {
                popup.dismiss();
                if (listener != null) {
                    listener.onSelect(position, data[position]);
                }
            });
            return popup;
        }
    }
}

/*
 * Swaps the banner's indicator drawables on each page selection, giving the selected drawable to
 * the dot whose index equals the page and the normal one to all others; scrolling itself changes
 * nothing.
 */
package pager;

import android.widget.ImageView;

import com.youth.banner.listener.OnPageChangeListener;

import flc.ast.R;

/**
 * The banner's dots follow its page; only the dot of the shown page is selected.
 */
public final class PageIndicatorListener implements OnPageChangeListener {
    public final ImageView[] dots;

    public PageIndicatorListener(ImageView[] dots) {
        this.dots = dots;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // A page with no dot, such as page 3 with three dots, leaves every dot normal.
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i == position ? R.drawable.banner_dot_selected : R.drawable.banner_dot_normal);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}

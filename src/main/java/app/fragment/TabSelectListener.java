/*
 * Keeps a HomeFragment's tab strip and view pager in step while styling tab labels. Selecting a
 * tab moves the pager to its position and shows the label bold at 18 with the indicator visible.
 * Unselecting returns the label to normal at 15 and hides the indicator. Each tab needs a custom
 * view holding tabText and tabIndicator.
 */
package app.fragment;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import flc.ast.R;
import flc.ast.fragment.HomeFragment;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener
{
    public final HomeFragment fragment;

    public TabSelectListener( HomeFragment f )
    {
        this.fragment = f;
    }

	@Override
	public final void onTabSelected(TabLayout.Tab tab){
		// The pager page is changed before the restyling, so it follows the tab even though the
		// views are looked up afterwards.
		this.fragment.mDataBinding.viewPager.setCurrentItem(tab.getPosition());
		View customView = tab.getCustomView();
		TextView tabTextView = customView.findViewById(R.id.tabText);
		// The size is in sp.
		tabTextView.setTypeface(null, Typeface.BOLD);
		tabTextView.setTextSize(18);
		ImageView selectedMarkerView = customView.findViewById(R.id.tabIndicator);
		selectedMarkerView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onTabUnselected(TabLayout.Tab tab){
                View customView = tab.getCustomView();
                TextView tabTextView = customView.findViewById(R.id.tabText);
                tabTextView.setTypeface(null, Typeface.NORMAL);
                tabTextView.setTextSize( 15 );
		ImageView selectedMarkerView = customView.findViewById(R.id.tabIndicator);
		// INVISIBLE rather than GONE keeps the indicator's space, so the tab's layout does not
		// shift between states.
		selectedMarkerView.setVisibility(View.INVISIBLE);
	}
    /**
     * Reselecting a tab leaves both the pager and the styling unchanged.
     */
    @Override
    public final void onTabReselected( TabLayout.Tab tab )
    {
    }
}

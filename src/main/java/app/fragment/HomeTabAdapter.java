/*
 * Feeds a HomeFragment's pages and tab titles to a view pager. Item, count and title are read anew
 * on each call from the fragment's lists through static accessors. The count comes from the
 * fragment list alone, so the title list needs at least as many entries at matching positions.
 */
package app.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import flc.ast.fragment.HomeFragment;

public final class HomeTabAdapter extends FragmentPagerAdapter
{
    public final HomeFragment fragment;

    public HomeTabAdapter( HomeFragment f, FragmentManager fm )
    {
        super( fm );
        this.fragment = f;
    }

    @Override
    public final Fragment getItem( int pos )
    {
        return HomeFragment.getFragmentList( this.fragment ).get( pos );
    }

    @Override
    public final int getCount()
    {
        return HomeFragment.getFragmentList( this.fragment ).size();
    }

    @Override
    public final CharSequence getPageTitle( int pos )
    {
        return HomeFragment.getTitleList( this.fragment ).get( pos );
    }
}

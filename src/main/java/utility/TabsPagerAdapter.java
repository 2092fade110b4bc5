/*
 * Feeds the alphabet pager by turning position n into a CharectorA page for index n.
 */
package utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {

    public TabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        // The index is passed straight through, so the alpha arrays that CharectorA reads need 26
        // entries to cover every page.
        return CharectorA.newInstance(index);
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 26;
    }

}

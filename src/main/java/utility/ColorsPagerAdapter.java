/*
 * Feeds the colour pager with one ColorRed page per position.
 */
package utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ColorsPagerAdapter extends FragmentPagerAdapter {

    public  ColorsPagerAdapter(FragmentManager fm){
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
           return ColorRed.newInstance(position);
    }

    @Override
    public int getCount() {
        // There are ten pages, so both colour arrays need at least ten entries.
        return 10;
    }


}

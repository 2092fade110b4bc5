/*
 * Feeds the month pager by turning each position into a new MonthClass page for that index.
 */
package utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MonthsPagerAdapter extends FragmentPagerAdapter {

    public  MonthsPagerAdapter(FragmentManager fm){
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return MonthClass.newInstance(position);
    }

    @Override
    public int getCount() {
        // Twelve pages, so month_names needs at least twelve entries.
        return 12;
    }
}

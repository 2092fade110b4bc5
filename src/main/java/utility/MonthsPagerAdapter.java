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
        new MonthClass();
        Fragment f1 = MonthClass.newInstance(position);
        return f1;
    }

    @Override
    public int getCount() {
        // Twelve pages, positions 0 to 11, each an index into the month names.
        return 12;
    }
}

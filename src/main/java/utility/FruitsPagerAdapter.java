/*
 * Feeds the fruit pager by turning each position into a new FruitClass page for that index.
 */
package utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class FruitsPagerAdapter extends FragmentPagerAdapter {

    public FruitsPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return FruitClass.newInstance(position);
    }

    @Override
    public int getCount() {
        // Twelve pages, so fruit_images_list needs at least twelve entries.
        return 12;
    }
}

/*
 * Feeds the animal pager by turning each position into a new AnimalClass page for that index.
 */
package utility;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AnimalsPagerAdapter extends FragmentPagerAdapter {

    public AnimalsPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public Fragment getItem(int position) {
        return AnimalClass.newInstance(position);
    }

    @Override
    public int getCount() {
        // Fixed at 16 pages, so animal_images_list needs at least 16 entries.
        return 16;
    }
}

/*
 * Shows one animal picture per pager page. newInstance stores the page index in the fragment's
 * arguments, and onCreateView reads it back to pick a drawable from
 * ResourceImages.animal_images_list, so the index must lie within that array.
 */
package utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import apps4kids.kidslearning.R;

import resourcedata.ResourceImages;

public class AnimalClass extends Fragment {
    ImageView animal_image;
    int value;

    public static AnimalClass newInstance(int index) {
        AnimalClass fragment = new AnimalClass();
        Bundle args = new Bundle();

        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View slideXml = inflater.inflate(R.layout.animals_sliding_image, null);
        animal_image = slideXml.findViewById(R.id.animal_image);
        // The index comes from the arguments rather than a field, so a fragment recreated by the
        // system shows the same picture.
        animal_image.setImageResource(ResourceImages.animal_images_list[getArguments().getInt("index")]);
        return slideXml;


    }

}

/*
 * Shows one fruit picture per pager page. newInstance stores the page index in the arguments, and
 * onCreateView uses it to pick a drawable from ResourceImages.fruit_images_list, so the index must
 * lie within that array.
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

public class FruitClass extends Fragment {

    ImageView fruit_image;
    int value;

    public static FruitClass newInstance(int index) {
        FruitClass fragment = new FruitClass();
        Bundle args = new Bundle();

        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View slideXml = inflater.inflate(R.layout.fruits_sliding_image, null);
        fruit_image = slideXml.findViewById(R.id.fruit_image);
        // Reading the index from the arguments means a page the system recreates keeps its own
        // fruit.
        fruit_image.setImageResource(ResourceImages.fruit_images_list[getArguments().getInt("index")]);
        return slideXml;

    }

}

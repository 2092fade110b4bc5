/*
 * Shows one colour page. The index stored by newInstance selects both the swatch drawable in
 * ResourceImages.color_images_list and the label in ResourceNames.color_names_list, so the two
 * arrays must line up entry by entry. onCreateView fills the views first and then calls
 * color_animate, which needs the swatch view to have been found already.
 */
package utility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps4kids.kidslearning.R;

import resourcedata.ResourceImages;
import resourcedata.ResourceNames;

public class ColorRed extends Fragment {

    ImageView color_image_anim;
    int value;
    TextView color_names;

    public static ColorRed newInstance(int index) {
        ColorRed fragment = new ColorRed();
        Bundle args = new Bundle();

        args.putInt("index", index);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View slideLayout = inflater.inflate(R.layout.colors_sliding_image, null);
        color_image_anim = slideLayout.findViewById(R.id.color_image);
        color_names = slideLayout.findViewById(R.id.color_name);


        color_image_anim.setBackgroundResource(ResourceImages.color_images_list[getArguments().getInt("index")]);
        color_names.setText(ResourceNames.color_names_list[getArguments().getInt("index")]);


        color_animate();

        return slideLayout;

    }

    public void color_animate(){
        // Uses the same zoom_out animation as the alphabet pages. Because it is attached with
        // setAnimation, it starts when the swatch is drawn.
        Animation color_anim = AnimationUtils.loadAnimation( this.getActivity(), R.anim.zoom_out );
        color_image_anim.setAnimation(color_anim);
    }
}

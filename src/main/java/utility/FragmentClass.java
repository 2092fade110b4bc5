/*
 * Renders one shape page for the shapes dialog. The index argument picks the same slot in four
 * parallel arrays: the shape drawable, its example picture, the shape's name and the example's
 * name. All four arrays must therefore keep nine entries in the same order. newInstance stores the
 * index and a title, and onCreateView reads the index back to fill two images and two labels,
 * setting the Doodle_Head font from assets on the labels.
 */
package utility;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps4kids.kidslearning.R;

public class FragmentClass extends Fragment {
    public static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    private TextView name,example;
    private ImageView images, image2;
    private int item;
    /**
     * Indexes here line up with the names below. For example, index 2 gives the triangle drawable,
     * the Triangle label and the Pyramid example.
     */
    private int[] item_image  = {R.drawable.circle_2, R.drawable.square_2, R.drawable.triangle_2, R.drawable.rectangle_2, R.drawable.oval_2, R.drawable.diamond_2, R.drawable.star_2, R.drawable.heart_2, R.drawable.cone_2};
    private int[] item_image_example = {R.drawable.circle_eg, R.drawable.square_eg,R.drawable.triangle_eg, R.drawable.rectangle_eg, R.drawable.oval_eg, R.drawable.diamond_eg, R.drawable.star_eg, R.drawable.heart_eg, R.drawable.cone_eg };
    private String[] shape_name_list = {"Circle", "Square", "Triangle", "Rectangle", "Oval", "Diamond", "Star", "Heart", "Cone" };
    private String[] shape_example_list = {"Ball", "gift", "Pyramid", "Suit Case", "Egg", "Diamond Ring", "Star Fish", "Heart Balloon", "Party Cap" };

    /**
     * The title and item go into the arguments, so a restored page keeps its own shape.
     */
    public static final FragmentClass newInstance(String title, int item){
        FragmentClass f = new FragmentClass();
        // The int passed to the Bundle constructor only sets its initial capacity; it is not
        // stored as data.
        Bundle args = new Bundle(item);
        args.putInt("index", item);
        args.putString(EXTRA_MESSAGE, title);
        f.setArguments(args);
        return  f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        View v = inflater.inflate(R.layout.single_item_fragment, container, false);
        // An index outside 0 to 8 would overrun all four arrays.
        item = getArguments().getInt("index");
        images = v.findViewById(R.id.images);
        images.setImageResource(item_image[item]);
        image2 = v.findViewById(R.id.image2);
        image2.setImageResource(item_image_example[item]);
        name = v.findViewById(R.id.shape_name);
        example = v.findViewById(R.id.shape_ex);

        Typeface face = Typeface.createFromAsset(this.getActivity().getAssets(), "Doodle_Head.ttf");
        name.setText(shape_name_list[item]);
        example.setText(shape_example_list[item]);
        name.setTypeface(face);
        example.setTypeface(face);
        return v;
    }
}

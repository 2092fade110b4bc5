/*
 * Shows one month name per pager page. newInstance stores the page index in the arguments, and
 * onCreateView reads it back to pick the text from ResourceNames.month_names, then sets the
 * Quicksand font from assets.
 */
package utility;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps4kids.kidslearning.R;

import resourcedata.ResourceNames;

public class MonthClass extends Fragment {

    TextView month_text;
    int value;

    public static MonthClass newInstance(int index) {
        MonthClass fragment = new MonthClass();
        Bundle args = new Bundle();

        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View slideXml = inflater.inflate(R.layout.months_sliding_image, null);
        month_text = slideXml.findViewById(R.id.month_text);
        month_text.setText(ResourceNames.month_names[getArguments().getInt("index")]);
        // The typeface is loaded from assets each time a page view is created, and it needs an
        // attached activity to reach them.
        Typeface face = Typeface.createFromAsset(this.getActivity().getAssets(), "Quicksand.ttf");
        month_text.setTypeface(face);
        return slideXml;

    }

}

/*
 * Builds one alphabet page for the pager. The index from the arguments picks the same slot in
 * ResourceImages.alpha_image_1 and alpha_image_2 and in ResourceNames.alpha and alpha_detail, so
 * all four arrays must be at least as long as the page count. onCreateView finds the views,
 * applies the Quicksand font from assets, and fills in the text and pictures. It then starts two
 * side-scrolling animations through setAn and a zoom on the large picture through zoom. Both
 * helpers use the image fields, so they can only run after onCreateView has looked up the views.
 */
package utility;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import apps4kids.kidslearning.R;

import resourcedata.ResourceImages;
import resourcedata.ResourceNames;

public class CharectorA extends Fragment {
    int value;
    TextView txt_alpha, txt_alphaDetails, txt_for;
    ImageView img_animation, img_animation1;
    ImageView appleani;

    public static CharectorA newInstance(int index) {
        CharectorA fragment = new CharectorA();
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
        View slideLayout = inflater.inflate(R.layout.slidingimage, null);
        txt_alpha = slideLayout.findViewById(R.id.alpha);
        txt_alphaDetails = slideLayout.findViewById(R.id.alphdetails);
        txt_for = slideLayout.findViewById(R.id.foor);
        appleani = slideLayout.findViewById(R.id.a);
        img_animation = slideLayout.findViewById(R.id.apple);
        img_animation1 = slideLayout.findViewById(R.id.apple1);
        System.out.println("======value====" + value);

        Typeface face = Typeface.createFromAsset(this.getActivity().getAssets(), "Quicksand.ttf");
        txt_alphaDetails.setTypeface(face);
        txt_alpha.setTypeface(face);
        txt_for.setTypeface(face);

        // The same alpha_image_1 drawable serves as this view's background and, through setAn, as
        // the picture that moves left.
        appleani.setBackgroundResource(ResourceImages.alpha_image_1[getArguments().getInt("index")]);
        txt_alpha.setText(ResourceNames.alpha[getArguments().getInt("index")]);
        txt_alphaDetails.setText(ResourceNames.alpha_detail[getArguments().getInt("index")]);
        setAn(ResourceImages.alpha_image_1[getArguments().getInt("index")], ResourceImages.alpha_image_2[getArguments().getInt("index")]);

        zoom();

        return slideLayout;
    }

    public void setAn(int id1, int id2) {
        img_animation.setImageResource(id1);
        // Moves the first picture 1100 pixels to the left of its place over five seconds. The
        // second picture mirrors this to the right, so the two slide apart.
        TranslateAnimation an = new TranslateAnimation(0, -1100, 0, 0);
        an.setDuration(5000);
        an.setRepeatCount(700);
        an.setRepeatMode(350);
        // setFillAfter keeps each picture at its end point when the animation stops, instead of
        // letting it jump back to its start.
        an.setFillAfter(true);
        img_animation.startAnimation(an);

        img_animation1.setImageResource(id2);
        TranslateAnimation an1 = new TranslateAnimation(0, 1100, 0, 0);
        an1.setDuration(5000);
        an1.setRepeatCount(700);
        an1.setRepeatMode(350);
        an1.setFillAfter(true);
        img_animation1.startAnimation(an1);
    }

    public void zoom(){
        // The animation is attached with setAnimation rather than started, so it begins when the
        // view is next drawn.
        Animation anim = AnimationUtils.loadAnimation( this.getActivity(), R.anim.zoom_out );
        appleani.setAnimation(anim);
    }
}

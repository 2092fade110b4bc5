/*
 * Shows the shapes in a full-screen popup. A ViewPager holds the nine FragmentClass pages built by
 * getFragments and opens at the section passed to newInstance. The field current_position tracks
 * the page on show and is shared by the pager listener and the previous and next arrows, which
 * wrap between 0 and 8. Each page selection plays that shape's sound through sound_play, which
 * swaps out the single MediaPlayer held in shapes_sound_play. The close button stops and releases
 * that player before dismissing the dialog. An ad is loaded only while a network is up, and
 * onStart stretches the window to fill the screen.
 */
package utility;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import apps4kids.kidslearning.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import resourcedata.ResourceSounds;

public class DialogFragmentWindow extends DialogFragment {

    /**
     * Only one player exists at a time, because sound_play releases the old one before it creates
     * the next.
     */
    MediaPlayer shapes_sound_play;
    ImageView previous_shape, next_shape;
    /**
     * Holds a page index from 0 to 8, matching the nine pages from getFragments.
     */
    int current_position;

    /**
     * Create a new instance of DialogFragmentWindow, providing "section"
     * as an argument.
     */
    public static DialogFragmentWindow newInstance(int section) {
        DialogFragmentWindow f = new DialogFragmentWindow();

        // Supply section input as an argument.
        Bundle args = new Bundle();
        args.putInt("section", section);
        f.setArguments(args);

        return f;
    }
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.popup_shapes, container);
        // The section argument is the shape the dialog opens on, so it must be between 0 and 8.
        current_position = getArguments().getInt("section");

        final ViewPager vp_shapes = layout.findViewById(R.id.vp_shapes);
        List<Fragment> fragments = getFragments();
        // The pages are nested inside this dialog fragment, so they are managed by its child
        // fragment manager.
        vp_shapes.setAdapter(new ShapesFragmentAdapter(this.getChildFragmentManager(), fragments));
        vp_shapes.setCurrentItem(current_position);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.shapes_dialog_bg));
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // Starting player so that the close button and sound_play can call isPlaying and release
        // before any sound has been chosen.
        shapes_sound_play = new MediaPlayer();

        // Create an ad.
        AdView ad = layout.findViewById(R.id.adunit);
        // Show ad.
        show_ad(ad);

        ImageView close = layout.findViewById(R.id.close_dialog);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                System.out.println("%== close");
                // The player is stopped only if it is playing, but it is released in every case
                // before the dialog is dismissed.
                if(shapes_sound_play.isPlaying()){
                    shapes_sound_play.stop();
                }
                shapes_sound_play.release();
                getDialog().dismiss();
            }
        });

        // Show next shape on this view pager.
        previous_shape = layout.findViewById(R.id.previous);
        next_shape = layout.findViewById(R.id.next);
        vp_shapes.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int j) {
                // Both swipes and arrow taps arrive here, so the field follows the pager and the
                // selected shape's sound plays. The opening page was set before this listener was
                // attached, so it plays no sound.
                current_position = j;
                vp_shapes.setCurrentItem(current_position);
                sound_play(current_position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        previous_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps from the first shape to the last one, index 8. The page change then fires
                // onPageSelected, which plays the sound.
                if(current_position == 0){
                    current_position = 8;
                    vp_shapes.setCurrentItem(current_position);
                }else {
                    current_position--;
                    vp_shapes.setCurrentItem(current_position);
                }
            }
        });

        next_shape.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps from index 8 back to 0. The value 8 is written into both arrows, so adding
                // pages in getFragments means changing both of them.
                if(current_position == 8){
                    current_position = 0;
                    vp_shapes.setCurrentItem(current_position);
                }else {
                    current_position++;
                    vp_shapes.setCurrentItem(current_position);
                }
            }
        });
        return layout;
    }

    /**
     * Plays the sound of the shape at the given position.
     * @param shape_position position of the selected shape in the sound array
     */
    public void sound_play(int shape_position){
        // A player that is still playing is stopped, and the player is released before the field
        // is replaced by a new one.
        if(shapes_sound_play.isPlaying()){
            shapes_sound_play.stop();
        }
        shapes_sound_play.release();
        // MediaPlayer.create returns a player already prepared for the raw resource, so start can
        // follow at once. shape_position must be a valid index into ResourceSounds.shapes_sound.
        shapes_sound_play = MediaPlayer.create(this.getActivity(), ResourceSounds.shapes_sound[shape_position]);
        shapes_sound_play.start();
        shapes_sound_play.setLooping(false);
    }

    private List<Fragment> getFragments(){
        List<Fragment> fList = new ArrayList<Fragment>();

        // Each page gets its index from 0 to 8, which FragmentClass uses to pick its shape. The
        // order of this list is the order of the pages.
        fList.add(FragmentClass.newInstance("Fragment 0", 0));
        fList.add(FragmentClass.newInstance("Fragment 1", 1));
        fList.add(FragmentClass.newInstance("Fragment 2", 2));
        fList.add(FragmentClass.newInstance("Fragment 3", 3));
        fList.add(FragmentClass.newInstance("Fragment 4", 4));
        fList.add(FragmentClass.newInstance("Fragment 5", 5));
        fList.add(FragmentClass.newInstance("Fragment 6", 6));
        fList.add(FragmentClass.newInstance("Fragment 7", 7));
        fList.add(FragmentClass.newInstance("Fragment 8", 8));

        return fList;
    }

    /**
     * Loads an ad into the given view when a network connection is available.
     * @param ads the ad view to load
     */
    public void show_ad(AdView ads){
        ConnectivityManager cm = (ConnectivityManager) this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnectedOrConnecting.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (isConnected) {
            AdRequest adRequest = new AdRequest.Builder().build();
            ads.loadAd(adRequest);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // >>> to show dialog on entire screen
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and in that case the size
        // change is skipped.
        if (dialog != null)
        {
            int width = WindowManager.LayoutParams.MATCH_PARENT;
            int height = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
        // <<< to show dialog on entire screen
    }

}

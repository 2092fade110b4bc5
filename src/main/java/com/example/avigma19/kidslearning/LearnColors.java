package com.example.avigma19.kidslearning;

import androidx.viewpager.widget.PagerAdapter;

import resourcedata.ResourceSounds;

import utility.ColorsPagerAdapter;

/**
 * Screen that pages through the ten colour swatches and their names, and plays each colour's sound.
 */
public class LearnColors extends PagedLesson
{
    public LearnColors()
    {
        super(R.layout.learn_colors, R.id.color_pager, ResourceSounds.color_sound);
    }

    @Override
    PagerAdapter pagerAdapter()
    {
        return new ColorsPagerAdapter(getSupportFragmentManager());
    }
}

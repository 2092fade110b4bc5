package com.example.avigma19.kidslearning;

import androidx.viewpager.widget.PagerAdapter;

import resourcedata.ResourceSounds;

import utility.TabsPagerAdapter;

/**
 * Screen that pages through the 26 letters, each with its word and pictures, and plays each
 * letter's sound.
 */
public class LearnAlphabet extends PagedLesson
{
    public LearnAlphabet()
    {
        super(R.layout.learn_alphabet, R.id.alpha_pager, ResourceSounds.alpha_bg_sound);
    }

    @Override
    PagerAdapter pagerAdapter()
    {
        return new TabsPagerAdapter(getSupportFragmentManager());
    }
}

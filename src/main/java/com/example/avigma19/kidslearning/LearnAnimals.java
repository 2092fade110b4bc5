package com.example.avigma19.kidslearning;

import androidx.viewpager.widget.PagerAdapter;

import resourcedata.ResourceSounds;

import utility.AnimalsPagerAdapter;

/**
 * Screen that pages through the sixteen animal pictures and plays each animal's sound.
 */
public class LearnAnimals extends PagedLesson
{
    public LearnAnimals()
    {
        super(R.layout.learn_animals, R.id.animal_pager, ResourceSounds.animal_sound);
    }

    @Override
    PagerAdapter pagerAdapter()
    {
        return new AnimalsPagerAdapter(getSupportFragmentManager());
    }
}

/*
 * Checks the fruit lesson. Its list of twelve names moves the pager to the chosen fruit, a toggle
 * hides and shows the list, and the arrows wrap between the first and last fruit.
 */
package com.example.avigma19.kidslearning;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import org.junit.Test;

import resourcedata.ResourceNames;

public class LearnFruitsTest extends AppTest {

    /**
     * Ties the pager position to the shown name, so fruit_names must keep the pages' order.
     */
    static void assertOn(LearnFruits fruits, int fruit) {
        assertEquals(fruit, fruits.fruits_pager.getCurrentItem());
        assertEquals(ResourceNames.fruit_names[fruit], onScreen(fruits.fruit_text).getText().toString());
    }

    @Test
    public void theListNamesTheTwelveFruitsAndMovesThePager() {
        LearnFruits fruits = open(R.id.fruit, LearnFruits.class);
        assertOn(fruits, 0);
        ListView list = fruits.findViewById(R.id.fruit_listview_main);
        assertEquals(12, list.getAdapter().getCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(ResourceNames.fruit_names[i], list.getAdapter().getItem(i));
        }
        // Position 7 is Watermelon, so the pager must move to page 7.
        onScreen(list).performItemClick(null, 7, 7);
        assertOn(fruits, 7);

        // The toggle hides the list first (GONE) and shows it on the next tap.
        click(fruits, R.id.fruit_list);
        assertEquals(View.GONE, fruits.list_layout.getVisibility());
        click(fruits, R.id.fruit_list);
        assertEquals(View.VISIBLE, fruits.list_layout.getVisibility());
    }

    @Test
    public void arrowsWrapBetweenTheLastAndFirstFruit() {
        LearnFruits fruits = open(R.id.fruit, LearnFruits.class);
        // From 0, prev wraps to 11; after 10, two nexts give 11 and then wrap to 0.
        click(fruits, R.id.fruit_prev);
        assertOn(fruits, 11);
        click(fruits, R.id.fruit_prev);
        assertOn(fruits, 10);
        click(fruits, R.id.fruit_next);
        click(fruits, R.id.fruit_next);
        assertOn(fruits, 0);
        click(fruits, R.id.fruit_next);
        assertOn(fruits, 1);
    }
}

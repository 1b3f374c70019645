/*
 * Robolectric test of the home screen. Each tile and the image link must start its page, choosing
 * the home drawer item must start nothing, and choosing the articles item must start the list.
 */
package com.privevan.axis;

import static com.privevan.axis.Screens.click;
import static com.privevan.axis.Screens.startedName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tilesImageAndDrawerOpenTheirScreens() {
        MainActivity home = Screens.start(MainActivity.class);

        // startedName takes the started intent off the queue, so each check sees only the screen
        // from the latest click.
        click(home, R.id.whylayout);
        assertEquals("WhyPage", startedName(home));
        click(home, R.id.whatlayout);
        assertEquals("WhatPage_Main", startedName(home));
        click(home, R.id.howlayout);
        assertEquals("CalcOne", startedName(home));
        click(home, R.id.linktowhat);
        assertEquals("WhatPage_Main", startedName(home));

        assertTrue(Screens.openDrawer(home));
        Screens.drawerItem(home, R.id.home);
        assertNull(startedName(home));
        Screens.drawerItem(home, R.id.article);
        assertEquals("Articles", startedName(home));
        // MainActivity stays open after its drawer starts Articles, unlike the DrawerScreen
        // screens, which finish.
        assertFalse(home.isFinishing());
    }
}

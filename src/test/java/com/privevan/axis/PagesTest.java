/*
 * Robolectric tests of the info pages. The why and what pages must show their texts, ignore their
 * own drawer item, and give way to the screen of any other item. The article list must open each
 * of its four articles with a heading equal to the tapped title.
 */
package com.privevan.axis;

import static com.privevan.axis.Screens.startedName;
import static com.privevan.axis.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    @Test
    public void whyAndWhatPagesShowTextAndLeaveThroughTheDrawer() {
        WhyPage why = Screens.start(WhyPage.class);
        assertEquals("Why plan early", text(why, R.id.mTextOne));
        assertFalse(text(why, R.id.mTextTwo).isEmpty());
        assertTrue(Screens.openDrawer(why));
        // Choosing the page's own item only closes the drawer: nothing starts and the page stays
        // open.
        Screens.drawerItem(why, R.id.why);
        assertNull(startedName(why));
        assertFalse(why.isFinishing());
        // Another item starts its screen and finishes this one.
        Screens.drawerItem(why, R.id.how);
        assertEquals("CalcOne", startedName(why));
        assertTrue(why.isFinishing());

        WhatPage_Main what = Screens.start(WhatPage_Main.class);
        assertEquals("What the planner works out", text(what, R.id.mTextOne));
        // The drawer need not be open, since drawerItem runs the menu action directly.
        Screens.drawerItem(what, R.id.what);
        assertNull(startedName(what));
        Screens.drawerItem(what, R.id.home);
        assertEquals("MainActivity", startedName(what));
        assertTrue(what.isFinishing());
    }

    @Test
    public void articlesOpenEachArticleWithItsText() {
        Articles articles = Screens.start(Articles.class);
        ListView list = (ListView) articles.findViewById(R.id.articleList);
        assertEquals(4, list.getCount());
        List<Class<? extends Activity>> screens =
                Arrays.asList(Article_One.class, Article_Two.class, Article_Three.class, Article_Four.class);
        for (int i = 0; i < 4; i++) {
            // Clicking row i must start the i-th class, and that article's heading must equal the
            // title shown in row i.
            list.performItemClick(list.getChildAt(i), i, i);
            Activity article = Screens.follow(articles, screens.get(i));
            assertEquals(list.getItemAtPosition(i), text(article, R.id.mTextOne));
            assertFalse(text(article, R.id.mTextNine).isEmpty());
        }
        // R.id.article is the list's own item, while the why item leaves it.
        Screens.drawerItem(articles, R.id.article);
        assertNull(startedName(articles));
        Screens.drawerItem(articles, R.id.why);
        assertEquals("WhyPage", startedName(articles));
    }
}

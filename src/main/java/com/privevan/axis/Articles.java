/*
 * Builds the article list screen. After the toolbar and drawer are set up, the title array fills a
 * plain list, and the tapped position indexes ARTICLES to pick the screen to start.
 */
package com.privevan.axis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * List of the four articles by title; a tap opens Article_One, Article_Two, Article_Three or
 * Article_Four.
 */
public class Articles extends DrawerScreen {

    /**
     * Index i here must match title i in R.array.article_titles, because the tapped position is
     * used directly as the index.
     */
    private static final Class<?>[] ARTICLES = {
            Article_One.class, Article_Two.class, Article_Three.class, Article_Four.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.articles);
        // setupScreen looks up the toolbar and drawer, so it must follow setContentView.
        // R.id.article marks this screen's own drawer item, so choosing it only closes the drawer.
        setupScreen(R.id.article);

        ((TextView) findViewById(R.id.header)).setTypeface(RobotoMedium);

        ListView list = (ListView) findViewById(R.id.articleList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.article_titles)));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list is not finished here, so Back returns to it from an article.
                startActivity(new Intent(getApplicationContext(), ARTICLES[position]));
            }
        });
    }
}

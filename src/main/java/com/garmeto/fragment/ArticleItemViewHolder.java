/*
 * Holds the title, summary, date and thumbnail views of one article row while ArticleAdapter fills
 * it.
 */
package com.garmeto.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ArticleItemViewHolder {
	final ArticleListFragment fragment;

	ArticleItemViewHolder(ArticleListFragment fragment) {
		this.fragment = fragment;
	}

	TextView titleText;
	TextView summaryText;
	TextView dateText;
	ImageView thumbnail;
}

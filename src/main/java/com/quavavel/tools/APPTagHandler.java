/*
 * Makes text inside a custom tag clickable when Html.fromHtml uses this handler: the opening tag
 * saves the output length and the closing tag spans the text written since then. A tap opens one
 * of two screens for the name given at construction.
 */
package com.quavavel.tools;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.view.View;

import com.fenrorio.chaoliuapp.activity.GoodsInfo2;
import com.fenrorio.chaoliuapp.activity.GoodsListActivity;

import org.xml.sax.XMLReader;

public class APPTagHandler implements Html.TagHandler {
	private int startIndex = 0;
	private int stopIndex = 0;
	private Context context;
	private String goods_name;

	public APPTagHandler(Context context, String name) {
		super();
		this.context = context;
		this.goods_name = name;
	}

	@Override
	public void handleTag(boolean opening, String tag, Editable output,
			XMLReader xmlReader) {
		if (tag.toLowerCase().equals("zdya")) {
			if (opening) {
				startLink(tag, output, xmlReader);
			} else {
				endLink(tag, output, xmlReader);
			}

		}

	}

	public void startLink(String tag, Editable output, XMLReader xmlReader) {
		startIndex = output.length();

	}

	public void endLink(String tag, Editable output, XMLReader xmlReader) {
		stopIndex = output.length();
		// startIndex is a single field, so tags must not nest; every span made by one handler
		// opens the same goods_name.
		output.setSpan(new GoodsLinkSpan(), startIndex, stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

	}

	private class GoodsLinkSpan extends ClickableSpan implements View.OnClickListener {
		@Override
		public void onClick(View widget) {
			int id = 0;
			try {
				id = Integer.parseInt(goods_name);
			} catch (Exception e) {
			}
			// A name such as "123" opens GoodsInfo2; a non-numeric name, or "0", keeps id at 0 and
			// opens a search in GoodsListActivity.
			boolean isID = id != 0;

			if (isID) {
				Intent intent = new Intent();
				intent.setClass(context, GoodsInfo2.class);
				intent.putExtra("goods_name", goods_name);
				intent.putExtra("isID", isID);
				intent.putExtra("from", "information");
				context.startActivity(intent);
			} else {
				Intent intent = new Intent();
				intent.setClass(context, GoodsListActivity.class);
				intent.putExtra("type", "search");
				intent.putExtra("goodsname", goods_name);
				context.startActivity(intent);
			}
		}
	}

}

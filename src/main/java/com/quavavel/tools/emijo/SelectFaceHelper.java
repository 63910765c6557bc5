package com.quavavel.tools.emijo;

import android.app.Activity;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.fenrorio.chaoliuapp.R;

/**
 * Builds the face panel in the given container (a ViewGroup, shown and hidden by the caller):
 * one grid of every face, then a delete key. Taps go to the OnFaceOprateListener.
 */
public class SelectFaceHelper {
	private Activity context;
	private OnFaceOprateListener listener;
	/** Size of a face added to the input, in pixels. */
	private int faceSize;

	public interface OnFaceOprateListener {
		void onFaceSelected(SpannableString spanEmojiStr);

		void onFaceDeleted();
	}

	/** height is the visible height the caller measured; the panel keeps its own fixed height. */
	public SelectFaceHelper(Activity context, View toolView, int height) {
		this.context = context;
		faceSize = (int) (20 * context.getResources().getDisplayMetrics().density);
		ViewGroup container = (ViewGroup) toolView;
		GridView grid = (GridView) LayoutInflater.from(context).inflate(
				R.layout.msg_face_gridview, container, false);
		grid.setAdapter(new FaceAdapter());
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener == null) {
					return;
				}
				// The last cell is the delete key.
				if (position == EmojiParser.FACES.length) {
					listener.onFaceDeleted();
				} else {
					listener.onFaceSelected(ParseEmojiMsgUtil.getExpressionString(
							SelectFaceHelper.this.context, EmojiParser.getCode(position), faceSize));
				}
			}
		});
		container.addView(grid);
	}

	public void setFaceOpreateListener(OnFaceOprateListener listener) {
		this.listener = listener;
	}

	private class FaceAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return EmojiParser.FACES.length + 1;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = (ImageView) LayoutInflater.from(context).inflate(
						R.layout.face_item, parent, false);
			}
			imageView.setImageResource(position == EmojiParser.FACES.length
					? R.drawable.icon_jw_emotion_del_nor : EmojiParser.FACES[position]);
			return imageView;
		}
	}
}

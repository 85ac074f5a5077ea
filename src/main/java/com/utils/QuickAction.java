package com.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dortedex.drawingdesk.ProDeskActivity;
import com.dortedex.drawingdesk.R;

/**
 * A popup shown at a button: orientation 0 holds the brush-size bar, 1 a scrolling list of rows.
 */
public class QuickAction {

	public interface OnActionItemClickListener {
		void onItemClick(QuickAction source, int pos, int actionId);
	}

	private LayoutInflater mInflater;
	private PopupWindow mWindow;
	private ViewGroup mTrack;
	private OnActionItemClickListener mItemClickListener;
	private int mChildPos = 0;

	/**
	 * Any orientation other than 0 gets the vertical layout; both layouts must hold a view with id
	 * tracks, which takes every row.
	 */
	public QuickAction(Context context, int orientation) {
		mInflater = LayoutInflater.from(context);
		View root = mInflater.inflate(orientation == 0 ? R.layout.popup_horizontal
				: R.layout.popup_vertical, null);
		mTrack = (ViewGroup) root.findViewById(R.id.tracks);
		// A focusable popup takes key input, so Back closes it too.
		mWindow = new PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// with a background, a touch outside the popup closes it
		mWindow.setBackgroundDrawable(new ColorDrawable());
	}

	// one row: the item's icon and title
	public void addActionItem(ActionItem action) {
		// Inflated against mTrack so the row gets layout params from it, then added by hand.
		View row = mInflater.inflate(R.layout.action_one_item_vertical, mTrack, false);
		bindItem(row, R.id.iv_icon_one, R.id.tv_title_one, action);
		mTrack.addView(row);
	}

	// one row of three items
	public void addActionItem(ActionItem first, ActionItem second, ActionItem third) {
		View row = mInflater.inflate(R.layout.action_item_vertical, mTrack, false);
		bindItem(row, R.id.iv_icon, R.id.tv_title, first);
		bindItem(row, R.id.iv_icon2, R.id.tv_title2, second);
		bindItem(row, R.id.iv_icon3, R.id.tv_title3, third);
		mTrack.addView(row);
	}

	// the bar starts at the width that its title names and sets the brush width
	public void addActionItemSeekBar(ActionItemSeekBar action) {
		View row = mInflater.inflate(R.layout.action_item_seekbar, mTrack, false);
		final TextView size = (TextView) row.findViewById(R.id.tv_size_change_seekbar);
		SeekBar seekBar = (SeekBar) row.findViewById(R.id.seekbar_size_change);
		size.setText(action.title);
		// Runs before the listener is set, so opening the bar does not change the brush width. A
		// value above the bar's max is clamped.
		seekBar.setProgress(Integer.parseInt(action.title));
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Writes to the desk's static paint, so mPaintPro must exist before the bar moves.
				ProDeskActivity.mPaintPro.setStrokeWidth(progress);
				size.setText(String.valueOf(progress));
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
		mTrack.addView(row);
	}

	public void setOnActionItemClickListener(OnActionItemClickListener listener) {
		mItemClickListener = listener;
	}

	public void show(View anchor) {
		mWindow.showAsDropDown(anchor);
	}

	// a tap on the item's icon or title reports its action id and closes the popup
	private void bindItem(View row, int iconId, int titleId, final ActionItem action) {
		ImageView icon = (ImageView) row.findViewById(iconId);
		TextView title = (TextView) row.findViewById(titleId);
		icon.setImageDrawable(action.icon);
		if (action.title == null) {
			title.setVisibility(View.GONE);
		} else {
			title.setText(action.title);
		}
		// Positions count items, not rows, in the order they are bound: after one three-item row,
		// the next item gets 3. Seek bars take no position.
		final int pos = mChildPos++;
		((View) icon.getParent()).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener must be set before the first tap, or this throws
				// NullPointerException.
				mItemClickListener.onItemClick(QuickAction.this, pos, action.actionId);
				mWindow.dismiss();
			}
		});
	}
}

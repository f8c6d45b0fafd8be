/*
 * Shows a grid of the installed apps that can receive a piece of text and launches the one the
 * user taps. A Builder gathers the text, an optional base intent, an optional name pattern and an
 * optional listener, and newInstance copies them into fields. onCreate queries the package manager
 * with the base intent and keeps the matching activities in a ShareIntentAdapter. onViewCreated
 * binds that adapter to the grid or, when nothing matched, hands off to the listener and flags the
 * dialog to close in onActivityCreated. A tap builds an explicit intent for the chosen activity,
 * lets the listener adjust it, starts it and closes the dialog.
 */
package com.galveren.sellelia.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galveren.sellelia.R;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DialogFragment implements AdapterView.OnItemClickListener {
	/**
	 * A regex in the form setPattern takes. It is matched against lower-cased package and activity
	 * names, and the surrounding .* let a fragment anywhere in the name count, so a name
	 * containing "tweet" matches.
	 */
	public static final String TWITTER_PATTERN = ".*(seesmic|buffer|carbon|touiteur|twi|tweet|plume|hoot|twee).*";

	/**
	 * Unboxed when passed to GridView.setNumColumns in onViewCreated.
	 */
	public static final Integer MAX_COLUMNS = 2;

	private ShareIntentAdapter mAdapter;

	private Intent mIntent;

	private OnItemSelectedListener mOnItemSelectedListener;

	/**
	 * Optional regex from the Builder; null or empty means onCreate keeps every handler.
	 */
	private String              mPattern;

	/**
	 * Text sent as EXTRA_TEXT to the chosen activity.
	 */
	private String              mShareable;

	@Override public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept across rotation, so the Builder's text, pattern and listener are not lost.
		setRetainInstance(true);

		// An intent given to the Builder is used as it is; only when none was set does a
		// plain-text ACTION_SEND intent serve as the query.
		if (mIntent == null) {
			// Create base intent to forward
			mIntent = new Intent(Intent.ACTION_SEND);
			mIntent.setType("text/plain");
		}

		// Query for intent handlers and filter on the pattern, if one is set
		final List<ResolveInfo> items = new ArrayList<>();
		for (final ResolveInfo info : getActivity().getPackageManager().queryIntentActivities(mIntent, 0)) {
			if (!TextUtils.isEmpty(mPattern)) {
				// String.matches needs a whole-string match, hence the .* around the fragments; a
				// handler is kept when either its package name or its class name matches.
				if (!info.activityInfo.packageName.toLowerCase().matches(mPattern) &&
				    !info.activityInfo.name.toLowerCase().matches(mPattern)) {
					continue;
				}
			}
			items.add(info);
		}

		// Create the adapter to display the found clients
		mAdapter = new ShareIntentAdapter(getActivity(), items);
	}

	@Override public Dialog onCreateDialog(final Bundle savedInstanceState) {
		final Dialog d = super.onCreateDialog(savedInstanceState);
		d.setTitle(getString(R.string.dialog_share));
		return d;
	}

	@Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View v = inflater.inflate(R.layout.dialog_share, container);
		return v;
	}

	@Override public void onDestroyView() {
		// The old dialog's dismiss message would otherwise remove the retained fragment after rotation.
		if (getDialog() != null) {
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The flag is set by onNoItemsFound during onViewCreated, which the framework calls before
		// this method, so the dialog closes right after creation when no app matched.
		if (dismissAfterCreation) {
			dismiss();
		}
	};

	@Override public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// Handle the click on an element by sending the content to the selected client
		final ResolveInfo info = mAdapter.getItem(position);

		// Without a listener nothing is started, and the tap only closes the dialog.
		if (mOnItemSelectedListener != null) {
			// The intent is for the actual client, do not modify this any further
			final Intent intent = new Intent();
			// Package and class of the tapped entry make the intent explicit, so it goes straight
			// to that activity.
			intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
			intent.putExtra(Intent.EXTRA_TEXT, mShareable);

			// let the listener process the intent
			mOnItemSelectedListener.onPrepareIntent(intent);
			startActivity(intent);
		}

		// Close the dialog
		dismiss();
	}

	@Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// mAdapter is built in onCreate, which runs before onViewCreated, so it is set by the time
		// it is read here.
		if (mAdapter.getCount() == 0) {
			onNoItemsFound();
		} else if (view != null) {
			final GridView grid = (GridView) view.findViewById(R.id.resolver_grid);
			grid.setAdapter(mAdapter);
			grid.setOnItemClickListener(this);
			grid.setNumColumns(MAX_COLUMNS);
		}
	}

	/**
	 * Set only by onNoItemsFound and read in onActivityCreated.
	 */
	private Boolean dismissAfterCreation = false;

	/**
	 * Builder values are copied into plain fields, not into the fragment arguments; the retained
	 * instance keeps them across rotation.
	 */
	private static ShareDialog newInstance(Builder builder) {
		ShareDialog dialog = new ShareDialog();
		dialog.mShareable = builder.shareable;
		dialog.mIntent = builder.intent;
		dialog.mOnItemSelectedListener = builder.listener;
		dialog.mPattern = builder.pattern;

		return dialog;
	}

	/**
	 * The listener fills the empty intent, and whatever it sets there is started as given; without
	 * a listener nothing is launched. Either way the dialog is flagged to close.
	 */
	private void onNoItemsFound() {
		final Intent intent = new Intent();
		if (mOnItemSelectedListener != null) {
			mOnItemSelectedListener.onNoItemsFound(intent);
			startActivity(intent);
		}
		dismissAfterCreation = true;
	}

	/**
	 * Backs the grid with the filtered list, which it holds by reference; each item id is its
	 * position.
	 */
	public static class ShareIntentAdapter extends BaseAdapter {
		private final Context         context;

		private final List<ResolveInfo> items;

		public ShareIntentAdapter(final Context context, final List<ResolveInfo> activities) {
			this.context = context;
			this.items = activities;
		}

		@Override public int getCount() {
			return items.size();
		}

		@Override public ResolveInfo getItem(final int position) {
			return items.get(position);
		}

		@Override public long getItemId(final int position) {
			return position;
		}

		/**
		 * Reuses convertView when the grid offers one and inflates only otherwise; attachToRoot is
		 * false because the GridView adds the returned view itself.
		 */
		@Override public View getView(final int position, View convertView, final ViewGroup parent) {
			final LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.grid_item_shareable, parent, false);
			}
			bindView(convertView, items.get(position));
			return convertView;
		}

		/**
		 * The label and icon come from the activity's application, not the activity, so two
		 * matching activities of one app show the same label and icon. The item layout must
		 * contain android.R.id.text1 and android.R.id.icon.
		 */
		private void bindView(final View view, final ResolveInfo info) {
			final TextView text = (TextView) view.findViewById(android.R.id.text1);
			final ImageView icon = (ImageView) view.findViewById(android.R.id.icon);

			final CharSequence app_name = info.activityInfo.applicationInfo.loadLabel(context.getPackageManager());
			text.setText(app_name.toString());

			final Drawable icon_drawable = info.activityInfo.applicationInfo.loadIcon(context.getPackageManager());
			icon.setImageDrawable(icon_drawable);
		}
	}

	/**
	 * onPrepareIntent receives the explicit intent, already holding EXTRA_TEXT, just before it is
	 * started; onNoItemsFound receives an empty intent that is started right after it returns.
	 */
	public interface OnItemSelectedListener {
		void onPrepareIntent(Intent intent);

		void onNoItemsFound(Intent intent);
	}

	/**
	 * Only the text is required: an unset intent falls back to plain-text ACTION_SEND, an unset
	 * pattern shows every handler, and an unset listener launches nothing.
	 */
	public static class Builder {
		private String                   pattern;
		private String shareable;
		private OnItemSelectedListener listener;
		private Intent intent;

		public Builder(String shareable) {
			this.shareable = shareable;
		}
		public Builder setPattern(String pattern) {
			this.pattern = pattern;
			return this;
		}

		public Builder setIntent(Intent intent) {
			this.intent = intent;
			return this;
		}

		public Builder setListener(OnItemSelectedListener listener) {
			this.listener = listener;
			return this;
		}

		public ShareDialog build() {
			return ShareDialog.newInstance(this);
		}
	}
}

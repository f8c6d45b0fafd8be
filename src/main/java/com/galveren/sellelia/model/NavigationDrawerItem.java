package com.galveren.sellelia.model;

import android.text.TextUtils;

/**
 * An item shown in the navigation drawer.
 */
public class NavigationDrawerItem {

	private String	title;
	private int		color, icon, background, theme, indicator, art;
	/**
	 * Null keeps the counter hidden until setCount is called.
	 */
	private String	count		= null;
	private boolean	visible;
	private int		mPosition;
	private String	description, science, inspiration;

	/**
	 * Construct an empty item
	 */
	public NavigationDrawerItem() {
		super();
	}

	/**
	 * Construct an item with some data
	 *
	 * @param position 		the position of the list item
	 * @param title 		text for the list item
	 * @param color 		color for the list item
	 * @param icon 			icon for the list item
	 * @param background 	color for the background of the list item
	 * @param theme 		style for list item
	 * @param indicator 	indicator for list item
	 * @param main 			whether this item is visible
	 * @param definition 	description for list item
	 * @param art 			resource id drawable card image
	 * @param science 		header for science section
	 * @param words 		text for the science section
	 */
	public NavigationDrawerItem(int position, String title, int color, int icon, int background, int theme, int indicator, boolean main, String definition, int art, String science, String words) {
		super();
		mPosition = position;
		this.title = title;
		this.color = color;
		this.icon = icon;
		this.background = background;
		this.theme = theme;
		this.indicator = indicator;
		// The main flag becomes what isVisible returns. definition becomes the description, and
		// words becomes the inspiration.
		this.visible = main;
		this.description = definition;
		this.art = art;
		this.science = science;
		this.inspiration = words;
	}

	@Override
	public String toString() {
		return this.title;
	}

	/**
	 * Get item title
	 *
	 * @return text for the list item
	 */
	public String getTitle() {
		return this.title;
	}

	/**
	 * Get item default icon
	 *
	 * @return resource id for icon for the list item
	 */
	public int getIcon() {
		return this.icon;
	}

	/**
	 * Get default count
	 *
	 * @return number for indicator
	 */
	public String getCount() {
		return this.count;
	}

	/**
	 * Is the count visible for list item
	 *
	 * @return Only show if set and greater than zero
	 */
	public boolean isCounterVisible() {
		// Empty values are ruled out first; for a fraction only the part before the slash is
		// parsed. Examples: "0/5" and "-2" give false, and "7" and "10/20" give true.
		if (TextUtils.isEmpty(count)) {
			return false;
		}
		String value = count.trim();
		int slash = value.indexOf('/');
		if (slash >= 0) {
			value = value.substring(0, slash).trim();
		}
		return !value.equals("0") && Integer.parseInt(value) > 0;
	}

	/**
	 * Is the list item visible
	 *
	 * @return True if visible
	 */
	public boolean isVisible() {
		return visible;
	}

	/**
	 * Get default color
	 *
	 * @return resource id for color text
	 */
	public int getColor() {
		return this.color;
	}

	/**
	 * Get default theme
	 *
	 * @return resource id for the style
	 */
	public int getTheme() {
		return this.theme;
	}

	/**
	 * Get default indicator icon
	 *
	 * @return icon used for the indicator counter
	 */
	public int getIndicator() {
		return this.indicator;
	}

	/**
	 * Get default background color
	 *
	 * @return color for background of the list item
	 */
	public int getBackground() {
		return this.background;
	}

	/**
	 * Get int position
	 *
	 * @return the position of the item in the list
	 */
	public int getPosition() {
		return mPosition;
	}

	/**
	 * Get item art
	 *
	 * @return resource id for the card art drawable
	 */
	public int getArt() {
		return this.art;
	}

	/**
	 * Get item definition
	 *
	 * @return description of list item
	 */
	public String getDescription() {
		return this.description;
	}

	/**
	 * Get the Science card header text
	 *
	 * @return text for second card header
	 */
	public String getScience() {
		return this.science;
	}

	/**
	 * Get the Science card text
	 *
	 * @return text for second card
	 */
	public String getInspiration() {
		return this.inspiration;
	}

	/**
	 * Set the Indicator counter
	 *
	 * @param count number to put in counter, zero and negative hides
	 */
	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * Stores the decimal string, so 0 and negative values are hidden by isCounterVisible.
	 */
	public void setCount(int count) {
		this.count = String.valueOf(count);
	}

	/**
	 * Should this item show up
	 *
	 * @param visible if true it will be set to visible
	 */
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * Lower-cases the title and turns spaces and hyphens into underscores. Example: "Power-Ups"
	 * gives "power_ups", which equals PowerUp.KEY. toLowerCase uses the default locale.
	 */
	public String getKey() {
		return getTitle().toLowerCase()
			.replace(" ", "_")
			.replace("-", "_");
	}

}// NavigationDrawerItem

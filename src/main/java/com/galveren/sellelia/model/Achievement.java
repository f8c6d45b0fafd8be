/*
 * Gson target for one achievement record; SerializedName maps the snake_case JSON keys onto these
 * fields.
 */
package com.galveren.sellelia.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

@SuppressWarnings({"UnusedDeclaration", "FieldCanBeLocal", "MismatchedReadAndWriteOfArray"})
public class Achievement {
	public String award;
	public Object       ally;
	@SerializedName("awarded_on")
	public Date         awardedOn;
	public String       definition;
	@SerializedName("hero_id")
	public long         heroId;
	public long         id;
	public String key;
	public long         level;
	@SerializedName("medal_color_code")
	public Object       medalColorCode;
	@SerializedName("medal_filename")
	public String medalFilename;
}

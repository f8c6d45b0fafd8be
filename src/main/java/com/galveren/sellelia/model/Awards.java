/*
 * Abstract base for award payloads mapped by Gson: scores, a summary, achievements and levels.
 * getAwards turns them into one display list of Award entries, each a text, an image resource and
 * a color resource, and appends the entries added locally through addAward.
 */
package com.galveren.sellelia.model;

import com.galveren.sellelia.R;
import com.galveren.sellelia.SB;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"UnusedDeclaration", "MismatchedReadAndWriteOfArray", "FieldCanBeLocal"})
public abstract class Awards {


	@SerializedName("peak_resilience_score")
	public int                peakResilienceScore;

	@SerializedName("resilience_score")
	public int                resilienceScore;

	@SerializedName("resilience_summary")
	public List<Resilience>   resilienceSummary;

	@SerializedName("resilience_scores")
	public List<Resilience.Score> resilienceScores;

	public List<Achievement>  achievements;

	public Resilience.Levels  levels;

	// Entries from addAward, appended after the ones derived from JSON.
	private List<Award>       awards  = new ArrayList<>();

	// The two-argument constructor sets the color to gray_dark.
	public static class Award {
		private final String text;
		private final int    image;
		private final Integer    color;

		public Award(String text, int imageResource, Integer color) {
			this.text = text;
			this.image = imageResource;
			this.color = color;
		}

		public Award(String text, int imageResource) {
			this.text = text;
			this.image = imageResource;
			this.color = R.color.gray_dark;
		}

		public String getText() {
			return text;
		}

		public int getImage() {
			return image;
		}

		public Integer getColor() {
			return color;
		}
	}

	// Order is one entry per resilience score, then one per achievement, then the local extras. A
	// score with currentScore 5 and name Focus gives "+5 Focus Resilience". A new list is built on
	// each call, so changing it does not touch this object.
	public List<Award> getAwards() {
		List<Award> awards = new ArrayList<>();
		for (Resilience.Score score : resilienceScores) {
			awards.add(new Award(String.format("+%d %s Resilience", score.currentScore, score.name), score.getIcon(), score.getColor()));
		}
		for (Achievement achievement : achievements) {
			// medalFilename "3" gives index 2 for both the medal image and its color; -1 is the
			// lookup's fallback value, and a non-numeric name makes parseInt throw
			// NumberFormatException.
			final int index = Integer.parseInt(achievement.medalFilename) - 1; // medal file names are 1-based
			awards.add(new Award(achievement.award, SB.MEDALS.getResourceId(index, -1), SB.MEDAL_COLORS.getResourceId(index, -1)));
		}

		if (this.awards != null) {
			awards.addAll(this.awards);
		}

		return awards;
	}

	public void addAward(Award award) {
		this.awards.add(award);
	}
}

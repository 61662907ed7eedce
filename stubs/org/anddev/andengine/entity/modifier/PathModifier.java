package org.anddev.andengine.entity.modifier;

import java.util.ArrayList;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/**
 * Stand-in for AndEngine's PathModifier: moves the entity through the path's points over its
 * duration, at one speed along the whole path.
 */
public class PathModifier extends DurationEntityModifier {
	public static class Path {
		private final ArrayList<float[]> mPoints;

		public Path(final int pLength) {
			// Here pLength only presizes the list, so more points than that are accepted, whereas
			// AndEngine's Path keeps exactly that many coordinates in fixed arrays.
			this.mPoints = new ArrayList<float[]>(pLength);
		}

		public Path to(final float pX, final float pY) {
			this.mPoints.add(new float[] { pX, pY });
			return this;
		}
	}

	private final Path mPath;

	public PathModifier(final float pDuration, final Path pPath) {
		this(pDuration, pPath, null, null);
	}

	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pListener, pEaseFunction);
		this.mPath = pPath;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		final ArrayList<float[]> points = this.mPath.mPoints;
		float total = 0;
		for (int i = 1; i < points.size(); i++) {
			total += distance(points.get(i - 1), points.get(i));
		}
		float left = total * pPercentage;
		for (int i = 1; i < points.size(); i++) {
			final float[] from = points.get(i - 1), to = points.get(i);
			final float length = distance(from, to);
			if (left <= length || i == points.size() - 1) {
				final float share = length == 0 ? 1 : Math.min(1, left / length);
				pItem.setPosition(from[0] + (to[0] - from[0]) * share, from[1] + (to[1] - from[1]) * share);
				return;
			}
			left -= length;
		}
	}

	private static float distance(final float[] pFrom, final float[] pTo) {
		return (float) Math.hypot(pTo[0] - pFrom[0], pTo[1] - pFrom[1]);
	}
}

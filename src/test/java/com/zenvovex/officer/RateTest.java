/*
 * Checks Rate's three lookups at and around their boundaries, with no game running.
 */
package com.zenvovex.officer;

import static org.junit.Assert.assertEquals;

import com.zenvovex.officer.customs.Rate;

import org.junit.Test;

/**
 * The rates that score a game: cars a minute per city, stars per share of the rate.
 */
public class RateTest {

	@Test
	public void cityRatesRiseByTwoAndFallBackToThirty() {
		assertEquals(30, Rate.get(1));
		// 52 is 30 plus 2 for each of the 11 cities after the first.
		assertEquals(52, Rate.get(12));
		assertEquals(30, Rate.get(13));
	}

	@Test
	public void starsFollowTheShareOfTheRate() {
		assertEquals(0, Rate.getStarNum(.49f));
		assertEquals(1, Rate.getStarNum(.5f));
		assertEquals(1, Rate.getStarNum(.6f));
		assertEquals(2, Rate.getStarNum(.61f));
		assertEquals(5, Rate.getStarNum(.91f));
	}

	@Test
	public void redStarsCountStartedMinutes() {
		assertEquals(0, Rate.getRedStar(59));
		assertEquals(1, Rate.getRedStar(60));
		assertEquals(1, Rate.getRedStar(120));
		assertEquals(2, Rate.getRedStar(121));
		assertEquals(5, Rate.getRedStar(301));
	}
}

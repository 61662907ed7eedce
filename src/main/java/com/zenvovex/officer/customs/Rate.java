/*
 * Static lookups that turn a city number into a base rate, a ratio into 0–5 stars, and a number of
 * seconds into 0–5 red stars.
 */
package com.zenvovex.officer.customs;

public class Rate {

	/**
	 * Cities 1 to 12 give 30 + 2 × (city − 1); for example, city 7 gives 42. Any other number
	 * falls back to 30.
	 */
	public static int get(int cityNum) {
		int rate;

		switch (cityNum) {
		case 1:
			rate = 30;
			break;
		case 2:
			rate = 32;
			break;
		case 3:
			rate = 34;
			break;
		case 4:
			rate = 36;
			break;
		case 5:
			rate = 38;
			break;
		case 6:
			rate = 40;
			break;
		case 7:
			rate = 42;
			break;
		case 8:
			rate = 44;
			break;
		case 9:
			rate = 46;
			break;
		case 10:
			rate = 48;
			break;
		case 11:
			rate = 50;
			break;
		case 12:
			rate = 52;
			break;
		default:
			rate = 30;
			break;
		}

		return rate;
	}

	/**
	 * Example: 0.75 gives 3 and exactly 0.5 gives 1. Anything above 0.9, or NaN, fails every test
	 * and gives 5.
	 */
	public static int getStarNum(float rate) {
		int starNum;
		if (rate < .5f)
			starNum = 0;
		else if (rate >= .5f && rate <= .6f)
			starNum = 1;
		else if (rate > .6f && rate <= .7f)
			starNum = 2;
		else if (rate > .7f && rate <= .8f)
			starNum = 3;
		else if (rate > .8f && rate <= .9f)
			starNum = 4;
		else
			starNum = 5;

		return starNum;
	}

	/**
	 * Example: 59 gives 0, 60 gives 1, 121 gives 2, and anything over 300 gives 5.
	 */
	public static int getRedStar(int sec) {
		int redStar;
		if (sec < 60)
			redStar = 0;
		else if (sec >= 60 && sec <= 120)
			redStar = 1;
		else if (sec > 120 && sec <= 180)
			redStar = 2;
		else if (sec > 180 && sec <= 240)
			redStar = 3;
		else if (sec > 240 && sec <= 300)
			redStar = 4;
		else
			redStar = 5;

		return redStar;
	}

}

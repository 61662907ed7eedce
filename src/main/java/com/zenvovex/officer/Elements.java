/*
 * Numbers the sprites of one texture-packer sheet: each constant is an index that
 * OfficerMain.assetsToLoad passes to the texture pack library's get to pull one region out of the
 * sheet loaded from Elements.xml. The values run from 0 to 38 with no gaps, in alphabetical order
 * of the names, and every one of them is fetched there.
 */
package com.zenvovex.officer;

/**
 * Note that this is an interface.
 */
public interface Elements {
	/**
	 * Changing a value makes OfficerMain fetch a different region, so each number has to match the
	 * id the loaded sheet gives that sprite, whatever the constant's name says.
	 */
	public static final int ARROW_NEXT_ID = 0;
    public static final int BANG_ID = 1;
    public static final int BTN_ABOUT_ID = 2;
    public static final int BTN_AGAIN_ID = 3;
    public static final int BTN_BACK_ID = 4;
    public static final int BTN_CITY01_ID = 5;
    public static final int BTN_CITY02_ID = 6;
    public static final int BTN_CITY03_ID = 7;
    public static final int BTN_CITY04_ID = 8;
    public static final int BTN_CITY05_ID = 9;
    public static final int BTN_CITY06_ID = 10;
    public static final int BTN_CITY07_ID = 11;
    public static final int BTN_CITY08_ID = 12;
    public static final int BTN_CITY09_ID = 13;
    public static final int BTN_CITY10_ID = 14;
    public static final int BTN_CITY11_ID = 15;
    public static final int BTN_CITY12_ID = 16;
    public static final int BTN_LANE4_ID = 17;
    public static final int BTN_LANE6_ID = 18;
    public static final int BTN_LANE8_ID = 19;
    public static final int BTN_PLAY_ID = 20;
    public static final int BTN_QUIT_ID = 21;
    public static final int BTN_SCORES_ID = 22;
    public static final int CAR1H_ID = 23;
    public static final int CAR1V_ID = 24;
    public static final int CAR2H_ID = 25;
    public static final int CAR2V_ID = 26;
    public static final int CAR3H_ID = 27;
    public static final int CAR3V_ID = 28;
    public static final int CAR4H_ID = 29;
    public static final int CAR4V_ID = 30;
    public static final int COMING_BTN_BACK_ID = 31;
    public static final int COMING_SOON_ID = 32;
    public static final int STARGREY_ID = 33;
    public static final int STARRED_ID = 34;
    public static final int TEXT_GO_ID = 35;
    public static final int TEXT_READY_ID = 36;
    public static final int TITLE_CONGRATS_ID = 37;
    public static final int TITLE_OVER_ID = 38;
}

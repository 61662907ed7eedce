/*
 * Holds fixed app-wide values: the 800 by 480 camera size that OfficerMain uses to place cars on
 * the right and bottom screen edges, a preferences name, and the help text.
 */
package com.zenvovex.officer;

public interface GameConstants {
	/**
	 * OfficerMain starts lanes 83, 64 and 65 at x equal to this width, 800, so changing it moves
	 * those spawn points too.
	 */
	public static final int CAMERA_WIDTH = 800;
	/**
	 * Lane 84 in OfficerMain starts at y equal to this height, 480.
	 */
	public static final int CAMERA_HEIGHT = 480;
	public static final String PREFS_NAME = "DataFile"; 
	/**
	 * Help text built from concatenated literals with embedded line breaks; the per-city
	 * cars-per-minute figures in it are only text and no constant in this interface holds them.
	 */
	public static final String infoString = "Thank you for choosing Traffic Officer and I guarantee\n" +
											"you that you will have fun playing it. Your job as an officer\n" +
											"is to direct all cars including emergency vehicles. Now it is\n" +
											"your turn, go earn your badge!\n\n" +
											"How to Play\n\n" +
											"Like any other traffic stop, the principle is the same,\n" +
											"first in, first out or FIFO. That rule ONLY stands when\n" +
											"there are no ambulance and/or police car. Your job as\n" +
											"an officer is to direct all cars including emergency vehicles.\n" +
											"If there are emergency vehicles, you need to direct cars in\n" +
											"the following order\n\n" +
											"- Ambulance + police car followed by FIFO on other cars.\n" +
											"- Ambulance followed by FIFO on other cars.\n" +
											"- Police car followed by FIFO on other cars.\n\n" +
											"Traffic Rate - Cars/Min:\n\n" +
											"Dubai - 30, Nairobi - 32, Sao Paulo - 34, Joburg - 36,\n" + 
											" Tokyo - 38, Toronto - 40, Barcelona - 42, Paris - 44,\n"+ 
											" London - 46, Chicago - 48, Los Angeles - 50,  New York - 52.\n\n" +
											"Enjoy!!\n";
}

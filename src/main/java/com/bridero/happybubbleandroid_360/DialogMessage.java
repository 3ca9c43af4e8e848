/*
 * Data for one dialog that mHandler's showDialog builds and shows.
 */
package com.bridero.happybubbleandroid_360;

public class DialogMessage {	
	public boolean twoButton;
	public int from;
	public int to;
	public String msg;
	public String title;
	public String positive;
	public String negative;
}

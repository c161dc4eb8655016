/*
 * Process-wide ad settings held in mutable static fields; inId and id start empty.
 */
package solitaire.match.halloween;

public class AD {
	public static String inId = "";
	public static String id = "";
	public static boolean hasPayNoAds;
	public static boolean splashTest;
	public static boolean isShowAd;
	public static int nBigType;
}

/*
 * Holds Unicode string constants: a bullet point and a clock symbol.
 */
package system.tools;

public class TUnicode {

	/** &#x2022 / &#8226 */
	public static final String BULLETPOINT = "\u2022";
	
	/** &#x1F552 / &#128338 */
	public static final String CLOCK = "\uD83D\uDD52";

}

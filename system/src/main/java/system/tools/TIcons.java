/*
 * Names icon glyphs, each as a character code paired with the TFont whose glyph set holds it.
 * Constants given only a code use TFont.awesome. toString gives the glyph as a one-character
 * string and getFont the font to render it in, since the same code can show different glyphs in
 * different fonts.
 */
package system.tools;

import system.tools.TFonts.TFont;

/**
 * Icon glyphs, mostly from FontAwesome.
 *
 */
public enum TIcons {

	/**
	 * For test purposes
	 */
	test							(59312,	TFont.icons525),

	ok								(61452,	TFont.awesomeSolid),
	/**
	 * okCircle and okCircleFilled share code 61528 and differ only by font, regular versus solid;
	 * pairs such as copy and copySolid follow the same pattern.
	 */
	okCircle						(61528,	TFont.awesomeRegular),
	okCircleFilled					(61528,	TFont.awesomeSolid),
	okSquare						(61770,	TFont.awesomeRegular),
	okSquareFilled					(61770,	TFont.awesomeSolid),

	cancel							(61453,	TFont.awesomeSolid),
	cancelCircle					(61527,	TFont.awesomeRegular),
	cancelCircleFilled				(61527,	TFont.awesomeSolid),

	paste							(61674,	TFont.awesomeSolid),
	copy							(61637,	TFont.awesomeRegular),
	copySolid						(61637,	TFont.awesomeSolid),
	cut								(61636,	TFont.awesomeSolid),

	folderFilled					(61563),
	folder							(61716),
	folderOpenFilled				(61564),
	folderOpen						(61717),
	square							(61640,	TFont.awesomeRegular),

	squareFilled					(61640,	TFont.awesomeSolid),

	plus							(61543),
	/**
	 * plusCart and cartPlus have the same code and font, so both render the same glyph.
	 */
	plusCart						(61975,	TFont.awesomeSolid),
	cart							(61562,	TFont.awesomeSolid),
	cartPlus						(61975,	TFont.awesomeSolid),
	truck							(61649),
	amazon							(62064,	TFont.awesomeBrands),
	minus							(61544),
	print							(61487),
	pdf								(61889),
	fragezeichen					(61529),
	info							(61530),
	eject							(61522),
	telefon							(61589),

	box								(62566,	TFont.awesomeSolid),
	boxOpen							(62622,	TFont.awesomeSolid),
	textFile						(61788,	TFont.awesomeSolid),

	list							(61498),
	listBorder						(61474),
	listNumeric						(61643),
	listBulletpoints				(61642),

	pointer							(62021),

	sync							(61473),
	contacts						(62139,	TFont.awesomeSolid),
	tags							(61484,	TFont.awesomeSolid),
	/**
	 * refresh uses sync's code 61473 but the solid font instead of the default, so the two can
	 * render differently.
	 */
	refresh							(61473,	TFont.awesomeSolid),
	undo							(61666),
	zahnrad							(61459),
	zahnraeder						(61573),
	suche							(61442),
	filter							(61616),
	onOff							(61457),
	save							(61639),
	upload							(61587),

	tachometer						(62461,	TFont.awesomeSolid),
	barchart						(61568),
	linechart						(61953,	TFont.awesomeSolid),
	piechart						(61952),
	areachart						(61950),

	table							(61646),

	sanduhr							(62035),
	ausrufezeichen					(61553),
	play							(61469),
	moneySolid						(62417,	TFont.awesomeSolid),
	moneyWave						(62778,	TFont.awesomeSolid),
	money							(62417,	TFont.awesomeRegular),
	trash							(62189,	TFont.awesomeRegular),
	trashSolid						(62189,	TFont.awesomeSolid),

	/**
	 * ordnerOffenHell repeats folderOpen (61717) and ordnerOffenDunkel repeats folderOpenFilled
	 * (61564), both in the default font.
	 */
	ordnerOffenHell					(61717),
	image							(61502),
	ordnerOffenDunkel				(61564),
	download						(61677),
	user							(61447,	TFont.awesomeRegular),
	userFilled						(61447,	TFont.awesomeSolid),
	paintBrush						(61948,	TFont.awesomeSolid),

	euro							(61779),
	mail							(61664,	TFont.awesomeRegular),
	mailSolid						(61664,	TFont.awesomeSolid),
	mailOpen						(62134,	TFont.awesomeRegular),
	mailOpenSolid					(62134,	TFont.awesomeSolid),
	mailSquare						(61849,	TFont.awesomeSolid),
	sternHalb						(61731),
	laptop							(61705),

	kalenderKreuz					(62067),
	kalenderMinus					(62066),
	kalenderPlus					(62065),
	kalenderOk						(62068),
	kalenderLeer					(61747),
	kalender						(61555),

	ersetzen						(61676),
	blitz							(61671,	TFont.awesomeSolid),
	globus							(61612),
	bank							(61852),
	film							(61448),
	paypal							(61940,	TFont.awesomeBrands),
	paypalLogo						(61933,	TFont.awesomeBrands),
	schluessel						(61572,	TFont.awesomeSolid),
	edit							(61508,	TFont.awesomeRegular),
	editSolid						(61508,	TFont.awesomeSolid),
	android							(61819,	TFont.awesomeBrands),
	archiv							(61831),
	thumbsUp						(61796),
	thumbsDown						(61797),
	alignLeft						(61494,	TFont.awesomeSolid),

	pfeilImKreisNachRechts			(61609),
	pfeilNachOben					(61814),
	pfeilNachUnten					(61813),
	pfeilNachLinks					(61536),
	pfeilNachRechts					(61537);

	/**
	 * Character code of the glyph; every code listed lies between 59312 and 62778, below 65536, so
	 * the cast to char in toString keeps it intact.
	 */
	private final int unicode;
	private final TFont font;

	TIcons(int code) {
		unicode = code;
		font = TFont.awesome;
	}
	/**
	 * Used when the glyph comes from a font other than TFont.awesome, e.g. amazon and paypal take
	 * TFont.awesomeBrands.
	 */
	TIcons(int code, TFont font) {
		unicode = code;
		this.font = font;
	}

	@Override
	public String toString() {
		// The string has length one and shows the intended icon only in a Font loaded for getFont.
		return new Character((char) unicode).toString();
	}

	public TFont getFont() {
		return font;
	}

}

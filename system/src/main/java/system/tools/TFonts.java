/*
 * Loads fonts from classpath resources and keeps one Font per font and size in a static two-level
 * map. getFont creates a font's inner map on first use and reads the resource only when that size
 * has no Font yet.
 */
package system.tools;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javafx.scene.text.Font;

public class TFonts {

	public static enum TFont {

		/**
		 * A leading slash makes getResourceAsStream resolve the path from the classpath root.
		 */
		awesome("/awesome.ttf"),
		awesomeBrands("/Font Awesome 5 Brands-Regular-400.otf"),
		awesomeRegular("/Font Awesome 5 Free-Regular-400.otf"),
		awesomeSolid("/Font Awesome 5 Free-Solid-900.otf"),
		icons525("/525icons.otf");

		private final String path;

		private TFont(String fileName) {
			this.path = fileName;
		}

		public String getPath() {
			return path;
		}

	}

	private final static HashMap<TFont, HashMap<TSize, Font>> FONTS_MAP = new HashMap<>();

	public static Font getFont(TFont tFont, TSize fontSize) {
		if (tFont == null) {
			System.err.println("get font error: font null");
			return null;
		} else if (fontSize == null) {
			System.err.println("get font error: fontsize null");
			return null;
		} else {
			HashMap<TSize, Font> fontMap	= FONTS_MAP.get(tFont);
			if (fontMap == null) {
				fontMap = new HashMap<>();
				FONTS_MAP.put(tFont, fontMap);
			}
			Font font = fontMap.get(fontSize);
			if (font == null) {
				String path = tFont.getPath();
				InputStream in = TFonts.class.getResourceAsStream(path);
				if (in == null) {
					System.err.println("Font resource can't be loaded " + path);
					return null;
				} else {
					// loadFont reads the resource again for each new size; it leaves the stream open.
					try (in) {
						font = Font.loadFont(in, fontSize.get());
					} catch (IOException e) {
						System.err.println(e);
					}
					if (font == null) {
						System.err.println("Font not found: " + path);
					}
					// A failed load stores null, which the lookup above treats as a miss, so the
					// next call for that size reads the resource again.
					fontMap.put(fontSize, font);
				}
			}
			return font;
		}
	}

}

/*
 * Table reference for the FROM list with an optional shortcut.
 */
package system.sql;

import system.tools.TString;

public class Table extends SqlElement {

	protected String name;
	protected String shortCut;

	public Table(String name, String shortCut) {
		this.name = name;
		this.shortCut = shortCut;
	}

	public Table(String name) {
		this(name, null);
	}

	/**
	 * Example: ("pictures", "p") gives "pictures p", so columns can be prefixed with "p".
	 */
	public String toString() {
		StringBuilder b = new StringBuilder(name);
		if (TString.isSet(shortCut))
			b.append(" ").append(shortCut);
		return b.toString();
	}

	@Override
	public boolean isEmpty() {
		return TString.isEmpty(name);
	}

}

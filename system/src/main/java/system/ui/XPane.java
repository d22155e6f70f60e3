package system.ui;

import javafx.scene.layout.BorderPane;

import system.status.Status;

/**
 * Base for one page in an XPaneContainer; the container creates it by reflection, so subclasses
 * need a public no-argument constructor.
 */
@Deprecated
public abstract class XPane<T> extends BorderPane {

	private XPaneContainer container;
	private T object;

	protected void setObject(T object) {
		this.object = object;
	}

	protected void setContainer(XPaneContainer container) {
		this.container = container;
	}

	/**
	 * Wird beim ersten Laden des Tabs aufgerufen.
	 * Hier UI-Komponenten instanziieren und platzieren, aber noch keine Daten
	 * einsetzen!
	 */
	public abstract void onInit();

	/**
	 * Wird aufgerufen, wenn sich die Felder mit Daten füllen sollen
	 */
	public abstract void onUpdateData(T object);

	/**
	 * Wird aufgerufen, wenn sich die Daten speichern sollen
	 *
	 * @return, ob OK-Klick abgeschlossen werden soll
	 */
	public abstract boolean onRequestData(T object, Status st);

}

/*
 * Starts the JavaFX toolkit once and runs UI code on the FX thread through fx. It tests tab
 * switching in XPaneContainer: a page that refuses keeps the old page and button selected, and a
 * page whose onInit throws is dropped.
 */
package system;

import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.scene.control.ToggleButton;
import javafx.scene.control.ToolBar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import system.status.Status;
import system.ui.XPane;
import system.ui.XPaneContainer;

/** The JavaFX controls of the framework, driven as a user clicks them. */
class UiTest {

	@BeforeAll
	static void toolkit() {
		TestGlobal.init();
		try {
			// startup throws IllegalStateException when the toolkit is already running.
			Platform.startup(() -> { });
		} catch (IllegalStateException e) {
			// already started
		}
		// Keeps the FX thread alive when no window is open.
		Platform.setImplicitExit(false);
	}

	/**
	 * Runs the supplier on the FX thread and waits up to 20 seconds. If the supplier throws, the
	 * future is never completed and get ends with a TimeoutException.
	 */
	static <T> T fx(Supplier<T> s) throws Exception {
		CompletableFuture<T> f = new CompletableFuture<>();
		Platform.runLater(() -> f.complete(s.get()));
		return f.get(20, TimeUnit.SECONDS);
	}

	/**
	 * onRequestData of every page class here returns the negation of this flag.
	 */
	static boolean refuse;

	public static class PageA extends XPane<String> {
		@Override public void onInit() { }
		@Override public void onUpdateData(String object) { }
		@Override public boolean onRequestData(String object, Status st) { return !refuse; }
	}

	public static class PageB extends PageA { }

	public static class BrokenPage extends PageA {
		@Override public void onInit() { throw new IllegalStateException("kaputt"); }
	}

	static class Pages extends XPaneContainer<String> {
		Pages() { super("Objekt"); }
		@Override protected void addTabs() {
			addTab(PageA.class, "A");
			addTab(PageB.class, "B");
			addTab(BrokenPage.class, "C");
		}
		/**
		 * Tab buttons sit at even positions of the left toolbar, so tab i's button is item 2*i.
		 */
		ToggleButton button(int i) { return (ToggleButton) ((ToolBar) getLeft()).getItems().get(2 * i); }
	}

	@Test
	void tabStaysOnThePageThatRefusesOrWhenTheNewPageFails() throws Exception {
		Pages pages = fx(Pages::new);
		refuse = true;
		fx(() -> { pages.button(1).fire(); return null; });
		// PageB extends PageA, so the second check rules it out.
		assertTrue(fx(() -> pages.getCenter() instanceof PageA && !(pages.getCenter() instanceof PageB)));
		assertTrue(pages.button(0).isSelected());
		assertFalse(pages.button(1).isSelected());

		refuse = false;
		fx(() -> { pages.button(2).fire(); return null; });
		// After its onInit failed, BrokenPage has no tab.
		assertNull(pages.getTab(BrokenPage.class));
		assertFalse(fx(() -> pages.getCenter() instanceof BrokenPage));
		assertTrue(pages.button(0).isSelected());
		assertFalse(pages.button(2).isSelected());
	}
}

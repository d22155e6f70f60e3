/*
 * Drives the sales window and TFx tab handling on a real JavaFX toolkit. Every node access goes
 * through fx, which runs it on the FX application thread and blocks the test until the result is
 * back.
 */
package newmod.ebay.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javafx.application.Platform;
import javafx.collections.ObservableList;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.TableView;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import newmod.ebay.EbayDb;
import system.tools.TFx;

/** The sales window as the program opens it, on the data of EbayDb. */
class EbaySalesStageTest {

    @BeforeAll
    static void toolkit() {
        try {
            // Platform.startup throws IllegalStateException when another test class has already
            // started the toolkit.
            Platform.startup(() -> { });
        } catch (IllegalStateException e) {
            // already started
        }
        // Without this, closing the last window would end the FX thread and later runLater calls
        // would never run.
        Platform.setImplicitExit(false);
    }

    /**
     * If the supplier throws, the future is never completed and the call ends in a
     * TimeoutException after 20 seconds.
     */
    static <T> T fx(Supplier<T> s) throws Exception {
        CompletableFuture<T> f = new CompletableFuture<>();
        Platform.runLater(() -> f.complete(s.get()));
        return f.get(20, TimeUnit.SECONDS);
    }

    static List<Object> orderIds(TableView<ObservableList<Object>> table) {
        ArrayList<Object> ids = new ArrayList<>();
        // Column 3 holds the order id, e.g. 110-2.
        table.getItems().forEach(row -> ids.add(row.get(3)));
        return ids;
    }

    @Test
    @SuppressWarnings("unchecked")
    void listsNewestFirstWithInvoiceNumbersAndFilters() throws Exception {
        EbayDb.reset(true);
        EbaySalesStage stage = fx(EbaySalesStage::new);
        Platform.runLater(() -> stage.open(null));
        TableView<ObservableList<Object>> table = null;
        // open is queued without waiting, so the scene is polled every 100 ms, at most 100 times,
        // until it holds a table.
        for (int i = 0; i < 100 && table == null; i++) {
            Thread.sleep(100);
            table = fx(() -> stage.getScene() == null ? null : (TableView<ObservableList<Object>>) stage.getScene().getRoot().lookup(".table-view"));
        }
        TableView<ObservableList<Object>> t = table;
        assertNotNull(t);
        // the sale that is COMPLETE and has an invoice is hidden
        assertEquals(List.of("110-2", "110-1"), fx(() -> orderIds(t)));
        // Row 1 is sale 110-1, whose column 13 shows invoice number 1001.
        assertEquals(1001, fx(() -> t.getItems().get(1).get(13)));

        // lookup returns the first node with the style class; unchecking this box brings back
        // 110-3 at the top.
        CheckBox hideClosed = fx(() -> (CheckBox) stage.getScene().getRoot().lookup(".check-box"));
        fx(() -> { hideClosed.setSelected(false); return null; });
        assertEquals(List.of("110-3", "110-2", "110-1"), fx(() -> orderIds(t)));

        TextField name = fx(() -> (TextField) stage.getScene().getRoot().lookup(".text-field"));
        fx(() -> { name.setText("KLEI"); return null; });
        assertEquals(List.of("110-3"), fx(() -> orderIds(t)));
        // Searching the invoice number 1001 keeps only 110-1.
        fx(() -> { name.setText("1001"); return null; });
        assertEquals(List.of("110-1"), fx(() -> orderIds(t)));
        fx(() -> { stage.close(); return null; });
    }

    static Object tab(TextArea area, boolean shift, boolean ctrl) {
        area.requestFocus();
        area.fireEvent(new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.TAB, shift, ctrl, false, false));
        // The focus owner after the key press shows where Tab moved focus.
        return area.getScene().getFocusOwner();
    }

    @Test
    void tabMovesOnAndCtrlTabInsertsOnlyIntoAnEditableTextArea() throws Exception {
        TextArea edit = fx(() -> new TextArea("ab")), readOnly = fx(() -> new TextArea("ab"));
        Button next = fx(() -> new Button("x"));
        Stage window = fx(() -> {
            readOnly.setEditable(false);
            TFx.setTabToCycle(edit, readOnly);
            Stage s = new Stage();
            s.setScene(new Scene(new VBox(edit, readOnly, next)));
            s.show();
            return s;
        });
        // Plain Tab leaves the editable area for the read-only one; Shift+Tab from the read-only
        // area lands on the button.
        assertSame(readOnly, fx(() -> tab(edit, false, false)));
        assertSame(next, fx(() -> tab(readOnly, true, false)));
        // Ctrl+Tab keeps focus in both areas but inserts a tab before the text only in the
        // editable one.
        assertSame(edit, fx(() -> tab(edit, false, true)));
        assertSame(readOnly, fx(() -> tab(readOnly, false, true)));
        assertEquals("\tab", fx(edit::getText));
        assertEquals("ab", fx(readOnly::getText));
        fx(() -> { window.close(); return null; });
    }
}

package system.tools;

import java.util.NoSuchElementException;
import java.util.Optional;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar;
import javafx.scene.control.ButtonType;
import javafx.scene.control.TextInputDialog;
import javafx.stage.Modality;
import javafx.stage.Stage;
import javafx.stage.Window;

import system.global.Global;

/**
 * Static helpers for JavaFX dialogs. Each one blocks in showAndWait until the user closes it, so
 * callers must run on the JavaFX application thread.
 */
public class TMsg {

    /**
     * An empty title falls back to "Information". text goes into the header line and subText into
     * the content area.
     */
    public static void info(Window owner, String Titel, String text, String subText) {
        Alert alert = new Alert(Alert.AlertType.INFORMATION);
        if (TString.isEmpty(Titel)) {
            Titel = "Information";
        }
        alert.setTitle(Titel);
        alert.setHeaderText(text);
        alert.setContentText(subText);
        // The dialog's stage already exists after construction, so the application icons can be
        // attached before the dialog is shown.
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        Global global = Global.get();
        stage.getIcons().addAll(global.getWindowIcons());
        // A null owner falls back to the main window, so the dialog stays tied to and centred over
        // the application.
        if (owner == null) {
            owner = global.getMainWindow();
        }
        // initOwner and initModality have to run before showAndWait, because JavaFX rejects them
        // once the dialog is showing.
        alert.initOwner(owner);
        // APPLICATION_MODAL blocks input to every window of the application, not just the owner.
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.showAndWait();
    }

    /**
     * Zeigt ein Fenster mit einer Fehlermeldung an, wartet auf Klick des Benutzers
     *
     * @deprecated error(Window, String) nutzen
     * @param errorMessage die Fehlermeldung
     */
    @Deprecated
    public static void error(String errorMessage) {
        error(null, null, errorMessage, null);
    }

    /**
     * Zeigt ein Fenster mit einer Fehlermeldung an, wartet auf Klick des Benutzers
     *
     * @param owner
     * @param errorMessage
     */
    public static void error(Window owner, String errorMessage) {
        error(owner, null, errorMessage, null);
    }

    /**
     * An empty title falls back to "Fehler". Header and content may both be null.
     */
    public static void error(Window owner, String Titel, String text, String subText) {
        Alert alert = new Alert(Alert.AlertType.ERROR);
        if (TString.isEmpty(Titel)) {
            Titel = "Fehler";
        }
        alert.setTitle(Titel);
        alert.setHeaderText(text);
        alert.setContentText(subText);
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        Global global = Global.get();
        stage.getIcons().addAll(global.getWindowIcons());
        if (owner == null) {
            owner = global.getMainWindow();
        }
        alert.initOwner(owner);
        alert.initModality(Modality.APPLICATION_MODAL);
        alert.showAndWait();
    }

    /**
     * Zeigt ein Fenster mit den Buttons JA und NEIN an, wartet auf Klick des Benutzers Bei
     * Klick auf Nein wird false geliefert Bei Klick auf Ja wird true geliefert
     *
     * @param owner
     * @param titel
     * @param header
     * @param text
     * @return
     */
    public static boolean yesNo(Window owner, String titel, String header, String text) {
        // Returns true only for "Ja"; "Nein" or closing the dialog gives false.
        return confirm(owner, titel, header, text, "Ja", "Nein");
    }

    /**
     * Zeigt ein Fenster mit einer Sicherheitsnachfrage an, wartet auf Klick des Benutzers 
     * Bei Klick auf Nein wird false geliefert 
     * Bei Klick auf Ja wird true geliefert
     *
     * @param owner
     * @return
     */
    public static boolean confirmClose(Window owner) {
        String text = "Wirklich schließen ohne zu Speichern?";
        String subtext = "Nicht gespeicherte Änderungen gehen verloren.";
        // true means close and discard changes; false means keep editing.
        return confirm(owner, null, text, subtext, "Schließen", "Weiter bearbeiten");
    }
    
    /**
     * Zeigt ein Fenster mit einer Sicherheitsnachfrage an, wartet auf Klick des Benutzers 
     * Bei Klick auf Nein wird false geliefert 
     * Bei Klick auf Ja wird true geliefert
     *
     * @param owner
     * @return
     */
    public static boolean confirmDelete(Window owner, String text, String subText) {
        return confirm(owner, "Löschen bestätigen", text, subText, "Löschen bestätigen", "Abbrechen");
    }

    /**
     * Zeigt ein Fenster mit den übergebenen Buttons an, wartet auf Klick des Benutzers 
     * Bei Klick auf den 1. Button wird true geliefert 
     * Bei Klick auf den 2. Button wird false geliefert
     *
     * @param owner
     * @param titel
     * @param header
     * @param text
     * @return
     */
    public static boolean confirm(Window owner, String titel, String header, String text, String okText, String cancelText) {
        Alert alert = new Alert(Alert.AlertType.CONFIRMATION);
        if (TString.isEmpty(titel)) {
            titel = "Bestätigung";
        }
        // Only cancelText gets a fallback; okText is used exactly as given.
        if (TString.isEmpty(cancelText)) {
            cancelText = "Abbrechen";
        }
        alert.setTitle(titel);
        alert.setHeaderText(header);
        alert.setContentText(text);
        Stage stage = (Stage) alert.getDialogPane().getScene().getWindow();
        Global global = Global.get();
        stage.getIcons().addAll(global.getWindowIcons());
        if (owner == null) {
            owner = global.getMainWindow();
        }
        alert.initOwner(owner);
        // The ButtonData values decide platform button order and make the second button the cancel
        // action for Escape and window close.
        ButtonType bOk = new ButtonType(okText, ButtonBar.ButtonData.OK_DONE);
        ButtonType bCancel = new ButtonType(cancelText, ButtonBar.ButtonData.CANCEL_CLOSE);
        alert.getButtonTypes().setAll(bOk, bCancel);
        // Only the bOk instance counts as confirmation; any other button gives false.
        Optional<ButtonType> result = alert.showAndWait();
        try {
            if (result.get() != bOk) {
                return false;
            } else {
                return true;
            }
        } catch (NoSuchElementException e) {
            return false;
        }
    }

    /**
     * Erzeugt ein kleines Pop-Up-Fenster fuer die Benutzereingabe
     *
     * @param owner wieder irgendein Fenster, das mit dem Pop-Up verknuepft ist.
     * @param titel
     * @param header Obertext im Pop-Up (zB erklaert wofuer der Benutzer eine Eingabe
     * machen muss)
     * @param text Text neben dem Inputfeld (zB Hinweis auf Format der Eingabe)
     * @param input Ein (eventuell schon ausgefuellter) String, kann auch null sein
     * @return Wenn der Benutzer mit 'Ok' bestaetigt: Eingabetext (String) -- Sonst
     * null
     */
    public static String input(Window owner, String titel, String header, String text,
            String input) {
        // input is the preset editor text. OK returns the field content, which may be an empty
        // string; cancelling or closing returns null.
        TextInputDialog dialog = new TextInputDialog(input);
        if (TString.isEmpty(titel)) {
            titel = "Eingabe";
        }
        dialog.setTitle(titel);
        dialog.setHeaderText(header);
        dialog.setContentText(text);
        Stage stage = (Stage) dialog.getDialogPane().getScene().getWindow();
        Global global = Global.get();
        stage.getIcons().addAll(global.getWindowIcons());
        if (owner == null) {
            owner = global.getMainWindow();
        }
        dialog.initOwner(owner);
        Optional<String> result = dialog.showAndWait();
        if (result.isPresent()) {
            return result.get();
        }
        return null;
    }
}

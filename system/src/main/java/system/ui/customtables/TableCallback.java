/*
 * Formatting callback that carries a cell alignment; init runs inside the base constructor, before
 * subclass field initializers.
 */
package system.ui.customtables;

import javafx.geometry.Pos;
import javafx.util.Callback;

public abstract class TableCallback<P, R> implements Callback<P, R> {
    public Pos alignment;

    public TableCallback() {
        init();
    }

    public abstract void init();

    protected void setAlignment(Pos alignment) {
        this.alignment = alignment;
    }

    public Pos getAlignment() {
        return alignment;
    }
}

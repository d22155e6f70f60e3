/*
 * Shows a wait window with a progress bar on top, a text label in the centre and, when
 * allowCancel() permits, a cancel button at the bottom. The stage never stops any work itself.
 * Cancelling only sets a flag, which the running work has to poll through isCanceledByUser(), as
 * WaitTask does. Closing the window leads into the same confirmation path as the button.
 */
package system.ui.wait;

import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.BorderPane;

import system.tools.TColor;
import system.tools.TIcons;
import system.tools.TMsg;
import system.tools.TSize;
import system.tools.TStyle;
import system.ui.XButton;
import system.ui.dialogs.BaseStage;

public class WaitStage extends BaseStage
{

    // elements
    protected final ProgressBar progressBar = new ProgressBar();
    protected final Label label = new Label();
    /**
     * Volatile because the JavaFX thread writes it and the background thread that polls
     * isCanceledByUser() reads it.
     */
    private volatile boolean userCanceled = false;
    private XButton bCancel;



// *****************************************************************
// *********************custom settings*****************************
// *****************************************************************


    @Override
    protected boolean doShowAndWait()
    {
        return false;
    }

    protected boolean allowCancel()
    {
        return true;
    }

    protected boolean isCanceledByUser()
    {
        return userCanceled;
    }

    // die Größe setzen
    @Override
    protected StageSize getStageSize()
    {
        return StageSize.w600_h200;
    }



    // der Window-Titel
    @Override
    protected String getWindowTitle()
    {
        return "Bitte warten";
    }



    // Init
    @Override
    protected void onInit(Object item, BorderPane pane)
    {
        bCancel = new XButton(TIcons.cancelCircleFilled, TColor.warning,"Abbrechen");
        TStyle.getDefaultTitleStyle().apply(label);
        pane.setCenter(label);
        pane.setTop(progressBar);

        progressBar.setMaxWidth(Double.MAX_VALUE);
        bCancel.setMaxWidth(Double.MAX_VALUE);
        progressBar.setPrefHeight(TSize.scalePx(50));
        

        if (allowCancel())
        {
            pane.setBottom(bCancel);
        }

        bCancel.setOnAction(event -> {
            cancel();
        });

        // Consuming the event keeps the window open even after a confirmed cancel, so the window
        // is closed only by the task's own handlers.
        setOnCloseRequest(event -> {
            event.consume();
            cancel();
        });


    }


    private void cancel()
    {
        // Once the user has confirmed, further clicks or close requests do nothing; after a
        // declined confirmation the question can be asked again.
        if (allowCancel() && !userCanceled)
        {
            boolean cancel = TMsg.confirm(this, null, "Wirklich abbrechen?",
                    null, "Abbruch bestätigen", "Nicht abbrechen");


            if (!cancel) return;

            bCancel.setDisable(true);
            bCancel.setText("wird abgebrochen");
            userCanceled = true;
        }
    }


}

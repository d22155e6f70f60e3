package system.ui.wait;

import javafx.concurrent.Task;
import javafx.stage.Window;

/**
 * Eine Klasse, die eine Wait-Stage öffnet und eine ProgressBar an Task bindet.
 * Der Task wird zum Beenden automatisch die Wait-Stage schließen.
 * Wichtig es muss in Update Progress und Update Message aufgerufen werden!!!!
 */
public abstract class WaitTask<T> extends Task<T>
{
    /**
     * Each WaitTask owns exactly one stage, so start should be called only once per instance.
     */
    private final WaitStage wait = new WaitStage();

    public void start()
    {
        // Every outcome closes the stage before its hook runs; the close-request handler consumes
        // the event, so without these calls the window would never go away.
        setOnSucceeded(event -> {
            wait.close();
            onSuccess();
        });

        setOnCancelled(event -> {
            wait.close();
            onCanceled();
        });

        setOnFailed(event -> {
            wait.close();
            onFailed();
        });
        
        

        // load label text and progress
        wait.progressBar.progressProperty().bind(progressProperty());
        // The bindings show progress and text only when the task body calls updateProgress and
        // updateMessage.
        wait.label.textProperty().bind(messageProperty());

        // open stage
        wait.open(null);

        // start task
        Thread thread = new Thread(this);
        // The task runs on a new thread; the succeeded, cancelled and failed handlers still run on
        // the FX thread.
        thread.start();
    }




    protected abstract void onSuccess();

    protected void onCanceled()
    {

    }

    protected void onFailed()
    {
        // By default a failure is only printed; the dialog is already closed and the user gets no
        // message.
        getException().printStackTrace();
    }

    public void setOwner(Window owner)
    {
        wait.setOwner(owner);
    }

    public WaitStage getWaitStage()
    {
        return wait;
    }



    /**
     * The override makes the method public so code outside the task can report text; the call
     * still goes through Task.
     */
    @Override
    public void updateMessage(String message)
    {
        super.updateMessage(message);
    }



    @Override
    public void updateProgress(long done, long max)
    {
        super.updateProgress(done, max);
    }



    @Override
    public void updateProgress(double done, double max)
    {
        super.updateProgress(done, max);
    }


    /**
     * Reports the dialog's cancel flag, not Task.isCancelled; a long task has to poll this itself
     * to stop early.
     */
    public boolean isCanceledByUser()
    {
        return wait.isCanceledByUser();
    }

}

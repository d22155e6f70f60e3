/*
 * Runs in the background: it first fetches orders with the given fetcher, and only when that
 * succeeds it fetches buyer details for the account. On completion it reloads the sales window and
 * shows the collected status; if the task throws, the exception is added to the same status before
 * that status is shown.
 */
package newmod.ebay.ui;

import javafx.stage.Window;

import newmod.ebay.api.EbayOrderFetcher;
import newmod.ebay.model.EbayAccount;
import system.status.Status;
import system.status.StatusItem;
import system.ui.dialogs.MsgStatus;
import system.ui.wait.WaitTask;

/**
 * Fetches new orders and status changes, then the buyer details, in the background; afterwards
 * the window is reloaded and the status shown.
 */
final class EbayFetchTask extends WaitTask<Boolean> {

    private final EbaySalesStage stage;
    private final Window owner;
    private final Status status;
    private final EbayOrderFetcher fetcher;
    private final EbayAccount account;

    EbayFetchTask(EbaySalesStage stage, Window owner, Status status, EbayOrderFetcher fetcher, EbayAccount account) {
        this.stage = stage;
        this.owner = owner;
        this.status = status;
        this.fetcher = fetcher;
        this.account = account;
        setOwner(owner);
    }

    @Override
    protected Boolean call() {
        boolean ok = fetcher.fetchOrders(this, status);
        if (ok) {
            // Skipped when the order fetch reported errors, so buyer details are only asked for
            // after a clean fetch.
            EbaySalesStage.fetchAllBuyerDetails(account, this, status);
        }
        return ok;
    }

    @Override
    protected void onSuccess() {
        // Reload shows whatever rows were saved, including those saved before any error.
        stage.reload();
        MsgStatus.msg(owner, "Abruf von ebay beendet", status);
    }

    @Override
    protected void onFailed() {
        Throwable e = getException();
        // StatusItem takes an Exception, so a Throwable that is not an Exception, such as an
        // Error, is wrapped.
        status.addError(new StatusItem(null, "Abruf von ebay abgebrochen", null, e instanceof Exception ? (Exception) e : new Exception(e)));
        MsgStatus.msg(owner, "Abruf von ebay fehlgeschlagen", status);
    }
}

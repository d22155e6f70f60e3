package newmod.ebay.model;

import java.util.ArrayList;
import java.util.UUID;

import system.db.Conn;
import system.db.DbObjectUuid;
import system.status.Status;

/**
 * A seller account at ebay with what the fetch needs to reach the API.
 */
public class EbayAccount extends DbObjectUuid {

    public static final String TABLENAME = "ebay_accounts";

    /** shown in the account box */
    public String name;
    /** token of the ebay Trading API */
    public String apiToken;

    @Override
    protected String getTableName() {
        return TABLENAME;
    }

    @Override
    protected void addValues() {
        add("name", name);
        add("api_token", apiToken);
    }

    @Override
    protected void getValues(Conn con, Status st) {
        name = con.resString("name");
        apiToken = con.resString("api_token");
    }

    public static ArrayList<EbayAccount> loadAll(Status st) {
        // Sorted by name. The sales window shows them in this order and preselects the first.
        return loadList(EbaySaleMeta.INSTANCE, "SELECT * FROM " + TABLENAME + " ORDER BY name", EbayAccount.class, st);
    }

    public static EbayAccount load(UUID uuid, Status st) {
        return load(EbaySaleMeta.INSTANCE, "SELECT * FROM " + TABLENAME + " WHERE uuid=?", EbayAccount.class, st, uuid);
    }

    @Override
    public String toString() {
        // The account box shows each account by this text.
        return name;
    }
}

/*
 * Maps one row of ebay_orders to public fields and back: addValues hands each field to the base
 * class under its column name for saving, and getValues reads the same columns back when a loader
 * runs a SELECT through the database that EbaySaleMeta names. EbayOrderFetcher fills the order
 * fields when it fetches, and fills the buyer fields later in fetchBuyerDetails; it finds an
 * existing row through loadByOrderId, so a second fetch of the same order updates that row.
 * findLastSaleTime runs its own query for the newest created_time of one account.
 */
package newmod.ebay.model;

import java.math.BigDecimal;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.UUID;

import system.db.Conn;
import system.db.Dbcp;
import system.db.DbObjectUuid;
import system.status.Status;

/**
 * An ebay order as stored in ebay_orders; the times are UTC.
 */
public class EbaySale extends DbObjectUuid {

    public static final String TABLENAME = "ebay_orders";

    /**
     * The account the order was fetched for; findLastSaleTime filters on it, so each account's
     * newest sale is found separately.
     */
    public UUID accountUuid;
    /**
     * The order id from ebay; loadByOrderId looks rows up by it alone, without the account.
     */
    public String orderId;
    /** the buyer's ebay name */
    public String userId;
    /** last name of the buyer */
    public String buyerName;
    public String buyerFirstName;
    /**
     * The name on the shipping address, filled only by fetchBuyerDetails.
     */
    public String shippingName;
    public String email;
    public String staticAlias;
    /**
     * The name of the order status constant, such as "COMPLETE"; null when ebay sends no status.
     */
    public String orderStatus;
    public String checkoutStatus;
    public BigDecimal total;
    public ZonedDateTime createdTime;
    /**
     * Taken from the checkout status, not from the order itself.
     */
    public ZonedDateTime lastModifiedTime;
    public ZonedDateTime shippedTime;
    /** id of the invoice in R_DOKUMENTE, null without invoice */
    public Integer idRechnung;

    @Override
    protected String getTableName() {
        return TABLENAME;
    }

    /**
     * The column names here must match those read in getValues, or a saved field comes back empty.
     */
    @Override
    protected void addValues() {
        add("account_uuid", accountUuid);
        add("order_id", orderId);
        add("user_id", userId);
        add("buyer_last_name", buyerName);
        add("buyer_first_name", buyerFirstName);
        add("shipping_name", shippingName);
        add("email", email);
        add("static_alias", staticAlias);
        add("order_status", orderStatus);
        add("checkout_status", checkoutStatus);
        add("total", total);
        add("created_time", createdTime);
        add("last_modified_time", lastModifiedTime);
        add("shipped_time", shippedTime);
        add("id_rechnung", idRechnung);
    }

    @Override
    protected void getValues(Conn con, Status st) {
        // Times are read as UTC, matching the UTC values the fetcher stores.
        accountUuid = con.resUUID("account_uuid");
        orderId = con.resString("order_id");
        userId = con.resString("user_id");
        buyerName = con.resString("buyer_last_name");
        buyerFirstName = con.resString("buyer_first_name");
        shippingName = con.resString("shipping_name");
        email = con.resString("email");
        staticAlias = con.resString("static_alias");
        orderStatus = con.resString("order_status");
        checkoutStatus = con.resString("checkout_status");
        total = con.resBigDecimal("total");
        createdTime = con.resZonedDateTimeUTC("created_time");
        lastModifiedTime = con.resZonedDateTimeUTC("last_modified_time");
        shippedTime = con.resZonedDateTimeUTC("shipped_time");
        idRechnung = con.resInteger("id_rechnung");
    }

    public static EbaySale load(UUID uuid, Status st) {
        return load(EbaySaleMeta.INSTANCE, "SELECT * FROM " + TABLENAME + " WHERE uuid=?", EbaySale.class, st, uuid);
    }

    /**
     * The fetcher treats a null result as a new order and inserts it.
     */
    public static EbaySale loadByOrderId(String orderId, Status st) {
        return load(EbaySaleMeta.INSTANCE, "SELECT * FROM " + TABLENAME + " WHERE order_id=?", EbaySale.class, st, orderId);
    }

    /**
     * Returns the sales of every account, the oldest first.
     */
    public static ArrayList<EbaySale> loadAll(Status st) {
        return loadList(EbaySaleMeta.INSTANCE, "SELECT * FROM " + TABLENAME + " ORDER BY created_time", EbaySale.class, st);
    }

    /**
     * @return the time of the account's newest stored sale, null when there is none or on an error in st
     */
    public static ZonedDateTime findLastSaleTime(EbayAccount account, Status st) {
        Conn con = Dbcp.getCon(EbaySaleMeta.INSTANCE, st);
        if (con == null) {
            return null;
        }
        ZonedDateTime time = null;
        // MAX yields one row even when the account has no sales, so next() succeeds and the column
        // is NULL; the test expects null for such an account.
        if (con.execPrepared("SELECT MAX(created_time) AS last_time FROM " + TABLENAME + " WHERE account_uuid=?", account.uuid) && con.next()) {
            time = con.resZonedDateTimeUTC("last_time");
        }
        // The connection is closed on both the found and the not-found path before returning.
        con.close();
        return time;
    }
}

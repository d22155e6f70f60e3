/*
 * Test helper that empties the sales, invoice and account tables and inserts two accounts. When
 * asked, it also inserts two invoices and three sales of the first account, and two of those sales
 * point to the invoices.
 */
package newmod.ebay;

import java.sql.Statement;

import newmod.ebay.model.EbaySaleMeta;
import newmod.ebay.ui.EbayGlobal;
import system.db.Conn;
import system.db.Dbcp;
import system.global.Global;
import system.status.Status;

/** Test data of the program's tables: two accounts, three sales (one with invoice, two COMPLETE). */
public final class EbayDb {

    /**
     * The uuid of the first account; the tests load it with this value and compare account_uuid
     * against it.
     */
    public static final String NORD = "11111111-1111-1111-1111-111111111111";

    public static void reset(boolean withSales) throws Exception {
        // Global.init must come first so that Dbcp can read the database settings.
        Global.init(new EbayGlobal());
        Conn con = Dbcp.getCon(EbaySaleMeta.INSTANCE, new Status());
        try (Statement s = con.getConnection().createStatement()) {
            // Orders are deleted before invoices and accounts because their rows point to both by
            // id.
            s.execute("DELETE FROM ebay_orders");
            s.execute("DELETE FROM R_DOKUMENTE");
            s.execute("DELETE FROM ebay_accounts");
            s.execute("INSERT INTO ebay_accounts (uuid, name, api_token) VALUES ('" + NORD + "','Shop Nord','TOKEN-NORD'),"
                    + "('22222222-2222-2222-2222-222222222222','Shop Süd','TOKEN-SUED')");
            if (withSales) {
                // Invoice ids 1 and 2 are the values the sales below use in id_rechnung.
                s.execute("INSERT INTO R_DOKUMENTE (id, nr, empfaenger, datum, betrag) VALUES (1, 1001, 'Anna Meier', '2026-11-02', 20.00), (2, 1002, 'Carla Klein', '2026-11-05', 35.50)");
                s.execute("INSERT INTO ebay_orders (uuid, account_uuid, order_id, created_time, user_id, buyer_last_name, buyer_first_name, email, checkout_status, total, id_rechnung) VALUES "
                        + "('aaaaaaaa-0000-0000-0000-000000000001','" + NORD + "','110-1','2026-11-01 10:00:00','anna_m','Meier','Anna','anna@example.org','INCOMPLETE',20.00,1),"
                        + "('aaaaaaaa-0000-0000-0000-000000000002','" + NORD + "','110-2','2026-11-03 09:30:00','bert_s','Schulz',NULL,'bert@example.org','COMPLETE',12.99,NULL),"
                        + "('aaaaaaaa-0000-0000-0000-000000000003','" + NORD + "','110-3','2026-11-04 15:00:00','carla_k','Klein','Carla','carla@example.org','COMPLETE',35.50,2)");
            }
        }
        // The connection is closed only after every statement has run.
        con.close();
    }
}

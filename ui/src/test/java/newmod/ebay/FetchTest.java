/*
 * Tests EbayOrderFetcher against EbayTradingStub, which is fed a copy of stubs/orders.xml; setting
 * ebay.apiUrl to the stub's address makes getOrders call it. The tests cover three cases: a
 * time-range fetch followed by a single-order fetch and then a modification fetch with no
 * duplicate rows, the buyer details of one sale, and an account whose fetch is refused.
 */
package newmod.ebay;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZonedDateTime;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import newmod.ebay.api.EbayOrderFetcher;
import newmod.ebay.model.EbayAccount;
import newmod.ebay.model.EbaySale;
import stubs.ebay.EbayTradingStub;
import system.status.Status;
import system.tools.TConf;

/** The fetcher against the stand-in of eBay's API with the orders of stubs/orders.xml. */
class FetchTest {

    @TempDir
    static Path dir;
    static Path orders;
    static EbayTradingStub stub;

    @BeforeAll
    static void start() throws Exception {
        EbayDb.reset(false);
        orders = dir.resolve("orders.xml");
        // The copy in the temp dir is what the first test rewrites, so the checked-in file stays
        // unchanged.
        Files.copy(Path.of("stubs/orders.xml"), orders);
        // The stub gets the first account's token; the second account's fetch is expected to fail.
        stub = new EbayTradingStub(orders, "TOKEN-NORD", 0);
        stub.start();
        // Set after the stub starts, since the URL comes from the running stub.
        TConf.getConfig().setProperty("ebay.apiUrl", stub.getUrl());
    }

    @AfterAll
    static void stop() {
        stub.stop();
    }

    static EbayAccount nord(Status st) {
        return EbayAccount.load(UUID.fromString(EbayDb.NORD), st);
    }

    static EbayAccount sued(Status st) {
        return EbayAccount.load(UUID.fromString("22222222-2222-2222-2222-222222222222"), st);
    }

    @Test
    void ordersOfATimeRangeThenOneOrderThenChangesWithoutDuplicates() throws Exception {
        EbayDb.reset(false);
        Status st = new Status();
        assertNull(EbaySale.findLastSaleTime(nord(st), st));
        EbayOrderFetcher fetcher = new EbayOrderFetcher(nord(st));
        fetcher.fetchBetween(ZonedDateTime.parse("2026-12-02T00:00:00Z"), ZonedDateTime.parse("2026-12-31T00:00:00Z"));
        assertTrue(fetcher.fetchOrders(null, st), st.toString());
        // Two orders of the file lie in the creation range.
        assertEquals(2, EbaySale.loadAll(st).size());
        EbaySale max = EbaySale.loadByOrderId("230-1002", st);
        assertEquals("INCOMPLETE", max.checkoutStatus);
        assertEquals("max_m", max.userId);
        assertEquals(ZonedDateTime.parse("2026-12-03T08:00:00Z").toInstant(), max.createdTime.toInstant());
        assertEquals(UUID.fromString(EbayDb.NORD), max.accountUuid);
        // the other account's first fetch does not start after this account's sales
        assertNull(EbaySale.findLastSaleTime(sued(st), st));

        EbayOrderFetcher one = new EbayOrderFetcher(nord(st));
        // A fetch by order id ignores any time range and adds the one order outside it.
        one.fetchOrder("230-1001");
        assertTrue(one.fetchOrders(null, st));
        assertEquals(3, EbaySale.loadAll(st).size());

        // Rewrites the checkout status and last modified time of one order, so that only a
        // modification-time fetch can see the change.
        Files.writeString(orders, Files.readString(orders)
                .replace("<LastModifiedTime>2026-12-03T08:00:00.000Z</LastModifiedTime>\n\t\t\t<Status>Incomplete</Status>",
                        "<LastModifiedTime>2026-12-07T08:00:00.000Z</LastModifiedTime>\n\t\t\t<Status>Complete</Status>"));
        EbayOrderFetcher later = new EbayOrderFetcher(nord(st));
        // Starting one second after the newest creation time leaves out new orders and finds only
        // the changed one.
        later.fetchFrom(EbaySale.findLastSaleTime(nord(st), st).plusSeconds(1), ZonedDateTime.parse("2026-12-31T00:00:00Z"));
        assertTrue(later.fetchOrders(null, st), st.toString());
        // Still three rows: the changed order updated its row rather than adding one.
        assertEquals(3, EbaySale.loadAll(st).size());
        assertEquals("COMPLETE", EbaySale.loadByOrderId("230-1002", st).checkoutStatus);
        // The same uuid proves that the existing row was updated, not deleted and inserted again.
        assertEquals(max.uuid, EbaySale.loadByOrderId("230-1002", st).uuid);
    }

    @Test
    void buyerDetailsOfASale() throws Exception {
        EbayDb.reset(false);
        Status st = new Status();
        EbaySale sale = new EbaySale();
        sale.orderId = "230-1003";
        // Saved first so that the sale has a uuid, which is used to reload it after the details
        // are saved.
        sale.save(newmod.ebay.model.EbaySaleMeta.INSTANCE, st);
        assertTrue(EbayOrderFetcher.fetchBuyerDetails(nord(st), sale, st), st.toString());
        EbaySale loaded = EbaySale.load(sale.uuid, st);
        assertEquals("Beispiel", loaded.buyerName);
        assertEquals("Jana", loaded.buyerFirstName);
        assertEquals("jana@example.org", loaded.email);
        assertEquals("jana.5e6f@members.example.org", loaded.staticAlias);
        assertEquals("Jana Beispiel", loaded.shippingName);

        sale.orderId = "999";
        Status unknown = new Status();
        // An id ebay does not know returns false with an error in the status.
        assertFalse(EbayOrderFetcher.fetchBuyerDetails(nord(st), sale, unknown));
        assertTrue(unknown.hasErrors());
    }

    /**
     * Uses the second account, whose token differs from the one the stub was started with.
     */
    @Test
    void refusedTokenIsAnError() throws Exception {
        Status st = new Status();
        EbayOrderFetcher fetcher = new EbayOrderFetcher(sued(st));
        fetcher.fetchOrder("230-1001");
        assertFalse(fetcher.fetchOrders(null, st));
        assertTrue(st.getErrorString().contains("Auth token is invalid"), st.toString());
    }
}

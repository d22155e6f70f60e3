package newmod.ebay.api;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Calendar;

import com.ebay.sdk.ApiContext;
import com.ebay.sdk.call.GetOrdersCall;
import com.ebay.soap.eBLBaseComponents.DetailLevelCodeType;
import com.ebay.soap.eBLBaseComponents.OrderIDArrayType;
import com.ebay.soap.eBLBaseComponents.OrderType;
import com.ebay.soap.eBLBaseComponents.PaginationType;
import com.ebay.soap.eBLBaseComponents.TradingRoleCodeType;
import com.ebay.soap.eBLBaseComponents.TransactionType;
import com.ebay.soap.eBLBaseComponents.UserType;

import newmod.ebay.model.EbayAccount;
import newmod.ebay.model.EbaySale;
import newmod.ebay.model.EbaySaleMeta;
import system.status.Status;
import system.status.StatusItem;
import system.tools.TCal;
import system.tools.TConf;
import system.tools.TString;
import system.ui.wait.WaitTask;

/**
 * Fetches the orders of an account from the ebay Trading API (GetOrders, seller role) and stores
 * them in ebay_orders. The API's address is the setting ebay.apiUrl of conf.xml; without it the
 * SDK's own address is used.
 */
public final class EbayOrderFetcher {

    /**
     * Page size of every GetOrders call. Pages are requested until ebay reports no more orders.
     */
    private static final int ENTRIES_PER_PAGE = 100;

    private final EbayAccount account;
    private ZonedDateTime from, to;
    /** true: the time range is the modification time, false: the creation time */
    private boolean byModificationTime;
    /**
     * Nothing ever clears this list, so every id added stays in each later fetch of the same
     * fetcher.
     */
    private final ArrayList<String> orderIds = new ArrayList<>();

    public EbayOrderFetcher(EbayAccount account) {
        this.account = account;
    }

    /** the next fetch brings the orders created in this time range */
    public void fetchBetween(ZonedDateTime from, ZonedDateTime to) {
        setRange(from, to, false);
    }

    /** the next fetch brings the orders created or changed in this time range */
    public void fetchFrom(ZonedDateTime from, ZonedDateTime to) {
        setRange(from, to, true);
    }

    private void setRange(ZonedDateTime from, ZonedDateTime to, boolean byModificationTime) {
        this.from = from;
        this.to = to;
        this.byModificationTime = byModificationTime;
    }

    /** the next fetch brings this order; with order ids the time range is not used */
    public void fetchOrder(String orderId) {
        orderIds.add(orderId);
    }

    /**
     * Runs the request and writes each order into ebay_orders: a known order id updates its row, a
     * new one is inserted. Errors go into the status.
     *
     * @param task shows message and progress; may be null
     * @return true without errors
     */
    public boolean fetchOrders(WaitTask task, Status st) {
        if (task != null) {
            task.updateMessage("Bestellungen von ebay abrufen");
            // A negative work value shows progress as indeterminate while ebay is asked.
            task.updateProgress(-1L, 1L);
        }
        ArrayList<OrderType> orders = getOrders(orderIds, st);
        if (orders == null) {
            return false;
        }
        int i = 0;
        for (OrderType order : orders) {
            if (task != null) {
                // Runs from 0 to size - 1 as each order is saved.
                task.updateProgress(i++, orders.size());
            }
            // A failed save does not stop the loop. It only shows in st and in the result.
            saveOrder(order, st);
        }
        st.addInfo(orders.size() + " Bestellungen abgerufen");
        // False also when st held errors before this call.
        return st.hasNoErrors();
    }

    /**
     * Asks ebay for the buyer of the sale's order and saves first and last name, e-mail, static
     * alias and shipping name on the sale.
     *
     * @return true when fetched and saved, false with an error in the status otherwise
     */
    public static boolean fetchBuyerDetails(EbayAccount account, EbaySale sale, Status st) {
        ArrayList<String> ids = new ArrayList<>();
        ids.add(sale.orderId);
        // A fetcher used once: with one id set, the time range is never read.
        ArrayList<OrderType> orders = new EbayOrderFetcher(account).getOrders(ids, st);
        if (orders == null) {
            return false;
        }
        if (orders.isEmpty()) {
            st.addError(new StatusItem("Bestellung bei ebay nicht gefunden", sale.orderId));
            return false;
        }
        OrderType order = orders.get(0);
        UserType buyer = null;
        // The buyer comes from the first transaction. An order without transactions is treated as
        // one without buyer data.
        if (order.getTransactionArray() != null && order.getTransactionArray().getTransactionLength() > 0) {
            TransactionType transaction = order.getTransactionArray().getTransaction(0);
            buyer = transaction.getBuyer();
        }
        if (buyer == null) {
            st.addError(new StatusItem("ebay liefert keine Käuferdaten", sale.orderId));
            return false;
        }
        // These fields take whatever ebay returns, null included.
        sale.buyerFirstName = buyer.getUserFirstName();
        sale.buyerName = buyer.getUserLastName();
        sale.email = buyer.getEmail();
        sale.staticAlias = buyer.getStaticAlias();
        // Without a shipping address the stored shipping name is kept.
        if (order.getShippingAddress() != null) {
            sale.shippingName = order.getShippingAddress().getName();
        }
        return sale.save(EbaySaleMeta.INSTANCE, st);
    }

    /**
     * All pages of GetOrders for the order ids, or else for the time range.
     *
     * @return null with an error in the status when the API could not be asked
     */
    private ArrayList<OrderType> getOrders(ArrayList<String> ids, Status st) {
        // A new context for each request, carrying this account's token.
        ApiContext context = new ApiContext();
        context.getApiCredential().seteBayToken(account.apiToken);
        String url = TConf.get("ebay.apiUrl");
        if (TString.isSet(url)) {
            context.setApiServerUrl(url);
        }
        ArrayList<OrderType> orders = new ArrayList<>();
        try {
            int page = 1;
            boolean more = true;
            while (more) {
                // A new call for each page. Only the page number differs between calls.
                GetOrdersCall call = new GetOrdersCall(context);
                call.setDetailLevel(new DetailLevelCodeType[] { DetailLevelCodeType.RETURN_ALL });
                call.setOrderRole(TradingRoleCodeType.SELLER);
                if (!ids.isEmpty()) {
                    OrderIDArrayType idArray = new OrderIDArrayType();
                    idArray.setOrderID(ids.toArray(new String[0]));
                    call.setOrderIDArray(idArray);
                } else if (byModificationTime) {
                    call.setModTimeFrom(TCal.toCalendar(from));
                    call.setModTimeTo(TCal.toCalendar(to));
                } else {
                    call.setCreateTimeFrom(TCal.toCalendar(from));
                    call.setCreateTimeTo(TCal.toCalendar(to));
                }
                PaginationType pagination = new PaginationType();
                pagination.setEntriesPerPage(ENTRIES_PER_PAGE);
                // Pages count from 1.
                pagination.setPageNumber(page++);
                call.setPagination(pagination);
                OrderType[] pageOrders = call.getOrders();
                if (pageOrders != null) {
                    for (OrderType order : pageOrders) {
                        orders.add(order);
                    }
                }
                // A missing HasMoreOrders counts as false and ends the loop.
                more = Boolean.TRUE.equals(call.getReturnedHasMoreOrders());
            }
            return orders;
        } catch (Exception e) {
            st.addError(new StatusItem(null, "Abruf bei ebay fehlgeschlagen", e.getMessage(), e));
            return null;
        }
    }

    private void saveOrder(OrderType order, Status st) {
        // A separate status lets the load's errors be tested apart from earlier ones in st while
        // still passing them on.
        Status stLoad = new Status();
        EbaySale sale = EbaySale.loadByOrderId(order.getOrderID(), stLoad);
        st.addStatus(stLoad);
        if (stLoad.hasErrors()) {
            return;
        }
        if (sale == null) {
            // An unknown order id becomes a new row keyed by ebay's order id.
            sale = new EbaySale();
            sale.orderId = order.getOrderID();
        }
        // Known rows are overwritten with the order's current values. Buyer names, e-mail, alias,
        // shipping name and the invoice link are left as they are.
        sale.accountUuid = account.uuid;
        sale.userId = order.getBuyerUserID();
        sale.orderStatus = order.getOrderStatus() == null ? null : order.getOrderStatus().name();
        if (order.getCheckoutStatus() != null) {
            sale.checkoutStatus = order.getCheckoutStatus().getStatus() == null ? null : order.getCheckoutStatus().getStatus().name();
            // The modification time is only updated when the order has a checkout status.
            sale.lastModifiedTime = utc(order.getCheckoutStatus().getLastModifiedTime());
        }
        sale.createdTime = utc(order.getCreatedTime());
        sale.shippedTime = utc(order.getShippedTime());
        // valueOf goes through the double's shortest decimal text, so 19.99 is stored as 19.99 and
        // not its binary expansion.
        sale.total = order.getTotal() == null ? null : BigDecimal.valueOf(order.getTotal().getValue());
        sale.save(EbaySaleMeta.INSTANCE, st);
    }

    /**
     * Keeps the instant and changes the zone, so 14:00 at +02:00 becomes 12:00 UTC. null stays
     * null.
     */
    private static ZonedDateTime utc(Calendar cal) {
        return cal == null ? null : TCal.toZonedDateTime(cal).withZoneSameInstant(ZoneId.of("UTC"));
    }
}

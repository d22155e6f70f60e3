/*
 * Serves the eBay SDK's GetOrders SOAP calls from a local HTTP server. It rereads the orders file
 * on each request, then filters and pages its orders. Only GetOrders is answered; any other call,
 * or a missing or different token, gets a failure answer.
 */
package stubs.ebay;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

import com.ebay.soap.eBLBaseComponents.AckCodeType;
import com.ebay.soap.eBLBaseComponents.ErrorType;
import com.ebay.soap.eBLBaseComponents.GetOrdersRequestType;
import com.ebay.soap.eBLBaseComponents.GetOrdersResponseType;
import com.ebay.soap.eBLBaseComponents.ObjectFactory;
import com.ebay.soap.eBLBaseComponents.OrderArrayType;
import com.ebay.soap.eBLBaseComponents.OrderType;
import com.ebay.soap.eBLBaseComponents.PaginationResultType;
import com.ebay.soap.eBLBaseComponents.SeverityCodeType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * STAND-IN for eBay's Trading API, which cannot be had here: a local HTTP server that answers the
 * SOAP GetOrders calls of the eBay SDK from an orders file (an OrderArray in eBay's own order XML,
 * read again for every request). It returns the orders of the file that match the request (order
 * ids, creation or modification time range, pages) and refuses any token but its own with an eBay
 * error answer.
 *
 * Start: EbayTradingStub ORDERS_FILE TOKEN [PORT]
 */
public class EbayTradingStub {

    static final String NS = "urn:ebay:apis:eBLBaseComponents";

    private final Path ordersFile;
    private final String token;
    private final HttpServer server;
    private final JAXBContext jaxb;

    public EbayTradingStub(Path ordersFile, String token, int port) throws IOException, JAXBException {
        this.ordersFile = ordersFile;
        this.token = token;
        this.jaxb = JAXBContext.newInstance(ObjectFactory.class);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws Exception {
        EbayTradingStub stub = new EbayTradingStub(Path.of(args[0]), args[1], args.length > 2 ? Integer.parseInt(args[2]) : 8099);
        stub.start();
        System.out.println("eBay Trading API stand-in on " + stub.getUrl() + " with " + args[0]);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/ws/api.dll";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String answer;
        try {
            answer = answer(exchange.getRequestBody().readAllBytes());
        } catch (Exception e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
            return;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** the SOAP answer to a SOAP request */
    String answer(byte[] request) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(request));
        Node tokenNode = doc.getElementsByTagNameNS(NS, "eBayAuthToken").item(0);
        Node body = doc.getElementsByTagNameNS(NS, "GetOrdersRequest").item(0);

        GetOrdersResponseType response = new GetOrdersResponseType();
        response.setTimestamp(Calendar.getInstance());
        // Version and build are fixed strings in this stub, whereas the real Trading API reports
        // its own release in these fields.
        response.setVersion("981");
        response.setBuild("stand-in");
        if (tokenNode == null || !token.equals(tokenNode.getTextContent().trim())) {
            response.setAck(AckCodeType.FAILURE);
            response.setErrors(new ErrorType[] { error("931", "Auth token is invalid.") });
        } else if (body == null) {
            response.setAck(AckCodeType.FAILURE);
            response.setErrors(new ErrorType[] { error("2", "Unsupported API call.") });
        } else {
            GetOrdersRequestType req = jaxb.createUnmarshaller().unmarshal(body, GetOrdersRequestType.class).getValue();
            fillOrders(req, response);
            response.setAck(AckCodeType.SUCCESS);
        }

        Marshaller m = jaxb.createMarshaller();
        m.setProperty(Marshaller.JAXB_FRAGMENT, true);
        StringWriter w = new StringWriter();
        w.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?><soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body>");
        m.marshal(new ObjectFactory().createGetOrdersResponse(response), w);
        w.write("</soapenv:Body></soapenv:Envelope>");
        return w.toString();
    }

    private void fillOrders(GetOrdersRequestType req, GetOrdersResponseType response) throws JAXBException {
        OrderArrayType all = jaxb.createUnmarshaller().unmarshal(new StreamSource(ordersFile.toFile()), OrderArrayType.class).getValue();
        List<String> ids = req.getOrderIDArray() == null ? null : Arrays.asList(req.getOrderIDArray().getOrderID());
        ArrayList<OrderType> found = new ArrayList<>();
        for (OrderType order : all.getOrder()) {
            Calendar modified = order.getCheckoutStatus() != null && order.getCheckoutStatus().getLastModifiedTime() != null
                    ? order.getCheckoutStatus().getLastModifiedTime() : order.getCreatedTime();
            // Only order ids, creation and modification time, and pagination filter here. Other
            // GetOrders fields such as OrderStatus, OrderRole and NumberOfDays are ignored in this
            // stub, unlike eBay, which applies them.
            boolean match = ids != null && ids.size() > 0
                    ? ids.contains(order.getOrderID())
                    : inRange(order.getCreatedTime(), req.getCreateTimeFrom(), req.getCreateTimeTo())
                        && inRange(modified, req.getModTimeFrom(), req.getModTimeTo());
            if (match) {
                found.add(order);
            }
        }
        int perPage = req.getPagination() != null && req.getPagination().getEntriesPerPage() != null ? req.getPagination().getEntriesPerPage() : 100;
        int page = req.getPagination() != null && req.getPagination().getPageNumber() != null ? req.getPagination().getPageNumber() : 1;
        int first = Math.min((page - 1) * perPage, found.size());
        int last = Math.min(first + perPage, found.size());
        OrderArrayType result = new OrderArrayType();
        result.setOrder(found.subList(first, last).toArray(new OrderType[0]));
        response.setOrderArray(result);
        response.setHasMoreOrders(last < found.size());
        response.setPageNumber(page);
        response.setOrdersPerPage(perPage);
        response.setReturnedOrderCountActual(last - first);
        PaginationResultType pagination = new PaginationResultType();
        pagination.setTotalNumberOfEntries(found.size());
        pagination.setTotalNumberOfPages((found.size() + perPage - 1) / perPage);
        response.setPaginationResult(pagination);
    }

    /** a missing bound does not limit */
    private static boolean inRange(Calendar time, Calendar from, Calendar to) {
        if (from == null && to == null) {
            return true;
        }
        if (time == null) {
            return false;
        }
        return (from == null || !time.before(from)) && (to == null || !time.after(to));
    }

    private static ErrorType error(String code, String message) {
        ErrorType e = new ErrorType();
        e.setErrorCode(code);
        e.setShortMessage(message);
        e.setLongMessage(message);
        e.setSeverityCode(SeverityCodeType.ERROR);
        return e;
    }
}

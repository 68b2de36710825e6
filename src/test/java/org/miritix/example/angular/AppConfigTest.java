/*
 * Runs the example end to end through the client and order services of a real AppConfig context on
 * its in-memory database. The context is started once and shared by every test, so each test saves
 * its own client under a fresh name and never relies on rows made by another. Helpers build items
 * and orders, place a two-item order, and turn an expected ValidationException into its error map.
 * The tests pin down which associations each read fills, and which single field error each
 * rejected save or update reports.
 */
package org.miritix.example.angular;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.miritix.example.angular.domain.Client;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.domain.OrderItem;
import org.miritix.example.angular.service.IClientService;
import org.miritix.example.angular.service.IOrderService;
import org.miritix.example.angular.validation.Errors;
import org.miritix.validation.ValidationException;

/**
 * The example's jobs, through the services of AppConfig's context
 *
 */
class AppConfigTest {

    private static AnnotationConfigApplicationContext context;
    private static IClientService clientService;
    private static IOrderService orderService;
    /**
     * Counter that keeps saved client names unique: the first call makes "Client 1", the next
     * "Client 2".
     */
    private static int names;

    @BeforeAll
    static void start() {
        context = new AnnotationConfigApplicationContext(AppConfig.class);
        clientService = context.getBean(IClientService.class);
        orderService = context.getBean(IOrderService.class);
    }

    @AfterAll
    static void stop() {
        // Closes the shared context once after all tests, shutting down its session factory.
        context.close();
    }

    private static Client saveClient() {
        Client client = new Client();
        // Pre-increment, so numbering starts at 1; the unique name is what the lookup below
        // matches on.
        client.setName("Client " + ++names);
        clientService.save(client);
        // The saved client is fetched back by its unique name to obtain the stored copy with its
        // generated id.
        return clientService.getAll().stream()
                .filter(c -> c.getName().equals(client.getName())).findFirst().get();
    }

    private static OrderItem item(Integer id, int count) {
        OrderItem item = new OrderItem();
        item.setId(id);
        item.setCount(count);
        // Price 2.5 and product 7 are fixed; only id and count vary, with a null id used for a new
        // item.
        item.setPrice(2.5f);
        item.setProductId(7);
        return item;
    }

    private static Order newOrder(Client client, OrderItem... items) {
        Order order = new Order();
        order.setShipAddress("1 Main Street");
        order.setShipCity("Springfield");
        order.setShipCountry("US");
        order.setShipZip("12345");
        order.setTotal(10f);
        // Copies the items into an ArrayList so the list can grow or shrink; with no items it is
        // empty, not null.
        order.setOrderItems(new ArrayList<>(Arrays.asList(items)));
        order.setClient(client);
        return order;
    }

    /**
     * Places an order with two items for a new client and returns it in full
     */
    private static Order placeOrder() {
        Client client = saveClient();
        // The total of 10 comes from newOrder and is not derived from the items, which here come
        // to 1 × 2.5 + 2 × 2.5 = 7.5.
        orderService.save(newOrder(client, item(null, 1), item(null, 2)));
        // The client is new, so its only order is at index 0; getFull then reloads that order with
        // its items and client.
        return orderService.getFull(orderService.getByClient(client.getId()).get(0).getId());
    }

    private static Map<String, String> errors(Runnable call) {
        // Fails the test if no ValidationException is thrown; otherwise returns its map from field
        // path to error code. Comparing that map with Map.of also proves no other field failed.
        return assertThrows(ValidationException.class, call::run).getErrors();
    }

    @Test
    void registerClient() {
        Client client = saveClient();
        assertNotNull(client.getId());
    }

    @Test
    void listClientsShowsIdAndName() {
        // The client comes from getFull, so its id and name are filled.
        Client client = placeOrder().getClient();
        Client listed = clientService.getAll().stream()
                .filter(c -> c.getId().equals(client.getId())).findFirst().get();
        assertEquals(client.getName(), listed.getName());
        // Listing clients leaves orders null even though this client has an order.
        assertNull(listed.getOrders());
    }

    @Test
    void placeOrderStoresItemsWithTheOrder() {
        Order order = placeOrder();
        assertNotNull(order.getCreatedOn());
        assertEquals(2, order.getOrderItems().size());
        // Items read back do not carry their order.
        assertNull(order.getOrderItems().get(0).getOrder());
    }

    @Test
    void listOrdersOfClientShowsHeaderOnly() {
        Order placed = placeOrder();
        Order listed = orderService.getByClient(placed.getClient().getId()).get(0);
        assertEquals("Springfield", listed.getShipCity());
        // Listing by client gives header fields only: no items and no client.
        assertNull(listed.getOrderItems());
        assertNull(listed.getClient());
    }

    @Test
    void viewOrderShowsItems() {
        Order order = orderService.get(placeOrder().getId());
        assertEquals(2, order.getOrderItems().size());
        // get fills the items but, unlike getFull, not the client.
        assertNull(order.getClient());
    }

    @Test
    void viewOrderInFullShowsClient() {
        Order order = placeOrder();
        assertEquals(2, order.getOrderItems().size());
        assertNotNull(order.getClient().getName());
    }

    @Test
    void updateOrderKeepsItemsClientAndCreatedOn() {
        Order placed = placeOrder();
        // Header fields only: the client stays null and the items are set to null, since update
        // refuses a change that carries items.
        Order change = newOrder(null);
        change.setOrderItems(null);
        change.setId(placed.getId());
        change.setShipCity("Shelbyville");
        change.setTotal(20f);
        orderService.update(change);

        Order order = orderService.getFull(placed.getId());
        assertEquals("Shelbyville", order.getShipCity());
        assertEquals(20f, order.getTotal());
        // The change carried neither items nor client, yet both remain as placed and createdOn is
        // unchanged, so only header fields were written.
        assertEquals(2, order.getOrderItems().size());
        assertEquals(placed.getClient().getId(), order.getClient().getId());
        assertEquals(placed.getCreatedOn(), order.getCreatedOn());
    }

    @Test
    void updateItemsChangesAddsAndRemovesItems() {
        Order placed = placeOrder();
        Order change = new Order();
        change.setId(placed.getId());
        Integer kept = placed.getOrderItems().get(0).getId();
        // Keeps the first placed item with its count raised from 1 to 5, adds a new item with
        // count 9, and leaves out the second placed item.
        change.setOrderItems(Arrays.asList(item(kept, 5), item(null, 9)));
        orderService.updateItems(change);

        Order order = orderService.get(placed.getId());
        // Still two items, because the omitted one is gone and the new one added; the kept item
        // comes back first from get.
        assertEquals(2, order.getOrderItems().size());
        assertEquals(kept, order.getOrderItems().get(0).getId());
        assertEquals(5, order.getOrderItems().get(0).getCount());
        assertEquals(9, order.getOrderItems().get(1).getCount());
        // An item update leaves the header fields as placed.
        assertEquals("Springfield", order.getShipCity());
    }

    @Test
    void rejectedClientIsNotSaved() {
        Client client = new Client();
        client.setName("Ann Smith");
        client.setEmail("Ann Smith");
        // Only the email is invalid here, so it is the only error returned.
        assertEquals(Map.of("email", Errors.EMAIL), errors(() -> clientService.save(client)));
        client.setName("x");
        client.setEmail("ann.smith@example.com");
        // A one-letter name is below the 2-to-50 length range; the email is now valid, so the name
        // is the sole error.
        assertEquals(Map.of("name", Errors.LENGTH_2_AND_50), errors(() -> clientService.save(client)));
        client.setName("Ann Smith");
        client.setId(1);
        // A preset id is refused on save even when name and email are valid.
        assertEquals(Map.of("id", Errors.MUST_BE_EMPTY), errors(() -> clientService.save(client)));
        // None of the three rejected saves stored a row. Other tests name clients "Client n", so
        // nothing else starts with "Ann".
        assertEquals(0, clientService.getAll().stream().filter(c -> c.getName().startsWith("Ann")).count());
    }

    @Test
    void rejectedOrderIsNotSaved() {
        Client client = saveClient();
        // An order with no items fails on its item count.
        assertEquals(Map.of("orderItems", Errors.WRONG_COUNT),
                errors(() -> orderService.save(newOrder(client))));
        // A zero count is reported at the item's indexed path.
        assertEquals(Map.of("orderItems[0].count", Errors.GREATER_ZERO),
                errors(() -> orderService.save(newOrder(client, item(null, 0)))));
        Order notANumber = newOrder(client, item(null, 1));
        notANumber.setTotal(Float.NaN);
        // NaN is refused as a money amount.
        assertEquals(Map.of("total", Errors.MUST_BE_MONEY), errors(() -> orderService.save(notANumber)));
        // None of the rejected orders was stored for this client.
        assertEquals(0, orderService.getByClient(client.getId()).size());
    }

    @Test
    void updateRefusesItemsAndUpdateItemsRefusesHeader() {
        Order placed = placeOrder();
        Order change = newOrder(null, item(null, 3));
        change.setId(placed.getId());
        // The header fields are valid, so the single item is the only reason update refuses the
        // change.
        assertEquals(Map.of("orderItems", Errors.MUST_BE_EMPTY), errors(() -> orderService.update(change)));

        change.setShipZip(null);
        change.setShipAddress(null);
        change.setShipCountry(null);
        change.setTotal(null);
        // With four header fields cleared and shipCity still set, updateItems reports shipCity
        // alone.
        assertEquals(Map.of("shipCity", Errors.MUST_BE_EMPTY), errors(() -> orderService.updateItems(change)));
        // Neither refused call changed the stored items.
        assertEquals(2, orderService.get(placed.getId()).getOrderItems().size());
    }
}

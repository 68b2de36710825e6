package org.miritix.example.angular.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.angular.domain.Order;

/**
 * Operations on Order entity
 *
 */
public interface IOrderService {


    /**
     * Retrieves orders of given client
     * @param clientId client identifier
     */
    @Transactional(readOnly = true)
    List<Order> getByClient(int clientId);

    /**
     * Loads order by given identifier
     * @param id order identifier
     */
    @Transactional(readOnly = true)
    Order get(int id);

    /**
     * Loads order by given identifier, filtered for the full view
     * @param id order identifier
     */
    @Transactional(readOnly = true)
    Order getFull(int id);

    /**
     * Saves new order and its items
     */
    @Transactional
    void save(Order item);

    /**
     * Updates order
     */
    @Transactional
    void update(Order item);

    /**
     * Updates order items but doesn't touch any other property of an order
     */
    @Transactional
    void updateItems(Order item);
}

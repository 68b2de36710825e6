package org.miritix.example.knockout.dao;

import java.util.List;

import org.miritix.example.knockout.domain.Order;

/**
 * Data access for Order entity.
 */
public interface IOrderDao {

	/**
	 * An empty list when the client has no orders.
	 */
	List<Order> getByClient(int clientId);

	/**
	 * Returns the order, or null when there is none.
	 */
	Order getById(int id);

	/**
	 * Returns a reference to the order, loaded when first used.
	 */
	Order load(int id);

	/**
	 * Inserts a new order, and its id is generated.
	 */
	void save(Order item);

	void update(Order item);
}

/*
 * Declares order operations: three read-only transactional lookups (by client, by id, and a fuller
 * fetch by id) and three writing transactional methods: save, update and updateItems.
 */
package org.miritix.example.knockout.service;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;
import org.miritix.example.knockout.domain.Order;

public interface IOrderService {	
	@Transactional(readOnly = true)
	List<Order> getByClient(int clientId);
	
	@Transactional(readOnly = true)
	Order get(int id);

	@Transactional(readOnly = true)
	Order getFull(int id);	
	
	@Transactional
	void save(Order data);

	@Transactional
	void update(Order data);	
	
	@Transactional
	void updateItems(Order data);
}

/*
 * Finds, loads, stores and reattaches Order entities on the transaction-bound Hibernate session,
 * so an open transaction is required. getById and load differ in how a missing row surfaces: get
 * returns null at once, load returns a proxy that fails only when used.
 */
package org.miritix.example.knockout.dao.impl;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.miritix.example.knockout.dao.IOrderDao;
import org.miritix.example.knockout.domain.Order;

/**
 * Hibernate implementation of IOrderDao, on the current session.
 */
@Repository
public class OrderDao implements IOrderDao {

	private SessionFactory sessionFactory;

	@Autowired
	public OrderDao(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	public List<Order> getByClient(int clientId) {
		// Filters through the client association by id; an unknown client, or one with no orders,
		// yields an empty list.
		return sessionFactory.getCurrentSession()
				.createQuery("from Order where client.id = :clientId", Order.class)
				.setParameter("clientId", clientId)
				.list();
	}

	@Override
	public Order getById(int id) {
		return sessionFactory.getCurrentSession().get(Order.class, id);
	}

	@Override
	public Order load(int id) {
		// Runs no query here. Using the proxy later for a missing id throws
		// ObjectNotFoundException, and it must be used while the session is open.
		return sessionFactory.getCurrentSession().load(Order.class, id);
	}

	@Override
	public void save(Order item) {
		sessionFactory.getCurrentSession().save(item);
	}

	@Override
	public void update(Order item) {
		// Reattaches a detached order and schedules an UPDATE of its mapped columns from its
		// current state. It throws if the session already holds another instance with the same id.
		sessionFactory.getCurrentSession().update(item);
	}
}

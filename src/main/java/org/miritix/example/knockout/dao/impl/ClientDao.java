/*
 * Reads and saves Client rows through the Hibernate session bound to the current transaction.
 * Calls made outside a transaction run by the HibernateTransactionManager fail in
 * getCurrentSession.
 */
package org.miritix.example.knockout.dao.impl;

import java.util.List;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.miritix.example.knockout.dao.IClientDao;
import org.miritix.example.knockout.domain.Client;

/**
 * Hibernate implementation of IClientDao, on the current session.
 */
@Repository
public class ClientDao implements IClientDao {

	private SessionFactory sessionFactory;

	@Autowired
	public ClientDao(SessionFactory sessionFactory) {
		this.sessionFactory = sessionFactory;
	}

	@Override
	public List<Client> getAll() {
		// Unfiltered HQL over Client; returns all clients, or an empty list when none is stored.
		return sessionFactory.getCurrentSession().createQuery("from Client", Client.class).list();
	}

	@Override
	public void save(Client item) {
		// The generated id is set on the item at once, while the INSERT may be deferred until the
		// flush at commit.
		sessionFactory.getCurrentSession().save(item);
	}
}

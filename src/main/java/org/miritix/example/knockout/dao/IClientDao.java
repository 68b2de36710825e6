package org.miritix.example.knockout.dao;

import java.util.List;

import org.miritix.example.knockout.domain.Client;

/**
 * Data access for Client entity.
 */
public interface IClientDao {

	/**
	 * Every client, in no set order.
	 */
	List<Client> getAll();

	/**
	 * The id is generated when the client is saved.
	 */
	void save(Client item);
}

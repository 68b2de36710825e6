package org.miritix.example.angular.dao;

import java.util.List;

import org.miritix.example.angular.domain.Client;

/**
 * Data access for Client entity
 *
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
